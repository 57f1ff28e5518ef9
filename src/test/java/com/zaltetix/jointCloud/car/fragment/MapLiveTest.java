package com.zaltetix.jointCloud.car.fragment;

import static com.zaltetix.jointCloud.TestServer.click;
import static com.zaltetix.jointCloud.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.ServerTest;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.car.activity.CarDetailActivity;
import com.zaltetix.jointCloud.car.baidumap.model.inf.Cluster;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.MyItem;
import com.zaltetix.jointCloud.car.model.viewmodel.singlelivedata.CarDetailLiveData;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.room.AppDataBase;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Jobs 16–19 through MainActivity: its live map (page 3) and track playback (page 4), on the
 * Baidu map ("zh") and on the Google map (the default "en"), over the stand-in server's data:
 * V1, V2 and V4 stand at the depot, V3 at the cold store; V1 drove to the port two days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLiveTest extends ServerTest {
    private static final double[] DEPOT = {22.5431, 114.0579};
    private static final double[] COLD_STORE = {22.62, 114.13};
    /** V1's fixes from 09:00 to 10:00 two days before the data's "now": four moving, the last a stop. */
    private static final double[][] V1_TRIP = {{22.5431, 114.0579}, {22.52858, 114.01593},
            {22.51405, 113.97395}, {22.49952, 113.93197}, {22.485, 113.89}};
    /** The state tabs' counts (the server's): all (five devices, one never reported), online, driving, parking, idling, offline. */
    private static final List<String> COUNTS = Arrays.asList("5", "3", "1", "1", "1", "1");
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // Job 16: the Baidu live map clusters the cars, zooms out to one group, filters by tab and opens a car's detail.
    @Test
    @Config(qualifiers = "zh")
    public void baiduLiveMapShowsFiltersAndOpensCars() {
        MonitoringFragment page = page(2, MonitoringFragment.class);
        BaiduMap map = page.bmapView.getMap();
        waitFor("the tab counts", () -> counts(page).equals(COUNTS));
        // The depot's three cars share one marker; zoomed out to the province, all four do.
        waitFor("the markers", () -> markers(page).equals(Arrays.asList(
                baidu(DEPOT) + " ZA-1002 ZA-1001 ZB-2002", baidu(COLD_STORE) + " ZB-2001")));
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).build()));
        assertEquals(Arrays.asList(baidu(DEPOT) + " ZA-1002 ZB-2001 ZA-1001 ZB-2002"), markers(page));

        tabs(page).get(2).performClick();
        waitFor("the driving car", () -> markers(page).equals(Arrays.asList(baidu(DEPOT) + " ZA-1002")));
        map.performMarkerClick((Marker) map.getOverlays().get(0));
        Intent detail = started(CarDetailActivity.class);
        assertEquals("D2", detail.getStringExtra("guid"));
        assertEquals(2, detail.getIntExtra("cfy", 0));
    }

    // Job 17: the Google live map: a marker per place, a group tap zooms in, the driving tab's car opens its detail.
    @Test
    public void googleLiveMapShowsFiltersAndOpensCars() {
        MonitoringGoogleMapFragment page = page(2, MonitoringGoogleMapFragment.class);
        GoogleMap map = googleMap(page);
        waitFor("the tab counts", () -> counts(page).equals(COUNTS));
        waitFor("the markers", () -> shapes(map).equals(Arrays.asList(google(DEPOT), google(COLD_STORE))));
        // A tap on the depot's group zooms in instead of opening a car.
        assertTrue(map.performMarkerClick(map.getMarkers().get(0)));
        assertEquals(18, map.getCameraPosition().zoom, 0);
        assertNull(started(CarDetailActivity.class));

        tabs(page).get(2).performClick();
        assertEquals(Arrays.asList(google(DEPOT)), shapes(map));
        map.performMarkerClick(map.getMarkers().get(0));
        Intent detail = started(CarDetailActivity.class);
        assertEquals("D2", detail.getStringExtra("guid"));
        assertEquals(2, detail.getIntExtra("cfy", 0));
    }

    // Job 18: Baidu playback of the car the picker hands over: its track in the range, moving fixes only, play.
    @Test
    @Config(qualifiers = "zh")
    public void baiduPlaybackDrawsAndPlaysThePickedCarsTrack() {
        RoutePlayBackFragment page = page(3, RoutePlayBackFragment.class);
        BaiduMap map = page.bmapView.getMap();
        pickRange(page);
        waitFor("the stored car tree", () -> AppDataBase.getInstance().queryCarDetailBeanByFGuid("V1") != null);
        CarDetailLiveData.get().setValue(AppDataBase.getInstance().queryCarDetailBeanByFGuid("V1"));
        waitFor("the track", () -> shapes(map).equals(route(MapLiveTest::baidu, 5)));

        // Moving fixes only (FStatus 1), ticked while playing: the stop at the port drops out, and
        // one tap on play puts the car on the next fix each second.
        page.imgPlay.performClick();
        page.cbCheck.performClick();
        waitFor("the moving fixes", () -> shapes(map).equals(route(MapLiveTest::baidu, 4)));
        page.imgPlay.performClick();
        for (int fix = 1; fix <= 2; fix++) {
            List<String> withCar = route(MapLiveTest::baidu, 4);
            withCar.add(baidu(V1_TRIP[fix]));
            waitFor("the car on fix " + fix, () -> shapes(map).equals(withCar));
        }
    }

    // Job 19: Google playback of a car handed over as a car-list row does (checkTrack): track and play.
    @Test
    public void googlePlaybackDrawsAndPlaysTheCarsTrack() {
        RoutePlayBackGoogleMapFragment page = page(3, RoutePlayBackGoogleMapFragment.class);
        GoogleMap map = googleMap(page);
        pickRange(page);
        for (CarListData car : main.mCarDatas) {
            if ("V1".equals(car.carInfo.FGUID)) {
                main.checkTrack(car.getCarName(), car.carInfo);
            }
        }
        waitFor("the track", () -> shapes(map).equals(route(MapLiveTest::google, 5)));

        page.imgPlay.performClick();
        for (int fix = 1; fix <= 2; fix++) {
            List<String> withCar = route(MapLiveTest::google, 5);
            withCar.add(google(V1_TRIP[fix]));
            waitFor("the car on fix " + fix, () -> shapes(map).equals(withCar));
        }
    }

    /** Opens MainActivity and shows one of its pages as initPageStatue numbers them (2 live map, 3 playback). */
    private <T extends Fragment> T page(int page, Class<T> type) {
        controller = TestServer.openMain();
        main = controller.get();
        main.initPageStatue(page, 0);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The last screen started of this class, or null. */
    private Intent started(Class<?> screen) {
        Intent found = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    private static GoogleMap googleMap(Fragment page) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.mapView_google)).getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    /** The state tabs over the live map, in order. */
    private static List<View> tabs(Fragment page) {
        return titles(page.getView().findViewById(R.id.magicindicator), new ArrayList<>());
    }

    private static List<View> titles(View view, List<View> titles) {
        if (view instanceof CommonPagerTitleView) {
            titles.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                titles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
        return titles;
    }

    private static List<String> counts(Fragment page) {
        List<String> counts = new ArrayList<>();
        for (View tab : tabs(page)) {
            counts.add(((TextView) tab.findViewById(R.id.tv_num)).getText().toString());
        }
        return counts;
    }

    /** Each marker of the Baidu live map: its place and the names of the cars it stands for. */
    private static List<String> markers(MonitoringFragment page) {
        List<String> markers = new ArrayList<>();
        for (Overlay overlay : page.bmapView.getMap().getOverlays()) {
            Cluster<MyItem> cluster = page.mClusterManager.mRenderer.getCluster((Marker) overlay);
            StringBuilder marker = new StringBuilder(at(((Marker) overlay).getPosition()));
            for (MyItem item : cluster != null ? cluster.getItems()
                    : Collections.singletonList(page.mClusterManager.mRenderer.getClusterItem((Marker) overlay))) {
                marker.append(' ').append(item.carInfo.carInfo.FName);
            }
            markers.add(marker.toString());
        }
        return markers;
    }

    /** The Baidu map's lines (their points) and markers (their place), in the order drawn. */
    private static List<String> shapes(BaiduMap map) {
        List<String> shapes = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    shapes.add("line " + at(point));
                }
            } else if (overlay instanceof Marker) {
                shapes.add(at(((Marker) overlay).getPosition()));
            }
        }
        return shapes;
    }

    private static List<String> shapes(GoogleMap map) {
        List<String> shapes = new ArrayList<>();
        for (com.google.android.gms.maps.model.Polyline line : map.getPolylines()) {
            for (com.google.android.gms.maps.model.LatLng point : line.getPoints()) {
                shapes.add("line " + at(point.latitude, point.longitude));
            }
        }
        for (com.google.android.gms.maps.model.Marker marker : map.getMarkers()) {
            shapes.add(at(marker.getPosition().latitude, marker.getPosition().longitude));
        }
        return shapes;
    }

    /** The first fixes of V1's trip as a track drawn on a map: the line, then start and end markers. */
    private static List<String> route(Function<double[], String> onMap, int fixes) {
        List<String> route = new ArrayList<>();
        for (int i = 0; i < fixes; i++) {
            route.add("line " + onMap.apply(V1_TRIP[i]));
        }
        route.add(onMap.apply(V1_TRIP[0]));
        route.add(onMap.apply(V1_TRIP[fixes - 1]));
        return route;
    }

    /** Sets the range around V1's trip in the playback page's picker (date and time, start then end), as a user does. */
    private static void pickRange(Fragment page) {
        click(page.getView().findViewById(R.id.ly_start));
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        for (LocalDateTime time : new LocalDateTime[]{now.minusMinutes(47 * 60 + 30), now.minusMinutes(45 * 60 + 30)}) {
            TestServer.pickTime(time);
        }
    }

    /** A GPS place as the Baidu fragments draw it (BD-09). */
    private static String baidu(double[] gps) {
        return at(new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(gps[0], gps[1])).convert());
    }

    /** A GPS place as the Google fragments draw it (shifted inside China). */
    private static String google(double[] gps) {
        Point point = MarsUtilNew.LatlngToMars("google", gps[1], gps[0]);
        return at(point.getLat(), point.getLng());
    }

    private static String at(LatLng point) {
        return at(point.latitude, point.longitude);
    }

    private static String at(double lat, double lon) {
        return String.format(Locale.US, "%.5f,%.5f", lat, lon);
    }
}
