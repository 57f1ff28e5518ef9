/*
 * Binds IgnoreAlertDialog's title, message and two button views and routes button clicks to its
 * onViewClicked. unbind clears the fields and detaches the listeners.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class IgnoreAlertDialog_ViewBinding implements Unbinder {
  private IgnoreAlertDialog target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View tvLeftClickView;
  private View tvRightClickView;

  public IgnoreAlertDialog_ViewBinding(IgnoreAlertDialog target) {
    // Uses the dialog window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public IgnoreAlertDialog_ViewBinding(final IgnoreAlertDialog target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception that names the field.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IgnoreAlertDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;

    // Listeners are removed so the buttons no longer call into the dialog.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
