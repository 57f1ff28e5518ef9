/*
 * Shows dispatch records for one agent across three pages (arrived, sent, not sent), each a
 * DispatchListFragment, with a MagicIndicator tab strip and a search box. The agent GUID starts as
 * the first node of the vehicle tree, taken from the LocalFile cache or fetched from HomeApi. It
 * is replaced whenever the shared CompanyDetailLiveData delivers a map with an "aguid" entry. Each
 * page's records are fetched by a numeric flag and stored in the map field under that Integer key,
 * together with a "keyword" entry. That map, or a filtered copy of it, is published through the
 * view model's dispatchLiveData.
 */
package com.zaltetix.jointCloud.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.activity.BaseCommonActivity;
import cn.lilingke.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.lilingke.commonlibrary.ui.widget.TitleBar;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.ToastUtil;

import com.zaltetix.jointCloud.MyApplication;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.home.HomeApi;
import com.zaltetix.jointCloud.home.fragment.DispatchListFragment;
import com.zaltetix.jointCloud.home.model.CarBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyDetailLiveData;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchBean;
import com.zaltetix.jointCloud.home.model.dispatch.DispatchCallBack;
import com.zaltetix.jointCloud.home.model.dispatchViewModle.DispatchLiveData;
import com.zaltetix.jointCloud.home.model.dispatchViewModle.DispatchViewModel;
import com.zaltetix.jointCloud.utlis.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class DispatchListActivity extends BaseCommonActivity {


    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * Agent GUID passed to every dispatch query. It is empty until the vehicle tree or a company
     * selection provides one.
     */
    String AGUID = "";
    DispatchViewModel viewModel;
    @BindView(R.id.company)
    TextView tvCompany;
    @BindView(R.id.tv_value)
    SearchEditText tvValue;


    /**
     * Holds the list from the last successful fetch; the same list is also stored in map under its
     * flag.
     */
    List<DispatchBean> dataList = new ArrayList<>();
    /**
     * Both LiveData objects come from get() accessors on their own classes rather than from this
     * activity, and initData resets both to null.
     */
    DispatchLiveData dispatchLiveData = DispatchLiveData.get();
    private CompanyDetailLiveData mLiveData = CompanyDetailLiveData.get();
    /**
     * Cache of fetched lists keyed by Integer page flag (2, 1, 0), plus a "keyword" key holding
     * the current search text.
     */
    Map map = new HashMap();
    @Override
    protected int getLayoutID() {
        return R.layout.activity_dispatch_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.leftExit(this);
        titlebar.titleText.setText(R.string.delivery_list);
        viewModel = ViewModelProviders.of(this).get(DispatchViewModel.class);

        // initData sets CompanyDetailLiveData to null before this observer is registered. The
        // value delivered on registration is therefore null, and the Map check skips it.
        initData();
        mLiveData.observe(this, object -> {
            if (object instanceof Map) {
                Map<String, Object> mDataMap = (Map<String, Object>) object;
                // A missing "aguid" leaves an empty GUID. The cached lists are dropped when the
                // agent changes.
                AGUID = mDataMap.get("aguid")==null?"":mDataMap.get("aguid").toString();
                map.clear();
                // Clearing the search box runs dataFilter with an empty term, which publishes the
                // just-cleared map holding only the "keyword" entry.
                if (mDataMap.get("company")!=null){
                    tvValue.setText("");
                }
                // Maps page index to flag as 2 - index, giving 2, 1, 0 for pages 0, 1, 2. This is
                // the same mapping the fragments were created with.
                selectCarData(2 - viewPager.getCurrentItem());
            }
        });
        viewPager.setCurrentItem(0);
    }


    /**
     * isFastClick drops repeated taps. The company entry opens CompanyTreeActivity; the search
     * layout has no action.
     */
    @OnClick({R.id.company, R.id.layout_serarch})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.company:
                Intent it = new Intent(this, CompanyTreeActivity.class);
                startActivity(it);
                break;
            case R.id.layout_serarch:

                break;
        }

    }

    /**
     * Builds n pages whose flags count down: for n = 3, pages 0, 1 and 2 receive flags 2, 1 and 0.
     */
    private void initViewPager(int n) {
        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            listFragment.add(DispatchListFragment.newIntent(3 - (i + 1)));
        }
        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    /**
     * Pages and indicator are built before the first data load, and the shared LiveData are
     * cleared before any new results arrive.
     */
    private void initData() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add(getString(R.string.arrived));
        mDataList.add(getResources().getString(R.string.have_send));
        mDataList.add(getResources().getString(R.string.no_send));
        initViewPager(mDataList.size());
        initIndicator(mDataList);

        // Setting null clears values left from an earlier screen. The company observer ignores
        // null because null is not a Map.
        mLiveData.setValue(null);
        dispatchLiveData.setValue(null);
        queryAdminVehicleTree();

        // Every text change refilters the cached lists immediately, without debouncing.
        tvValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                dataFilter(s.toString());
            }
        });
    }

    /**
     * An empty keyword stores "" under "keyword" and republishes the full cache. Otherwise each
     * Integer-keyed list is filtered to records whose driver phone, vehicle name or driver name
     * contains the keyword. A new map holding only those flags is published, without a "keyword"
     * entry, and the cache itself is left unchanged. For example, "138" keeps only records with
     * that substring in one of the three fields.
     */
    private void dataFilter(String keyword) {
        Iterator it = map.entrySet().iterator();
        Map mData = new HashMap(3);
        if (TextUtils.isEmpty(keyword)){
            map.put("keyword","");
            viewModel.dispatchLiveData.setValue(map);
            return;
        }
        while (it.hasNext()){
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() instanceof Integer){
                Integer key = (Integer)entry.getKey();
                List<DispatchBean> re  = (List<DispatchBean>)entry.getValue();
                List<DispatchBean> newList = new ArrayList<>();
                for (DispatchBean bean : re){
                    // Matching is plain case-sensitive substring matching on the three fields.
                    if (bean.getFDriverPhone().contains(keyword) || bean.getFVehicleName().contains(keyword) || bean.getFDriverName().contains(keyword)){
                        newList.add(bean);
                    }
                }
                mData.put(key,newList);
            }
        }
        viewModel.dispatchLiveData.setValue(mData);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator(final List<String> mDataList) {
        final int colorSelected = ContextCompat.getColor(this, R.color.color_587ECA);
        final int colorNotSelected = ContextCompat.getColor(this, R.color.color_333333);

        // Adjust mode spreads the three titles evenly across the indicator's width.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(colorNotSelected);
                simplePagerTitleView.setSelectedColor(colorSelected);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.zaltetix.jointCloud.R.dimen.normal_28dp));
                // Tapping a title both switches the page and refetches that page's list, using the
                // same flag mapping as the fragments: for example, index 1 gives flag 1.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    selectCarData(3 - (index + 1));
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(4);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_587ECA));
                return linePagerIndicator;
            }

        });
        magicindicator.setNavigator(commonNavigator);
        // This limit of 5 replaces the 3 set in initViewPager. With three pages, either value
        // keeps all of them alive.
        viewPager.setOffscreenPageLimit(5);
        // Binding makes the indicator follow page swipes. Swiping alone calls no selectCarData
        // here; only title taps and company changes refetch.
        ViewPagerHelper.bind(magicindicator, viewPager);
    }


    /**
     * Uses the cached vehicle tree when it has nodes; otherwise it fetches the tree, caches it
     * through LocalFile and continues. Either way, the first node's FGUID becomes the agent GUID
     * and flag 2, the first page, is loaded. An empty fetched tree loads nothing.
     */
    public void queryAdminVehicleTree() {

        List<CarNodeBean> carBeanList = LocalFile.getVehicleTree();
        if (!carBeanList.isEmpty()) {
            AGUID = carBeanList.get(0).FGUID;
            selectCarData(2);
        } else {

            //获取公司树形车辆信息
            HomeApi.get().queryAdminVehicleTree(new Bean01Callback<CarBean>() {
                @Override
                public void onSuccess(CarBean object) {
                    List<CarNodeBean> carBeanList = object.FObject;
                    if (!carBeanList.isEmpty()) {
                        LocalFile.setVehicleTree(carBeanList);
                        AGUID = carBeanList.get(0).FGUID;
                        selectCarData(2);
                    }
                }

                @Override
                public void onFailure(String message, Throwable e) {
                    ToastUtil.showOne(MyApplication.getInstance(), "网络出小差");
                }
            });
        }
    }

    /**
     * Fetches one page's records for the current agent. On success the list replaces that flag's
     * entry in the cache, the current search text is recorded, the whole map is published, and a
     * ClickEvent with code -1 is posted on EventBus.
     */
    private void selectCarData(int flag) {
        // Failures show a notice, and the page keeps its last data.
        HomeApi.get().QueryDepartureListByFAgentGUID(AGUID, flag, new Bean01Callback<DispatchCallBack>() {
            @Override
            public void onSuccess(DispatchCallBack object) {
                DispatchCallBack.FObject fObject = object.getFObject();
                dataList = fObject.getTable1();
                map.put(flag,dataList);
                // The published map carries the term typed at the moment the data arrived.
                map.put("keyword",tvValue.getText().toString());
                viewModel.dispatchLiveData.setValue(map);
                LogPlus.e("选择项status="+flag);
                EventBus.getDefault().post(new ClickEvent(-1));

            }

            @Override
            public void onFailure(String message, Throwable e) {
                ToastUtil.showOne(MyApplication.getInstance(), "网络出小差");
            }
        });
    }

}
