/*
 * Loads the track of the car chosen in MainActivity, draws it on a Google map and replays it. The
 * default range is today 00:00 to 23:59, and every later trigger runs through netRequest: a new
 * range, the checkbox, initCarValue and ClickEvent 4. netRequest validates the range and sends the
 * query, and a successful answer goes to drawTrack. drawTrack stores the kept fixes and their
 * points, which are the state that play, showFix and the seek bar share. clearRoute stops playback
 * and returns that state to null, so each new track starts from a stopped player at fix 0.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;
import cn.lilingke.commonlibrary.ui.fragment.BaseCommonFragment;
import cn.lilingke.commonlibrary.utils.TimeFormats;
import cn.lilingke.commonlibrary.utils.TimeUtil;
import cn.lilingke.commonlibrary.utils.ToastUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.car.CarApi;
import com.zaltetix.jointCloud.car.dialog.CommonStatueDialog;
import com.zaltetix.jointCloud.car.event.ClickEvent;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.CarRouteBean;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.model.CarDetailBean;
import com.zaltetix.jointCloud.main.activity.MainActivity;
import com.zaltetix.jointCloud.utlis.TimePickerViewEx;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Google map counterpart of RoutePlayBackFragment, page 4 when the language is "en": the track of
 * MainActivity's chosen car over the picked range (QueryMonitorTrackPlay, the checkbox as FStatus)
 * drawn as a polyline with start and end markers, and a car marker that play moves one fix a
 * second and the seek bar puts on any fix. Time labels hold their epoch millis as tags.
 */
public class RoutePlayBackGoogleMapFragment extends BaseCommonFragment {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    /**
     * Supplies mRouteBean, the chosen car that every query reads.
     */
    private MainActivity mainActivity;
    private GoogleMap mGoogleMap;
    private TimePickerViewEx mTimePickerView;
    private CommonStatueDialog mCommonStatueDialog;
    /** The fixes of the drawn track and their map points; null while no track is drawn. */
    private List<CarListData> fixes;
    private List<LatLng> points;
    /**
     * The running playback; null or disposed means stopped, which the play button tests to choose
     * between play and stop.
     */
    private Disposable mDisposable;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ClickEvents reach this page only while it is visible; onDestroy unregisters it if it is
        // still registered.
        if (getUserVisibleHint()) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_playback_googlemap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCommonStatueDialog = new CommonStatueDialog(getActivity());
        // The bar is enabled only while playing; play enables it and stop disables it again.
        seekbar.setEnabled(false);
        // setTime tags each label with its epoch millis, and netRequest casts those tags to long,
        // so every label change goes through setTime.
        setTime(tvStart, TimeUtil.getCurrentDay(TimeUtil.YMD) + " 00:00");
        setTime(tvEnd, TimeUtil.getCurrentDay(TimeUtil.YMD) + " 23:59");
        // The picker returns both ends at once, and the query reruns straight away.
        mTimePickerView = new TimePickerViewEx(getActivity(), true, (date1, date2, v) -> {
            setTime(tvStart, TimeFormats.FORMAT_2.format(date1));
            setTime(tvEnd, TimeFormats.FORMAT_2.format(date2));
            netRequest();
        });
        imgPlay.setOnClickListener(v -> {
            // Play does nothing until drawTrack has stored a track.
            if (points == null) {
                return;
            }
            if (mDisposable == null || mDisposable.isDisposed()) {
                play();
            } else {
                stop();
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The car marker jumps only when the thumb is released, not on each progress
                // change.
                if (points != null) {
                    showFix(seekBar.getProgress());
                }
            }
        });
        // Any change of the box, including one made by setCheckStatus, reruns the query with the
        // new FStatus.
        cbCheck.setOnCheckedChangeListener((compoundButton, b) -> netRequest());
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView_google);
        // The map arrives asynchronously; until then drawTrack reports no track and clearRoute
        // skips clearing the map.
        mapFragment.getMapAsync(googleMap -> mGoogleMap = googleMap);
    }

    /** MainActivity.checkTrack chose a car: its type sets the checkbox, then its track loads. */
    public void initCarValue() {
        setCheckStatus();
        netRequest();
    }

    private void setCheckStatus() {
        if (mainActivity.mRouteBean != null) {
            int carType = mainActivity.mRouteBean.getCarType();
            // Car types 2 and 3 tick the box, and every other type unticks it.
            cbCheck.setChecked(carType == 2 || carType == 3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onclickEvent(ClickEvent event) {
        // Action 4: the chosen car changed or was cleared.
        if (event.mAction == 4) {
            // The old route is removed even when the car was cleared, which leaves an empty map.
            clearRoute();
            if (mainActivity.mRouteBean != null) {
                setCheckStatus();
                netRequest();
            }
        }
    }

    private void setTime(TextView label, String text) {
        label.setText(text);
        label.setTag(TimeUtil.getMillisecondUnixDate(text, TimeUtil.YMDHM));
    }

    /** RoutePlayBackFragment's checks: a chosen car, end after start, at most 3 days for car types 1 to 3, else 60. */
    private void netRequest() {
        CarDetailBean car = mainActivity.mRouteBean;
        if (car == null) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.select_query_car), R.mipmap.ic_inform);
            return;
        }
        long start = (long) tvStart.getTag();
        long end = (long) tvEnd.getTag();
        // An end equal to the start is rejected too; only the end label is reset to today 23:59,
        // and the start keeps its value.
        if (end <= start) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.time_limit), R.mipmap.ic_inform);
            setTime(tvEnd, TimeUtil.getCurrentDay(TimeUtil.YMD) + " 23:59");
            return;
        }
        // For example, a car of type 2 gets a limit of 3, and a car of type 7 gets 60; a true
        // result from checkRange rejects the range with that number in the message.
        int period = car.getCarType() >= 1 && car.getCarType() <= 3 ? 3 : 60;
        if (TimeUtil.checkRange(end, start, period)) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.time_limit_range, String.valueOf(period)), R.mipmap.ic_inform);
            return;
        }
        showWaitingDialog(R.string.querying, false);
        // The label texts are sent converted to UTC, with FStatus 1 when the box is ticked and 0
        // otherwise.
        CarApi.get().queryMonitorTrackPlay(car.FGUID, car.Type, TimeUtil.localToUTC(tvStart.getText().toString()), TimeUtil.localToUTC(tvEnd.getText().toString()), cbCheck.isChecked() ? 1 : 0, new Bean01Callback<CarRouteBean>() {
            @Override
            public void onSuccess(CarRouteBean bean) {
                dismissWaitingDialog();
                drawTrack(bean.FObject.Table);
            }

            @Override
            public void onFailure(String ErrMsg, Throwable e) {
                dismissWaitingDialog();
                ToastUtil.showOne(getContext(), ErrMsg);
            }
        });
    }

    /** Fixes at exactly 0,0 are dropped; the camera fits the rest, centred on the first. */
    private void drawTrack(List<CarListData> table) {
        clearRoute();
        List<CarListData> kept = new ArrayList<>();
        List<LatLng> latLngs = new ArrayList<>();
        // The bounds start inverted, so the first kept point sets all four.
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (CarListData fix : table == null ? new ArrayList<CarListData>() : table) {
            // Only a fix with both coordinates at 0 is dropped; a fix with just one zero
            // coordinate is kept.
            if (fix.Lat == 0 && fix.Lon == 0) {
                continue;
            }
            // The bounds use the converted points, the same ones that are drawn.
            LatLng latLng = toGoogle(fix.Lat, fix.Lon);
            kept.add(fix);
            latLngs.add(latLng);
            minLat = Math.min(minLat, latLng.latitude);
            maxLat = Math.max(maxLat, latLng.latitude);
            minLon = Math.min(minLon, latLng.longitude);
            maxLon = Math.max(maxLon, latLng.longitude);
        }
        // A map that is not ready yet gets the same message; fixes and points stay null from
        // clearRoute, so play and seek stay inert.
        if (latLngs.isEmpty() || mGoogleMap == null) {
            mCommonStatueDialog.setOpenStatue(getString(R.string.no_track), R.mipmap.ic_inform);
            return;
        }
        fixes = kept;
        points = latLngs;
        // With a maximum of size minus 1, the progress is a direct index into points and fixes;
        // for example, 10 fixes give progress 0 to 9.
        seekbar.setMax(points.size() - 1);
        drawRoute();
        // The zoom at which the larger span of the box takes about 512 pixels, at most 18.
        double span = Math.max(Math.max(maxLat - minLat, maxLon - minLon), 0.0001);
        // For example, a span of 0.01 gives log2(72000), about 16.1. A span of 1 gives about 9.5.
        // A single point hits the 0.0001 floor, about 22.8, and is capped to 18.
        float zoom = (float) Math.min(18, Math.log(720 / span) / Math.log(2));
        // The camera centres on the first fix, not on the centre of the box, so the far end of a
        // wide track can fall off screen.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), zoom));
    }

    /** The polyline with start and end markers, the times of the first and last fix as their titles. */
    private void drawRoute() {
        // Clearing also removes any car marker, which is why showFix redraws everything before
        // adding the new one.
        mGoogleMap.clear();
        mGoogleMap.addPolyline(new PolylineOptions().addAll(points).width(16).color(Color.rgb(3, 154, 10)));
        addMarker(0, R.mipmap.ic_l_start);
        addMarker(points.size() - 1, R.mipmap.ic_l_end);
    }

    private void addMarker(int index, int icon) {
        // Google Maps keeps only one info window open, so the last marker added shows its time.
        // That is the end marker after drawRoute and the car marker after showFix.
        mGoogleMap.addMarker(new MarkerOptions().position(points.get(index))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), icon)))
                .title(TimeUtil.changeTime(fixes.get(index).GT))).showInfoWindow();
    }

    /** Redraws the route with the car marker on fix index. */
    private void showFix(int index) {
        // Each step redraws the whole route, because drawRoute clears the map first.
        drawRoute();
        addMarker(index, R.mipmap.monitor_che_icon17);
    }

    /** One fix a second from the seek bar's place on; at the last fix playback stops and the bar returns to 0. */
    private void play() {
        imgPlay.setImageResource(R.mipmap.ic_play_p);
        seekbar.setEnabled(true);
        // An initial delay of 0 makes the first step come at once; ticks are moved to the main
        // thread before they touch views.
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (seekbar == null) {
                        return;
                    }
                    // Playback continues from the current thumb; for example, progress 3 shows fix
                    // 4 next.
                    int index = seekbar.getProgress() + 1;
                    if (index >= points.size()) {
                        // Past the last fix, the bar returns to 0 while the car marker stays at
                        // the last fix until the next step or seek.
                        stop();
                        seekbar.setProgress(0);
                    } else {
                        seekbar.setProgress(index);
                        showFix(index);
                    }
                });
    }

    private void stop() {
        if (mDisposable != null) {
            // After dispose, isDisposed is true, so the next press of the button plays again.
            mDisposable.dispose();
        }
        imgPlay.setImageResource(R.mipmap.ic_play_n);
        seekbar.setEnabled(false);
    }

    private void clearRoute() {
        // Stopping comes first, so no tick reads points after they are set to null.
        stop();
        seekbar.setProgress(0);
        points = null;
        fixes = null;
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
    }

    /** GPS to Google's coordinates: shifted to GCJ-02 inside China, unchanged outside. */
    private static LatLng toGoogle(double lat, double lon) {
        // MarsUtilNew takes longitude before latitude.
        Point point = MarsUtilNew.LatlngToMars("google", lon, lat);
        return new LatLng(point.getLat(), point.getLng());
    }

    @Override
    public void onDestroy() {
        // Disposing here stops the interval, which would otherwise keep ticking after the fragment
        // is gone.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @OnClick({R.id.ly_start, R.id.ly_end})
    public void onViewClicked(View view) {
        // Both labels open the same range picker, which sets start and end together.
        mTimePickerView.show();
    }
}
