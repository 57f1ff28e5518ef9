/* Replacement for MagicIndicator (not served): makes an indicator follow a ViewPager. */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        // Scroll-state changes are not passed on here, unlike MagicIndicator's helper, which
        // forwards them too.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
        indicator.onPageScrolled(viewPager.getCurrentItem(), 0);
    }
}
