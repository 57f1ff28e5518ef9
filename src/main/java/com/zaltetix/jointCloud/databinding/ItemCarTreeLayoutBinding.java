/*
 * Declares the binding type for the `item_car_tree_layout` row, exposing its four views and three
 * bindable variables: a can-check flag, a `CarNodeBean` item and an index. The static `inflate`
 * and `bind` factories all resolve that same layout through `ViewDataBinding`, using the default
 * component when none is given. The setters are abstract, so a concrete subclass decides how a
 * change turns into a view update.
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

public abstract class ItemCarTreeLayoutBinding extends ViewDataBinding {
  /**
   * Read together with the item's `FNType` to decide whether `quanxuanCb` is enabled.
   */
  @Bindable
  protected boolean mIscancheck;

  @Bindable
  protected CarNodeBean mItem;

  /**
   * Stored only; the concrete `setIndex` neither marks the binding dirty nor requests a rebind.
   */
  @Bindable
  protected int mIndex;

  @NonNull
  public final TextView fname;

  /**
   * This is the row's icon view, whose drawable is chosen from the item's `FNType`.
   */
  @NonNull
  public final ImageView iamge;

  @NonNull
  public final CheckBox quanxuanCb;

  /**
   * This is the expand toggle, as opposed to `quanxuanCb`, which is the select box.
   */
  @NonNull
  public final CheckBox zhankaiCb;

  /**
   * The views are handed in already found by the subclass, and `_localFieldCount` is the number of
   * observable fields the binding tracks.
   */
  protected ItemCarTreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fname, ImageView iamge, CheckBox quanxuanCb, CheckBox zhankaiCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fname = fname;
    this.iamge = iamge;
    this.quanxuanCb = quanxuanCb;
    this.zhankaiCb = zhankaiCb;
  }

  public abstract void setIscancheck(boolean Iscancheck);

  public boolean getIscancheck() {
    return this.mIscancheck;
  }

  public abstract void setItem(@Nullable CarNodeBean Item);

  @Nullable
  public CarNodeBean getItem() {
    return this.mItem;
  }

  public abstract void setIndex(int Index);

  public int getIndex() {
    return this.mIndex;
  }

  @NonNull
  public static ItemCarTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing `root` lets the inflated layout take its parent's layout params without being
    // attached unless `attachToRoot` is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarTreeLayoutBinding>inflateInternal(inflater, R.layout.item_car_tree_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarTreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the row is inflated detached.
    return ViewDataBinding.<ItemCarTreeLayoutBinding>inflateInternal(inflater, R.layout.item_car_tree_layout, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout instead of inflating a new one.
   */
  public static ItemCarTreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarTreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCarTreeLayoutBinding)bind(component, view, R.layout.item_car_tree_layout);
  }
}
