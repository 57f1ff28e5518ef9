/*
 * Binds the fragment's list and swipe layout by view id when constructed and clears them on
 * unbind. The target reference is cleared first, so a second unbind throws.
 */
package com.zaltetix.jointCloud.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

public class DispatchListFragment_ViewBinding implements Unbinder {
  private DispatchListFragment target;

  public DispatchListFragment_ViewBinding(DispatchListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or of another type, and its message names
    // the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DispatchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smLayout = null;
  }
}
