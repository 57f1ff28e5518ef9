/*
 * Looks up the title bar, value text, search layout and scan frame under a root view and stores
 * them in the activity's fields, and routes clicks on the scan frame to the activity's
 * onViewClicked through a debouncing listener. Unbind reverses this and can run only once, because
 * the first call nulls target and any later call throws.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class BleOperationActivity_ViewBinding implements Unbinder {
  private BleOperationActivity target;

  /**
   * Keeps the scan frame so unbind can still reach it to remove its listener after the activity's
   * field is nulled.
   */
  private View view7f090267;

  public BleOperationActivity_ViewBinding(BleOperationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BleOperationActivity_ViewBinding(BleOperationActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", TextView.class);
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", LinearLayout.class);
    // Fetched as a plain View first because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.scan_ly, "field 'scanLy' and method 'onViewClicked'");
    target.scanLy = Utils.castView(view, R.id.scan_ly, "field 'scanLy'", FrameLayout.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BleOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etValue = null;
    target.layoutSerarch = null;
    target.scanLy = null;

    // Clearing the listener drops the anonymous listener, which holds the activity reference
    // captured by the constructor.
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
