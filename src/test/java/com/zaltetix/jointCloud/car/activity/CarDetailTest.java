package com.zaltetix.jointCloud.car.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.adapter.CarDetailAdapter;
import com.zaltetix.jointCloud.car.model.CarDetailsBean;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.MainApi;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.room.AppDataBase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cloudserver.CloudServer;

/**
 * Jobs 11–13, the car detail: the info rows from the car's server data and the map marker.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {
    private static CloudServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logged in with the common parameters, and vehicle V2's terminal D2 stored as MainActivity's polling stores the tree. */
    private static Activity loggedIn() {
        TestServer.login();
        TestServer.Answer<CommonParameterBean> parameters = new TestServer.Answer<>();
        MainApi.get().getCommonParameter(parameters);
        LocalFile.saveParameterData(parameters.await().value.FObject);
        CarDetailBean car = new CarDetailBean();
        car.FGUID = "V2";
        car.FName = "ZA-1002";
        car.AGUID = "A1";
        car.AName = "North Freight";
        car.GUID = "D2";
        car.ID = "80022017";
        car.Type = "2802";
        car.Cfy = "2";
        car.Fuel = 1;
        AppDataBase.getInstance().insertCarDetailBean(car);
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The detail rows, label to value, once the server's detail has been loaded. */
    private static Map<String, String> rows(Activity detail) {
        CarDetailAdapter<?> adapter = (CarDetailAdapter<?>) ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter();
        String driver = detail.getString(R.string.driver_name);
        TestServer.waitFor("the detail rows", () -> adapter.getItemCount() > 0
                && !"--".equals(((CarDetailsBean) adapter.getItem(0)).value) && driver.equals(((CarDetailsBean) adapter.getItem(0)).name));
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CarDetailsBean row = (CarDetailsBean) adapter.getItem(i);
            rows.put(row.name, row.value);
        }
        return rows;
    }

    /** Job 13: opened as the Google monitoring map's marker tap opens it. */
    @Test
    public void googleVariantShowsTheCarsServerData() {
        Activity host = loggedIn();
        Activity detail = Robolectric.buildActivity(CarDetailGoogleMapActivity.class,
                CarDetailGoogleMapActivity.newIntent(host, 2, "D2")).setup().get();

        Map<String, String> rows = rows(detail);
        assertEquals("Zhang Min", rows.get(detail.getString(R.string.driver_name)));
        assertEquals("13800000002", rows.get(detail.getString(R.string.contact)));
        assertEquals("2", rows.get(detail.getString(R.string.unhandled_alarm_num)));
        assertEquals("130L", rows.get(detail.getString(R.string.oil_level)));
        assertEquals("56km/h", rows.get(detail.getString(R.string.speed)));
        assertNotNull(rows.get(detail.getString(R.string.position)));
        assertEquals(1, ((MapView) detail.findViewById(R.id.bmapView)).getMap().getOverlays().size());
    }
}
