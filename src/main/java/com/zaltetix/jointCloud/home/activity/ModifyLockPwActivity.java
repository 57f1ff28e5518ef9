/*
 * Changes a lock's password. The new password is entered twice and checked, sent to the server,
 * and the change status is then polled until it succeeds, fails, or runs out of tries. The agent
 * GUID and static password come from the intent built by newIntent. A successful change posts a
 * bus event and closes the screen. All requests and the retry timer are bound to the destroy
 * event, so polling stops when the activity is destroyed.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.bus.RxBus;
import cn.lilingke.commonlibrary.utils.bus.event.BaseEvent;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ModifyLockPwActivity extends BaseCommonActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_c_pw)
    EditText etCPw;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private CommonStatueDialog mCommonStatueDialog;
    /**
     * Read from the intent in onCreate and sent with both the update request and the status
     * queries.
     */
    String AgentGUID;
    String FStaticPsd;
    /**
     * Counts the status queries already sent in the current polling run; UpdateLockPassword resets
     * it on success.
     */
    private int num = 0;

    //起始页面
    public static Intent newIntent(Activity cxt, String FStaticPsd,String AgentGUID) {
        // The extra keys here must match the ones read in onCreate.
        Intent intent = new Intent(cxt, ModifyLockPwActivity.class);
        intent.putExtra("FStaticPsd", FStaticPsd);
        intent.putExtra("AgentGUID", AgentGUID);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_modify_lock_pw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.change_password));
        AgentGUID = getIntent().getStringExtra("AgentGUID");
        FStaticPsd = getIntent().getStringExtra("FStaticPsd");
        mCommonStatueDialog = new CommonStatueDialog(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        String s = etPw.getText().toString();
        String s1 = etCPw.getText().toString();
        // Each failed check shows an inform dialog and stops without a request: empty new
        // password, empty confirmation, or a mismatch.
        if (s == null || s.isEmpty()){
            mCommonStatueDialog.setOpenStatue(getString(R.string.please_enter_a_new_password),R.mipmap.ic_inform);
            return;
        }
        if (s1 == null || s1.isEmpty()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.please_enter_confirm_password),R.mipmap.ic_inform);
            return;
        }
        if (!s.equals(s1))
        {
            mCommonStatueDialog.setOpenStatue(getString(R.string.new_password_does_not_match_the_confirmed_password),R.mipmap.ic_inform);
            return;
        }
        UpdateLockPassword();
    }

    /**
     * 修改锁密码
     */
    private void UpdateLockPassword() {
        // The new password is read again from the input at send time.
        NetworkManager.getInstance().updateLockPassword(AgentGUID, etPw.getText().toString(), FStaticPsd)
                .doOnSubscribe(showLoadingDialog())
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<Object>() {
                    @Override
                    public void onResult(Object entity) {
                        // Resets the counter so that each successful update starts a fresh run of
                        // ten queries.
                        num = 0;
                        queryUpdateLockPasswordStatus();
                    }

                    @Override
                    public void errorMsg(int code, String msg) {
                        super.errorMsg(code, msg);
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * 查询锁密码修改状态
     */
    private void queryUpdateLockPasswordStatus() {
        // Code 109 means the change is still pending and triggers a retry. The first query goes
        // out at once, and each 109 waits two seconds, so after ten pending replies and about
        // twenty seconds the eleventh call finds num at 10 and reports failure.
        if (num == 10) {
            dismissWaitingDialog();
            mCommonStatueDialog.setOpenStatue(getString(R.string.Modify_Pwd_Failed),R.mipmap.ic_inform);
        } else {
            num++;
            NetworkManager.getInstance().queryUpdateLockPasswordStatus(AgentGUID)
                    .compose(bindUntilDestroyEvent())
                    .subscribe(new BaseApiObserver<Object>(false) {
                        @Override
                        public void onResult(Object response) {
                            showOneToast(R.string.Modify_Pwd_Success);
                            // Posts event code 4 with no payload to any bus subscribers.
                            RxBus.getDefault().post(new BaseEvent<>(4, null));
                            finish();

                        }

                        @Override
                        public void errorMsg(int code, String msg) {
                            if (code == 109) {
                                // The timer is switched to the main thread and bound to the
                                // destroy event, so a pending retry is dropped if the screen
                                // closes.
                                Observable.timer(2, TimeUnit.SECONDS)
                                        .compose(RxUtils.io2Main())
                                        .compose(bindUntilDestroyEvent())
                                        .subscribe(aLong -> queryUpdateLockPasswordStatus());
                            } else {
                                // Any error other than 109 ends polling at once and shows the
                                // server message.
                                dismissWaitingDialog();
                                showOneToast(msg);
                            }
                        }
                    });
        }
    }
}
