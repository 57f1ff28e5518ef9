/*
 * Connects ParkReportActivity's annotated fields to views in its layout, and sends clicks on the
 * alarm label, close icon and both date rows to onViewClicked. The constructor looks up each view
 * by id and casts it to the field's type. It keeps the four clickable views so that unbind can
 * remove their listeners. unbind then clears every field, and it works only once per binding.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class ParkReportActivity_ViewBinding implements Unbinder {
    private ParkReportActivity target;

    private View viewTvAlarm;
    private View viewImgClose;
    private View viewLyStart;
    private View viewLyEnd;

    public ParkReportActivity_ViewBinding(ParkReportActivity target) {
        // With no source view given, lookups search the activity's whole window from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ParkReportActivity_ViewBinding(final ParkReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or has the wrong
        // type, and the quoted text names the field in that error.
        target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
        target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
        viewTvAlarm = view;
        // DebouncingOnClickListener drops clicks that come too soon after another one; the
        // activity's isFastClick check adds another filter on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_start, "field 'lyStart' and method 'onViewClicked'");
        target.lyStart = Utils.castView(view, R.id.ly_start, "field 'lyStart'", LinearLayout.class);
        viewLyStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_end, "field 'lyEnd' and method 'onViewClicked'");
        target.lyEnd = Utils.castView(view, R.id.ly_end, "field 'lyEnd'", LinearLayout.class);
        viewLyEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        ParkReportActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etValue = null;
        target.tvAlarm = null;
        target.layoutSerarch = null;
        target.imgClose = null;
        target.tvStart = null;
        target.lyStart = null;
        target.tvEnd = null;
        target.lyEnd = null;
        target.mRecyclerView = null;
        target.titlebar = null;

        // Removing the listeners drops the closures that point at the activity, so the views no
        // longer hold a reference to it.
        viewTvAlarm.setOnClickListener(null);
        viewTvAlarm = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewLyStart.setOnClickListener(null);
        viewLyStart = null;
        viewLyEnd.setOnClickListener(null);
        viewLyEnd = null;
    }
}
