/*
 * Binds the single-vehicle alarm screen's title bar and recycler view, then clears them on unbind.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class AlarmOneCarActivity_ViewBinding implements Unbinder {
  private AlarmOneCarActivity target;

  @UiThread
  public AlarmOneCarActivity_ViewBinding(AlarmOneCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmOneCarActivity_ViewBinding(AlarmOneCarActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Fails at bind time if recycler_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmOneCarActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
