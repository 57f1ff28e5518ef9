/*
 * Connects PwLockManagerActivity's four annotated view fields to views under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. The empty-view field layout is not set here.
 */
package com.zaltetix.jointCloud.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lilingke.commonlibrary.ui.widget.TitleBar;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.utlis.SearchEditText;

public class PwLockManagerActivity_ViewBinding implements Unbinder {
  private PwLockManagerActivity target;

  public PwLockManagerActivity_ViewBinding(PwLockManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwLockManagerActivity_ViewBinding(PwLockManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", SearchEditText.class);
    target.layoutSerarch = Utils.findRequiredViewAsType(source, R.id.layout_serarch, "field 'layoutSerarch'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PwLockManagerActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etValue = null;
    target.layoutSerarch = null;
    target.rvList = null;
  }
}
