/*
 * Binds SafetyReportActivity's annotated fields to views in the layout and routes taps on four of
 * them to onViewClicked. Each required view is looked up by ID and cast to the field's type. The
 * clickable views are also kept here so that unbind can detach their listeners after it clears the
 * activity's fields. The activity's layout field is not bound here; initRecycle looks it up
 * itself.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

/**
 * Only onViewClicked and the view fields are touched, so it works with whatever state the activity
 * holds.
 */
public class SafetyReportActivity_ViewBinding implements Unbinder {
  private SafetyReportActivity target;

  /**
   * References to the four click targets, kept only so unbind can remove their listeners.
   */
  private View tvAlarmClick;
  private View imgCloseClick;
  private View lyStartClick;
  private View lyEndClick;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SafetyReportActivity_ViewBinding(SafetyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafetyReportActivity_ViewBinding(final SafetyReportActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type fails here with the quoted field name
    // in the message.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    tvAlarmClick = view;
    // DebouncingOnClickListener drops taps that follow too quickly; the activity's isFastClick
    // check is a second filter on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", FrameLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_start, "field 'lyStart' and method 'onViewClicked'");
    target.lyStart = Utils.castView(view, R.id.ly_start, "field 'lyStart'", LinearLayout.class);
    lyStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_end, "field 'lyEnd' and method 'onViewClicked'");
    target.lyEnd = Utils.castView(view, R.id.ly_end, "field 'lyEnd'", LinearLayout.class);
    lyEndClick = view;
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
    SafetyReportActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.tvAlarm = null;
    target.imgClose = null;
    target.layoutSerarch = null;
    target.tvStart = null;
    target.lyStart = null;
    target.tvEnd = null;
    target.lyEnd = null;
    target.mRecyclerView = null;
    target.titlebar = null;

    // Detaching the listeners leaves the views with no lambda that refers to the activity.
    tvAlarmClick.setOnClickListener(null);
    tvAlarmClick = null;
    imgCloseClick.setOnClickListener(null);
    imgCloseClick = null;
    lyStartClick.setOnClickListener(null);
    lyStartClick = null;
    lyEndClick.setOnClickListener(null);
    lyEndClick = null;
  }
}
