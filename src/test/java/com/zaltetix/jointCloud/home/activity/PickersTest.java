package com.zaltetix.jointCloud.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.home.model.CarNodeBean;
import com.zaltetix.jointCloud.home.model.CompanyTreeViewModel.singlelivedata.CompanyDetailLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cloudserver.CloudServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pickers of issue 16 against the stand-in server, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private static CloudServer server;

    @BeforeClass
    public static void startServer() {
        server = CloudServer.start(0);
        System.setProperty("jointcloud.login.url", server.loginUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs in as LoginActivity does (saves the answer's base URL and token) and empties the tree caches. */
    @Before
    public void login() throws Exception {
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.loginUrl())
                .post(new FormBody.Builder().add("FUserName", "demo").add("FPassword", "demo123").build())
                .build()).execute().body().string();
        LocalFile.saveBaseUrl(server.baseUrl());
        LocalFile.saveToken(JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("FObject")
                .get(0).getAsJsonObject().get("FTokenID").getAsString());
        NetworkManager.getInstance().updateApi();
        LocalFile.setVehicleTree(new ArrayList<>());
        LocalFile.saveDeviceList(new ArrayList<>());
        CarDetailLiveData.get().setValue(null);
        CompanyDetailLiveData.get().setValue(null);
    }

    @Test
    public void devicePickerSearchesPicksAndShowsOnlyDeviceHistory() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceTreeActivity picker = Robolectric.buildActivity(DeviceTreeActivity.class,
                DeviceTreeActivity.newIntent(caller, 16, true)).setup().get();
        RecyclerView tree = page(picker, 0, R.id.car_tree_recycler);
        waitFor(() -> rows(tree).contains("60055120"));
        assertTrue(rows(tree).containsAll(Arrays.asList("North Freight", "70016081", "South Cold Chain")));

        search(picker, "6005");
        waitFor(() -> rows(tree).size() == 1);
        tree.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("60055120", ((CarDetailBean) CarDetailLiveData.get().getValue()).ID);

        // MainActivity's sync keeps the asset details the device history is read from.
        List<CarDetailBean> assets = new ArrayList<>();
        for (CarNodeBean company : LocalFile.getDeviceList()) {
            collect(company, assets);
        }
        LocalFile.saveCarDetailBeans(assets);
        LocalFile.saveHistory("[\"V1\"]");
        picker = Robolectric.buildActivity(DeviceTreeActivity.class,
                DeviceTreeActivity.newIntent(caller, 16, true)).setup().get();
        RecyclerView history = page(picker, 1, R.id.rv_list);
        waitFor(() -> !rows(history).isEmpty());
        assertEquals(Arrays.asList("60055120[60055120]"), rows(history));
        picker.findViewById(R.id.tv_clean).performClick();
        assertEquals("", LocalFile.getDeviceHistory());
        assertEquals("[\"V1\"]", LocalFile.getHistory());
    }

    @Test
    public void companyPickerSearchesPicksAndShowsOnlyCompanyHistory() {
        LocalFile.saveHistory("[\"V1\"]");
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).setup().get(), CompanyTreeActivity.class);
        CompanyTreeActivity picker = Robolectric.buildActivity(CompanyTreeActivity.class, intent).setup().get();
        RecyclerView tree = page(picker, 0, R.id.car_tree_recycler);
        waitFor(() -> rows(tree).equals(Arrays.asList("North Freight", "South Cold Chain")));

        search(picker, "South");
        waitFor(() -> rows(tree).size() == 1);
        tree.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        Map<?, ?> company = (Map<?, ?>) CompanyDetailLiveData.get().getValue();
        assertEquals("South Cold Chain", company.get("company"));
        assertEquals("A2", company.get("aguid"));

        picker = Robolectric.buildActivity(CompanyTreeActivity.class, intent).setup().get();
        RecyclerView history = page(picker, 1, R.id.rv_list);
        waitFor(() -> !rows(history).isEmpty());
        assertEquals(Arrays.asList("South Cold Chain"), rows(history));
        picker.findViewById(R.id.tv_clean).performClick();
        assertEquals("", LocalFile.getCompanyHistory());
        assertEquals("[\"V1\"]", LocalFile.getHistory());
    }

    private static void collect(CarNodeBean node, List<CarDetailBean> assets) {
        if (node.FNType == 2) {
            node.FCar.FGUID = node.FGUID;
            node.FCar.FName = node.FName;
            assets.add(node.FCar);
        } else if (node.FChild != null) {
            for (CarNodeBean child : node.FChild) {
                collect(child, assets);
            }
        }
    }

    /** Shows the pager's page and returns its list. */
    private static RecyclerView page(Activity picker, int index, int listId) {
        ((ViewPager) picker.findViewById(R.id.vp_tree)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        return picker.findViewById(listId);
    }

    /** Types into the search box; the screen searches after a second without typing. */
    private static void search(Activity picker, String text) {
        ((TextView) picker.findViewById(R.id.et_value)).setText(text);
    }

    /** The texts of the shown rows, each row's non-empty texts joined. */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                rows.add(texts(row, new StringBuilder()).toString());
            }
        }
        return rows;
    }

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

    /** Runs the main looper until the condition holds (answers and the search arrive from other threads). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
