/*
 * Binds OpenLockReportActivity's four annotated fields to views found under the given root and
 * routes clicks on four other ids to onViewClicked, in the form ButterKnife expects of a generated
 * Unbinder. The click-only views have no activity field, so the binder keeps them itself in order
 * to clear their listeners later. unbind nulls the four fields, detaches those listeners and may
 * run only once.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class OpenLockReportActivity_ViewBinding implements Unbinder {
  private OpenLockReportActivity target;

  private View view7f090169;

  private View view7f0901a4;

  private View view7f0901d2;

  private View view7f0901cb;

  /**
   * Searches from the window's decor view, so the layout must already be set as the content view.
   */
  public OpenLockReportActivity_ViewBinding(OpenLockReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenLockReportActivity_ViewBinding(final OpenLockReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Looked up only for its click; the description names just the method because there is no
    // field to fill.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090169 = view;
    // Each listener passes the clicked view on, so onViewClicked tells the four apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_serarch, "method 'onViewClicked'");
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_start, "method 'onViewClicked'");
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end, "method 'onViewClicked'");
    view7f0901cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenLockReportActivity target = this.target;
    // A second call throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.rvList = null;

    // Removing the listeners stops the kept views from calling back into the finished activity.
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f0901cb.setOnClickListener(null);
    view7f0901cb = null;
  }
}
