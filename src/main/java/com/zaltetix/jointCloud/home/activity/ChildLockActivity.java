/*
 * Drives a screen for configuring child locks on one selected device. The device comes from the
 * shared CarDetailLiveData or from a scanned code matched against the cached device tree; it is
 * held in mGuidBean, shown in tvValue, and the close icon clears the text. The list holds between
 * 4 and 16 editable lock rows. Confirm sends their ids through setsubasset, and the title bar's
 * right button starts a sync through snysubasset. Each accepted request is followed by a status
 * poll every 2 seconds on Observable.interval, with the outcome shown in mLockDialog. Both polls
 * keep their subscription in the one mDisposable field.
 */
package com.zaltetix.jointCloud.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.adapter.ChildLockAdapter;
import com.zaltetix.jointCloud.home.dialog.LockActionDialog;
import com.zaltetix.jointCloud.home.model.AddLockBean;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.ChildLockBean;
import com.zaltetix.jointCloud.home.model.ChildLockData;
import com.zaltetix.jointCloud.main.activity.ScanActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChildLockActivity extends BaseCommonActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.scan_ly)
    FrameLayout scanLy;
    @BindView(R.id.tv_childlock_list)
    TextView tvCheck;
    @BindView(R.id.img_close)
    ImageView tv_close;
    @BindView(R.id.scan_small)
    ImageView img_scan;


    private ChildLockAdapter mAdapter;
    /**
     * Shared holder of a chosen device; getSelectData observes it for the lifetime of this
     * activity.
     */
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    private LockActionDialog mLockDialog;
    private CommonStatueDialog mCommonStatueDialog;
    /**
     * Subscription of whichever status poll started last; its onNext disposes it once a query
     * reports success.
     */
    private Disposable mDisposable;
    private boolean canReceiveData = false;
    /**
     * Currently selected device. Its FGUID is the key for every lock request, status poll and for
     * opening the child lock list screen.
     */
    public CarDetailBean mGuidBean;

    /**
     * Passed to DeviceTreeActivity and checked in the live-data observer; a value is applied as
     * the selection only while this equals 17.
     */
    private int mCurrentPage = 17;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_child_lock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.child_femal_lock_configuration);
        titlebar.rightText.setText(getString(R.string.synchronize));
        titlebar.rightText.setVisibility(View.VISIBLE);
        mLockDialog = new LockActionDialog(this);
        mCommonStatueDialog = new CommonStatueDialog(this);
        tvCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvCheck.getPaint().setAntiAlias(true);//抗锯齿
        // initRecycle runs before getSelectData so the shared value is already reset to null when
        // the observer is registered.
        initListener();
        initRecycle();
        getSelectData();
        // Caches the device tree locally so that a scanned device code can later be matched in
        // onActivityResult without another request.
        queryAdminDeviceTree();
    }
    /**
     * 同步设备树
     */
    public void queryAdminDeviceTree() {
        // The subscription ends with the activity's destroy event. The result is written through
        // LocalFile and read back by recursiveDeviceList when a device code is scanned.
        NetworkManager.getInstance().queryAdminAssetTree()
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<CarNodeBean>>(false) {
                    @Override
                    public void onResult(List<CarNodeBean> result) {
                        LocalFile.saveDeviceList(result);

                    }

                });

    }


    private void initListener(){
        titlebar.rightText.setOnClickListener(v -> snysubasset());
    }

    /**
     * 点击列表车辆传过来的数据
     */
    private void getSelectData() {
        // Each accepted value replaces the selection, shows its text, refreshes the clear icon and
        // loads the locks already bound to it. Values of any other type, including the null set in
        // initRecycle, are ignored.
        mLiveData.observe(this, o -> {
            if (mCurrentPage == 17) {
                if (o instanceof CarDetailBean) {
                    mGuidBean = (CarDetailBean) o;
                    tvValue.setText(mGuidBean.getDeviceInfo());
                    EventBus.getDefault().post(new ClickEvent(100));
                    checkClose();
                    queryChildLock();
                }
            }
        });
    }

    /**
     * 显示隐藏 清除按钮
     */
    private void checkClose() {
        String tvContent = tvValue.getText().toString();
        // The clear icon is visible only while device text is present, so an empty field hides it.
        tv_close.setVisibility(TextUtils.isEmpty(tvContent) ? View.GONE : View.VISIBLE);
    }

    private void initRecycle() {
        // Resets the shared selection; the observer skips null because it is not a CarDetailBean.
        mLiveData.setValue(null);
        mAdapter = new ChildLockAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The cache size equals the 16-row cap, so RecyclerView can keep every row's view without
        // rebinding it.
        rvList.setItemViewCacheSize(16);
        rvList.setAdapter(mAdapter);
        rvList.setItemAnimator(null);
        // Starts with four empty rows, the minimum that the reduce button allows.
        List mJobBeans = new ArrayList<>();
        mJobBeans.add(new AddLockBean());
        mJobBeans.add(new AddLockBean());
        mJobBeans.add(new AddLockBean());
        mJobBeans.add(new AddLockBean());
        mAdapter.setNewData(mJobBeans);
    }


    @OnClick({R.id.tv_add, R.id.tv_reduce, R.id.tv_confirm, R.id.tv_value, R.id.scan_ly, R.id.tv_childlock_list, R.id.img_close, R.id.scan_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Caps the list at 16 rows: with 16 present, add shows a limit dialog instead.
                if (mAdapter.mData.size() >= 16) {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.childlock_limit_16), R.mipmap.ic_inform);
                    return;
                }
                mAdapter.addData(new AddLockBean());
                break;
            case R.id.tv_reduce:
                // Index of the last row. For example, 5 rows give 4, so that row is deleted and 4
                // remain; 4 rows give 3, which is below 4, so the dialog shows and nothing is
                // removed.
                int superSize = mAdapter.getItemCount() - 1;
                if (superSize < 4) {
                    mCommonStatueDialog.setOpenStatue(getResources().getString(R.string.child_lock_limit), R.mipmap.ic_inform);
                    return;
                }
                if (superSize > 0) {
                    mAdapter.delete(superSize);
                }
                break;
            case R.id.tv_confirm:
                setsubasset();
                break;
            case R.id.tv_value:
                canReceiveData = true;
                startActivity(DeviceTreeActivity.newIntent(this, mCurrentPage, false));
                break;
            case R.id.scan_ly:
                // Request code 1001 marks a child lock code scan and 1000 below marks a device
                // code scan; onActivityResult tells them apart.
                startActivityForResult(ScanActivity.class, 1001);
                break;
            case R.id.img_close:
                // Clearing the text leaves mGuidBean set. Both snysubasset and setsubasset also
                // require non-empty text, so they refuse until a device is chosen again.
                tvValue.setText("");
                tvCheck.setVisibility(View.INVISIBLE);
                checkClose();
                break;
            case R.id.scan_small:
                startActivityForResult(ScanActivity.class, 1000);
                break;
            case R.id.tv_childlock_list:
                startActivity(ChildLockListActivity.newIntent(this,mGuidBean.FGUID));
                break;
        }
    }

    /**
     * 同步配置
     */
    private void snysubasset(){
        // Needs both a selected device and visible device text; otherwise a prompt asks the user
        // to pick one.
        if (mGuidBean != null && !TextUtils.isEmpty(tvValue.getText().toString())){
            mLockDialog.setTexValue(R.string.sub_loc_synchronize_pleas_wait);
            mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
            mLockDialog.show();
            CarApi.get().snysubasset(mGuidBean.FGUID, new Bean01Callback<BaseBean>() {

                @Override
                public void onSuccess(BaseBean t) {
                    // The sync request was accepted, so poll until the sync status query succeeds.
                    querysnylockstatus();
                }

                @Override
                public void onFailure(String msg, Throwable t) {
                    mLockDialog.setTexValue(R.string.synchronize_failed);
                    mLockDialog.setStatueBg(R.mipmap.icon_fail);
                    mLockDialog.dismissDely();
                }
            });
        } else {
            mCommonStatueDialog.setOpenStatue(getString(R.string.select_femallock), R.mipmap.ic_inform);
        }
    }


    private void setsubasset() {
        if (mGuidBean == null || TextUtils.isEmpty(tvValue.getText().toString())){
            mCommonStatueDialog.setOpenStatue(getString(R.string.select_femallock), R.mipmap.ic_inform);
            return;
        }
        // The row ids joined with commas. Null or empty stops the request with an input prompt.
        String commentHint = mAdapter.getChildLockId();
        if (commentHint == null || commentHint.isEmpty()) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.input_childlock_id), R.mipmap.ic_inform);
            return;
        }
        mLockDialog.setTexValue(R.string.sub_loc_configuration_pleas_wait);
        mLockDialog.setStatueBg(R.mipmap.pwturningonicon);
        mLockDialog.show();
        // The id count is sent along with the ids; for example "A1,B2,C3" gives 3.
        String[] childLockArr = commentHint.split(",");
        // mGuidBean is non-null here after the check at the start, so its FGUID is what gets sent.
        String FAssetGuid = mGuidBean != null ? mGuidBean.FGUID : tvValue.getText().toString();
        CarApi.get().setsubasset(FAssetGuid, commentHint, childLockArr.length, new Bean01Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean t) {
                querylockstatus();

            }

            @Override
            public void onFailure(String msg, Throwable t) {
                mLockDialog.setTexValue(R.string.configuration_failed);
                mLockDialog.setStatueBg(R.mipmap.icon_fail);
                mLockDialog.dismissDely();
            }
        });

    }

    private void querylockstatus() {

        // Ticks 0, 1, 2… fire at 0 s, 2 s, 4 s…. concatMap waits for each status query to finish
        // before starting the next, so queries never overlap. Polling ends when success disposes
        // it, when the ninth failed query (tick 8, about 16 s) errors, or when the activity is
        // destroyed.
        Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .concatMap(l -> rxQuerylockstatus(l))
                .subscribeOn(Schedulers.io())                    //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())        //回到主线程去处理请求结果
                .compose(bindUntilDestroyEvent())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Integer t) {
                        // 200 is emitted only for a successful query. A 109 from an earlier failed
                        // try is ignored here, so polling simply continues.
                        if (t == 200) {
                            // Stops the interval so no further queries run, then opens the child
                            // lock list for this device.
                            mDisposable.dispose();
                            mLockDialog.setTexValue(R.string.the_configuration_is_successful);
                            mLockDialog.setStatueBg(R.mipmap.icon_successful);
                            mLockDialog.dismissDely();
                            startActivity(ChildLockListActivity.newIntent(ChildLockActivity.this, mGuidBean.FGUID));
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

    private Observable<Integer> rxQuerylockstatus(long l) {
        // Wraps one callback-based status query into an Observable that completes after one item:
        // success emits 200. A failure emits 109, except on tick 8, where it errors and ends the
        // poll in onError.
        return Observable.create(emitter -> CarApi.get().querysetsubassetstatus(mGuidBean.FGUID, new Bean01Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean t) {
                emitter.onNext(200);
                emitter.onComplete();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                if (l == 8) {
                    emitter.onError(new Throwable(msg));
                } else {
                    emitter.onNext(109);
                    emitter.onComplete();
                }
            }
        }));
    }


    private void querysnylockstatus() {

        // Same polling scheme as querylockstatus but for the sync status. It gives up on tick 10,
        // the eleventh failed query, about 20 s in.
        Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .concatMap(l -> rxQuerysnysubassetstatus((long) l))
                .subscribeOn(Schedulers.io())                    //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())        //回到主线程去处理请求结果
                .compose(bindUntilDestroyEvent())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Integer t) {
                        if (t == 200) {
                            mDisposable.dispose();
                            mLockDialog.setTexValue(R.string.synchronize_success);
                            mLockDialog.setStatueBg(R.mipmap.icon_successful);
                            mLockDialog.dismissDely();
                            // Reloads the bound locks so the list link reflects the synced state.
                            queryChildLock();
                        } else {
                            // Each failed try hides the list link until a later success reloads
                            // the locks.
                            tvCheck.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLockDialog.setTexValue(R.string.configuration_failed);
                        mLockDialog.setStatueBg(R.mipmap.icon_fail);
                        mLockDialog.dismissDely();
                        tvCheck.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private Observable<Integer> rxQuerysnysubassetstatus(long l) {
        // Like rxQuerylockstatus, but the failure on tick 10 becomes the error.
        return Observable.create(emitter -> CarApi.get().querysnysubassetstatus(mGuidBean.FGUID, new Bean01Callback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean t) {
                emitter.onNext(200);
                emitter.onComplete();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                if (l == 10) {
                    emitter.onError(new Throwable(msg));
                } else {
                    emitter.onNext(109);
                    emitter.onComplete();
                }
            }
        }));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the child lock code scan; only resultCode 100 is handled.
        if (requestCode == 1001) {
            if (resultCode == 100) {
                String code = data.getStringExtra("result_string");
                if (code.length() < 2) {
                    return;
                }
                // Drops the first two characters; for example "XY1234" appends "1234". Codes
                // shorter than 2 characters were ignored just above.
                String lock = code.substring(2, code.length());
                mAdapter.appenData(lock);
            }
        } else if (requestCode == 1000){
            if (resultCode == 100){
                String code = data.getStringExtra("result_string");
                // Searches the tree cached by queryAdminDeviceTree. The first node whose FName
                // contains the scanned code becomes the selection.
                List<CarNodeBean> carNodeBean = LocalFile.recursiveDeviceList(code);
                boolean isZero = true;
                for (CarNodeBean bean : carNodeBean) {
                    if (bean.FName.contains(code)) {
                        isZero = false;
                        tvValue.setText(bean.FName);
                        checkClose();
                        // The device detail is looked up from the local cache by the node's FGUID.
                        mGuidBean = LocalFile.getCarDetailBean(bean.FGUID);
                        queryChildLock();
                        break;
                    }
                }
                // No node matched, so the selection stays unchanged and a not-found dialog is
                // shown.
                if (isZero){
                    mCommonStatueDialog.setOpenStatue(getString(R.string.ChildLock_Page_Device_Exit_Not), R.mipmap.ic_inform);
                }
            }
        }
    }

    private void queryChildLock(){
        // Loads the locks already bound to the selected device; mGuidBean must be set before this
        // is called.
        CarApi.get().querysubassetinfobyfassetguid(mGuidBean.FGUID, new Bean01Callback<ChildLockBean>() {

            @Override
            public void onSuccess(ChildLockBean t) {
                childLockDataList = t.FObject;
                // The link to the lock list is visible only when the device already has at least
                // one lock.
                tvCheck.setVisibility(childLockDataList.size() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                showToast(msg);
            }
        });
    }

    /**
     * Locks from the last successful queryChildLock; starts empty and is replaced on each success.
     */
    List<ChildLockData> childLockDataList = new ArrayList<>();
}
