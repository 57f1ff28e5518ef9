/*
 * Declares the typed binding for the device-tree row layout. It holds the four views found in that
 * layout along with the bound item, iscancheck flag and index, and offers static inflate and bind
 * factories. A subclass implements the setters, and the getters return the fields those setters
 * store. Every factory targets R.layout.item_device_tree_layout, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.zaltetix.jointCloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

public abstract class ItemDeviceTreeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView fname;

  @NonNull
  public final ImageView iamge;

  @NonNull
  public final CheckBox quanxuanCb;

  @NonNull
  public final CheckBox zhankaiCb;

  /**
   * The fields start at Java defaults, so before any setter runs getItem returns null,
   * getIscancheck false and getIndex 0.
   */
  @Bindable
  protected CarNodeBean mItem;

  @Bindable
  protected boolean mIscancheck;

  @Bindable
  protected int mIndex;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the view
   * arguments arrive already cast from its mapped view array.
   */
  protected ItemDeviceTreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fname, ImageView iamge, CheckBox quanxuanCb, CheckBox zhankaiCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fname = fname;
    this.iamge = iamge;
    this.quanxuanCb = quanxuanCb;
    this.zhankaiCb = zhankaiCb;
  }

  public abstract void setItem(@Nullable CarNodeBean Item);

  @Nullable
  public CarNodeBean getItem() {
    return mItem;
  }

  public abstract void setIscancheck(boolean Iscancheck);

  public boolean getIscancheck() {
    return mIscancheck;
  }

  public abstract void setIndex(int Index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static ItemDeviceTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_device_tree_layout and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ItemDeviceTreeLayoutBinding>inflateInternal(inflater, R.layout.item_device_tree_layout, root, attachToRoot, component);
  }
  @NonNull
  public static ItemDeviceTreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ItemDeviceTreeLayoutBinding>inflateInternal(inflater, R.layout.item_device_tree_layout, null, false, component);
  }
  @NonNull
  public static ItemDeviceTreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemDeviceTreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_device_tree_layout.
    return (ItemDeviceTreeLayoutBinding)bind(component, view, R.layout.item_device_tree_layout);
  }
}
