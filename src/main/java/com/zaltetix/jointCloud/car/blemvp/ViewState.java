/*
 * Runs the unlock flow for a vehicle lock and its child vehicles on top of BaseViewState,
 * reporting progress through mView. onClickOpenDoor stores openType and the asset id. It then
 * either requests a permission first (type 3) or goes straight to a server unlock-permission
 * check. A passed check sends a remote open command and polls its status for type 2, or fetches
 * the lock's base settings and starts a scan with a built command string for type 3. A child
 * unlock waits 2 s, sends a sub-asset open command, then polls that command's status. Both pollers
 * share mDisposable and report 0 on success and 1 on failure or timeout.
 */
package com.zaltetix.jointCloud.car.blemvp;

import android.text.TextUtils;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.model.LockPsInfoBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ViewState extends BaseViewState {

    /**
     * Holds the subscription of whichever polling loop subscribed last, since both pollers
     * overwrite it; only that loop can be stopped through this field.
     */
    private Disposable mDisposable;

    private String parentId;//上级车辆id

    /**
     * Read again inside the asynchronous permission callback, so a new click that lands before the
     * server answers changes which branch that callback takes.
     */
    private int openType;

    public ViewState(LockInfoContract.Presenter presenter, LockInfoContract.View mView) {
        super(presenter, mView);
    }


    /**
     * 开锁
     */
    @Override
    public void onClickOpenDoor(int openType, String FAssetGUID) {
        this.openType = openType;
        this.FAssetGUID = FAssetGUID;
        if (this.openType == 3) {//低功耗开锁
            checkPerssion();
        } else {
            checkUnlockPermission();
        }
        // Resets the inherited password error counter once the flow has been started.
        pswErrorNum = 0;
    }

    /**
     * 子车开锁
     *
     * @param parentId    上级车辆id
     * @param FAssetGUID  资产id
     */
    @Override
    public void onClickOpenChildDoor(int openType, String parentId, String FAssetGUID) {
        this.openType = openType;
        this.parentId = parentId;
        this.FAssetGUID = FAssetGUID;

        LogPlus.e("进入这里啦 == " + this.openType);
        // For a child vehicle only type 2 starts anything; any other type is logged and ignored.
        if (this.openType == 2) {
            childopenlockcontrol();
        }
    }

    /**
     * 请求权限回调
     */
    @Override
    public void haveRequestPerssion(boolean isSuccess) {
        // Goes on to the server permission check whatever isSuccess says.
        checkUnlockPermission();
    }

    /**
     * 检测开锁权限
     */
    private void checkUnlockPermission() {
        // The wait dialog is dismissed here only on error; on success it stays up for the next
        // step.
        mView.showBleWaitDialog();
        NetworkManager.getInstance().checkUnlockPermission(FAssetGUID, openType, LocalFile.getLat(), LocalFile.getLon())
        .subscribe(new BaseApiObserver<Object>(false) {
            @Override
            public void onResult(Object result) {
                // openType is read when the server answers, not when the request was made.
                if (openType == 2) {
                    openlockcontrol();
                } else if (openType == 3) {
                    querybaseassetinfo();
                }
            }

            @Override
            public void errorMsg(int errcode, String errmsg) {
                mView.dismissBleWaitDialog();
                // Status 4 carries the message mapped from the server error code.
                mView.actionStatueCallback(4, ErrorConstant.getErrorMsg(errcode));
            }
        });
    }

    /**
     * 获取基础配置
     */
    private void querybaseassetinfo() {
        CarApi.get().querybaseassetinfo(FAssetGUID, new Bean01Callback<LockPsInfoBean>() {
            @Override
            public void onSuccess(LockPsInfoBean data) {
                // Only the first entry of FObject is used, so an empty list throws here. lockNum
                // is trimmed before it is stored in the inherited fields that the scan step uses.
                lockNum = data.FObject.get(0).FAssetID.trim();
                cfy = data.FObject.get(0).FClassify;
                // A missing or empty static password ends the flow with status 6 and no scan.
                if (data.FObject.get(0).FStaticPsd != null && !TextUtils.isEmpty(data.FObject.get(0).FStaticPsd)) {
                    // The command string ends with the lock's static password.
                    sendData = "(700160818000,1,001,ELOCK,5,1," + data.FObject.get(0).FStaticPsd + ")";
                    scan();
                    mView.showBleWaitDialog();
                } else {
                    mView.actionStatueCallback(6, null);
                }
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                mView.actionStatueCallback(1, null);
            }
        });
    }

    /**
     * 开锁
     */
    private void openlockcontrol() {
        CarApi.get().openlockcontrol(FAssetGUID, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Polling starts only after the server has accepted the open command.
                querylockstatus();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // On failure the wait dialog is closed and the server message is shown. No status
                // callback is made.
                mView.dismissBleWaitDialog();
                mView.showToastVlaue(msg);
            }
        });
    }

    /**
     * 子车开锁(2s后发送开锁指令，成功后轮询子车状态)
     */
    private void childopenlockcontrol() {

        //弹起dialog
        mView.sendOpenLockorderDialog();
        // The dialog shown just before covers the 2000 ms delay before the sub-asset open command
        // is sent.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> CarApi.get().subassetopenlock(parentId, FAssetGUID, new Bean01Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        mView.dismissOpenLockorderDialog();
                        childquerylockstatus();
                        mView.showToastVlaue(R.string.send_order_success);
                    }

                    @Override
                    public void onFailure(String msg, Throwable throwable) {
                        mView.dismissOpenLockorderDialog();
                        mView.actionStatueCallback(1, null);
                        mView.showToastVlaue(msg);
                    }
                }));
    }

    /**
     * 轮询开锁指令的执行状态
     */
    private void querylockstatus() {
        // Ticks start at once and then come every 1500 ms. concatMap runs one status query at a
        // time, so a slow reply delays the later ticks. Each tick index is passed on for the
        // timeout check.
        Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                .concatMap(aLong -> rxQuerylockstatus(aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Integer aLong) {
                        // 109 means the command is still pending and is ignored. 200 stops the
                        // loop and reports success.
                        if (aLong == 200) {// 执行成功，报警App，并关闭rx
                            mDisposable.dispose();
                            mView.actionStatueCallback(0, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when a query fails on tick 8, which ends polling with status 1.
                        mDisposable.dispose();
                        mView.actionStatueCallback(1, null);// 错误提示后，并报警App
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Wraps one callback query as an Observable. Success emits 200. A failure emits 109 before
     * tick 8 and an error on tick 8.
     */
    private Observable<Integer> rxQuerylockstatus(long aLong) {

        return Observable.create(subscriber -> CarApi.get().querylockstatus(FAssetGUID, new Bean01Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                subscriber.onNext(200);
                subscriber.onComplete();
            }

            @Override
            public void onFailure(String msg, Throwable throwable) {
                // Tick 8 comes at least 8 × 1500 = 12000 ms after polling began.
                if (aLong == 8) {// 超时 8*1500
                    subscriber.onError(new Throwable(msg));
                } else {
                    subscriber.onNext(109);
                    subscriber.onComplete();
                }

            }
        }));

    }

    /**
     * 轮询子车开锁指令的执行状态
     */
    final void childquerylockstatus() {
        // Same polling scheme as querylockstatus, but it queries the sub-asset command status with
        // parentId and shares mDisposable with that loop.
        Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                .concatMap(aLong -> rxChildQuerylockstatus(aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 200) {
                            mDisposable.dispose();
                            mView.actionStatueCallback(0, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDisposable.dispose();
                        mView.actionStatueCallback(1, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Emits 200 on success, 109 on a failure before tick 8, and an error on tick 8, like
     * rxQuerylockstatus.
     */
    private Observable<Integer> rxChildQuerylockstatus(long aLong) {
        return Observable.create(subscriber -> {
            CarApi.get().querysubassetopeninsstatus(parentId, FAssetGUID, new Bean01Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    subscriber.onNext(200);
                    subscriber.onComplete();
                }

                @Override
                public void onFailure(String msg, Throwable throwable) {
                    if (aLong == 8) {// 超时 8*1500
                        subscriber.onError(new Throwable(msg));
                    } else {
                        subscriber.onNext(109);
                        subscriber.onComplete();
                    }

                }
            });
        });
    }
}
