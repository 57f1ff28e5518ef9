/*
 * Connects OilActivity's annotated fields and its onViewClicked handler to views in the inflated
 * layout, in the form ButterKnife expects of a generated Unbinder. The constructor looks up each
 * required id under the root view and assigns it to the matching activity field. Four of these
 * views, the close icon, the date text and the two arrows, also get a DebouncingOnClickListener
 * that forwards the click to onViewClicked. Those four are kept in fields of the binder so that
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.github.mikephil.charting.charts.LineChart;
import com.zaltetix.jointCloud.R;

public class OilActivity_ViewBinding implements Unbinder {
  private OilActivity target;

  private View view7f09006e;

  private View view7f09006d;

  private View view7f09036b;

  private View view7f09016d;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  public OilActivity_ViewBinding(OilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilActivity_ViewBinding(final OilActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or of another
    // type, so a layout mismatch shows up here rather than as a later null.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", FrameLayout.class);
    // The close icon is both a bound field and a click target, so it is found once as a plain
    // View, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09016d = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.arrow_left, "field 'imgLeft'", ImageView.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.arrow_right, "field 'imgRight'", ImageView.class);
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ck_fuelAll = Utils.findRequiredViewAsType(source, R.id.ck_fuel_all, "field 'ck_fuelAll'", CheckBox.class);
    target.ck_fuelPercentage = Utils.findRequiredViewAsType(source, R.id.ck_fuel_percentage, "field 'ck_fuelPercentage'", CheckBox.class);
    target.ck_mil = Utils.findRequiredViewAsType(source, R.id.ck_mil, "field 'ck_mil'", CheckBox.class);
    target.ck_speed = Utils.findRequiredViewAsType(source, R.id.ck_speed, "field 'ck_speed'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OilActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etValue = null;
    target.layoutSerarch = null;
    target.imgClose = null;
    target.titlebar = null;
    target.mChart = null;
    target.tv_time = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.ck_fuelAll = null;
    target.ck_fuelPercentage = null;
    target.ck_mil = null;
    target.ck_speed = null;

    // Removing the listeners stops the kept views from calling back into the activity after
    // unbinding.
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
