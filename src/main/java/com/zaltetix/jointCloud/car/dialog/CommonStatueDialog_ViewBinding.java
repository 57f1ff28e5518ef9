/*
 * Fills a CommonStatueDialog's image and text fields from its layout and clears them in unbind.
 */
package com.zaltetix.jointCloud.car.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class CommonStatueDialog_ViewBinding implements Unbinder {
  private CommonStatueDialog target;

  public CommonStatueDialog_ViewBinding(CommonStatueDialog target) {
    // Uses the dialog window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public CommonStatueDialog_ViewBinding(CommonStatueDialog target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails with an exception that names the field.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonStatueDialog target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
    target.tvValue = null;
  }
}
