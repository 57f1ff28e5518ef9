/*
 * Drives MainActivity's home page under Robolectric against TestServer's server, checking that the
 * fleet counters show the server's device states and that tapping a counter or a menu item moves
 * the view pager or starts a screen. Each test opens MainActivity through TestServer.openMain into
 * the shared controller, which closeMain tears down after it. The counts and menu fill in
 * asynchronously, so the tests poll with TestServer.waitFor. menuPages gathers the
 * HomeTitleFragment lists nested in HomeFragment, and tap advances the looper a second before each
 * click so the menu's repeat-tap guard does not drop it.
 */
package com.zaltetix.jointCloud.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.car.activity.AlarmReportActivity;
import com.zaltetix.jointCloud.home.fragment.HomeFragment;
import com.zaltetix.jointCloud.home.fragment.HomeTitleFragment;
import com.zaltetix.jointCloud.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 7 and 8 on MainActivity's home page: the fleet counts and the function menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest extends ServerTest {
    /**
     * Assigned first thing by each test; closeMain dereferences it with no null check.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // Runs the lifecycle down in order so no MainActivity is left running into the next test.
        main.pause().stop().destroy();
    }

    @Test
    public void countsShowTheServersStatesAndOpenTheirCarListTab() {
        main = TestServer.openMain();
        MainActivity screen = main.get();
        // Five devices: three online (one driving, one parked, one idling), one offline, one never
        // reported; one has expired and one expires within the month.
        TestServer.waitFor("the counts", () -> "5".equals(text(screen, R.id.tv_all_num)));
        assertEquals("3", text(screen, R.id.tv_online_num));
        assertEquals("1", text(screen, R.id.tv_driving_num));
        assertEquals("1/1", text(screen, R.id.tv_offline_num));
        assertEquals("1", text(screen, R.id.tv_expired_num));
        assertEquals("1", text(screen, R.id.tv_expire_num));

        TestServer.click(screen.findViewById(R.id.ly_driving));
        // Pager item 1 is the car-list page, and getCurrentPage reports 2, the number
        // CarListTest's tab helper uses for the driving tab.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_page)).getCurrentItem());
        assertEquals(2, screen.getCurrentPage());
    }

    @Test
    public void menuPagesHoldTheServersItemsAndOpenTheirScreens() {
        main = TestServer.openMain();
        MainActivity screen = main.get();
        List<RecyclerView> pages = new ArrayList<>();
        // waitFor calls menuPages repeatedly, and it refills pages each time, so pages holds the
        // lists from the last, successful poll.
        TestServer.waitFor("the menu pages", () -> menuPages(screen, pages) == 3);
        // Three fixed items and the server's 21 below level 1: pages of 10, 10 and 4.
        assertEquals(10, pages.get(0).getAdapter().getItemCount());
        assertEquals(4, pages.get(2).getAdapter().getItemCount());
        RecyclerView first = pages.get(0);
        assertEquals(screen.getString(R.string.car_box_information), ((TextView) first.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Compares the drawable's source resource ID, since Robolectric's shadow records which
        // resource created it.
        assertEquals(R.drawable.menu_icon_1, shadowOf(((ImageView) first.getChildAt(0).findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(screen.getString(R.string.alarm_report), ((TextView) first.getChildAt(3).findViewById(R.id.tv_name)).getText().toString());

        // FSolutionID 59 opens the alarm report; 2 shows the live map page.
        tap(first, 3);
        assertEquals(AlarmReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(first, 1);
        // Unlike the alarm report, this item starts no activity; it switches MainActivity's pager
        // to item 3.
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.view_page)).getCurrentItem());
    }

    /** Collects the menu's page lists, laid out; returns how many there are. */
    private static int menuPages(MainActivity screen, List<RecyclerView> pages) {
        // Without the clear, each poll would append the same lists again and the count would pass
        // 3 before the pages exist.
        pages.clear();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    // Pages whose view is not created yet are left out, so the count reaches 3
                    // only once every page list is laid out.
                    if (child instanceof HomeTitleFragment && child.getView() != null) {
                        pages.add(child.getView().findViewById(R.id.rv_list));
                    }
                }
            }
        }
        return pages.size();
    }

    /** Taps a menu item a second after the last tap (the menu drops taps closer together). */
    private static void tap(RecyclerView page, int position) {
        // Advancing the main looper's clock by a second puts this click outside the guard's window
        // after the previous tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        page.getChildAt(position).performClick();
        // Runs the tasks the click posted, so a started activity or a page change is in place
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Assumes the ID belongs to a TextView; any other view type throws ClassCastException.
     */
    private static String text(MainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
