/*
 * Binds EventReportActivity's view fields from a root view and routes clicks on the alarm-type
 * label, the clear icon and both date rows to onViewClicked through DebouncingOnClickListener. The
 * one-argument constructor binds against the activity window's decor view, and the other accepts
 * any root view. unbind nulls every bound field, detaches the four click listeners, and throws
 * IllegalStateException on a second call.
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

public class EventReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a repeated unbind.
   */
  private EventReportActivity target;

  /**
   * Click-bound views are kept so unbind can remove their listeners.
   */
  private View tvAlarmClickView;
  private View imgCloseClickView;
  private View lyStartClickView;
  private View lyEndClickView;

  public EventReportActivity_ViewBinding(EventReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventReportActivity_ViewBinding(final EventReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the ID or the view has another type; the
    // quoted text names the field in that error.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    tvAlarmClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked's own
    // isFastClick check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_start, "field 'lyStart' and method 'onViewClicked'");
    target.lyStart = Utils.castView(view, R.id.ly_start, "field 'lyStart'", LinearLayout.class);
    lyStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_end, "field 'lyEnd' and method 'onViewClicked'");
    target.lyEnd = Utils.castView(view, R.id.ly_end, "field 'lyEnd'", LinearLayout.class);
    lyEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTypeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    EventReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the guard above.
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
    target.tvTypeNum = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tvAlarmClickView.setOnClickListener(null);
    tvAlarmClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    lyStartClickView.setOnClickListener(null);
    lyStartClickView = null;
    lyEndClickView.setOnClickListener(null);
    lyEndClickView = null;
  }
}
