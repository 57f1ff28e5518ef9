/*
 * Binds the fragment's two views by id in the constructor and clears them in unbind. Because the
 * first unbind nulls the target reference, a second unbind throws IllegalStateException.
 */
package com.zaltetix.jointCloud.car.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CarListFragment_ViewBinding implements Unbinder {
  private CarListFragment target;

  public CarListFragment_ViewBinding(CarListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicindicator = null;
    target.viewPager = null;
  }
}
