/*
 * Shows password-lock records for the devices the user picks, and lets each row change its static
 * password or turn its dynamic password on or off. Tapping the search field opens CarTreeActivity.
 * The chosen GUID list comes back through the shared CarDetailLiveData, is joined into a comma
 * string and sent to queryAssetPassword, and the returned table fills the adapter. A row switch
 * calls OpenCloseDynamicPassword; on result 200 it polls the status endpoint every 2 seconds, with
 * the num counter carried between calls, until it succeeds, fails or reaches ten polls. An Rx bus
 * event with code 4 reloads the list.
 */
package com.zaltetix.jointCloud.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.GsonUtils;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.adapter.PwLockAdapter;
import com.zaltetix.jointCloud.home.dialog.LockActionDialog;
import com.zaltetix.jointCloud.home.model.pwlock.OpenDynamicPwdCallBack;
import com.zaltetix.jointCloud.home.model.pwlock.PwLockBean;
import com.zaltetix.jointCloud.home.model.pwlock.PwLockCallBack;
import com.zaltetix.jointCloud.utlis.SearchEditText;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 密码锁维护
 *
 */
public class PwLockManagerActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;

    @BindView(R.id.et_value)
    SearchEditText etValue;
    @BindView(R.id.layout_serarch)
    LinearLayout layoutSerarch;
    /**
     * Has no binding annotation; initRecycle looks it up by R.id.empty_ly, so it is null until
     * initRecycle runs.
     */
    FrameLayout layout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PwLockAdapter mAdapter;
    /**
     * Replaced on each load by the response table and may be null; the row callbacks index into it
     * by adapter position.
     */
    List<PwLockBean> dataList;
    /**
     * Passed to CarTreeActivity, and checked by the LiveData observer, which only takes results
     * while it is still 14.
     */
    int mCurrentPage = 14;
    boolean isSinglecheck = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pw_lock_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.lock_password_maintenance));
        // Created before initRecycle because the row switch callback shows this dialog.
        mLockDialog = new LockActionDialog(this);
        // The field is made non-editable and click-only, so a tap runs the click listener set in
        // initRecycle and no keyboard opens.
        etValue.setCursorVisible(false);
        etValue.setFocusable(false);
        etValue.setFocusableInTouchMode(false);
        etValue.setTouchClick(true);
        // Must run before the clean listener and getSelectData, which both use layout and mAdapter
        // set up here.
        initRecycle();
        // Clearing the search field empties the list and shows the empty view; the GUIDs in
        // mCarGuid stay as they were.
        etValue.setCleanListener(() -> {
            if (dataList != null) {
                dataList.clear();
            }
            mAdapter.setNewData(dataList);
            layout.setVisibility(View.VISIBLE);
        });
        getSelectData();
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        // Any bus event with code 4 reloads the table for the current selection.
        initRxBus(eventObject -> {
            if (eventObject.getEventCode() == 4) {
                queryCommonData();
            }
        });
    }

    /**
     * Shared LiveData that carries the picker's result back to this screen.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * GUIDs chosen in the picker; mCarGuids holds the same list as the comma-joined string sent to
     * the server.
     */
    List<String> mCarGuid = new ArrayList<>();
    String mCarGuids = "";

    private void getSelectData() {
        // Observed with this activity as owner, so results only arrive while it is started and
        // observation ends on destroy.
        mLiveData.observe(this, result -> {
                    LogPlus.e("有回调吗");
                    if (mCurrentPage == 14) {
                        if (result instanceof Map) {
                            // The GUID list is the map entry under "PwLockReport"; a missing entry
                            // leaves mCarGuid null and nothing is reloaded.
                            mCarGuid = (List<String>) ((Map) result).get("PwLockReport");
                            if (mCarGuid != null) {
                                etValue.setText(getString(R.string.selected_devices,mCarGuid.size()));
                                //显示数据
                                queryCommonData();
                            }
                        }
                    }
                }
        );
    }

    private void initRecycle() {
        layout = findViewById(R.id.empty_ly);
        mAdapter = new PwLockAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Both callbacks read the row from dataList by adapter position, so dataList must match
        // what the adapter shows.
        mAdapter.setOnActionClickListener(new PwLockAdapter.OnActionClickListener() {
            @Override
            public void onModify(int pos) {
                String assetGuid = dataList.get(pos).getFAssetGUID();
                String preNumber = dataList.get(pos).getFStaticPsd();
                startActivity(ModifyLockPwActivity.newIntent(PwLockManagerActivity.this, preNumber, assetGuid));
            }

            @Override
            public void onSwitch(int pos, int open) {
                String assetGuid = dataList.get(pos).getFAssetGUID();
                if (dataList.get(pos).getFDynPsd() == 0) {
                    mLockDialog.setTexValue(R.string.turn_on_dynamic_password);
                    mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
                    mLockDialog.show();
                    openCloseDynamicPwd(assetGuid, 1, pos);
                } else {
                    mLockDialog.setTexValue(R.string.turn_off_dynamic_password);
                    mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
                    mLockDialog.show();
                    openCloseDynamicPwd(assetGuid, 0, pos);
                }
            }
        });

        etValue.setOnClickListener(v -> {
            startActivity(CarTreeActivity.newIntent(PwLockManagerActivity.this, mCurrentPage, isSinglecheck));
        });
    }

    /**
     * 数据请求
     */
    private void queryCommonData() {
        // Example: a list of a1 and b2 prints as "[a1, b2]"; cutting the brackets and removing
        // spaces gives "a1,b2". An empty list gives "", and any space inside a GUID is removed as
        // well.
        if (mCarGuid == null) {
            mCarGuids = "";
        } else {
            mCarGuids = mCarGuid.toString().substring(1, mCarGuid.toString().length() - 1).replaceAll(" ", "");
        }
        // The request is cancelled on destroy, and the loading dialog is shown on subscribe and
        // hidden after either success or error.
        NetworkManager.getInstance().queryAssetPassword(mCarGuids)
                .compose(bindUntilDestroyEvent())
                .doOnSubscribe(showLoadingDialog())
                .doAfterTerminate(dismissLoadingDialog())
                .subscribe(new BaseApiObserver<PwLockCallBack.FObject>() {
                    @Override
                    public void onResult(PwLockCallBack.FObject fobject) {
                        dataList = fobject.getTable1();
                        mAdapter.setNewData(dataList);
                        // The empty view is hidden when a non-empty table arrives and shown
                        // otherwise.
                        layout.setVisibility(dataList == null || dataList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Counts status polls for the current switch; reset to 0 on a 200 reply, on status success and
     * when the limit is reached.
     */
    private int num = 0;

    /**
     * Asks the server to set the dynamic password to flg (1 on, 0 off). A 200 result starts status
     * polling; any other result closes the progress dialog and shows the server message.
     */
    private void openCloseDynamicPwd(final String agentGuid, final int flg, int position) {
        HomeApi.get().OpenCloseDynamicPassword(agentGuid, flg, new Bean01Callback<OpenDynamicPwdCallBack>() {
            @Override
            public void onSuccess(OpenDynamicPwdCallBack openDynamicPwdCallBack) {
                if (openDynamicPwdCallBack.getResult() == 200) {
                    num = 0;
                    queryOpenCloseDynamicPasswordStatus(agentGuid, flg, position);
                } else {
                    mLockDialog.dismissDely();
                    mCommonStatueDialog.setOpenStatue(openDynamicPwdCallBack.getMessage(), R.mipmap.ic_inform);
                }
            }

            @Override
            public void onFailure(String errorStr, Throwable e) {
                mLockDialog.dismissDely();
                // If the error body parses, its message is shown; otherwise the raw error string
                // is shown.
                OpenDynamicPwdCallBack callBack = parseError(errorStr);
                mCommonStatueDialog.setOpenStatue(callBack != null ? callBack.getMessage() : errorStr, R.mipmap.ic_inform);
            }
        });
    }

    private void queryOpenCloseDynamicPasswordStatus(final String agentGUID, final int flg, int position) {
        // Worked count: the first poll raises num to 1, and each 109 reply waits 2 seconds and
        // polls again. When the tenth poll also returns 109, the next entry sees 10 and reports
        // failure, after about 18 seconds of waiting.
        if (num == 10) {
            num = 0;
            mLockDialog.dismissDely();
            mCommonStatueDialog.setOpenStatue(flg == 1 ? getString(R.string.turn_on_dynamic_password_Failed) : getString(R.string.turn_off_dynamic_password_Failed),
                    R.mipmap.ic_inform);
            return;
        }
        num = num + 1;
        HomeApi.get().QueryOpenCloseDynamicPasswordStatus(agentGUID, flg, new Bean01Callback<OpenDynamicPwdCallBack>() {
            @Override
            public void onSuccess(OpenDynamicPwdCallBack call) {
                mLockDialog.dismissDely();
                num = 0;
                mCommonStatueDialog.setOpenStatue(flg == 1 ? getString(R.string.Pwd_Success_Open) : getString(R.string.Pwd_Success_Close),
                        R.mipmap.icon_successful);
                // The list may have been reloaded while polling, so the position is checked before
                // the row is updated in place.
                if (!dataList.isEmpty() && dataList.size() > position) {
                    dataList.get(position).setFDynPsd(flg);
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(String errorStr, Throwable e) {
                OpenDynamicPwdCallBack callBack = parseError(errorStr);
                // 109: status still pending, poll again after 2 seconds
                if (callBack != null && callBack.getResult() == 109) {
                    // The timer is bound to the destroy event, so pending polls stop when the
                    // screen closes.
                    Observable.timer(2, TimeUnit.SECONDS)
                            .compose(RxUtils.io2Main())
                            .compose(bindUntilDestroyEvent())
                            .subscribe(l -> {
                                queryOpenCloseDynamicPasswordStatus(agentGUID, flg, position);
                            });
                } else {
                    mLockDialog.dismissDely();
                    mCommonStatueDialog.setOpenStatue(callBack != null ? callBack.getMessage() : errorStr, R.mipmap.ic_inform);
                }
            }
        });
    }

    /**
     * Returns null when parsing throws a RuntimeException, so callers fall back to the raw error
     * text.
     */
    private OpenDynamicPwdCallBack parseError(String errorStr) {
        try {
            return GsonUtils.fromJson(errorStr, OpenDynamicPwdCallBack.class);
        } catch (RuntimeException ex) {
            return null;
        }
    }


    private CommonStatueDialog mCommonStatueDialog;
    private LockActionDialog mLockDialog;
}
