/*
 * Hosts the main five-page pager (home, car list, scan, monitoring, route playback) and keeps its
 * title bar, selection chip and alarm badge in step with the page shown. From onResume until
 * onStop, an 80-second poll refreshes status counts and alarms. It also rebuilds the vehicle tree
 * into `result` and the comma-joined `selectCarId`, fetches live data for those cars, then
 * enriches and orders it into `mCarDatas` and posts a `ClickEvent` for the current page.
 * Selections arriving through `CarDetailLiveData` are kept per page in `mCarGuid`,
 * `mMonitoringGuid` or `mRouteBean`, which the title bar reads back. The language "en" swaps in
 * the Google Map monitoring and playback fragments and skips the Baidu location client.
 */
package com.zaltetix.jointCloud.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.callback.PermissionCallback;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.lilingke.commonlibrary.ui.widget.NoScrollViewPager;
import cn.lilingke.commonlibrary.ui.widget.alphatabs.AlphaTabsIndicator;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.RxUtils;
import cn.lilingke.commonlibrary.utils.TimeUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.http.BaseBean;
import com.zaltetix.jointCloud.base.net.http.BaseApiObserver;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.activity.AlarmInfoActivity;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.fragment.CarListFragment;
import com.zaltetix.jointCloud.car.fragment.MonitoringFragment;
import com.zaltetix.jointCloud.car.fragment.MonitoringGoogleMapFragment;
import com.zaltetix.jointCloud.car.fragment.RoutePlayBackFragment;
import com.zaltetix.jointCloud.car.fragment.RoutePlayBackGoogleMapFragment;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.IndicatorBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmBean;
import com.zaltetix.jointCloud.car.model.alarm.AlarmData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.entities.VersionRes;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.activity.AboutUsActivity;
import com.zaltetix.jointCloud.home.dialog.ReminderDialog;
import com.zaltetix.jointCloud.home.fragment.HomeFragment;
import com.zaltetix.jointCloud.home.fragment.ScanNewFragment;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CarStatueBean;
import com.zaltetix.jointCloud.home.model.UploadBleBean;
import com.zaltetix.jointCloud.main.MainApi;
import com.zaltetix.jointCloud.main.model.ConfigUserCallback;
import com.zaltetix.jointCloud.main.model.ParameterData;
import com.zaltetix.jointCloud.room.AppDataBase;
import com.zaltetix.jointCloud.room.manager.AlarmDataManager;
import com.zaltetix.jointCloud.room.manager.UploadBleBeanManager;
import com.zaltetix.jointCloud.utlis.AppUtils;
import com.zaltetix.jointCloud.utlis.DialogConfirmListener;
import com.zaltetix.jointCloud.utlis.DialogUtils;
import com.zaltetix.jointCloud.utlis.LocationUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseCommonActivity {
    @BindView(R.id.img_account)
    ImageView imgAccount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.message_ly)
    FrameLayout messageLy;
    @BindView(R.id.layout_serarch)
    FrameLayout layoutSerarch;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.view_page)
    NoScrollViewPager viewPage;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator alphaIndicator;
    /**
     * Fragments are held in fields so poll callbacks can call into them directly. Both map
     * variants are constructed, but only the pair matching the language is added to the pager, so
     * calls must pick the same variant.
     */
    private HomeFragment mHomeFragment;
    private CarListFragment mCarRragment;
    private MonitoringFragment mHonitFragment;
    private MonitoringGoogleMapFragment mHonitGoogleFragment;
    private RoutePlayBackFragment mRoutePlayBackFragment;
    private RoutePlayBackGoogleMapFragment mRoutePlayBackGoogleMapFragment;
    @BindView(R.id.tv_value)
    TextView tvValue;
    private ReminderDialog mReminderDialog;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Passed to `CarTreeActivity` as its single-choice mode: true on pages 0 and 4, false on 1 and
     * 3. Page 2 leaves the previous value untouched.
     */
    private boolean isSinglecheck = true;
    /**
     * Mirrors the pager position and is set only in `initTitle`. It decides which selection field
     * a LiveData value goes to, and it is sent in every `ClickEvent`.
     */
    int mCurrentPage = 0;
    /**
     * Always six entries in the fixed order all, online, driving, parking, idling, offline.
     * `queryHomePageStatusData` writes counts by these indices, and the values 2 to 5 returned by
     * `getCarType` line up with them.
     */
    public List<IndicatorBean> mDataList = new ArrayList<>();
    /**
     * Starts as an empty `BDLocation` so readers never get null. It is replaced only by a GPS,
     * network or offline fix.
     */
    public BDLocation mLocation = new BDLocation();
    private CarDetailLiveData mLiveData = CarDetailLiveData.get();
    /**
     * Latest merged car list built by `processingData`. It is cleared and refilled in one step on
     * the main thread.
     */
    public List<CarListData> mCarDatas = new ArrayList<>();
    /**
     * After the first tree load this points at the same object as `result`. `handleCarList`
     * iterates over a copy of it.
     */
    List<CarDetailBean> carDetailBeanList = new ArrayList<>();
    /**
     * Copy-on-write because it is iterated on an io thread in `queryCarDetailBean` and on a
     * separate insert thread, while `onResult` may clear and refill it. Those iterations see a
     * snapshot instead of failing mid-loop.
     */
    List<CarDetailBean> result = new CopyOnWriteArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReminderDialog = new ReminderDialog(this);
        // `mDataList` must hold its six entries before the first poll tick in onResume, because
        // the status callback indexes entries 0 to 5.
        initCarStatueList();
        initListener();
        initFragment();
        getSelectData();
        // With "en" the Baidu client is never created and `mLocationClient` stays null, which
        // onDestroy checks for.
        if (!LocalFile.getLanguage().equals("en")) {
            initMap();
        }
        // Runs once per creation, so BLE records queued offline are retried each time this
        // activity is created.
        uploadBleData();
        // Event code 2 returns to the login screen with the task cleared, so Back cannot reach
        // this activity again.
        initRxBus(event -> {
            if (event.getEventCode() == 2) {
                Intent i = new Intent(this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
    }

    /**
     * Does not call super and writes nothing to `outState`, so the framework keeps no fragment or
     * view state for a later recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void exit() {
            startActivity(LoginActivity.class);
            finish();

    }

    /**
     * Restarts the poll. Because the interval's first tick has zero delay, this triggers an
     * immediate round of all four queries.
     */
    public  void refreshData() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        TimedTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSystemConfig();
        // Disposing first ensures only one interval runs, even if onResume follows a `refreshData`
        // call without an onStop in between.
        if (mDisposable!=null){
            mDisposable.dispose();
            mDisposable=null;
        }
        LogPlus.i("开始轮询");
        // Shows the alarm count already stored locally; the poll's `initAlarmData` replaces it
        // once the network answers.
        showAlarmNum(getNum());
        TimedTask();
        LocationUtils.getInstance().getLocation(this);
        updateVersion();
    }

    /**
     * `isIgnorable` is set only when the user cancels an optional update, and then suppresses
     * version checks for the rest of this instance. `reject` counts refused location-permission
     * requests.
     */
    private boolean isIgnorable = false;
    private int reject = 0;

    /**
     * Runs on every resume. Only the first `VersionRes` of the list is compared with the installed
     * `versionName`, and a lookup failure for the own package silently skips the check.
     */
    private void updateVersion() {
        if (isIgnorable) return;
        NetworkManager.getInstance().queryAdminAppVersion()
                .subscribe(new BaseApiObserver<List<VersionRes>>(false) {
                    @Override
                    public void onResult(List<VersionRes> list) {
                        if (!list.isEmpty()) {
                            VersionRes res = list.get(0);
                            // Plain string comparison, not numeric. Installed "1.0.0" vs "1.1.0" or "1.0.10"
                            // is negative, so an update is offered. Against "0.9.9" it is
                            // positive, so the method returns.
                            String installed;
                            try {
                                installed = MainActivity.this.getPackageManager().getPackageInfo(MainActivity.this.getPackageName(), 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                return;
                            }
                            int compile = installed.compareTo(res.getFAppVersion());
                            if (compile >= 0) {
                                return;
                            }
                            // `FIsForceUpgrade` 1 makes the update forced. A forced update never
                            // sets `isIgnorable` on cancel, so its dialog comes back on every
                            // resume; an optional one stops after a single cancel.
                            boolean force = compile < 0 && res.getFIsForceUpgrade() == 1;
                            DialogUtils.getInstance().showConfirmDialog(getActivity(), getString(R.string.xupdate_lab_update),
                                    getString(R.string.xupdate_lab_ready_update, res.getFAppVersion()), null, null, !force,
                                    true, new DialogConfirmListener() {
                                        @Override
                                        public void onOk() {
                                            // Hands the server's `FAppUrl` to
                                            // `AppUtils.startWebView`; nothing is downloaded here.
                                            AppUtils.startWebView(getActivity(), res.getFAppUrl());
                                        }

                                        @Override
                                        public void onCancel() {
                                            if (!force) {
                                                isIgnorable = true;
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * "0" hides the badge but keeps its layout space. Any other value is parsed to choose a font
     * size: "57" gives 8, "150" gives 6. Callers pass list sizes, so the string is always numeric.
     */
    private void showAlarmNum(String num) {
        if ("0".equals(num)) {
            tvMsg.setVisibility(View.INVISIBLE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(num);
            if (Integer.parseInt(num) < 100) {
                tvMsg.setTextSize(8);
            } else {
                tvMsg.setTextSize(6);
            }

        }
    }

    /**
     * A failed request leaves whatever bind-permission flag was saved before.
     */
    private void getSystemConfig() {
        MainApi.get().QueryConfigUser(new Bean01Callback<ConfigUserCallback>() {
            @Override
            public void onSuccess(ConfigUserCallback bean) {
                // Only the first entry decides: FAdminBinding 1 saves true, any other value or no
                // entry false.
                boolean hasConfig = bean.getFObject() != null && bean.getFObject().size() > 0;
                LocalFile.saveHaveBindPower(hasConfig && bean.getFObject().get(0).getFAdminBinding() == 1);
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    /**
     * Stopping the poll here means no queries run while the activity is not visible; onResume
     * starts a fresh interval.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogPlus.e("停止轮询");
        if (mDisposable!=null){
            mDisposable.dispose();
            mDisposable=null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener stops the client after the first fix. This call covers the case where no
        // fix arrived before the activity was destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Counts the alarm rows stored by `initAlarmData` and returns them as a string for
     * `showAlarmNum`.
     */
    protected String getNum() {
        return AlarmDataManager.getInstance().queryAllAlarmData().size() + "";
    }

    /**
     * The single poll subscription. It is disposed and nulled in onResume, onStop and
     * `refreshData` before any reassignment.
     */
    private Disposable mDisposable;

    // Polls status, vehicle info, alarms and the device tree every 80 seconds
    private void TimedTask() {
        try {
             // `Flowable.interval` runs on RxJava's computation scheduler and ticks at 0, 80, 160…
             // seconds, so the four queries are started from that thread, not the main thread.
             mDisposable =Flowable.interval(0, 80, TimeUnit.SECONDS)
                    .subscribe((aLong) -> {
                        LogPlus.i("aLong == "+aLong+">>>");
                        queryHomePageStatusData();
                        getCarInfo();
                        initAlarmData();
                        queryAdminDeviceTree();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<String> mCarGuid;
    public List<String> mMonitoringGuid;

    /**
     * The observer follows this activity's lifecycle. The value is a `List<String>` on pages 1 and
     * 3 and a `CarDetailBean` on page 4; values that arrive on pages 0 and 2 are dropped.
     */
    private void getSelectData() {
        mLiveData.observe(this, o -> {
            LogPlus.e("有回调吗");
            if (mCurrentPage == 1) {
                mCarGuid = (List<String>) o;
                tvValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));
                // The selection is stored before the event is posted, so subscribers reading
                // `mCarGuid` already see the new list.
                EventBus.getDefault().post(new ClickEvent(mCurrentPage));
            } else if (mCurrentPage == 3) {
                mMonitoringGuid = (List<String>) o;
                tvValue.setText(getString(R.string.selected_carriages, mMonitoringGuid.size()));
                EventBus.getDefault().post(new ClickEvent(mCurrentPage));
            } else if (mCurrentPage == 4) {
                mRouteBean = (CarDetailBean) o;
                if (mRouteBean != null) {
                    tvValue.setText(mRouteBean.temperName);
                }
                EventBus.getDefault().post(new ClickEvent(mCurrentPage));
            }
        });
    }

    /**
     * Car chosen for route playback. It is set by a LiveData value on page 4 or by `checkTrack`,
     * and cleared by the close icon.
     */
    public CarDetailBean mRouteBean;

    @OnClick({R.id.img_close, R.id.img_account, R.id.img_message, R.id.layout_serarch})
    public void onViewClicked(View view) {
        // `isFastClick` from the base class drops rapid repeat taps, for example a double tap that
        // would open `CarTreeActivity` twice.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                // On pages 0 and 2 only the chip text is cleared; no selection field changes and
                // no event is posted.
                tvValue.setText(null);
                if (mCurrentPage == 1) {
                    mCarGuid = null;
                    EventBus.getDefault().post(new ClickEvent(mCurrentPage));
                } else if (mCurrentPage == 3) {
                    mMonitoringGuid = null;
                    EventBus.getDefault().post(new ClickEvent(mCurrentPage));
                } else if (mCurrentPage == 4) {
                    mRouteBean = null;
                    EventBus.getDefault().post(new ClickEvent(mCurrentPage));
                }
                break;
            case R.id.img_account:
                startActivity(new Intent(MainActivity.this, AboutUsActivity.class));
                break;
            case R.id.img_message:
                startActivity(AlarmInfoActivity.class);
                break;
            case R.id.layout_serarch:
                // The current page and single or multiple selection mode tell `CarTreeActivity`
                // how to present the tree.
                startActivity(CarTreeActivity.newIntent(MainActivity.this, mCurrentPage, isSinglecheck));
                break;
        }
    }

    private void initListener() {
        // The close icon is visible only while the chip has text, so every `setText(null)` in
        // `initTitle` or on close hides it as well.
        tvValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.toString().isEmpty()) {
                    imgClose.setVisibility(View.INVISIBLE);
                } else {
                    imgClose.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The add order fixes the page indices used throughout: 0 home, 1 car list, 2 scan, 3
     * monitoring, 4 route playback. `initPageStatue`, `checkTrack` and every `mCurrentPage` check
     * depend on it.
     */
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        mHomeFragment = new HomeFragment();
        mCarRragment = new CarListFragment();
        mHonitFragment = new MonitoringFragment();
        mHonitGoogleFragment = new MonitoringGoogleMapFragment();
        mRoutePlayBackFragment = new RoutePlayBackFragment();
        mRoutePlayBackGoogleMapFragment = new RoutePlayBackGoogleMapFragment();
        fragments.add(mHomeFragment);
        fragments.add(mCarRragment);
        // The scan fragment is created inline with the indicator and is not held in a field, so
        // poll callbacks never reach it.
        fragments.add(ScanNewFragment.newInstance(alphaIndicator));
        if (LocalFile.getLanguage().equals("en"))
            fragments.add(mHonitGoogleFragment);
        else
            fragments.add(mHonitFragment);
        if (LocalFile.getLanguage().equals("en"))
            fragments.add(mRoutePlayBackGoogleMapFragment);
        else
            fragments.add(mRoutePlayBackFragment);
        CommonPagerAdapter commonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 5 with five pages keeps every fragment created, so poll callbacks can call
        // `initView` or `refreshStatue` on pages not on screen.
        viewPage.setOffscreenPageLimit(5);
        viewPage.setAdapter(commonPagerAdapter);
        alphaIndicator.setViewPager(viewPage);

        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The permission request runs first. Then `initTitle` updates `mCurrentPage`
                // before the `ClickEvent` carries the new position.
                initLocationPermission(position);
                initTitle(position);
                EventBus.getDefault().post(new ClickEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initLocationPermission(int position) {
        // Only the map pages 3 and 4 ask for location. Requests are made while `reject` is 0 or 1,
        // so after two refusals the user is no longer asked, even if a later grant succeeds.
        if ((position == 3 || position == 4)) {
            if (reject > 1) return;
            requestPermission(new PermissionCallback() {
                @Override
                public void granted() {
                    // `LocationUtils` is handed the activity only once the permission has been
                    // granted.
                    LocationUtils.getInstance().showGPSContacts(MainActivity.this);
                }

                @Override
                public void requestFailed(String... permissions) {
                    reject++;
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * Hides the message icon and clears the chip first, then restores them per page. The message
     * icon appears only on page 0, and a stored selection refills the chip; for example, a
     * `mCarGuid` of 3 IDs shows the selected-carriages text with 3.
     */
    private void initTitle(int position) {
        mCurrentPage = position;
        messageLy.setVisibility(View.GONE);
        tvValue.setText(null);
        if (position == 0) {
            tvTitle.setText(getString(R.string.table_one));
            layoutSerarch.setVisibility(View.VISIBLE);
            messageLy.setVisibility(View.VISIBLE);
            isSinglecheck = true;
        } else if (position == 1) {
            tvTitle.setText(getString(R.string.table_two));
            isSinglecheck = false;
            layoutSerarch.setVisibility(View.VISIBLE);
            if (mCarGuid != null && mCarGuid.size() > 0) {
                tvValue.setText(getString(R.string.selected_carriages, mCarGuid.size()));
            }
        } else if (position == 2) {
            tvTitle.setText(getString(R.string.table_three));
            // The scan page hides the search box and leaves `isSinglecheck` as the previous page
            // set it.
            layoutSerarch.setVisibility(View.GONE);
        } else if (position == 3) {
            tvTitle.setText(getString(R.string.table_four));
            isSinglecheck = false;
            layoutSerarch.setVisibility(View.VISIBLE);
            if (mMonitoringGuid != null && mMonitoringGuid.size() > 0) {
                tvValue.setText(getString(R.string.selected_carriages, mMonitoringGuid.size()));
            }
        } else if (position == 4) {
            isSinglecheck = true;
            tvTitle.setText(getString(R.string.table_five));
            layoutSerarch.setVisibility(View.VISIBLE);
            if (mRouteBean != null) {
                tvValue.setText(mRouteBean.temperName);
            }
        }
    }

    public CarStatueBean.CarStatueData statueData;

    /**
     * Copies the six status counts into `mDataList` by index. It then passes the list to the
     * car-list fragment and refreshes only the map fragment for the current language.
     */
    private void queryHomePageStatusData() {
        HomeApi.get().queryHomePageStatusData(new Bean01Callback<CarStatueBean>() {
            @Override
            public void onSuccess(CarStatueBean bean) {
                if (bean != null) {
                    statueData = bean.FObject;
                    mHomeFragment.initView(bean.FObject);
                    mDataList.get(0).num = statueData.FCount;
                    mDataList.get(1).num = statueData.FOnline;
                    mDataList.get(2).num = statueData.FRun;
                    mDataList.get(3).num = statueData.FStop;
                    mDataList.get(4).num = statueData.FIdling;
                    mDataList.get(5).num = statueData.FOffline;
                    mCarRragment.refreshStatue(mDataList);
                    if (LocalFile.getLanguage().equals("en"))
                        mHonitGoogleFragment.refreshStatue();
                    else
                        mHonitFragment.refreshStatue();
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
            }
        });

    }

    /**
     * Wraps the tree request in an `Observable` that emits 1 once the tree is processed, so
     * `getCarInfo` can chain the car-data query after `selectCarId` is rebuilt.
     */
    public Observable<Integer> queryAdminVehicleTree() {
        return Observable.create(emitter -> NetworkManager.getInstance().queryAdminVehicleTree()
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<CarNodeBean>>(false) {
                    @Override
                    public void onResult(List<CarNodeBean> nodes) {
                        // Stored rows and `result` are cleared before the traversal refills
                        // `result`. The new rows are written on a plain thread that nobody waits
                        // for, so the database may briefly lag `result`.
                        AppDataBase.getInstance().deleteAllCarDetailBean();
                        result.clear();
                        LocalFile.setVehicleTree(nodes);
                        StringBuilder carids = new StringBuilder();
                        recursiveTraversal(nodes, result, carids);
                        carDetailBeanList = result;
                        new Thread(() -> {

                            for (CarDetailBean detailBean : result) {
                                AppDataBase.getInstance().insertCarDetailBean(detailBean);
                            }
                        }).start();
                        MyApplication.getInstance().selectCarId = "";
                        // Removes the trailing comma left by `recursiveTraversal`; for example,
                        // GUIDs a and b give "a,b," of length 4, which becomes "a,b". No bound
                        // cars gives "".
                        MyApplication.getInstance().selectCarId = carids.length() > 1 ? carids.substring(0, carids.length() - 1) : carids.toString();
                        LocalFile.saveSelectcarid(MyApplication.getInstance().selectCarId);
                        LogPlus.i("selectCarId == " + MyApplication.getInstance().selectCarId);
                        // `onComplete` follows `onNext` so the `Observable` ends after one value.
                        // `onError` forwards the network failure to `getCarInfo`, which posts the
                        // 101 event.
                        emitter.onNext(1);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }
                }));
    }

    /**
     * Saves the raw asset tree and its flattened entries. The GUID string built during the
     * traversal is not used afterwards.
     */
    public void queryAdminDeviceTree() {
        NetworkManager.getInstance().queryAdminAssetTree()
                .compose(bindUntilDestroyEvent())
                .subscribe(new BaseApiObserver<List<CarNodeBean>>(false) {
                    @Override
                    public void onResult(List<CarNodeBean> nodes) {
                        LocalFile.saveDeviceList(nodes);
                        List<CarDetailBean> list = new ArrayList<>();
                        StringBuilder carids = new StringBuilder();
                        recursiveTraversal(nodes, list, carids);
                        LocalFile.saveCarDetailBeans(list);
                    }
                });
    }


    // Collects the vehicle nodes (FNType == 2) of the tree and appends the GUIDs of bound cars to carids
    public void recursiveTraversal(List<CarNodeBean> nodes, List<CarDetailBean> details, StringBuilder carids) {
        for (CarNodeBean node : nodes) {
            // Type 2 nodes end the descent, and their children are never visited; other nodes
            // recurse into `FChild` when it is present.
            if (node.FNType == 2) {
                if (node.FCar != null) {
                    // The node's own `FCar` object is modified in place and added, so the tree
                    // saved by `LocalFile` and the returned list share these bean instances.
                    node.FCar.AGUID = node.AGUID;
                    node.FCar.FGUID = node.FGUID;
                    node.FCar.AName = node.AName;
                    node.FCar.FName = node.FName;
                    node.FCar.temperName = node.getCarName();
                    node.FCar.FTypeID = node.FTypeID;
                    details.add(node.FCar);
                    carids.append(node.FCar.GUID).append(",");
                } else {
                    // A vehicle node without `FCar` gets a new bean with no `ID` assigned here and
                    // adds nothing to `carids`. Such entries are never part of `selectCarId` and
                    // are skipped by `handleCarList`.
                    CarDetailBean carDetailBean = new CarDetailBean();
                    carDetailBean.FGUID = node.FGUID;
                    carDetailBean.FName = node.FName;
                    carDetailBean.AGUID = node.AGUID;
                    carDetailBean.FTypeID = node.FTypeID;
                    carDetailBean.temperName = node.getCarName();
                    details.add(carDetailBean);
                }
            } else {
                if (node.FChild != null) {
                    recursiveTraversal(node.FChild, details, carids);
                }
            }
        }
    }

    private void initCarStatueList() {
        mDataList.clear();
        mDataList.add(new IndicatorBean(getString(R.string.all), R.mipmap.car_all_icon));
        mDataList.add(new IndicatorBean(getString(R.string.online), R.mipmap.car_online_icon));
        mDataList.add(new IndicatorBean(getString(R.string.driving), R.mipmap.car_run_icon));
        mDataList.add(new IndicatorBean(getString(R.string.parking), R.mipmap.car_stop_icon));
        mDataList.add(new IndicatorBean(getString(R.string.idling), R.mipmap.car_ldling_icon));
        mDataList.add(new IndicatorBean(getString(R.string.offline), R.mipmap.car_offline_icon));
    }

    /**
     * Runs on the interval thread. It first rebuilds the vehicle tree, then queries live data for
     * the fresh `selectCarId`. A failure at either step posts `ClickEvent` with 101 for the
     * current page.
     */
    private synchronized void getCarInfo() {
        queryAdminVehicleTree()
                .subscribe(integer ->  NetworkManager.getInstance().getCarInfo(MyApplication.getInstance().selectCarId)
                        .compose(bindUntilDestroyEvent())
                        .subscribe(new BaseApiObserver<List<CarListData>>(false) {
                            @Override
                            public void onResult(List<CarListData> carDetailBeans) {
                                try {
                                    // Exceptions thrown while the enrichment chain is set up are
                                    // caught here, so one bad response does not break later poll
                                    // ticks.
                                    processingData(carDetailBeans);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void errorMsg(int code, String msg) {
                                EventBus.getDefault().post(new ClickEvent(mCurrentPage, 101));
                            }
                        })
                , throwable  -> EventBus.getDefault().post(new ClickEvent(mCurrentPage, 101)));
    }

    /**
     * For each car, this looks up its tree entry in `result` by `ID`. If that entry has a `Type`,
     * it copies the stored parameter settings for that `Type` and derives `statueType`. The list
     * is then handed to `handleCarList` off the main thread, and on success `mCarDatas` is
     * replaced.
     */
    final synchronized void processingData(List<CarListData> carDetailBeans) {
        Flowable.fromIterable(carDetailBeans)
                .concatMap(carBean -> {
                    CarDetailBean detailBean = queryCarDetailBean(carBean.ID);
                    carBean.carInfo = detailBean;
                    if (detailBean != null && detailBean.Type != null) {
                        ParameterData parameter = LocalFile.queryParameterData(detailBean.Type);
                        if (parameter != null) {
                            carBean.FBle = parameter.FBle;
                            carBean.FMqtt = parameter.FMqtt;
                            carBean.FClassify = parameter.FClassify;
                            carBean.FOfflineTime = parameter.FOfflineTime;
                        }
                        // Cars with no tree entry or no `Type` never get a `statueType` assigned
                        // here and keep whatever value the bean already held.
                        carBean.statueType = getCarType(carBean);
                    }
                    return Flowable.just(carBean);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(carList ->
                                Observable.create(emitter ->
                                        emitter.onNext(handleCarList(carList))
                                )
                                        .compose(bindUntilDestroyEvent())
                                        .compose(RxUtils.io2Main())
                                        .subscribe(o -> {
                                            mCarDatas.clear();
                                            mCarDatas.addAll((List<CarListData>) o);
                                            // Page 4 receives no refresh event from the poll, so
                                            // route playback is not redrawn every 80 seconds.
                                            if (mCurrentPage != 4)
                                                EventBus.getDefault().post(new ClickEvent(mCurrentPage));
                                        },
                                                throwable  -> EventBus.getDefault().post(new ClickEvent(mCurrentPage, 101)))
                );
    }


    /**
     * A linear search over `result`; a null or empty `carID` returns null without scanning.
     */
    private CarDetailBean queryCarDetailBean(String carID) {
        if (TextUtils.isEmpty(carID)) return null;
                        for (CarDetailBean detailBean : result
        ) {
        if (carID.equals(detailBean.ID)) {
            return detailBean;
        }
    }
        return null;
}

    // Orders the cars as in the vehicle tree, adds unbound entries for cars without data, then sorts by GT, newest first
    private List<CarListData> handleCarList(List<CarListData> carList) {
        List<CarListData> lastList = new ArrayList<>();
        // For tree entries A, B and C with live data only for A and C, the loop yields A, then a
        // placeholder for B with bind false and `carInfo` set, then C. The sort below may reorder
        // them.
        for (CarDetailBean detailBean : new ArrayList<>(carDetailBeanList)) {
            if (!TextUtils.isEmpty(detailBean.ID)) {
                for (CarListData carListData : carList
                ) {
                    try {
                        CarDetailBean carInfo = carListData.carInfo;
                        if (!TextUtils.isEmpty(detailBean.ID) && carInfo != null) {
                            if (carInfo.ID.equals(detailBean.ID)) {
                                lastList.add(carListData);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Rebuilt for each tree entry, so the check for a missing car covers every car
                // matched so far, not only the one matched in this pass.
                List<String> res = new ArrayList<>();
                for (CarListData carListData : lastList
                        ) {
                    if (!TextUtils.isEmpty(carListData.ID)) {
                        res.add(carListData.ID);
                    }
                }
                if (!res.contains(detailBean.ID)) {
                    CarListData carListData = new CarListData();
                    carListData.setBind(false);
                    carListData.ID = detailBean.ID;
                    carListData.carInfo = detailBean;
                    lastList.add(carListData);
                }
            }
        }
        if (!lastList.isEmpty()) {
            try{
                // Newer GT first. Times equal to the second count as equal, and any parse failure
                // returns 0, so such pairs are treated as equal.
                Collections.sort(lastList, (firstCar, secondCar) -> {
                    try {
                        Date firstCarDate = TimeUtil.getUtcDate(firstCar.GT);
                        Date secondCarDate = TimeUtil.getUtcDate(secondCar.GT);
                        if (firstCarDate.toString().equals(secondCarDate.toString())) {
                            return 0;
                        }
                        return   firstCarDate.before(secondCarDate) ? 1 : -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return lastList;
    }

    /**
     * The checks run in order: offline 5, then speed above 0 gives driving 2, then ACC above 0
     * gives idling 4, else parking 3. For example, speed 0 with ACC 1 gives 4, and speed 0 with no
     * `Vehicle` gives 3.
     */
    private int getCarType(CarListData carData) {
        if (!isOnline(carData.RT, carData.FOfflineTime)) {
            return 5;
        } else if (carData.Speed > 0) {
            return 2;
        } else {
            if (carData.Vehicle != null) {
                if (carData.Vehicle.ACC > 0) {
                    return 4;
                }
            }
            return 3;
        }
    }

    /**
     * Both sides are in seconds. For example, RT 12:00:00 with `expireTime` 300 counts as online
     * until 12:05:00, exclusive of that second.
     */
    private boolean isOnline(String rt, int expireTime) {
        long lastRT = TimeUtil.getUnixDate(TimeUtil.changeTime(rt), TimeUtil.YMDHMS);
        lastRT += expireTime;
        return lastRT > (System.currentTimeMillis() / 1000);
    }

    /**
     * Maps an outside page code to a pager index while skipping the scan page: 0→0, 1→1 plus a
     * car-list sub-tab, 2→3, 3→4. Other codes do nothing.
     */
    public void initPageStatue(int page, int pagePosition) {
        switch (page) {
            case 0:
                viewPage.setCurrentItem(0);
                break;
            case 1:
                viewPage.setCurrentItem(1);
                mCarRragment.setCurrentPager(pagePosition);
                break;
            case 2:
                viewPage.setCurrentItem(3);
                break;
            case 3:
                viewPage.setCurrentItem(4);
                break;
        }
    }

    /**
     * Returns the car-list fragment's own sub-tab, not `mCurrentPage`.
     */
    public int getCurrentPage() {
        return mCarRragment.getCurrentPage();
    }

    public void setTvValue(String carcount) {
        tvValue.setText(carcount);
    }

    public void checkTrack(String carId, CarDetailBean mCarDetailBean) {
        // `mRouteBean` is set before switching pages, so the `initTitle` triggered by the page
        // change shows its `temperName`. If page 4 is already shown, no page change fires and the
        // chip keeps its text.
        mRouteBean = mCarDetailBean;
        viewPage.setCurrentItem(4);
        if (LocalFile.getLanguage().equals("en"))
            mRoutePlayBackGoogleMapFragment.initCarValue();
        else
            mRoutePlayBackFragment.initCarValue();

    }

    private LocationClient mLocationClient;

    /**
     * Uses bd09ll coordinates, a 1000 ms scan span and device-sensor mode. Because the listener
     * stops the client after the first fix, each start yields at most one update.
     */
    private void initMap() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) return;
            LogPlus.i("latitude--- == " + location.getLatitude());
            int type = location.getLocType();
            if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                    || type == BDLocation.TypeOffLineLocation) {
                mLocation = location;
            }
            // Stops after the first non-null fix, so mLocation updates at most once per start.
            mLocationClient.stop();
        }
    }

    public void initAlarmData() {
        CarApi.get().QueryMessageAlarmListTop100(new Bean01Callback<AlarmBean>() {
            @Override
            public void onSuccess(AlarmBean bean) {
                // Stored alarms are replaced wholesale by the latest list of up to 100. The badge
                // updates only for a non-empty list, so an empty response leaves the old count
                // until the next resume reads 0 from storage.
                List<AlarmData> fObject = bean.getFObject();
                AlarmDataManager.getInstance().deleteAllAlarmData();
                if (!fObject.isEmpty()) {
                    showAlarmNum("" + fObject.size());
                }
                for (AlarmData alarmData : fObject
                ) {
                    AlarmDataManager.getInstance().insertAlarmData(alarmData);
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {

            }
        });
    }

    /**
     * Each queued record is sent as its own request, all started without waiting. A record is
     * deleted only when its upload succeeds, so failed records stay queued for the next creation.
     */
    private void uploadBleData() {
        List<UploadBleBean> list = UploadBleBeanManager.getInstance().queryAllData();
        if (list == null)
            return;
        LogPlus.i("scanUploadData", "UploadBlebean：" + list.toString());
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            UploadBleBean uploadBleBean = list.get(i);
            LogPlus.i("scanUploadData", "上传数据UploadBlebean：" + gson.toJson(uploadBleBean).toString());
            HomeApi.get().uploadData(uploadBleBean, new Bean01Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean) {
                    LogPlus.i("scanUploadData", "上传成功：" + bean.toString());
                    UploadBleBeanManager.getInstance().deleteData(uploadBleBean);
                }

                @Override
                public void onFailure(String msg, Throwable e) {
                    LogPlus.i("scanUploadData", "上传失败");
                }
            });
        }
    }

}
