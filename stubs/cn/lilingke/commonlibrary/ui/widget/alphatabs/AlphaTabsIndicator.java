/* Replacement for cn.lilingke.commonlibrary (not served): a bottom tab bar whose child views are the tabs of a ViewPager; the current page's tab is selected, tapping a tab opens its page. */
package cn.lilingke.commonlibrary.ui.widget.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class AlphaTabsIndicator extends LinearLayout {

    private ViewPager mViewPager;
    private boolean mEnableClick = true;

    public AlphaTabsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Child i stands for page i. */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int page = i;
            getChildAt(i).setOnClickListener(v -> {
                if (mEnableClick) {
                    mViewPager.setCurrentItem(page, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    /** While false, tapping a tab does nothing. */
    public void setEnableClick(boolean enableClick) {
        mEnableClick = enableClick;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
