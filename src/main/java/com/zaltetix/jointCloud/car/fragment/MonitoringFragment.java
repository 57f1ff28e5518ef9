/*
 * Shows vehicles on a Baidu map as clustered markers, filtered by a status tab row and by an
 * optional guid list held in MainActivity. onViewCreated sets up the map and cluster manager, then
 * attaches the cluster click handlers, then builds one tab per MainActivity.mDataList entry.
 * Selecting a tab, or receiving a ClickEvent with action 3, runs processingData, which rebuilds
 * the cluster items from MainActivity.mCarDatas and ends by nudging the camera through refreshMap.
 * The fragment listens to EventBus only while visible to the user, and the map view follows the
 * fragment's resume, pause and destroy calls.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.ui.widget.NoScrollViewPager;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.baidumap.ClusterManager;
import com.zaltetix.jointCloud.car.baidumap.view.DefaultClusterRenderer;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.IndicatorBean;
import com.zaltetix.jointCloud.car.model.MyItem;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonitoringFragment extends BaseCommonFragment implements BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.img_map_type)
    ImageView img_type;
    private BaiduMap mBaiduMap;
    /**
     * Holds every marker item; processingData clears and refills it, and the map sends it status
     * changes and marker clicks.
     */
    public ClusterManager<MyItem> mClusterManager;
    private float zoom = 14;
    /**
     * Index of the selected tab, set in onPageSelected, which the filter in processingData maps to
     * a statueType range.
     */
    private int statue;
    private CommonNavigatorAdapter adapter;
    /**
     * Guid list in effect when processingData last emitted a car; onclickEvent compares it with
     * the current list to skip a reload that would show the same cars.
     */
    private List<String> carList = null;
    /**
     * Cars currently shown on the map, in emission order.
     */
    private List<CarListData> carListDataList = new ArrayList<>();
    /**
     * True until the first filtered car of a reload arrives, so only that car's position is stored
     * in latLng.
     */
    private boolean isFirst = true;


    private MainActivity mainActivity;
    /**
     * Converted position of the first car emitted by a reload, used by refreshMap as the camera
     * target.
     */
    private LatLng latLng;
    /**
     * Subscription of the running reload; processingData disposes it before starting another.
     */
    private Disposable mDisposable;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogPlus.e("setUserVisibleHint " + statue + " == " + isVisibleToUser);
        // EventBus delivery follows visibility so a hidden instance does not reload on ClickEvent;
        // onDestroy unregisters too if still registered.
        if (getUserVisibleHint()) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitoring;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // The map and cluster manager must exist before setMarket attaches listeners to the
        // cluster manager.
        setmBaiduMap();
        setMarket();
        initData();
    }

    /**
     * Redraws the tab titles so new counts in MainActivity.mDataList appear; skipped while that
     * list is null or empty.
     */
    public void refreshStatue() {
        if (mainActivity.mDataList != null && mainActivity.mDataList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Tabs are built once, at view creation; if MainActivity.mDataList is empty then, no pages
        // or indicator adapter are created.
        if (mainActivity.mDataList != null && mainActivity.mDataList.size() > 0) {
            initViewPager(mainActivity.mDataList.size());
            initIndicator(mainActivity.mDataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        // Only action 3 triggers a reload; other actions are ignored.
        switch (event.mAction) {
            case 3:
                // Reloads when nothing is shown yet; otherwise only when a guid list is set now or
                // was set at the last load, and the current one is cleared or differs from
                // carList. Example: cars shown with no guid list now or before, so nothing
                // happens.
                if (carListDataList.isEmpty() || mainActivity.mMonitoringGuid != null || carList != null) {
                    if (carListDataList.isEmpty() || mainActivity.mMonitoringGuid == null || !equalList(mainActivity.mMonitoringGuid, carList)) {
                        processingData(mainActivity.mCarDatas);
                        refreshLocation();
                    }
                }
                break;
        }
    }


    /**
     * True when both lists have the same size and aList contains every element of bList, so order
     * is ignored, e.g. [a, b] equals [b, a]; a null bList with a non-null aList gives false.
     */
    public boolean equalList(List<String> aList, List<String> bList) {
        if (aList != null && bList == null){
            return false;
        }
        return aList.size() == bList.size() && aList.containsAll(bList);
    }

    private void processingData(List<CarListData> datas) {
        // Stops a reload still in flight so its remaining cars are not added after the clear
        // below.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        isFirst = true;
        // The map and list are cleared even when datas is null, which leaves an empty map.
        mClusterManager.clearItems();
        carListDataList.clear();
        if (datas == null) {
            return;
        }
        if (mainActivity.mMonitoringGuid != null) {
            LogPlus.e("datas == " + mainActivity.mMonitoringGuid.toString());
        }
        // The filter runs on an io thread; each accepted car becomes a marker on the main thread,
        // and completion calls refreshMap.
        mDisposable = Flowable.fromIterable(datas)
                .filter(carInfo -> {
                    //首先判断车是否已绑定 ---筛选符合要求的车
                    if (mainActivity.mMonitoringGuid == null && !carInfo.isBind()) {
                        return false;
                    }
                    // Cars with a zero latitude or longitude are never shown.
                    if (carInfo.Lat != 0 && carInfo.Lon != 0) {
                        // A guid list restricts the map to cars whose carInfo.FGUID it contains.
                        if (mainActivity.mMonitoringGuid != null && !mainActivity.mMonitoringGuid.contains(carInfo.carInfo.FGUID)) {
                            return false;
                        }
                        // Tab 0 accepts any status, tab 1 accepts statueType 2 to 4, tabs 2 to 5
                        // accept only their own statueType; any other tab index accepts nothing.
                        if (statue == 0) {
                            return true;
                        } else if (statue == 1 && 2 <= carInfo.statueType && carInfo.statueType <= 4) {
                            return true;
                        } else if (statue == 2 && carInfo.statueType == 2) {
                            return true;
                        } else if (statue == 3 && carInfo.statueType == 3) {
                            return true;
                        } else if (statue == 4 && carInfo.statueType == 4) {
                            return true;
                        } else if (statue == 5 && carInfo.statueType == 5) {
                            return true;
                        }
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newCarFree -> {
                    //坐标转换
                    LatLng latLng1 = changePoint(newCarFree.Lat, newCarFree.Lon);
                    if (isFirst) {
                        latLng = latLng1;
                        isFirst = false;
                    }
                    MyItem myItem = new MyItem(latLng1, newCarFree.statueType, newCarFree);
                    mClusterManager.addItem(myItem);
                    carListDataList.add(newCarFree);
                    // Records the guid list applied by this reload; it is only updated once a car
                    // passes the filter.
                    carList = mainActivity.mMonitoringGuid;
                    // With exactly one guid the camera centers on that car at zoom 16.
                    if (mainActivity.mMonitoringGuid!= null && mainActivity.mMonitoringGuid.size() == 1) {
                        centerMarker(newCarFree);
                    }

                }, (throwable -> {

                }), () -> {
                    LogPlus.i("完成了");
                    // Runs only on normal completion, after every accepted car has been added.
                    refreshMap();
                });

    }

    private void centerMarker(CarListData newCarFree) {
        // The converted position is used so the camera matches the marker placed by
        // processingData.
        LatLng latLng = changePoint(newCarFree.Lat, newCarFree.Lon);
        MapStatus.Builder builder = new MapStatus.Builder();//定义MapStatusBuilder
        builder.target(latLng)//设置参数
                .zoom(16);//设置地图显示大小
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//设置添加参数的地图状态
    }

    //    坐标转换
    private LatLng changePoint(double lat, double lon) {
        CoordinateConverter converter = new CoordinateConverter();
        // convert returns the Baidu-map coordinates used for every marker and camera target here.
        converter.from(CoordinateConverter.CoordType.GPS);
//        wgs84经纬度
        LatLng sourceLatLng = new LatLng(lat, lon);
//        bd09
        return converter.coord(sourceLatLng).convert();
    }

    //    初始化地图
    private void setmBaiduMap() {
        mBaiduMap = bmapView.getMap();
        //关闭地图的定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //当地图加载好之后的回调
        mBaiduMap.setOnMapLoadedCallback(this);
        //隐藏缩放控件
        bmapView.showZoomControls(false);
        MapStatus.Builder builder = new MapStatus.Builder();//定义MapStatusBuilder
        builder.zoom(Float.parseFloat("14"));//设置地图显示大小
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//设置添加参数的地图状态

        // The cluster manager needs the map, and must get status changes and marker clicks to
        // regroup items and dispatch taps.
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);

        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
        // customize renderer
        mRenderer = (DefaultClusterRenderer) mClusterManager.mRenderer;
        //地图卫星模式
        img_type.setOnClickListener(v -> {
                    // Toggles satellite and normal; any other map type switches to satellite.
                    mBaiduMap.setMapType(mBaiduMap.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? BaiduMap.MAP_TYPE_NORMAL : BaiduMap.MAP_TYPE_SATELLITE);
                }
        );
    }

    //    设置聚合点和标记的点击事件
    private void setMarket() {
        // Zooms into the tapped cluster: at zoom 16 or below, clusters of more than 20 items zoom
        // in by 2 and smaller ones jump to 18; above 16 the zoom rises by 1. Example: at 14, 25
        // items gives 16 and 5 items gives 18; at 17 either gives 18.
        mClusterManager.setOnClusterClickListener((ClusterManager.OnClusterClickListener<MyItem>) cluster -> {
            LatLng latLng = cluster.getPosition();
            float clange = mBaiduMap.getMapStatus().zoom;
            if (clange + 2 <= 18) {
                if (cluster.getSize() > 20) {
                    clange = clange + 2;
                } else {
                    clange = 18;
                }
            } else {
                clange = clange + 1;
            }
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(clange).build()));
            LogPlus.i("baidumap", "当前地图级别：" + clange);
            // Returning true marks the tap as handled.
            return true;
        });
        // Tapping a single marker opens the detail screen for that car's type and GUID.
        mClusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<MyItem>) item -> {
            int carType = item.carInfo.carInfo.getCarType();
            String guid = item.carInfo.carInfo.GUID;
            startActivity(CarDetailActivity.newIntent(getActivity(), carType, guid));
            return true;
        });
    }

    private void initViewPager(int size) {
        List<Fragment> fragments = new ArrayList<>();
        // Pages are empty placeholders; the pager only tracks the selected tab for the indicator
        // and the status filter.
        for (int i = 0; i < size; i++) {
            fragments.add(new Fragment());
        }
        CommonPagerAdapter adapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
    }

    private void initIndicator(List<IndicatorBean> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One title per MainActivity.mDataList entry, showing its icon, name and count.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.layout_simple_pager_title);
                ImageView img_icon = commonPagerTitleView.findViewById(R.id.img_icon);
                img_icon.setImageResource(mDataList.get(index).rid);
                TextView tv_name = commonPagerTitleView.findViewById(R.id.tv_name);
                TextView tv_num = commonPagerTitleView.findViewById(R.id.tv_num);
                tv_name.setText(mDataList.get(index).name);
                tv_num.setText(mDataList.get(index).num + "");
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping a title selects the matching page, which fires onPageSelected.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(7);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_BED3FF));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicindicator.setNavigator(commonNavigator);
        // Keeps the indicator line in step with pager scrolling and selection.
        ViewPagerHelper.bind(magicindicator, viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index becomes the status filter and the map is reloaded at once.
                statue = position;
                processingData(mainActivity.mCarDatas);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
        // Refreshes tab counts whenever the fragment resumes.
        refreshStatue();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
//        关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (bmapView != null) {
            bmapView.onDestroy();
        }
    }

    public DefaultClusterRenderer mRenderer;

    @Override
    public void onMapLoaded() {
        BDLocation location = mainActivity.mLocation;
    }

    int count = 0;

    /**
     * Centers the camera at zoom 19 on the first car of MainActivity.mCarDatas, but only on the
     * first two calls; count rises before the empty check, so calls with no data also use those
     * two up. setMarket re-attaches the cluster click listeners each time.
     */
    public void refreshLocation() {
        count++;
        List<CarListData> mCarDatas = mainActivity.mCarDatas;
        LogPlus.w("刷新实时监控数据：" + (mCarDatas == null ? 0 : mCarDatas.size()));
        if (mCarDatas == null || mCarDatas.size() == 0) {
            return;
        }
        CarListData carInfo = mCarDatas.get(0);
        if (count > 2) {
            return;
        }
        setMarket();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(changePoint(carInfo.Lat, carInfo.Lon), 19);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    public void refreshMap() {
        try {
            // Picks a zoom change of +0.1 or -0.1: nextInt(10) gives 0 to 9 and odd values give
            // -0.1. Example: 7 turns zoom 14 into 13.9.
            float z = 0.1f;
            Random random = new Random();
            int count1 = random.nextInt(10);
            LogPlus.d("count1 == " + count1);
            if (count1 % 2 == 1) {
                z = -0.1f;
            }
            MapStatus ms = mBaiduMap.getMapStatus();
            LogPlus.i("zoom == " + ms.zoom);
            // Falls back to the location stored in LocalFile, converted, while latLng has never
            // been set.
            LatLng ll = latLng;
            if (ll == null) {
                ll = changePoint(Double.parseDouble(LocalFile.getLat()), Double.parseDouble(LocalFile.getLon()));
            }
            LogPlus.d("refreshMap>>>" + ll.latitude + ">>>>" + ll.longitude);
            // The animated status change is reported to the cluster manager, registered as
            // status-change listener in setmBaiduMap.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(ll, ms.zoom + z);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
