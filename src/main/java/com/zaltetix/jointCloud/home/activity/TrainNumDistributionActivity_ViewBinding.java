/*
 * Connects TrainNumDistributionActivity's annotated fields to the views in its layout, and routes
 * clicks on six of those views to onViewClicked. The constructor looks up each view by ID and
 * type, and fails if a required view is missing or of the wrong class. It keeps every clickable
 * view in a field so unbind can detach its listener. unbind nulls the activity's view fields,
 * removes those six listeners, and throws IllegalStateException if called a second time.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class TrainNumDistributionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private TrainNumDistributionActivity target;

    /**
     * These six fields keep the views that have click listeners, so unbind can remove them later.
     */
    private View view7f090120;
    private View view7f09011b;
    private View view7f090105;
    private View view7f0900bd;
    private View view7f09027f;
    private View view7f090280;

    public TrainNumDistributionActivity_ViewBinding(TrainNumDistributionActivity target) {
        // The window's decor view is used as the root, so any view in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public TrainNumDistributionActivity_ViewBinding(final TrainNumDistributionActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field, so an error for a missing or wrongly typed view
        // says which binding failed.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tv_deviceid = Utils.findRequiredViewAsType(source, R.id.et_deviceid, "field 'tv_deviceid'", TextView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.et_travel, "field 'tv_car'", TextView.class);
        // Views that also carry a click handler are found first as plain View, then cast. Their
        // description names both the field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.et_travel_line_name, "field 'tv_travel_line' and method 'onViewClicked'");
        target.tv_travel_line = Utils.castView(view, R.id.et_travel_line_name, "field 'tv_travel_line'", TextView.class);
        view7f090120 = view;
        // The debouncing listener drops a click that comes while an earlier click is still
        // blocking the listener, before the main thread re-enables it. Each clickable view
        // forwards to the same onViewClicked, which tells them apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step and keep no field of their
        // own.
        target.et_goods_name = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'et_goods_name'", EditText.class);
        target.sendBill = Utils.findRequiredViewAsType(source, R.id.et_delivery_bill, "field 'sendBill'", EditText.class);
        target.carrier_company = Utils.findRequiredViewAsType(source, R.id.et_carrier, "field 'carrier_company'", EditText.class);
        target.driver_name = Utils.findRequiredViewAsType(source, R.id.et_driver, "field 'driver_name'", EditText.class);
        target.driver_tel = Utils.findRequiredViewAsType(source, R.id.et_driver_tel, "field 'driver_tel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_send_car_time, "field 'sendTime' and method 'onViewClicked'");
        target.sendTime = Utils.castView(view, R.id.et_send_car_time, "field 'sendTime'", TextView.class);
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_arriver_time, "field 'arriverTime' and method 'onViewClicked'");
        target.arriverTime = Utils.castView(view, R.id.et_arriver_time, "field 'arriverTime'", TextView.class);
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "field 'tv_send' and method 'onViewClicked'");
        target.tv_send = Utils.castView(view, R.id.confirm, "field 'tv_send'", TextView.class);
        view7f0900bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both driver icons get the same forwarding listener, so either one opens the driver
        // picker.
        view = Utils.findRequiredView(source, R.id.search_driver, "field 'img_driver' and method 'onViewClicked'");
        target.img_driver = Utils.castView(view, R.id.search_driver, "field 'img_driver'", ImageView.class);
        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_driver_t, "field 'img_driver_tel' and method 'onViewClicked'");
        target.img_driver_tel = Utils.castView(view, R.id.search_driver_t, "field 'img_driver_tel'", ImageView.class);
        view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and then cleared, so a second call sees null and throws.
        TrainNumDistributionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null and must not be used.
        target.titlebar = null;
        target.tv_deviceid = null;
        target.tv_car = null;
        target.tv_travel_line = null;
        target.et_goods_name = null;
        target.sendBill = null;
        target.carrier_company = null;
        target.driver_name = null;
        target.driver_tel = null;
        target.sendTime = null;
        target.arriverTime = null;
        target.tv_send = null;
        target.img_driver = null;
        target.img_driver_tel = null;

        // Each listener is removed from its view and the field cleared, so no kept view or
        // listener refers to the activity after unbinding.
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f0900bd.setOnClickListener(null);
        view7f0900bd = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
    }
}
