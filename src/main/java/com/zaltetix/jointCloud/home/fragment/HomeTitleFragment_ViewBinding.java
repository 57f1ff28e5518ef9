package com.zaltetix.jointCloud.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltetix.jointCloud.R;

/**
 * Binds HomeTitleFragment's grid. Item taps go through the adapter's listener, so there are no
 * click bindings here.
 */
public class HomeTitleFragment_ViewBinding implements Unbinder {
  private HomeTitleFragment target;

  public HomeTitleFragment_ViewBinding(HomeTitleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeTitleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
