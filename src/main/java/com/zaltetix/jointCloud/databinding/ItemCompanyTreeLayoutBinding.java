/*
 * Declares the binding type for the `item_company_tree_layout` row, with the same four views and
 * the same three bindable variables as the car tree row: a can-check flag, a `CarNodeBean` item
 * and an index. Its `inflate` and `bind` factories resolve that layout through `ViewDataBinding`,
 * falling back to the default component. The setters are abstract, so any view updates come from a
 * concrete subclass.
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

public abstract class ItemCompanyTreeLayoutBinding extends ViewDataBinding {
  /**
   * Holds the value last given to the setter; `getIscancheck` returns it without recomputing.
   */
  @Bindable
  protected boolean mIscancheck;

  /**
   * Nullable, because the getter is marked nullable and a row may be bound before it has data.
   */
  @Bindable
  protected CarNodeBean mItem;

  /**
   * Index of the row's item, set through the abstract `setIndex`.
   */
  @Bindable
  protected int mIndex;

  @NonNull
  public final TextView fname;

  /**
   * This is the row's icon view.
   */
  @NonNull
  public final ImageView iamge;

  /**
   * This is the row's select box, kept apart from the expand toggle `zhankaiCb`.
   */
  @NonNull
  public final CheckBox quanxuanCb;

  @NonNull
  public final CheckBox zhankaiCb;

  /**
   * The four views are supplied by the subclass in this order, and `_localFieldCount` is how many
   * observable fields it tracks.
   */
  protected ItemCompanyTreeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fname, ImageView iamge, CheckBox quanxuanCb,
      CheckBox zhankaiCb) {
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
  public static ItemCompanyTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The `root` is used for layout params; the row is attached only when `attachToRoot` is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanyTreeLayoutBinding>inflateInternal(inflater, R.layout.item_company_tree_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompanyTreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompanyTreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is never attached.
    return ViewDataBinding.<ItemCompanyTreeLayoutBinding>inflateInternal(inflater, R.layout.item_company_tree_layout, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static ItemCompanyTreeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanyTreeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when `view` really is an inflated `item_company_tree_layout`.
    return (ItemCompanyTreeLayoutBinding)bind(component, view, R.layout.item_company_tree_layout);
  }
}
