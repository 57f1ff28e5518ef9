/*
 * Opens CarDetailActivity under Robolectric in the two ways its callers do: with a car-list row,
 * and with only a car type and device GUID. Before that, it logs in, saves the common parameters
 * locally, and stores vehicle V2 with terminal D2 in Room. Both tests read the detail adapter's
 * rows into a label-to-value map and wait for the single marker on the Google map fragment. The
 * first test also drives the status panel: the door button flips after polling, and the oil button
 * needs a dialog confirmation. It then re-fetches the server's vehicle record to check both flags,
 * and checks that the alarm row starts an activity for V2.
 */
package com.zaltetix.jointCloud.car.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.base.net.http.NetworkManager;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.adapter.CarDetailAdapter;
import com.zaltetix.jointCloud.car.model.CarDetailsBean;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.MainApi;
import com.zaltetix.jointCloud.main.model.CommonParameterBean;
import com.zaltetix.jointCloud.room.AppDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 11–13, the car detail: the info rows from the car's server data and the map marker.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest extends ServerTest {

    /** Logged in with the common parameters, and vehicle V2's terminal D2 stored as MainActivity's polling stores the tree. */
    private static Activity loggedIn() {
        TestServer.login();
        // Fetches the common parameters from the server, waits for the asynchronous answer, and
        // saves its FObject locally.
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
        // Stored so both tests find the car by GUID D2; the first test reads it back as the row's
        // carInfo.
        AppDataBase.getInstance().insertCarDetailBean(car);
        // A plain host activity, used only as the context for newIntent.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The detail rows, label to value, once the server's detail has been loaded. */
    private static Map<String, String> rows(Activity detail) {
        // Casts to CarDetailAdapter to read the row beans, and casts each getItem result to
        // CarDetailsBean.
        CarDetailAdapter<?> adapter = (CarDetailAdapter<?>) ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter();
        String driver = detail.getString(R.string.driver_name);
        // Rows can first appear with "--" values, so the wait needs the first row to be the driver
        // row with a real value before the map is read.
        TestServer.waitFor("the detail rows", () -> adapter.getItemCount() > 0
                && !"--".equals(((CarDetailsBean) adapter.getItem(0)).value) && driver.equals(((CarDetailsBean) adapter.getItem(0)).name));
        // LinkedHashMap keeps adapter order, which the alarm-row step uses to turn a label back
        // into a position; a repeated label would keep only its last value.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CarDetailsBean row = (CarDetailsBean) adapter.getItem(i);
            rows.put(row.name, row.value);
        }
        return rows;
    }

    /** Jobs 11–12: opened from a car-list row (action 2); the door and oil buttons report the server's result after polling. */
    @Test
    public void detailShowsTheCarAndItsDoorAndOilCommandsTakeEffect() {
        Activity host = loggedIn();
        // The row is assembled from the server's car info for D2, the stored detail bean, and
        // statueType 2, the action named in the doc comment.
        CarListData row = TestServer.await(NetworkManager.getInstance().getCarInfo("D2")).get(0);
        row.carInfo = AppDataBase.getInstance().queryCarDetailBeanByGuid("D2");
        row.statueType = 2;
        Activity detail = Robolectric.buildActivity(CarDetailActivity.class,
                CarDetailActivity.newIntent(host, row.getCarType(), "D2", row)).setup().get();

        // Under the "en" language: the Google map's marker, the address from GeocodingByOpenStreetMap.
        Map<String, String> rows = rows(detail);
        assertEquals("Zhang Min", rows.get(detail.getString(R.string.driver_name)));
        assertEquals("2", rows.get(detail.getString(R.string.unhandled_alarm_num)));
        assertEquals("130L", rows.get(detail.getString(R.string.oil_level)));
        // The position row fills later than the others, so rows are re-read until the address
        // arrives.
        TestServer.waitFor("the address", () -> "Depot, 1 Logistics Road, Futian".equals(rows(detail).get(detail.getString(R.string.position))));
        waitForTheGoogleMarker(detail);

        View panel = detail.findViewById(R.id.layout_statue);
        // Before the command the door button offers to open; after it succeeds the label flips to
        // close and a success toast appears.
        assertEquals(detail.getString(R.string.open_door), button(panel, R.id.tv_two));
        panel.findViewById(R.id.tv_two).performClick();
        TestServer.waitFor("the door to open", () -> detail.getString(R.string.close_door).equals(button(panel, R.id.tv_two)));
        assertEquals(detail.getString(R.string.Modify_Success), ShadowToast.getTextOfLatestToast());

        // The oil button asks for confirmation first, so the looper is idled to show the dialog
        // before its positive button is pressed.
        panel.findViewById(R.id.tv_one).performClick();
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor("oil and power to be cut", () -> detail.getString(R.string.oil_and_power_off).equals(button(panel, R.id.tv_one)));
        // Re-fetches the vehicle from the server to check that FD and FC are both 1, not just that
        // the labels changed.
        CarListData.Vehicle vehicle = TestServer.await(NetworkManager.getInstance().getCarInfo("D2")).get(0).Vehicle;
        assertEquals(1, vehicle.FD);
        assertEquals(1, vehicle.FC);

        // The unhandled-alarm row opens that vehicle's alarms.
        RecyclerView rv = detail.findViewById(R.id.rv_list);
        // Finds the alarm row's adapter position from the map's insertion order, then scrolls
        // there so its view holder is laid out before the click.
        int alarmRow = new ArrayList<>(rows.keySet()).indexOf(detail.getString(R.string.unhandled_alarm_num));
        rv.scrollToPosition(alarmRow);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(alarmRow).itemView.performClick();
        // The click starts an activity carrying the vehicle FGUID V2 as the extra fguid.
        assertEquals("V2", shadowOf(detail).getNextStartedActivity().getStringExtra("fguid"));
    }

    /** The car's one marker on the Google map (the "en" map). */
    private static void waitForTheGoogleMarker(Activity detail) {
        // getMapAsync hands over the map in a callback; the collected markers are polled until
        // there is exactly one, so an extra marker would never satisfy the wait.
        List<Marker> markers = new ArrayList<>();
        ((SupportMapFragment) ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentById(R.id.mapView_google))
                .getMapAsync(map -> markers.addAll(map.getMarkers()));
        TestServer.waitFor("the marker", () -> markers.size() == 1);
    }

    /**
     * Reads the label of a status-panel button.
     */
    private static String button(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /** Job 13: opened as the Google monitoring map's marker tap opens it; the car on Google's map. */
    @Test
    public void googleVariantShowsTheCarsServerData() {
        Activity host = loggedIn();
        // No row is passed here, only the car type and GUID, so every value checked below must
        // come from the server's detail.
        Activity detail = Robolectric.buildActivity(CarDetailActivity.class,
                CarDetailActivity.newIntent(host, 2, "D2")).setup().get();

        Map<String, String> rows = rows(detail);
        assertEquals("Zhang Min", rows.get(detail.getString(R.string.driver_name)));
        assertEquals("13800000002", rows.get(detail.getString(R.string.contact)));
        assertEquals("2", rows.get(detail.getString(R.string.unhandled_alarm_num)));
        assertEquals("130L", rows.get(detail.getString(R.string.oil_level)));
        assertEquals("56km/h", rows.get(detail.getString(R.string.speed)));
        waitForTheGoogleMarker(detail);
    }
}
