/*
 * Fills BleOpenStatueDialog's three view fields from its layout and clears them again in unbind.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class BleOpenStatueDialog_ViewBinding implements Unbinder {
  private BleOpenStatueDialog target;

  public BleOpenStatueDialog_ViewBinding(BleOpenStatueDialog target) {
    // Uses the dialog window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public BleOpenStatueDialog_ViewBinding(BleOpenStatueDialog target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails with an exception that names the field.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    BleOpenStatueDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
    target.tvUnlock = null;
    target.ivClose = null;
  }
}
