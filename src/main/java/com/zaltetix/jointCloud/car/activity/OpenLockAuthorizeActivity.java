/*
 * Lets the user grant an unlock authorization for one car to another person, by phone number, for
 * a set number of hours. onCreate reads the car guid and two related ids from the launching
 * intent. onResume loads the car's display ID from the local database, resets the last-granted
 * phone, and makes the hours field show a tip above 1000. Confirm validates the phone, person and
 * hours fields in that order, blocks a repeat of the last successful phone, converts hours to
 * seconds and sends the request through CarApi. The outcome appears in a status dialog, and a
 * success closes the screen after two seconds.
 */
package com.zaltetix.jointCloud.car.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.GsonUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.room.manager.AppDaoManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OpenLockAuthorizeActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_guid)
    TextView tv_id;
    @BindView(R.id.et_tel)
    EditText tv_tel;
    @BindView(R.id.et_person)
    EditText tv_person;
    @BindView(R.id.tv_duretime)
    EditText tv_duratime;
    @BindView(R.id.confirm)
    Button btn_ok;

    @BindView(R.id.tv_tip_hours)
    TextView tvTipHours;

    /**
     * Holds only the "tel" key: the phone granted by the last success on this screen, or "" until
     * then.
     */
    Map map = new HashMap();
    Context mContext;
    int minutes;
    int remainingSeconds;
    String GUID;
    String FGUID;
    String AGUID;
    private CommonStatueDialog mCommonStatueDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.unlock_authorization));
        GUID = getIntent().getStringExtra("guid");
        FGUID=getIntent().getStringExtra("fguid");
        AGUID=getIntent().getStringExtra("aguid");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Kept for the request callbacks, which read result strings through it.
        mContext=this;
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        // Reset on every resume, so after leaving and returning the same phone may be authorized
        // again.
        map.put("tel", "");
        initView();
    }
    private void initView() {
        // Looks up the car's stored detail record by the guid from the intent, only to show its
        // ID.
        CarDetailBean carDetailBean = AppDaoManager.getInstance().queryCarDetailBeanByGuid(GUID);
        tv_id.setText(carDetailBean.ID);

        tv_duratime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The tip shows only for text that parses to more than 1000: "1200" shows it,
                    // "1000" and "" hide it.
                    if(!TextUtils.isEmpty(s) && !(Float.parseFloat(s.toString()) <= 1000)){
                        tvTipHours.setVisibility(View.VISIBLE);
                    }else {
                        tvTipHours.setVisibility(View.INVISIBLE);
                    }
                } catch (NumberFormatException e) {
                    // Partial input such as "." or "-" does not parse, so the tip stays hidden
                    // instead of the watcher crashing.
                    tvTipHours.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_openlock_authorize;
    }
    @OnClick(R.id.confirm)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.confirm) {
            initPerrmission();
        }
    }

    /**
     * Checks run in order and stop at the first empty or invalid field, showing that field's
     * message.
     */
    private void initPerrmission() {
        //未填写必填项 提示框
        if(tv_tel.getText().toString().trim().length()==0){
            showToast(R.string.tel_num_cannot_empty);
            return;
        }else if(tv_person.getText().toString().trim().length()==0){
            showToast(R.string.authorized_person_cannot_empty);
            return;
        }else if(TextUtils.isEmpty(tv_duratime.getText().toString().trim()) || ".".equals(tv_duratime.getText().toString().trim())){
            showToast(R.string.validity_period_cannot_empty);
            return;
        }else if(Float.parseFloat(tv_duratime.getText().toString().trim()) > 1000){
            showOneToast(R.string.OpenLock_Page_hours_Tip);
            return;
        }
        // Compares the untrimmed phone text with the last successful one, so the same number
        // cannot be sent twice in a row.
        if (map.get("tel").equals(this.tv_tel.getText().toString())) {
            showToast(R.string.repeated_authorize);
            return;
        }
        double tempHours = Double.parseDouble(tv_duratime.getText().toString());
        // hours to seconds
        int seconds = new Double(tempHours * 60.0 * 60.0).intValue();
        CarApi.get().AddReportAuthorize(GUID, tv_tel.getText().toString(), tv_person.getText().toString(), AGUID, seconds, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Only a Result of 200 counts as success; any other code in a delivered response
                // shows the failure message.
                if (bean.Result==200){
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.authorization_success), R.mipmap.icon_successful);
                    // Stores the granted phone so a second tap on confirm before the screen closes
                    // is refused.
                    map.put("tel", tv_tel.getText().toString());
                    // The two-second delay keeps the success dialog on screen before the activity
                    // finishes.
                    Observable.timer(2, TimeUnit.SECONDS)
                            .subscribe(l -> finish());
                }else {
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.authorization_fail), R.mipmap.ic_inform);
                }

            }

            @Override
            public void onFailure(String s, Throwable e) {
                // The failure body is read as a BaseBean; code 106 gets the "authorized" message,
                // and any other code gets the server-exception message.
                if (GsonUtils.fromJson(s, BaseBean.class).Result == 106) {
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.authorized), R.mipmap.ic_inform);
                } else {
                    mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.server_exception), R.mipmap.ic_inform);
                }
            }
        });
    }

}
