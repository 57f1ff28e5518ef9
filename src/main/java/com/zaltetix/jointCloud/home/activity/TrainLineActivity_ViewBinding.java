/*
 * Looks up TrainLineActivity's titlebar, rv_list and et_value in a view hierarchy and assigns them
 * to its fields. The one-argument constructor uses the window's decor view as the source. No
 * listeners are attached, so unbind only nulls the three fields.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class TrainLineActivity_ViewBinding implements Unbinder {
  private TrainLineActivity target;

  @UiThread
  public TrainLineActivity_ViewBinding(TrainLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainLineActivity_ViewBinding(TrainLineActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Each lookup throws if the id is absent or the view has a different type.
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainLineActivity target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rv_list = null;
    target.et_value = null;
  }
}
