/*
 * Wires DeviceRegisterActivity's views to its fields by id, failing with a message that names the
 * field when a required view is missing or has the wrong type. The five clickable views get
 * debouncing listeners that forward to onViewClicked. unbind undoes all of this: it nulls the
 * fields, detaches the listeners, and throws if it is called a second time.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class DeviceRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DeviceRegisterActivity target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f09010f;

  private View view7f09010b;

  private View view7f090265;

  private View view7f090108;

  private View view7f090247;

  public DeviceRegisterActivity_ViewBinding(DeviceRegisterActivity target) {
    // The single-argument form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRegisterActivity_ViewBinding(final DeviceRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.et_devie_id = Utils.findRequiredViewAsType(source, R.id.et_device_id, "field 'et_devie_id'", EditText.class);
    // This view is stored both as the spinner_type field and as a click source, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.et_device_type, "field 'spinner_type' and method 'onViewClicked'");
    target.spinner_type = Utils.castView(view, R.id.et_device_type, "field 'spinner_type'", TextView.class);
    view7f09010f = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling
    // onViewClicked with the clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_company, "field 'spinner_company' and method 'onViewClicked'");
    target.spinner_company = Utils.castView(view, R.id.et_company, "field 'spinner_company'", TextView.class);
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'img_scan' and method 'onViewClicked'");
    target.img_scan = Utils.castView(view, R.id.scan, "field 'img_scan'", ImageView.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_carrige, "field 'tv_carriage' and method 'onViewClicked'");
    target.tv_carriage = Utils.castView(view, R.id.et_carrige, "field 'tv_carriage'", TextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_sim = Utils.findRequiredViewAsType(source, R.id.et_sim_card, "field 'et_sim'", EditText.class);
    target.et_imei = Utils.findRequiredViewAsType(source, R.id.et_imei, "field 'et_imei'", EditText.class);
    target.et_desprition = Utils.findRequiredViewAsType(source, R.id.et_desprition, "field 'et_desprition'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.register, "field 'tv_register'", TextView.class);
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.et_devie_id = null;
    target.spinner_type = null;
    target.spinner_company = null;
    target.img_scan = null;
    target.tv_carriage = null;
    target.et_sim = null;
    target.et_imei = null;
    target.et_desprition = null;
    target.tvTip = null;
    target.tv_register = null;

    // Removing the listeners drops their references to the target activity.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
  }
}
