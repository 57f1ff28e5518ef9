/*
 * Binds one vehicle history row: a checkbox and the vehicle name, driven by a HistoryData entry
 * and an iscancheck flag that the row layout reads. Instances come only from the static inflate
 * and bind methods, each handing R.layout.item_history_tree to ViewDataBinding. The setters are
 * left to a concrete subclass, while getItem and getIscancheck read back the mItem and mIscancheck
 * fields that subclass maintains.
 */
package com.zaltetix.jointCloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.HistoryData;

/**
 * Base binding for item_history_tree: a checkbox and a vehicle name bound to HistoryData plus
 * the iscancheck flag.
 */
public abstract class ItemHistoryTreeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView fname;

  @Bindable
  protected HistoryData mItem;

  @Bindable
  protected boolean mIscancheck;

  /**
   * Passes _localFieldCount to ViewDataBinding as the count of observable values the layout
   * follows, and keeps the two views it was given.
   */
  protected ItemHistoryTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, TextView fname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.fname = fname;
  }

  public abstract void setItem(@Nullable HistoryData Item);

  @Nullable
  public HistoryData getItem() {
    return mItem;
  }

  /**
   * A false flag marks a row whose checkbox the layout should not let the user check.
   */
  public abstract void setIscancheck(boolean Iscancheck);

  public boolean getIscancheck() {
    return mIscancheck;
  }

  @NonNull
  public static ItemHistoryTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate methods go through DataBindingUtil.getDefaultComponent, so every
    // binding of this row shares one component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemHistoryTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryTreeBinding>inflateInternal(inflater, R.layout.item_history_tree, root, attachToRoot, component);
  }
  @NonNull
  public static ItemHistoryTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemHistoryTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned unattached, and parent-dependent layout params
    // stay unresolved until it is added to a list.
    return ViewDataBinding.<ItemHistoryTreeBinding>inflateInternal(inflater, R.layout.item_history_tree, null, false, component);
  }
  @NonNull
  public static ItemHistoryTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemHistoryTreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_history_tree.
    return (ItemHistoryTreeBinding)bind(component, view, R.layout.item_history_tree);
  }
}
