/*
 * Shows a tabbed list of vehicle pages: a MagicIndicator title strip above a ViewPager, with one
 * CarChildFragment page per entry in the host MainActivity's mDataList. initView reads that list
 * once the views are bound and builds both the pager and the title strip. onResume and
 * refreshStatue later build them or refresh them once the list is non-empty. The field adapter
 * doubles as the "already built" flag: the first non-empty list builds the views, and later calls
 * only ask the title strip to redraw. The host activity must be a MainActivity, because initView
 * casts to it.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.lilingke.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.lilingke.commonlibrary.ui.fragment.LazyFragment;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.model.IndicatorBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CarListFragment extends LazyFragment {


    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MainActivity mainActivity;

    /**
     * Title-strip adapter. It stays null until initIndicator runs, which is how refreshStatue
     * tells a first build from a refresh.
     */
    private CommonNavigatorAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_car_list;
    }

    @Override
    protected void initView(View parent) {
        mainActivity = (MainActivity) getActivity();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a null or empty list, so resuming before data arrives leaves the page blank
        // instead of building zero pages.
        if (mainActivity.mDataList != null && mainActivity.mDataList.size() > 0) {
            refreshStatue(mainActivity.mDataList);
        }
    }


    /**
     * With an adapter already present, notifyDataSetChanged makes getTitleView run again and pick
     * up the current name, icon and num values. The adapter keeps reading the list captured when
     * it was built, not the argument passed here, and the pager pages are not rebuilt on this
     * path.
     */
    public void refreshStatue(List<IndicatorBean> mDataList) {
        if (!mDataList.isEmpty()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                initViewPager(mDataList.size());
                initIndicator(mDataList);
            }
        }
    }


    /**
     * 初始化数据
     */
    private void initData() {
        if (mainActivity.mDataList == null || mainActivity.mDataList.size() <= 0) {
            return;
        }
        initViewPager(mainActivity.mDataList.size());
        initIndicator(mainActivity.mDataList);

    }


    /**
     * A null index is ignored. Any exception thrown while switching, including one from a pager
     * that is not bound yet, is printed and swallowed so it does not reach the caller.
     */
    public void setCurrentPager(Integer state) {
        if (state == null) {
            return;
        }
        try {
            viewPager.setCurrentItem(state);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the zero-based index of the visible page, read straight from the pager, so the view
     * must already be bound.
     */
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPager(int size) {
        // Page i is built by CarChildFragment.newIntent(i), so page index and list index match; a
        // list of 3 entries yields pages 0, 1 and 2.
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Fragment carChildFragment = CarChildFragment.newIntent(i);
            mFragments.add(carChildFragment);
        }


        // Uses the child fragment manager, so the page fragments belong to this fragment's
        // lifecycle rather than the activity's.
        CommonPagerAdapter adapter = new CommonPagerAdapter(getChildFragmentManager(), mFragments);
        // Keeps up to six pages on each side of the current one alive, so with seven or fewer
        // entries every page stays loaded wherever the user swipes.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(adapter);
    }

    /**
     * 初始化 指示器
     */
    private void initIndicator(List<IndicatorBean> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the list captured here and is read again on every
                // redraw.
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());

                // Each tab inflates layout_simple_pager_title and fills its icon from rid, its
                // label from name, and its badge from num converted to text.
                commonPagerTitleView.setContentView(R.layout.layout_simple_pager_title);

                ImageView imgIcon = commonPagerTitleView.findViewById(R.id.img_icon);

                imgIcon.setImageResource(mDataList.get(index).rid);


                TextView tvTitle = commonPagerTitleView.findViewById(R.id.tv_name);
                TextView tvNum = commonPagerTitleView.findViewById(R.id.tv_num);


                tvTitle.setText(mDataList.get(index).name);
                tvNum.setText(mDataList.get(index).num + "");

                // All four callbacks are empty, so tabs keep the same look when selected; only the
                // line indicator moves.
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

                // Tapping a tab jumps the pager to that tab's index; the pager binding below then
                // moves the indicator to match.
                commonPagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(7.0F);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_BED3FF));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);

        magicindicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, so swipes and tab taps stay
        // in sync.
        ViewPagerHelper.bind(magicindicator, viewPager);
    }

}
