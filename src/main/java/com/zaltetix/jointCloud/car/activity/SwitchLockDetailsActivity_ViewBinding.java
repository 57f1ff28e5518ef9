/*
 * Binds the title bar and list of the lock details screen by resource id, throwing if either is
 * missing or has another type, and clears both on unbind. The one-argument constructor searches
 * the window's decor view, and a second unbind throws because the first one nulls target.
 */
package com.zaltetix.jointCloud.car.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;

public class SwitchLockDetailsActivity_ViewBinding implements Unbinder {
  private SwitchLockDetailsActivity target;

  public SwitchLockDetailsActivity_ViewBinding(SwitchLockDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchLockDetailsActivity_ViewBinding(SwitchLockDetailsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchLockDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
