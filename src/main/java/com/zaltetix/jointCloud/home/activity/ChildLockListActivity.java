/*
 * Lists the sub-locks belonging to one parent asset, whose id arrives as the "parentsId" extra,
 * and lets the user open, unbind or synchronize them. The list comes from CarApi and is pushed
 * into ChildLockListdapter. Row buttons start two flows: the open flow looks up the lock by
 * sub-asset id and then sends a LockInfoPresenter command, and the unbind flow sends a request and
 * then re-queries the list after a delay. Results of an open come back through the
 * LockInfoContract.View callbacks, which update the row held in the shared field item and the
 * status dialogs. The title-bar right text starts a server sync whose status is polled every two
 * seconds until it succeeds or runs out of attempts.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.RxUtils;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.blemvp.LockInfoContract;
import com.zaltetix.jointCloud.car.blemvp.LockInfoPresenter;
import com.zaltetix.jointCloud.car.dialog.BleOpenStatueDialog;
import com.zaltetix.jointCloud.car.dialog.ChooseOpenTypeDialog;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.dialog.InputPosswordDialog;
import com.zaltetix.jointCloud.car.model.CheckScanInfoBean;
import com.zaltetix.jointCloud.home.adapter.ChildLockListdapter;
import com.zaltetix.jointCloud.home.dialog.LockActionDialog;
import com.zaltetix.jointCloud.home.dialog.SendOpenLockDialog;
import com.zaltetix.jointCloud.home.model.ChildLockBean;
import com.zaltetix.jointCloud.home.model.ChildLockData;
import com.zaltetix.jointCloud.utlis.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 子锁列表
 */
public class ChildLockListActivity extends BaseCommonActivity implements LockInfoContract.View {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_lock_name)
    TextView tvLockName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Parent asset id, read from the intent in onCreate and passed to the list query and both sync
     * calls.
     */
    private String parentsId;
    private ChildLockListdapter mAdapter;
    private BleOpenStatueDialog mOpenStatueDailog;
    private ChooseOpenTypeDialog mOpenTypeDialog;
    private CommonStatueDialog mCommonStatueDialog;
    private InputPosswordDialog mInputPosswordDialog;//输入密码弹窗
    private LockActionDialog mLockDialog;
    private Disposable mDisposable;
    private LockInfoContract.Presenter mPresenter;
    /**
     * Number of unbind requests sent in the current unbind attempt; reset() sets it back to 0.
     */
    private int num = 0;
    /**
     * Adapter position of the row being unbound, deleted once the re-queried list no longer
     * contains the lock; null outside an unbind.
     */
    private Integer index;
    /**
     * Sub-lock being unbound, matched against the re-queried list by FAssetID and FSubAssetID.
     */
    private ChildLockData selectBean;
    SendOpenLockDialog sendOpenLockDialog;


    /**
     * The extra key must match the one read in onCreate, or parentsId is null in every request.
     */
    public static Intent newIntent(Activity context, String parentsId) {
        Intent intent = new Intent(context, ChildLockListActivity.class);
        intent.putExtra("parentsId", parentsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(getString(R.string.child_lock_list));
        titlebar.rightText.setText(getString(R.string.synchronize));
        titlebar.rightText.setVisibility(View.VISIBLE);

        parentsId = getIntent().getStringExtra("parentsId");

        // The dialogs and presenter are built before the listeners and the first load, because
        // those paths use them.
        mLockDialog = new LockActionDialog(this);
        mPresenter = new LockInfoPresenter(this);
        mOpenTypeDialog = new ChooseOpenTypeDialog(getActivity());
        mOpenStatueDailog = new BleOpenStatueDialog(getActivity());
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        mInputPosswordDialog = new InputPosswordDialog(getActivity());
        sendOpenLockDialog = new SendOpenLockDialog(this);

        initListener();
        initRecycle();
        // The first load passes false, so the response simply replaces the adapter data instead of
        // verifying an unbind.
        getChildLock(false);
        mContext = this;
    }

    private void initListener() {
        //同步
        titlebar.rightText.setOnClickListener(v -> snysubasset());
    }

    private void initRecycle() {
        mAdapter = new ChildLockListdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnActionClickListener(new ChildLockListdapter.OnActionClickListener() {
            @Override
            public void onOpne(int position) {
                // Stores the tapped row in the shared field item, which updateStatus and
                // dismissOpenLockorderDialog later change. The row's FBle and FLoar flags go to
                // the dialog, and the chosen action selects the command in getLockInfo.
                item = (ChildLockData) mAdapter.getItem(position);
                mOpenTypeDialog.setSupperType(item.FBle, item.FLoar);
                mOpenTypeDialog.show(action -> {
                    getLockInfo(item.FAssetGUID, item.FSubAssetID, action);
                });
            }

            @Override
            public void onUntie(int position) {
                // The unbind starts only after the user confirms; isShow true makes this first
                // request show the waiting dialog.
                DialogUtils.getInstance().showConfirmDialog(ChildLockListActivity.this, null, getString(R.string.Unbind_Tip), null, null, () -> {
                    ChildLockData item1 = (ChildLockData) mAdapter.getItem(position);
                    unbindingsubasset(item1, position, true);
                });
            }
        });

    }

    /**
     * With isCheck false the response replaces the list. With isCheck true it verifies a pending
     * unbind: if the sub-lock is still listed the unbind is sent again, otherwise the row is
     * deleted and success is shown.
     */
    private void getChildLock(boolean isCheck) {
        CarApi.get().querysubassetinfobyfassetguid(parentsId, new Bean01Callback<ChildLockBean>() {
            @Override
            public void onSuccess(ChildLockBean t) {
                List<ChildLockData> list = t.FObject;

                // The counter check runs before the list scan. The first request sets num to 1 and
                // each re-send adds one, so the verification after the tenth request reports
                // failure here and clears the state.
                if (isCheck && num == 10) {
                    mCommonStatueDialog.setOpenStatue(getString(R.string.unbind_failed), R.mipmap.ic_inform);
                    reset();
                } else {
                    if (isCheck && selectBean != null) {
                        // A null list is scanned as empty, which counts as the lock being gone.
                        for (ChildLockData data : list != null ? list : new ArrayList<ChildLockData>()) {
                            if (!selectBean.FAssetID.equals(data.FAssetID)
                                    || !selectBean.FSubAssetID.equals(data.FSubAssetID)) {
                                continue;
                            }

                            // isShow false keeps the waiting dialog from opening again; return
                            // skips the success path below.
                            unbindingsubasset(selectBean, index, false);
                            return;
                        }
                        mCommonStatueDialog.setOpenStatue(getString(R.string.unbind_successful), R.mipmap.ic_inform);
                        if (index != null) {
                            mAdapter.delete(index);
                        }
                        reset();
                    } else {
                        // Kept in childLockDataList so updateStatus and dismissOpenLockorderDialog
                        // can find the position of item with indexOf.
                        childLockDataList = list;
                        if (childLockDataList != null && !childLockDataList.isEmpty()) {
                            // The label uses the first entry's getNumble() value; an empty or null
                            // list leaves the label unchanged.
                            tvLockName.setText(getString(R.string.ChildLockList_Page_Title, childLockDataList.get(0).getNumble()));
                        }
                        mAdapter.setNewData(childLockDataList);
                    }
                }

            }

            @Override
            public void onFailure(String msg, Throwable e) {
                showToast(msg);
                // Only an unbind check has state to clear; a plain load just shows the message.
                if (isCheck) {
                    reset();
                }
            }
        });
    }

    /**
     * Ends an unbind attempt: hides the waiting dialog and clears the counter, position and
     * selected lock, so the next attempt counts from zero.
     */
    private void reset() {
        dismissWaitingDialog();
        num = 0;
        index = null;
        selectBean = null;
    }

    //解绑子锁
    private void unbindingsubasset(ChildLockData item, int index, boolean isShow) {
        // Each call records the target and increments num, so re-sends from getChildLock count
        // toward the limit of ten.
        selectBean = item;
        this.index = index;
        num++;
        if (isShow) {
            showWaitingDialog(false);
        }
        CarApi.get().unbindingsubasset(item.FAssetGUID, item.FSubAssetID, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                // Only a Result of 200 schedules the check. It runs one second later on the main
                // thread, and bindUntilDestroyEvent drops the timer if the activity is destroyed
                // first.
                if (t.Result == 200) {
                    Observable.timer(1, TimeUnit.SECONDS)
                            .compose(RxUtils.io2Main())
                            .compose(bindUntilDestroyEvent())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    getChildLock(true);
                                }
                            });

                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                ChildLockListActivity.this.dismissWaitingDialog();
                mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.unbind_failed), R.mipmap.ic_inform);
                ChildLockListActivity.this.reset();
            }
        });
    }


    /**
     * 查询扫描的物理锁的信息
     */
    private void getLockInfo(String parentId, String subAssetId, int action) {
        // The sub-asset id is trimmed and used to look up the physical lock. Only the first
        // entry's FGUID is used, and an empty result does nothing.
        CarApi.get().queryadminassetinfobymac(subAssetId.trim(), new Bean01Callback<CheckScanInfoBean>() {
            @Override
            public void onSuccess(CheckScanInfoBean t) {
                if (t.FObject != null && t.FObject.size() > 0) {
                    CheckScanInfoBean.FObjectEntity bean = t.FObject.get(0);
                    // Saved before the presenter call because updateStatus reads it to drop the
                    // status text for action 2.
                    actionIndex = action;
                    if (action == 1) {
                        // Action 1 sends the child-door command with the parent id and the lock's
                        // FGUID; action 2 sends the plain open command with the FGUID alone.
                        mPresenter.onClickOpenChildDoor(2, parentId, bean.FGUID);
                    } else if (action == 2) {
                        mPresenter.onClickOpenDoor(3, bean.FGUID);
                    }
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                ChildLockListActivity.this.dismissBleWaitDialog();
            }
        });
    }

    /**
     * Row last chosen through onOpne; every status update and remote-open result is written to it.
     */
    ChildLockData item;

    @Override
    public void showBleWaitDialog() {
        // Marks the row as loading (status 2) before the progress dialog appears.
        updateStatus(2, null);
        mOpenStatueDailog.show();
    }

    @Override
    public void actionDataCallback(String data) {

    }

    @Override
    public void dismissBleWaitDialog() {
        mOpenStatueDailog.dismiss();
    }

    /**
     * Code 0 is success. Every other code ends by marking the row failed with status 3, including
     * code 6, which then asks for a password. Code 4 shows the String in datab when it is present,
     * else the generic connect-failed text.
     */
    @Override
    public void actionStatueCallback(int code, Object datab) {
        if (code == 0) {//开门成功
            mOpenStatueDailog.setOpenStatue(1);
            updateStatus(1, null);
        } else if (code == 1) {//开门失败
            mOpenStatueDailog.setOpenStatue(2);
        } else if (code == 2) {//蓝牙关闭
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.bluetooth_close), R.mipmap.ic_inform);
        } else if (code == 3) {//未查找到设备
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(mContext.getResources().getString(R.string.device_not_find), R.mipmap.ic_inform);
        } else if (code == 4) {//连接失败
            String string = getString(R.string.connect_failed);
            String data = datab != null ? (String) datab : string;
            mOpenStatueDailog.dismiss();
            mCommonStatueDialog.setOpenStatue(data, R.mipmap.ic_red_close);
        } else if (code == 5) {//不支持相应操作
            mOpenStatueDailog.dismiss();
            String msg = mContext.getResources().getString(R.string.operation_not_supported);
            mCommonStatueDialog.setOpenStatue(msg, R.mipmap.ic_inform);
        } else if (code == 6) {//输入密钥开锁
            mOpenStatueDailog.dismiss();
            // The entered content goes to onClickOpenDoorByPw; prompt is not used.
            mInputPosswordDialog.show((prompt, content) -> {
                mPresenter.onClickOpenDoorByPw(content);
            });
        } else if (code == 7 && mOpenStatueDailog.isShowing()) {
            mOpenStatueDailog.setOpenStatue(2);
        }
        if (code != 0) {
            updateStatus(3, null);
        }
    }


    @Override
    public void setBleWaitDialogTxt(String msg) {

    }

    /**
     * 发送远程开锁指令到子锁
     */
    @Override
    public void sendOpenLockorderDialog() {
        sendOpenLockDialog.show();
    }

    @Override
    public void dismissOpenLockorderDialog() {
        sendOpenLockDialog.dismiss();
        // After the remote open command the row gets FOpenIns 1 and FLockStatus 1 and is redrawn
        // at its position in childLockDataList.
        item.FOpenIns = 1;
        item.FLockStatus = 1;
        mAdapter.notifyItemChanged(childLockDataList.indexOf(item));
    }

    /**
     * Writes status into FLockStatus and unlockStatus and chooses the tip: 1 success, 2 loading, 3
     * failed, any other value keeps msg. For example, updateStatus(2, null) shows the loading text
     * when actionIndex is 1, but the tip becomes null when actionIndex is 2.
     */
    private void updateStatus(int status, String msg) {
        item.FLockStatus = status;
        item.statusTip = msg;
        item.unlockStatus = status;

        if (status == 3) {
            item.statusTip = getString(R.string.ChildLockList_Status_Failed);
        } else if (status == 2) {
            item.statusTip = getString(R.string.ChildLockList_Status_Loading);
        } else if (status == 1) {
            item.statusTip = getString(R.string.ChildLockList_Status_Success);
        }

        if (actionIndex == 2) {
            item.statusTip = null;
        }

        mAdapter.notifyItemChanged(childLockDataList.indexOf(item));
    }

    @Override
    public void showToastVlaue(String value) {
        showToast(value);
    }

    @Override
    public void showToastVlaue(int value) {
        showToast(value);
    }

    /**
     * Shows a waiting dialog, asks the server to sync sub-assets, and starts polling on success; a
     * failed request switches the dialog to the failure text and icon and calls dismissDely.
     */
    private void snysubasset() {
        mLockDialog.setTexValue(R.string.sub_loc_synchronize_pleas_wait);
        mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
        mLockDialog.show();

        CarApi.get().snysubasset(parentsId, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean t) {
                querysnylockstatus();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                mLockDialog.setTexValue(R.string.synchronize_failed);
                mLockDialog.setStatueBg(R.mipmap.icon_fail);
                mLockDialog.dismissDely();
            }
        });
    }

    /**
     * Ticks start immediately and then every 2000 ms. concatMap waits for each status request to
     * finish before starting the next, so requests never overlap. The Disposable is kept so the
     * first 200 can stop polling.
     */
    private void querysnylockstatus() {
        Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .concatMap(this::rxQuerysnysubassetstatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilDestroyEvent()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(Integer code) {
                // 109, a failed poll below the limit, is ignored; 200 stops polling, reloads the
                // list and shows success.
                if (code == 200) {
                    mDisposable.dispose();
                    getChildLock(false);
                    mLockDialog.setTexValue(R.string.synchronize_success);
                    mLockDialog.setStatueBg(R.mipmap.icon_successful);
                    mLockDialog.dismissDely();
                }
            }

            @Override
            public void onError(Throwable e) {
                mLockDialog.setTexValue(R.string.configuration_failed);
                mLockDialog.setStatueBg(R.mipmap.icon_fail);
                mLockDialog.dismissDely();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Wraps one status request as an Observable that emits 200 on success. A failure on tick 10
     * becomes an error, and earlier failures emit 109. For example, if ticks 0 to 9 fail, polling
     * continues, so a sync that never succeeds ends after eleven requests, at least 20 seconds
     * apart from the first.
     */
    private Observable<Integer> rxQuerysnysubassetstatus(long l) {
        return Observable.create(emitter -> {
            CarApi.get().querysnysubassetstatus(parentsId, new Bean01Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean t) {
                    emitter.onNext(200);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    if (l == 10) {
                        emitter.onError(new Throwable(msg));
                    } else {
                        emitter.onNext(109);
                        emitter.onComplete();
                    }

                }
            });
        });
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_child_lock_list;
    }

    @Override
    public FragmentActivity getBaseActivity() {
        return this;
    }

    /**
     * Last loaded list, used to find the position of item for notifyItemChanged.
     */
    private List<ChildLockData> childLockDataList = new ArrayList<>();

    /**
     * Open action last chosen; it starts at 1, so status text shows until action 2 is used.
     */
    private int actionIndex = 1;

    /**
     * Set at the end of onCreate and read by the callbacks to load strings.
     */
    Context mContext;

}
