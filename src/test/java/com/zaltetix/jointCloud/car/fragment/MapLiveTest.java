package com.zaltetix.jointCloud.car.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.zaltetix.jointCloud.TestServer;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.baidumap.ClusterManager;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.car.model.MyItem;
import com.zaltetix.jointCloud.home.model.CarDetailBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import cloudserver.CloudServer;

/**
 * Jobs 16 and 18 as far as they build without MainActivity (the fragments cast their host to it):
 * the live map's clustering of MyItem markers and their taps, and the track playback query
 * CarApi sends. Jobs 17 and 19 (the Google fragments) need MainActivity too.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLiveTest {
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
    public void nearCarsShareOneMarkerAndTapsReachTheirListeners() {
        Application app = RuntimeEnvironment.getApplication();
        BaiduMap map = new MapView(app).getMap();
        ClusterManager<MyItem> manager = new ClusterManager<>(app, map);
        map.setOnMapStatusChangeListener(manager);
        map.setOnMarkerClickListener(manager);
        // Three cars at the depot and one at the cold store, some 12 km away.
        for (String name : new String[]{"ZA-1001", "ZA-1002", "ZB-2002"}) {
            manager.addItem(item(name, 22.5431, 114.0579));
        }
        MyItem coldStore = item("ZB-2001", 22.62, 114.13);
        manager.addItem(coldStore);
        List<Object> tapped = new ArrayList<>();
        manager.setOnClusterClickListener(cluster -> tapped.add(cluster.getSize()));
        manager.setOnClusterItemClickListener(item -> tapped.add(item));

        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build()));
        List<Overlay> markers = new ArrayList<>(map.getOverlays());
        assertEquals(2, markers.size());
        for (Overlay marker : markers) {
            map.performMarkerClick((Marker) marker);
        }
        assertTrue(tapped.contains(3));
        assertTrue(tapped.contains(coldStore));

        // Zoomed out to the whole province, all four share one marker.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).build()));
        assertEquals(1, map.getOverlays().size());
    }

    @Test
    public void trackPlaybackSendsTheRangeAndFStatus() {
        TestServer.login();
        // ZA-1001's device drove 09:00 to 10:00 two days before the data's "now" (08:00), stopping at 10:00.
        String start = utcHoursAgo(47.5);
        String end = utcHoursAgo(45.5);
        TestServer.Answer<CarRouteBean> all = new TestServer.Answer<>();
        CarApi.get().queryMonitorTrackPlay("V1", "2801", start, end, 0, all);
        List<CarListData> points = all.await().value.FObject.Table;
        assertEquals(5, points.size());
        assertEquals(0, points.get(4).Speed);
        assertTrue(points.get(0).GT.compareTo(start) >= 0 && points.get(4).GT.compareTo(end) <= 0);

        TestServer.Answer<CarRouteBean> moving = new TestServer.Answer<>();
        CarApi.get().queryMonitorTrackPlay("V1", "2801", start, end, 1, moving);
        assertEquals(4, moving.await().value.FObject.Table.size());

        TestServer.Answer<CarRouteBean> unknown = new TestServer.Answer<>();
        CarApi.get().queryMonitorTrackPlay("V9", "2801", start, end, 0, unknown);
        assertNull(unknown.await().value);
    }

    private static MyItem item(String name, double lat, double lon) {
        CarListData car = new CarListData();
        car.carInfo = new CarDetailBean();
        car.carInfo.FName = name;
        car.Lat = lat;
        car.Lon = lon;
        car.RT = utcHoursAgo(0);
        return new MyItem(new LatLng(lat, lon), 3, car);
    }

    private static String utcHoursAgo(double hours) {
        return LocalDateTime.now(ZoneOffset.UTC).minusMinutes((long) (hours * 60))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
