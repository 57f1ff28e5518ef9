/*
 * Builds the home screen: a paged grid of function shortcuts and a panel of vehicle status counts,
 * both requested from the server when the view is created. The menu response is added after three
 * fixed entries and split into pages of ten. Each page becomes a HomeTitleFragment in the view
 * pager with a matching indicator dot. Tapping a status tile asks the host MainActivity to switch
 * pages using that tile's index. Both responses are applied only while the fragment is still
 * added.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.utils.LogPlus;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.model.CarStatueBean;
import com.zaltetix.jointCloud.home.model.CarStatueBean.CarStatueData;
import com.zaltetix.jointCloud.home.model.FunctionBean;
import com.zaltetix.jointCloud.home.model.FunctionBean.FunctionData;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseCommonFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_03)
    ImageView img03;
    @BindView(R.id.img_04)
    ImageView img04;
    @BindView(R.id.img_05)
    ImageView img05;
    @BindView(R.id.img_06)
    ImageView img06;
    @BindView(R.id.img_07)
    ImageView img07;
    @BindView(R.id.img_08)
    ImageView img08;
    @BindView(R.id.ly_all)
    ConstraintLayout lyAll;
    @BindView(R.id.show_point)
    LinearLayout showPoint;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.ly_online)
    ConstraintLayout lyOnline;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.ly_driving)
    ConstraintLayout lyDriving;
    @BindView(R.id.tv_driving)
    TextView tvDriving;
    @BindView(R.id.tv_driving_num)
    TextView tvDrivingNum;
    @BindView(R.id.ly_parking)
    ConstraintLayout lyParking;
    @BindView(R.id.tv_parking)
    TextView tvParking;
    @BindView(R.id.tv_parking_num)
    TextView tvParkingNum;
    @BindView(R.id.ly_idling)
    ConstraintLayout lyIdling;
    @BindView(R.id.tv_idling)
    TextView tvIdling;
    @BindView(R.id.tv_idling_num)
    TextView tvIdlingNum;
    @BindView(R.id.ly_offline)
    ConstraintLayout lyOffline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.tv_offline_num)
    TextView tvOfflineNum;
    @BindView(R.id.ly_expired)
    ConstraintLayout lyExpired;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.tv_expired_num)
    TextView tvExpiredNum;
    @BindView(R.id.ly_expire)
    ConstraintLayout lyExpire;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.tv_expire_num)
    TextView tvExpireNum;

    /**
     * Index of the indicator dot currently enabled; it starts at the first page.
     */
    private int previousPoint = 0;
    /**
     * Host activity, cast once the view exists. The tile clicks call back into it, so the cast
     * throws unless this fragment sits inside MainActivity.
     */
    private MainActivity mainActivity;
    private HashMap<Integer, Integer> icons = new HashMap<>();
    private ArrayList<FunctionData> functionDataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogPlus.i("HomeFragment", "onViewCreated");
        mainActivity = (MainActivity) getActivity();
        queryAdminMenuList();
        queryHomePageStatusData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogPlus.e( "onDestroy");
    }

    private void queryAdminMenuList() {
        HomeApi.get().queryAdminMenuList(new Bean01Callback<FunctionBean>() {
            @Override
            public void onSuccess(FunctionBean response) {
                // Skipping the result once the fragment is detached avoids calling getString and
                // touching views without a host.
                if (isAdded()) {
                    processData(response.FObject);
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
    }

    private void queryHomePageStatusData() {
        HomeApi.get().queryHomePageStatusData(new Bean01Callback<CarStatueBean>() {
            @Override
            public void onSuccess(CarStatueBean response) {
                // Same guard as the menu request, so the labels are only written while the
                // fragment is added.
                if (isAdded()) {
                    initView(response.FObject);
                }
            }

            @Override
            public void onFailure(String msg, Throwable t) {

            }
        });
    }

    private void processData(List<FunctionData> data) {
        functionDataList.clear();
        // Three fixed shortcuts always come first, with ids 1 to 3. Server entries follow in their
        // returned order, except those with menu level 1.
        functionDataList.add(new FunctionData(getString(R.string.car_box_information), 1));
        functionDataList.add(new FunctionData(getString(R.string.real_time_monitoring), 2));
        functionDataList.add(new FunctionData(getString(R.string.track_playback), 3));
        if (data != null && data.size() > 0) {
            for (FunctionData functionData : data) {
                if (functionData.FMenuLevle != 1) {
                    functionDataList.add(functionData);
                }
            }
        }
        List<ArrayList<FunctionData>> functionLists = new ArrayList<>();
        ArrayList<FunctionData> functionData = new ArrayList<>();
        // Fills a page up to ten entries; the eleventh entry starts a new page after the full one
        // is copied out. For example, 3 fixed plus 20 server entries gives 23, split into pages of
        // 10, 10 and 3.
        for (FunctionData function : functionDataList) {
            if (functionData.size() < 10) {
                functionData.add(function);
            } else {
                ArrayList<FunctionData> funcFunctionData = new ArrayList<>();
                funcFunctionData.addAll(functionData);
                functionLists.add(funcFunctionData);
                functionData.clear();
                functionData.add(function);
            }
        }
        // The last page is added even when it is only partly filled. It is never empty, because
        // the fixed entries are always present.
        functionLists.add(functionData);

        initViewPage(functionLists);

    }

    public void initView(CarStatueData data) {
        // A missing payload leaves the counts as laid out.
        if (data == null) return;
        try {
            // Joining each count to an empty string hands setText text, so a number is not taken
            // as a string resource id.
            tvAllNum.setText("" + data.FCount);
            tvOnlineNum.setText("" + data.FOnline);
            tvDrivingNum.setText("" + data.FRun);
            tvParkingNum.setText("" + data.FStop);
            tvIdlingNum.setText("" + data.FIdling);
            // Offline shows two numbers as offline over not active; for example, 4 and 2 give
            // "4/2".
            tvOfflineNum.setText(data.FOffline + "/" + data.FNotActive);
            tvExpiredNum.setText("" + data.FUserExpired);
            tvExpireNum.setText("" + data.FUserExpiring);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewPage(List<ArrayList<FunctionData>> data) {

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // One page fragment and one indicator dot are made per list of ten, so page i and dot
            // i share an index.
            Fragment fragment = HomeTitleFragment.newIntent(i, data.get(i));
            fragments.add(fragment);

            View view = new View(getActivity());
            // Dots are 16 by 16 pixels with a 12 pixel gap, since LayoutParams takes raw pixels.
            // Each dot starts disabled, and the enabled state marks the current page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.leftMargin = 12;
            view.setLayoutParams(params);
            view.setEnabled(false);
            view.setBackgroundResource(R.drawable.selector_point_statue);
            showPoint.addView(view);
        }

        // Enables the dot of the first page shown. At least one page always exists, so child 0 is
        // present.
        showPoint.getChildAt(previousPoint).setEnabled(true);
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        // Keeps up to five pages on each side alive, so swiping does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Moves the enabled state from the previous dot to the page the scroll reports as
                // position, which is the leftmost page shown during a drag.
                showPoint.getChildAt(previousPoint).setEnabled(false);
                showPoint.getChildAt(position).setEnabled(true);
                previousPoint = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.ly_all, R.id.ly_online, R.id.ly_driving, R.id.ly_parking, R.id.ly_idling, R.id.ly_offline, R.id.ly_expired, R.id.ly_expire})
    public void onViewClicked(View view) {
        // Each tile passes 1 and its own index, from 0 for all through 1 online, 2 driving, 3
        // parking and 4 idling to 5 for offline.
        switch (view.getId()) {
            case R.id.ly_all:
                mainActivity.initPageStatue(1, 0);
                break;
            case R.id.ly_online:
                mainActivity.initPageStatue(1, 1);
                break;
            case R.id.ly_driving:
                mainActivity.initPageStatue(1, 2);
                break;
            case R.id.ly_parking:
                mainActivity.initPageStatue(1, 3);
                break;
            case R.id.ly_idling:
                mainActivity.initPageStatue(1, 4);
                break;
            case R.id.ly_offline:
                mainActivity.initPageStatue(1, 5);
                break;
            case R.id.ly_expired:
                break;
            case R.id.ly_expire:
                break;
        }
    }

}
