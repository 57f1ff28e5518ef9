/*
 * Builds one BLE instruction frame for the lock named in the passed BleInstructionRes and writes
 * it over BLE. onCreate decodes the order, derives base from its type and shows only the input
 * panel that base needs, then wires the BluetoothHelper listener. onViewClicked asks commend() for
 * the frame, marks it sent and starts the search. Both listener callbacks end in showResult, which
 * closes the waiting dialog that onViewClicked opened. base is set once in onCreate and read on
 * every send.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.GsonUtils;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.Constant;
import com.zaltetix.jointCloud.entities.BleInstructionRes;
import com.zaltetix.jointCloud.utlis.bleUtils.BluetoothHelper;
import com.zaltetix.jointCloud.utlis.bleUtils.IBluetoothListener;

/**
 * Composes one BLE instruction for a lock and writes it over BLE. The BASE instructions go as
 * Constant.BaseCommend builds them: base info and restart as they are, timing with the time in
 * etInput, reset with the type chosen in rgCommend; any other instruction is the frame in
 * etCommend. The frame, the status and the lock's reply are shown below.
 */
public class SendBleOrderActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_value)
    EditText etValue;
    @BindView(R.id.layout_serarch)
    LinearLayout layoutSerarch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.type_ly)
    LinearLayout typeLy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.content_ly)
    LinearLayout contentLy;
    @BindView(R.id.tv_reback)
    TextView tvReback;
    @BindView(R.id.reback_ly)
    LinearLayout rebackLy;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.statue_ly)
    LinearLayout statueLy;
    @BindView(R.id.ll_timing)
    LinearLayout llTiming;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.tv_timing)
    TextView tvTiming;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.rg_commend)
    RadioGroup rgCommend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_commend)
    EditText etCommend;

    /**
     * The instruction this screen sends, decoded from the JSON extra; its asset ID is shown in
     * etValue and used as the BLE search target.
     */
    private BleInstructionRes order;
    /** The BASE instruction number ("1" to "4"), or "" for an instruction sent as typed. */
    private String base;
    /**
     * Created once in onCreate; its listener is the only path by which a result reaches the
     * screen.
     */
    private BluetoothHelper ble;

    /**
     * Passes the order as JSON under Constant.IT_JSON, the key onCreate reads back.
     */
    public static void newIntent(Activity activity, BleInstructionRes order) {
        Intent intent = new Intent(activity, SendBleOrderActivity.class);
        intent.putExtra(Constant.IT_JSON, GsonUtils.toJson(order));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_ble_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the extra that newIntent puts, since every later line of onCreate reads order.
        order = GsonUtils.fromJson(getIntent().getStringExtra(Constant.IT_JSON), BleInstructionRes.class);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.ble_send_order);
        etValue.setText(order.getInfo().FAssetID);
        // The asset ID is fixed to the order's lock and cannot be edited here.
        etValue.setEnabled(false);
        tvName.setText(order.getFName());
        tvType.setText(order.getFType());
        // matches needs the whole string to be one digit from 1 to 4, so "2" gives base "2", while
        // "12" or an instruction whose type is not BASE gives "".
        base = "BASE".equals(order.getFType()) && order.getFInsType().matches("[1-4]") ? order.getFInsType() : "";
        // At most one input panel is visible: timing for "2", reset for "4" and the free frame for
        // ""; "1" and "3" need no input.
        llTiming.setVisibility(base.equals("2") ? View.VISIBLE : View.GONE);
        llReset.setVisibility(base.equals("4") ? View.VISIBLE : View.GONE);
        llContent.setVisibility(base.isEmpty() ? View.VISIBLE : View.GONE);
        // Defaults the timing value to the current local time as fourteen digits, year first, down
        // to seconds.
        etInput.setText(TimeUtil.getCurrentDay("yyyyMMddHHmmss"));
        // Prefills the free frame with the order's type and instruction type; whatever the user
        // leaves in this field is sent as typed.
        etCommend.setText("(700160818000,1,001," + order.getFType() + "," + order.getFInsType() + ")");

        ble = new BluetoothHelper().initBle(this).setLifecycleRegistry(getLifecycle());
        ble.setIBluetoothListener(new IBluetoothListener() {
            @Override
            public void onReceiveMessage(String message) {
                // A reply ends the exchange, so every connection is closed before the reply is
                // shown under the success status.
                ble.disconnectAll();
                showResult(getString(R.string.Ble_Success), message);
            }

            @Override
            public void onBleErrorStatus(int errorCode, String message) {
                // 6 is the disconnect that follows each reply
                if (errorCode != Constant.BleCode.DISCONNECT) {
                    // The error message becomes the status, and the empty reply keeps the reply
                    // panel hidden.
                    showResult(message, "");
                }
            }
        });
    }

    /**
     * Shows the frame about to be sent, marks it as sent and hides any reply from an earlier send,
     * then blocks the screen with the waiting dialog until a listener callback reaches showResult.
     */
    public void onViewClicked() {
        String commend = commend();
        tvContent.setText(commend);
        contentLy.setVisibility(View.VISIBLE);
        tvStatue.setText(R.string.have_send);
        statueLy.setVisibility(View.VISIBLE);
        rebackLy.setVisibility(View.GONE);
        showWaitingDialog(false);
        // Starts the BLE search for the lock by its asset ID, passing the frame along with it.
        ble.search(order.getInfo().FAssetID, commend);
    }

    /**
     * Picks the frame from base; the timing and reset values are read from their inputs at send
     * time, so edits made after onCreate are used.
     */
    private String commend() {
        switch (base) {
            case "1":
                return Constant.BaseCommend.BASE_INFO;
            case "2":
                // The trimmed time text goes in as typed and is not checked against the
                // yyyyMMddHHmmss form here.
                return Constant.BaseCommend.timing(etInput.getText().toString().trim(), false);
            case "3":
                return Constant.BaseCommend.RESTART_DEVICE;
            // indexOfChild counts every child of rgCommend, so checking its third child, for
            // example, gives reset(3).
            case "4":
                // reset types are numbered from 1 in the order of the radio buttons
                return Constant.BaseCommend.reset(rgCommend.indexOfChild(findViewById(rgCommend.getCheckedRadioButtonId())) + 1);
            default:
                // Any base other than 1 to 4 sends the typed frame, with outer spaces trimmed.
                return etCommend.getText().toString().trim();
        }
    }

    /**
     * Shared end of both listener callbacks: closes the waiting dialog from onViewClicked and
     * shows the reply panel only for a non-empty reply.
     */
    private void showResult(String status, String reply) {
        dismissWaitingDialog();
        tvStatue.setText(status);
        tvReback.setText(reply);
        rebackLy.setVisibility(reply.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
