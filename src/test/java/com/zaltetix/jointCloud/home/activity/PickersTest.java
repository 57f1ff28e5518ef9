/*
 * Robolectric tests that open the device, company and car pickers and the device register screen
 * with the intents their callers build, drive them by search and taps, and check what each pick
 * leaves in CarDetailLiveData, CompanyDetailLiveData, the LocalFile histories and Room. Before
 * each test, login signs in through TestServer and resets the caches and both LiveData singletons,
 * which outlive a test instance. Every screen is opened through open, which first destroys the
 * finished screens so no old picker observes the shared trees. sync stores what MainActivity's
 * polling would store, so a test calls it before opening a screen that reads those caches. rows
 * flattens a RecyclerView's visible rows into strings, so the checks compare plain text.
 */
package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.car.activity.CarTreeActivity;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyDetailLiveData;
import com.zaltetix.jointCloud.room.AppDataBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pickers against the stand-in server, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends ServerTest {

    /**
     * Every controller open built in this test, in order; JUnit makes a fresh instance per test,
     * so the list starts empty each time.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Logs in as LoginActivity does; empties the tree caches and the picker results. */
    @Before
    public void login() {
        TestServer.login();
        // Empty lists rather than leftovers from the last test, so a test that skips sync begins
        // with no stored vehicle or asset tree.
        LocalFile.setVehicleTree(new ArrayList<>());
        LocalFile.saveDeviceList(new ArrayList<>());
        // Cleared so a pick asserted later must have been made in this test, not left in the
        // singleton by an earlier one.
        CarDetailLiveData.get().setValue(null);
        CompanyDetailLiveData.get().setValue(null);
    }

    @After
    public void closeScreens() {
        // With false, close destroys every screen not yet destroyed, whether it finished or not.
        close(false);
    }

    @Test
    public void devicePickerSearchesPicksAndShowsOnlyDeviceHistory() {
        // A bare activity serves only as the Context for the pickers' intents.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceTreeActivity picker = open(DeviceTreeActivity.class, DeviceTreeActivity.newIntent(caller, 16, true));
        RecyclerView tree = page(picker, 0, R.id.car_tree_recycler);
        // The tree loads asynchronously, so waitFor polls until a known device row shows, then the
        // other rows are checked.
        TestServer.waitFor("the list", () -> rows(tree).contains("60055120"));
        assertTrue(rows(tree).containsAll(Arrays.asList("North Freight", "70016081", "South Cold Chain")));

        search(picker, "6005");
        // The search runs only after a quiet second, so the test waits until the filter has cut
        // the list to the single match.
        TestServer.waitFor("the list", () -> rows(tree).size() == 1);
        tree.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // A single pick finishes the picker and publishes the chosen CarDetailBean, whose ID here
        // is the device number.
        assertEquals("60055120", ((CarDetailBean) CarDetailLiveData.get().getValue()).ID);

        // Fills the caches MainActivity keeps before the picker is opened again for its history
        // page.
        sync();
        // Seeds the car history, so the end of the test can show that clearing device history
        // leaves it as it was.
        LocalFile.saveHistory("[\"V1\"]");
        picker = open(DeviceTreeActivity.class, DeviceTreeActivity.newIntent(caller, 16, true));
        RecyclerView history = page(picker, 1, R.id.rv_list);
        TestServer.waitFor("the history", () -> !rows(history).isEmpty());
        // Only the device just picked is listed; the seeded car history entry does not appear on
        // this page.
        assertEquals(Arrays.asList("60055120[60055120]"), rows(history));
        picker.findViewById(R.id.tv_clean).performClick();
        // Clean empties the device history to "" while the car history keeps its seeded value.
        assertEquals("", LocalFile.getDeviceHistory());
        assertEquals("[\"V1\"]", LocalFile.getHistory());
    }

    @Test
    public void companyPickerSearchesPicksAndShowsOnlyCompanyHistory() {
        // Car history seeded so the company history page can be shown to ignore it.
        LocalFile.saveHistory("[\"V1\"]");
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).setup().get(), CompanyTreeActivity.class);
        CompanyTreeActivity picker = open(CompanyTreeActivity.class, intent);
        RecyclerView tree = page(picker, 0, R.id.car_tree_recycler);
        // equals, not contains: the list must hold exactly the two companies in this order.
        TestServer.waitFor("the list", () -> rows(tree).equals(Arrays.asList("North Freight", "South Cold Chain")));

        search(picker, "South");
        TestServer.waitFor("the list", () -> rows(tree).size() == 1);
        tree.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // The company picker publishes a Map, read here by its "company" and "aguid" keys.
        Map<?, ?> company = (Map<?, ?>) CompanyDetailLiveData.get().getValue();
        assertEquals("South Cold Chain", company.get("company"));
        assertEquals("A2", company.get("aguid"));

        // The same intent opens a second picker; open destroys the finished first one before
        // building it.
        picker = open(CompanyTreeActivity.class, intent);
        RecyclerView history = page(picker, 1, R.id.rv_list);
        TestServer.waitFor("the history", () -> !rows(history).isEmpty());
        assertEquals(Arrays.asList("South Cold Chain"), rows(history));
        picker.findViewById(R.id.tv_clean).performClick();
        assertEquals("", LocalFile.getCompanyHistory());
        assertEquals("[\"V1\"]", LocalFile.getHistory());
    }

    @Test
    public void carPickerGivesAReportItsCarsAndMainItsHistoryPick() {
        // Held as Class<? extends Activity>, so open returns a plain Activity here.
        Class<? extends Activity> carTree = CarTreeActivity.class;
        sync();
        // Device history seeded so the car history page, listing only the two cars picked below,
        // shows it is kept apart.
        LocalFile.saveDeviceHistory("[\"D5\"]");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // As AlarmReportActivity opens it: mode 5, several cars.
        Activity picker = open(carTree, new Intent(caller, carTree)
                .putExtra("statue", 5).putExtra("isSingle", false));
        RecyclerView tree = picker.findViewById(R.id.car_tree_recycler);
        TestServer.waitFor("the tree", () -> rows(tree).contains("ZB-2001[80033025]"));
        search(picker, "ZB");
        // Two rows match "ZB"; with isSingle false a tap selects a row instead of finishing.
        TestServer.waitFor("the search", () -> rows(tree).size() == 2);
        // Both matches are selected, then the title bar's right text confirms the selection.
        tree.getChildAt(0).performClick();
        tree.getChildAt(1).performClick();
        ((TitleBar) picker.findViewById(R.id.titlebar)).rightText.performClick();
        assertTrue(picker.isFinishing());
        // Several cars come back as one map keyed "AlarmReport" to their FGUIDs in the order they
        // were tapped.
        assertEquals(Collections.singletonMap("AlarmReport", Arrays.asList("V3", "V4")), CarDetailLiveData.get().getValue());

        // As MainActivity's search opens it on the track page: mode 4, one car, from the history.
        picker = open(carTree, new Intent(caller, carTree)
                .putExtra("statue", 4).putExtra("isSingle", true));
        RecyclerView history = page(picker, 1, R.id.rv_list);
        TestServer.waitFor("the history", () -> !rows(history).isEmpty());
        // Both cars picked for the report are now in the car history, in pick order.
        assertEquals(Arrays.asList("ZB-2001[80033025]", "ZB-2002[90041178]"), rows(history));
        history.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // Tapping the second history row in single mode publishes that car's CarDetailBean and
        // finishes.
        assertEquals("V4", ((CarDetailBean) CarDetailLiveData.get().getValue()).FGUID);
    }

    @Test
    public void registeredDeviceAppearsInTheAssetTree() {
        Class<? extends Activity> register = DeviceRegisterActivity.class;
        sync();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Activity screen = open(register, new Intent(caller, register));
        click(screen, R.id.scan);
        // Answers the scanner the scan button started, with request code 100 and the scanned
        // device number in "result_string".
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 100,
                new Intent().putExtra("result_string", "700160818003"));
        // The device types load from the server, so choose is retried until its popup lists the
        // wanted type.
        TestServer.waitFor("the device types", () -> choose(screen, R.id.et_device_type, "BLE Padlock"));
        choose(screen, R.id.et_company, "North Freight");
        click(screen, R.id.et_carrige);
        Intent carTree = shadowOf(screen).getNextStartedActivity();
        // The carriage field opens the car picker in mode 19; the test opens that intent itself.
        assertEquals(19, carTree.getIntExtra("statue", 0));
        Activity picker = open(CarTreeActivity.class, carTree);
        RecyclerView tree = picker.findViewById(R.id.car_tree_recycler);
        TestServer.waitFor("the company's cars", () -> rows(tree).contains("ZA-1005"));
        // Taps the child at the index of the row reading "ZA-1005".
        tree.getChildAt(rows(tree).indexOf("ZA-1005")).performClick();
        // The pick is written back into the register screen's carriage field.
        assertEquals("ZA-1005", ((TextView) screen.findViewById(R.id.et_carrige)).getText().toString());
        click(screen, R.id.register);
        // A successful registration clears the device ID field, so an empty field marks
        // completion.
        TestServer.waitFor("the registration", () -> ((TextView) screen.findViewById(R.id.et_device_id)).length() == 0);

        // A second sync fetches the asset tree again, now with the registered device.
        sync();
        Activity devices = open(DeviceTreeActivity.class, DeviceTreeActivity.newIntent(caller, 16, true));
        RecyclerView assets = devices.findViewById(R.id.car_tree_recycler);
        TestServer.waitFor("the asset tree", () -> rows(assets).contains("700160818003"));
        // The stored details map the new device's FGUID "V5" to the scanned number.
        assertEquals("700160818003", AppDataBase.getInstance().queryCarDetailBeanByFGuid("V5").ID);
    }

    /** Opens a screen with its caller's intent; the car picker asks for its tree 200 ms after it opens. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Destroys the screens that finished since the last open, e.g. a picker that just returned
        // its pick.
        close(true);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        // A second of main-looper time lets the delayed tree request run before the screen is
        // returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller.get();
    }

    /** Destroys the finished screens (as the system does), or all, so no old picker watches the shared trees. */
    private void close(boolean finishedOnly) {
        for (ActivityController<? extends Activity> screen : opened) {
            // isDestroyed guards against destroying a controller twice; finishedOnly limits the
            // pass to finishing screens.
            if (!screen.get().isDestroyed() && (screen.get().isFinishing() || !finishedOnly)) {
                screen.pause().stop().destroy();
            }
        }
    }

    /**
     * What MainActivity's polling keeps: the vehicle tree, its cars as Room rows, the asset tree and
     * its devices' details.
     */
    private static void sync() {
        // await blocks until the request's result arrives, so the caches are full when sync
        // returns.
        List<CarNodeBean> vehicles = TestServer.await(NetworkManager.getInstance().queryAdminVehicleTree());
        LocalFile.setVehicleTree(vehicles);
        // Deleting first keeps cars from an earlier sync from staying in Room.
        AppDataBase.getInstance().deleteAllCarDetailBean();
        // Flattens the vehicle tree into one CarDetailBean per car node.
        for (CarDetailBean car : details(vehicles, new ArrayList<>())) {
            AppDataBase.getInstance().insertCarDetailBean(car);
        }
        List<CarNodeBean> assets = TestServer.await(NetworkManager.getInstance().queryAdminAssetTree());
        LocalFile.saveDeviceList(assets);
        LocalFile.saveCarDetailBeans(details(assets, new ArrayList<>()));
    }

    /**
     * Depth-first walk that appends to out and returns it. A node with FNType 2 becomes one bean
     * and its children are not visited; any other node is descended into through FChild, and a
     * null FChild ends that branch. E.g. a company node holding two such nodes yields two beans.
     */
    private static List<CarDetailBean> details(List<CarNodeBean> nodes, List<CarDetailBean> out) {
        for (CarNodeBean node : nodes) {
            if (node.FNType == 2) {
                // Reuses the node's own FCar when present, so that object is filled in place;
                // otherwise a new bean.
                CarDetailBean car = node.FCar != null ? node.FCar : new CarDetailBean();
                // Copies the tree's identity, name and company fields over whatever FCar held.
                car.FGUID = node.FGUID;
                car.FName = node.FName;
                car.AGUID = node.AGUID;
                car.AName = node.AName;
                car.temperName = node.getCarName();
                out.add(car);
            } else if (node.FChild != null) {
                details(node.FChild, out);
            }
        }
        return out;
    }

    /** A tap, a second after the last one (the screens drop quicker repeats). */
    private static void click(Activity screen, int id) {
        // Idles a full second so this tap is not dropped as a quick repeat of the last one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestServer.click(screen.findViewById(id));
    }

    /** Opens a field's choice list and picks the text; false if the list does not have it (yet). */
    private static boolean choose(Activity screen, int field, String text) {
        click(screen, field);
        // The choice list is the latest popup window the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            // The adapter items are compared with equals, so they must be the plain strings shown.
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return true;
            }
        }
        // Dismissed on a miss so the next attempt opens a fresh popup with whatever has loaded by
        // then.
        popup.dismiss();
        return false;
    }

    /** Shows the pager's page and returns its list. */
    private static RecyclerView page(Activity picker, int index, int listId) {
        ((ViewPager) picker.findViewById(R.id.vp_tree)).setCurrentItem(index);
        // Idling lets the pager attach the page's views before the list is looked up.
        ShadowLooper.idleMainLooper();
        return picker.findViewById(listId);
    }

    /** Types into the search box; the screen searches after a second without typing. */
    private static void search(Activity picker, String text) {
        ((TextView) picker.findViewById(R.id.et_value)).setText(text);
    }

    /** The texts of the shown rows, each row's non-empty texts joined. */
    private static List<String> rows(RecyclerView list) {
        // Robolectric does not lay views out by itself; measuring and laying out 480 by 4000 px
        // makes the RecyclerView bind its rows, with room for all rows these tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Hidden rows are skipped, so a row filtered out by hiding it does not count.
            if (row.getVisibility() == View.VISIBLE) {
                rows.add(texts(row, new StringBuilder()).toString());
            }
        }
        return rows;
    }

    /**
     * Appends, space-separated, the text of each visible non-empty TextView found under view; a
     * ViewGroup is searched recursively whatever its own visibility. E.g. TextViews "North" and
     * "Freight" in one row give "North Freight"; an empty TextView adds nothing.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
