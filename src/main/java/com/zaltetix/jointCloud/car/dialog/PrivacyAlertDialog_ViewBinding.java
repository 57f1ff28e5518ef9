/*
 * Wires PrivacyAlertDialog's four bound text views and its two clickable buttons to views found
 * under the dialog's window, and clears them again in unbind. A lookup throws at once if the
 * layout lacks its id, so a mismatch between fields and layout shows up on first construction.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class PrivacyAlertDialog_ViewBinding implements Unbinder {
  private PrivacyAlertDialog target;

  /**
   * Held so unbind can remove the tv_left click listener.
   */
  private View view7f090334;

  /**
   * Held so unbind can remove the tv_right click listener.
   */
  private View view7f090358;

  public PrivacyAlertDialog_ViewBinding(PrivacyAlertDialog target) {
    // Searches the dialog window's decor view for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAlertDialog_ViewBinding(final PrivacyAlertDialog target, View source) {
    this.target = target;

    View view;
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090358 = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle gets no click handler, so no separate reference to its view is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyAlertDialog target = this.target;
    // Makes a second unbind fail instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;

    // Removing the listeners releases the anonymous objects, which hold the dialog through target.
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
  }
}
