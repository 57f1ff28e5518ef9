/*
 * Looks up TemperatureSensorActivity's title bar, value text, list, sync, save and close views in
 * a view hierarchy and stores them in the activity's fields. It also attaches click listeners to
 * six views, and each listener calls the activity's onViewClicked with the clicked view. The
 * one-argument constructor passes the window's decor view as the source, and the two-argument
 * constructor does all the work. unbind undoes this by clearing the activity fields, detaching
 * each listener and dropping the held views, and it may run only once per binding.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

/**
 * The six View fields keep every view that received a listener so unbind can detach it; for
 * layout_serarch and scan_small this is the only reference, since the activity has no field for
 * them.
 */
public class TemperatureSensorActivity_ViewBinding implements Unbinder {
  private TemperatureSensorActivity target;

  private View view7f09037f;

  private View view7f090366;

  private View view7f090359;

  private View view7f09016d;

  private View view7f0901a4;

  private View view7f09026a;

  @UiThread
  public TemperatureSensorActivity_ViewBinding(TemperatureSensorActivity target) {
    // Lookups run immediately against the decor view, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemperatureSensorActivity_ViewBinding(final TemperatureSensorActivity target, View source
      ) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // The description string is only used in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onViewClicked'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    view7f09037f = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on this view
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked must
        // tell the six views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_syn, "field 'tv_syn' and method 'onViewClicked'");
    target.tv_syn = Utils.castView(view, R.id.tv_syn, "field 'tv_syn'", TextView.class);
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f09016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field receives this view; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.layout_serarch, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_small, "method 'onViewClicked'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureSensorActivity target = this.target;
    // A second unbind throws instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvValue = null;
    target.rvList = null;
    target.tv_syn = null;
    target.tv_save = null;
    target.imgClose = null;

    // Removing the listener lets go of the anonymous class, which captures target, so the view no
    // longer keeps the activity reachable.
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f09016d.setOnClickListener(null);
    view7f09016d = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
