/*
 * Holds the views of one device history row, a checkbox and a name, plus the two values the row
 * layout reads: the HistoryDeviceData entry and whether the checkbox may be checked. Callers get
 * an instance only through the static inflate or bind methods, which pass the
 * item_history_device_tree layout id to ViewDataBinding. A concrete subclass implements setItem
 * and setIscancheck, and the getters return mItem and mIscancheck as that subclass leaves them.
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
import com.zaltetix.jointCloud.home.model.HistoryDeviceData;

/**
 * Base binding for item_history_device_tree: a checkbox and a device name bound to
 * HistoryDeviceData plus the iscancheck flag.
 */
public abstract class ItemHistoryDeviceTreeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final TextView fname;

  @Bindable
  protected HistoryDeviceData mItem;

  @Bindable
  protected boolean mIscancheck;

  /**
   * The two views come from the inflated layout, and _localFieldCount goes to ViewDataBinding as
   * the number of observable values the layout tracks.
   */
  protected ItemHistoryDeviceTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, TextView fname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.fname = fname;
  }

  /**
   * A null item is allowed, so the row layout must cope with an empty entry.
   */
  public abstract void setItem(@Nullable HistoryDeviceData Item);

  @Nullable
  public HistoryDeviceData getItem() {
    return mItem;
  }

  public abstract void setIscancheck(boolean Iscancheck);

  public boolean getIscancheck() {
    return mIscancheck;
  }

  @NonNull
  public static ItemHistoryDeviceTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, so a component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemHistoryDeviceTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryDeviceTreeBinding>inflateInternal(inflater, R.layout.item_history_device_tree, root, attachToRoot, component);
  }
  @NonNull
  public static ItemHistoryDeviceTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemHistoryDeviceTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and layout
    // params that need a parent are not applied until the caller adds it to one.
    return ViewDataBinding.<ItemHistoryDeviceTreeBinding>inflateInternal(inflater, R.layout.item_history_device_tree, null, false, component);
  }
  @NonNull
  public static ItemHistoryDeviceTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemHistoryDeviceTreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_history_device_tree.
    return (ItemHistoryDeviceTreeBinding)bind(component, view, R.layout.item_history_device_tree);
  }
}
