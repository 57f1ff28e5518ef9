/*
 * Butter Knife binder for LockReportActivity. It looks up each view in the given root and assigns
 * it to the activity's bound fields. For the four clickable views it also installs listeners that
 * forward clicks to onViewClicked. unbind reverses this by nulling the fields and removing those
 * listeners, and it may be called only once.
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

public class LockReportActivity_ViewBinding implements Unbinder {
  private LockReportActivity target;

  private View tvAlarmClick;

  private View imgCloseClick;

  private View lyStartClick;

  private View lyEndClick;

  public LockReportActivity_ViewBinding(LockReportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LockReportActivity_ViewBinding(LockReportActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The description string names the
    // field in that error.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
    View view;
    // Click targets are found once, cast into the field, and kept in a *Click field so unbind can
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    tvAlarmClick = view;
    // Butter Knife's debouncing listener runs in addition to the isFastClick check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_start, "field 'lyStart' and method 'onViewClicked'");
    target.lyStart = Utils.castView(view, R.id.ly_start, "field 'lyStart'", LinearLayout.class);
    lyStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_end, "field 'lyEnd' and method 'onViewClicked'");
    target.lyEnd = Utils.castView(view, R.id.ly_end, "field 'lyEnd'", LinearLayout.class);
    lyEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LockReportActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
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
    target.rvList = null;
    target.titlebar = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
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
