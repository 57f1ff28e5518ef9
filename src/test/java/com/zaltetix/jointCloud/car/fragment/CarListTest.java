package com.zaltetix.jointCloud.car.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.car.activity.BindDevicesActivity;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.adapter.CarListAdapter;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.activity.OilActivity;
import com.zaltetix.jointCloud.home.activity.TemperatureHumidityActivity;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.room.AppDataBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cloudserver.ServerData;

/**
 * Jobs 9–10: MainActivity's car-list page (CarListFragment, one CarChildFragment per state tab)
 * over the cars of MainActivity's polling, and the row actions.
 */
@RunWith(RobolectricTestRunner.class)
public class CarListTest extends ServerTest {

    private ActivityController<MainActivity> controller;

    /** Closes MainActivity, which would otherwise keep observing the process-wide picker result. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity main() {
        controller = TestServer.openMain();
        return controller.get();
    }

    /** The tab's list after MainActivity shows that car-list tab, as a tap on a home counter does. */
    private static RecyclerView tab(MainActivity main, int tab) {
        main.initPageStatue(1, tab);
        ShadowLooper.idleMainLooper();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof CarListFragment) {
                for (Fragment child : page.getChildFragmentManager().getFragments()) {
                    if (child.getArguments().getInt("statue") == tab) {
                        return child.getView().findViewById(R.id.rv_list);
                    }
                }
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The car names ("FName[ID]") the list shows, once it holds count rows. */
    private static List<String> cars(RecyclerView list, int count) {
        CarListAdapter<?> adapter = (CarListAdapter<?>) list.getAdapter();
        TestServer.waitFor(count + " rows", () -> adapter.getItemCount() == count);
        List<String> cars = new ArrayList<>();
        for (Object row : adapter.getData()) {
            cars.add(((CarListData) row).getCarNum());
        }
        return cars;
    }

    private static View row(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps a row button a second after the last tap (the list ignores taps closer together). */
    private static void tap(RecyclerView list, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row(list, 0, id).performClick();
    }

    @Test
    public void eachStateTabListsTheCarsInThatStateFilteredByThePick() {
        MainActivity main = main();
        assertEquals(4, cars(tab(main, 0), 4).size());
        List<String> online = cars(tab(main, 1), 3);
        assertTrue(online.toString(), online.containsAll(Arrays.asList("ZA-1001[70016081]", "ZA-1002[80022017]", "ZB-2001[80033025]")));
        assertEquals(Arrays.asList("ZA-1002[80022017]"), cars(tab(main, 2), 1));
        assertEquals(Arrays.asList("ZA-1001[70016081]"), cars(tab(main, 3), 1));
        assertEquals(Arrays.asList("ZB-2001[80033025]"), cars(tab(main, 4), 1));
        RecyclerView offline = tab(main, 5);
        assertEquals(Arrays.asList("ZB-2002[90041178]"), cars(offline, 1));
        // The row's address comes from GeocodingByOpenStreetMap (the "en" language).
        TestServer.waitFor("the address", () -> "Depot, 1 Logistics Road, Futian".equals(((TextView) row(offline, 0, R.id.tv_address)).getText().toString()));

        // Cars picked in the car picker (mode 1) narrow every tab.
        RecyclerView all = tab(main, 0);
        CarDetailLiveData.get().setValue(Arrays.asList("V1", "V3"));
        List<String> picked = cars(all, 2);
        assertTrue(picked.toString(), picked.containsAll(Arrays.asList("ZA-1001[70016081]", "ZB-2001[80033025]")));
    }

    /** A car whose terminal has sent no position report lists, its detail sections hidden. */
    @Test
    public void aCarWithNoPositionReportLists() {
        ServerData.withoutTrack(server, "D4", () -> {
            RecyclerView offline = tab(main(), 5);
            assertEquals(Arrays.asList("ZB-2002[90041178]"), cars(offline, 1));
            assertEquals(View.GONE, row(offline, 0, R.id.content_body).getVisibility());
        });
    }

    @Test
    public void rowActionsOpenTheirScreensAndCutOilAfterPolling() {
        MainActivity main = main();
        RecyclerView driving = tab(main, 2);
        cars(driving, 1);

        tap(driving, R.id.tv_two);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D2", detail.getStringExtra("guid"));
        assertEquals(2, detail.getIntExtra("cfy", 0));

        tap(driving, R.id.tv_bind);
        Intent bind = shadowOf(main).getNextStartedActivity();
        assertEquals(BindDevicesActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("V2", ((CarDetailBean) bind.getSerializableExtra("bean")).FGUID);

        // Cut oil and power: sent, polled ("pending" once), then the row and the server agree.
        tap(driving, R.id.tv_four);
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor("oil and power to be cut", () -> main.getString(R.string.oil_and_power_off)
                .equals(((TextView) row(driving, 0, R.id.tv_four)).getText().toString()));
        assertEquals(main.getString(R.string.Modify_Success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestServer.await(NetworkManager.getInstance().getCarInfo("D2")).get(0).Vehicle.FC);

        // Track: MainActivity's track page with this car.
        tap(driving, R.id.tv_one);
        assertEquals("V2", main.mRouteBean.FGUID);
    }

    /**
     * The list's pick stays its own when the fuel screen (row action 5) picks another car and
     * when a temperature screen opens over it: back on the list, neither pick reaches it.
     */
    @Test
    public void fuelAndTemperatureScreensDoNotHandTheirPicksToTheList() {
        MainActivity main = main();
        RecyclerView driving = tab(main, 2);
        cars(driving, 1);
        CarDetailLiveData.get().setValue(Arrays.asList("V2"));
        tap(driving, R.id.tv_three);
        ActivityController<OilActivity> fuel = coveringMain(OilActivity.class, shadowOf(main).getNextStartedActivity());
        // The car picker, opened over the fuel screen, hands back vehicle V1's car.
        fuel.pause().stop();
        TestServer.waitFor("the stored car tree", () -> AppDataBase.getInstance().queryCarDetailBeanByFGuid("V1") != null);
        CarDetailBean picked = AppDataBase.getInstance().queryCarDetailBeanByFGuid("V1");
        picked.temperName = "ZA-1001"; // as the picker names its pick
        CarDetailLiveData.get().setValue(picked);
        fuel.restart().resume();
        assertEquals(picked.temperName, ((TextView) fuel.get().findViewById(R.id.et_value)).getText().toString());
        backToMain(fuel);

        TemperatureHumidityActivity.newIntent(main, picked);
        backToMain(coveringMain(TemperatureHumidityActivity.class, shadowOf(main).getNextStartedActivity()));
        assertEquals(Arrays.asList("V2"), main.mCarGuid);
    }

    /** The screen opened over MainActivity, which is paused as it starts and stopped once it shows. */
    private <T extends Activity> ActivityController<T> coveringMain(Class<T> screen, Intent intent) {
        controller.pause();
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        controller.stop();
        return opened;
    }

    private void backToMain(ActivityController<?> screen) {
        screen.pause().stop().destroy();
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
    }
}
