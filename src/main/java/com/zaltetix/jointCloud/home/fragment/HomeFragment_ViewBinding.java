/*
 * Binds the inflated HomeFragment layout to the fragment's fields and click handling. The
 * constructor looks up each required child view of the given root by id, checks its type, and
 * stores it in the matching HomeFragment field. It also connects eight ConstraintLayout rows (all,
 * online, driving, parking, idling, offline, expired and expire) to target.onViewClicked through
 * debouncing listeners. The binding keeps its own references to those eight clickable views so
 * that unbind can detach their listeners later. The expected order is one construction followed by
 * one unbind; a second unbind throws IllegalStateException.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its marker that the
     * bindings were already cleared.
     */
    private HomeFragment target;

    /**
     * These eight View fields hold the same objects as the target's lyXxx fields. They are kept
     * here because unbind nulls the target's fields first and still needs the views afterwards to
     * remove their click listeners.
     */
    private View lyAllView;
    private View lyOnlineView;
    private View lyDrivingView;
    private View lyParkingView;
    private View lyIdlingView;
    private View lyOfflineView;
    private View lyExpiredView;
    private View lyExpireView;

    /**
     * The source must be the inflated root that contains every id referenced below. A missing id
     * or a view of the wrong type makes the Utils lookup throw, and the third argument names the
     * field in the error message, so a layout change that drops an id fails at bind time rather
     * than later.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.showPoint = Utils.findRequiredViewAsType(source, R.id.show_point, "field 'showPoint'", LinearLayout.class);
        target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        // Lookup and cast are separate steps here because the raw view is needed twice, once for
        // the typed field and once for the listener. The description mentions both the field and
        // onViewClicked, so an error names both uses.
        View view = Utils.findRequiredView(source, R.id.ly_all, "field 'lyAll' and method 'onViewClicked'");
        target.lyAll = Utils.castView(view, R.id.ly_all, "field 'lyAll'", ConstraintLayout.class);
        lyAllView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the first one. A fast double tap on any bound row therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight rows share this one handler, and the clicked view v is passed on so
                // that onViewClicked can tell the rows apart by id.
                target.onViewClicked(v);
            }
        });
        target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.ly_online, "field 'lyOnline' and method 'onViewClicked'");
        target.lyOnline = Utils.castView(view1, R.id.ly_online, "field 'lyOnline'", ConstraintLayout.class);
        lyOnlineView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img03 = Utils.findRequiredViewAsType(source, R.id.img_03, "field 'img03'", ImageView.class);
        target.tvDriving = Utils.findRequiredViewAsType(source, R.id.tv_driving, "field 'tvDriving'", TextView.class);
        target.tvDrivingNum = Utils.findRequiredViewAsType(source, R.id.tv_driving_num, "field 'tvDrivingNum'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ly_driving, "field 'lyDriving' and method 'onViewClicked'");
        target.lyDriving = Utils.castView(view2, R.id.ly_driving, "field 'lyDriving'", ConstraintLayout.class);
        lyDrivingView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img04 = Utils.findRequiredViewAsType(source, R.id.img_04, "field 'img04'", ImageView.class);
        target.tvParking = Utils.findRequiredViewAsType(source, R.id.tv_parking, "field 'tvParking'", TextView.class);
        target.tvParkingNum = Utils.findRequiredViewAsType(source, R.id.tv_parking_num, "field 'tvParkingNum'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ly_parking, "field 'lyParking' and method 'onViewClicked'");
        target.lyParking = Utils.castView(view3, R.id.ly_parking, "field 'lyParking'", ConstraintLayout.class);
        lyParkingView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img05 = Utils.findRequiredViewAsType(source, R.id.img_05, "field 'img05'", ImageView.class);
        target.tvIdling = Utils.findRequiredViewAsType(source, R.id.tv_idling, "field 'tvIdling'", TextView.class);
        target.tvIdlingNum = Utils.findRequiredViewAsType(source, R.id.tv_idling_num, "field 'tvIdlingNum'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.ly_idling, "field 'lyIdling' and method 'onViewClicked'");
        target.lyIdling = Utils.castView(view4, R.id.ly_idling, "field 'lyIdling'", ConstraintLayout.class);
        lyIdlingView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img06 = Utils.findRequiredViewAsType(source, R.id.img_06, "field 'img06'", ImageView.class);
        target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
        target.tvOfflineNum = Utils.findRequiredViewAsType(source, R.id.tv_offline_num, "field 'tvOfflineNum'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.ly_offline, "field 'lyOffline' and method 'onViewClicked'");
        target.lyOffline = Utils.castView(view5, R.id.ly_offline, "field 'lyOffline'", ConstraintLayout.class);
        lyOfflineView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img07 = Utils.findRequiredViewAsType(source, R.id.img_07, "field 'img07'", ImageView.class);
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
        target.tvExpiredNum = Utils.findRequiredViewAsType(source, R.id.tv_expired_num, "field 'tvExpiredNum'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.ly_expired, "field 'lyExpired' and method 'onViewClicked'");
        target.lyExpired = Utils.castView(view6, R.id.ly_expired, "field 'lyExpired'", ConstraintLayout.class);
        lyExpiredView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img08 = Utils.findRequiredViewAsType(source, R.id.img_08, "field 'img08'", ImageView.class);
        target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
        target.tvExpireNum = Utils.findRequiredViewAsType(source, R.id.tv_expire_num, "field 'tvExpireNum'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.ly_expire, "field 'lyExpire' and method 'onViewClicked'");
        target.lyExpire = Utils.castView(view7, R.id.ly_expire, "field 'lyExpire'", ConstraintLayout.class);
        lyExpireView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared at once while the fields below are still
        // reached through the local.
        HomeFragment target = this.target;
        // This guard makes a repeated unbind fail loudly instead of running the clearing steps
        // again on a fragment it no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field the constructor assigned is reset to null, so fragment code that touches
        // these views after unbind sees null rather than a detached view.
        target.viewPager = null;
        target.showPoint = null;
        target.img01 = null;
        target.tvAll = null;
        target.tvAllNum = null;
        target.lyAll = null;
        target.img02 = null;
        target.tvOnline = null;
        target.tvOnlineNum = null;
        target.lyOnline = null;
        target.img03 = null;
        target.tvDriving = null;
        target.tvDrivingNum = null;
        target.lyDriving = null;
        target.img04 = null;
        target.tvParking = null;
        target.tvParkingNum = null;
        target.lyParking = null;
        target.img05 = null;
        target.tvIdling = null;
        target.tvIdlingNum = null;
        target.lyIdling = null;
        target.img06 = null;
        target.tvOffline = null;
        target.tvOfflineNum = null;
        target.lyOffline = null;
        target.img07 = null;
        target.tvExpired = null;
        target.tvExpiredNum = null;
        target.lyExpired = null;
        target.img08 = null;
        target.tvExpire = null;
        target.tvExpireNum = null;
        target.lyExpire = null;

        // Each anonymous listener captures the final target parameter. Removing the listeners
        // stops the detached views from keeping the fragment reachable, and nulling the fields
        // drops the binding's own references as well.
        lyAllView.setOnClickListener(null);
        lyAllView = null;
        lyOnlineView.setOnClickListener(null);
        lyOnlineView = null;
        lyDrivingView.setOnClickListener(null);
        lyDrivingView = null;
        lyParkingView.setOnClickListener(null);
        lyParkingView = null;
        lyIdlingView.setOnClickListener(null);
        lyIdlingView = null;
        lyOfflineView.setOnClickListener(null);
        lyOfflineView = null;
        lyExpiredView.setOnClickListener(null);
        lyExpiredView = null;
        lyExpireView.setOnClickListener(null);
        lyExpireView = null;
    }
}
