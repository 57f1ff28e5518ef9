package com.zaltetix.jointCloud.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.home.adapter.FunctionAdapter;
import com.zaltetix.jointCloud.home.model.CarStatueBean;
import com.zaltetix.jointCloud.home.model.FunctionBean;
import com.zaltetix.jointCloud.home.model.FunctionBean.FunctionData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cloudserver.CloudServer;

/**
 * Jobs 7 and 8: the fleet counts and the function menu as HomeFragment and HomeTitleFragment ask
 * for them (HomeApi) and show them (FunctionAdapter with MyApplication.icons). The fragments
 * themselves join the build with MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void countsByStateAddUp() {
        TestServer.login();
        TestServer.Answer<CarStatueBean> answer = new TestServer.Answer<>();
        HomeApi.get().queryHomePageStatusData(answer);
        CarStatueBean.CarStatueData counts = answer.await().value.FObject;
        // The account's company and the one below it hold five devices; one never reported, one
        // has expired and one expires within the month.
        assertEquals(5, counts.FCount);
        assertEquals(counts.FOnline, counts.FRun + counts.FStop + counts.FIdling);
        assertEquals(counts.FCount, counts.FOnline + counts.FOffline + counts.FNotActive);
        assertEquals(1, counts.FNotActive);
        assertEquals(1, counts.FUserExpired);
        assertEquals(1, counts.FUserExpiring);
    }

    @Test
    public void menuItemsShowTheirNamesAndIcons() {
        TestServer.login();
        TestServer.Answer<FunctionBean> answer = new TestServer.Answer<>();
        HomeApi.get().queryAdminMenuList(answer);
        // As HomeFragment.processData: three fixed items, then the items below level 1.
        List<FunctionData> items = new ArrayList<>();
        items.add(new FunctionData("car box", 1));
        for (FunctionData item : answer.await().value.FObject) {
            if (item.FMenuLevle != 1) {
                items.add(item);
            }
        }
        items.add(new FunctionData("Not routed", 72));

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 5));
        FunctionAdapter adapter = new FunctionAdapter();
        list.setAdapter(adapter);
        adapter.setNewData(items);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);

        assertEquals(23, adapter.getItemCount());
        assertRow(list.getChildAt(0), "car box", R.drawable.menu_icon_1);
        assertEquals(59, items.get(1).FSolutionID);
        assertRow(list.getChildAt(1), activity.getString(R.string.alarm_report), R.drawable.menu_icon_59);
        assertRow(list.getChildAt(22), "Not routed", R.drawable.menu_icon_0);
    }

    private static void assertRow(View row, String name, int icon) {
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.img_icon)).getDrawable()).getCreatedFromResId());
    }
}
