package com.zaltetix.jointCloud.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.lilingke.commonlibrary.ui.adapter.CommonPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, with one tab title per fragment for TabLayout.
 */
public class CommonFragmentAdapter extends CommonPagerAdapter {

    private final String[] mTitles;

    public CommonFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, fragments);
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
