/*
 * Fills one company-tree row from a CarNodeBean and the iscancheck flag: a name label, a type
 * icon, a select checkbox, an expand checkbox and an inner layout. Setters store the value, set a
 * bit in mDirtyFlags (0x1 for iscancheck, 0x2 for item; invalidateAll uses 0x8) and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and rewrites only
 * the views whose inputs changed.
 */
package com.zaltetix.jointCloud.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.home.model.CarNodeBean;

public class ItemCompanyTreeLayoutBindingImpl extends ItemCompanyTreeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ItemCompanyTreeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views from the inflated row; the private constructor expects
        // LinearLayouts at 0 and 1, the expand and select boxes at 2 and 3, the icon at 4 and the
        // name at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCompanyTreeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[2]
            );
        this.fname.setTag(null);
        this.iamge.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.quanxuanCb.setTag(null);
        this.zhankaiCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches both masks 0xa and 0xb in
                // executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setIscancheck((boolean) variable);
        }
        else if (3 == variableId) {
            setItem((CarNodeBean) variable);
        }
        else if (1 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIscancheck(boolean Iscancheck) {
        this.mIscancheck = Iscancheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(@Nullable CarNodeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * never reads the index.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter running meanwhile either lands in
        // this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iscancheck = mIscancheck;
        CarNodeBean item = mItem;
        boolean itemIsExpand = false;
        boolean itemIsChoose = false;
        boolean itemChildNoCompany = false;
        int itemFNType = 0;
        int zhankaiCbVisibility = 0;
        int itemFNTypeVisibility = 0;
        boolean zhankaiCbEnabled = false;
        boolean quanxuanCbEnabled = false;
        Drawable iamgeDrawable = null;
        String fnameText = null;

        // 0xb is 0x8|0x2|0x1. Example: dirtyFlags 0x1, where only iscancheck changed, passes this
        // test but fails the 0xa tests, so only the select box's enabled state is computed and
        // applied.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemChildNoCompany = item.child_no_company();
                    itemIsExpand = item.isExpand;
                    itemIsChoose = item.isChoose;
                }
                // 4 is View.INVISIBLE: the expand box keeps its space but is not drawn when
                // child_no_company() is true, and a null item leaves it visible.
                zhankaiCbVisibility = itemChildNoCompany ? 4 : 0;
            }
            // FNType is read outside the 0xa block because the select box's enabled state needs it
            // on iscancheck-only passes; a null item counts as type 0.
            if (item != null) {
                itemFNType = item.FNType;
            }
            // nodes of FNType 2 stay checkable, the others only while iscancheck is off
            quanxuanCbEnabled = itemFNType == 2 || !iscancheck;
            if ((dirtyFlags & 0xaL) != 0) {
                zhankaiCbEnabled = itemFNType != 2;
                // 8 is View.GONE, so the name, icon and inner layout show only for FNType 1. A
                // null item yields type 0, which means collapsed views, the group icon and a null
                // name.
                itemFNTypeVisibility = itemFNType == 1 ? 0 : 8;
                if (itemFNType == 0) {
                    iamgeDrawable = AppCompatResources.getDrawable(this.iamge.getContext(), R.drawable.group);
                }
                else if (itemFNType == 1) {
                    iamgeDrawable = AppCompatResources.getDrawable(this.iamge.getContext(), R.drawable.company);
                }
                else {
                    iamgeDrawable = AppCompatResources.getDrawable(this.iamge.getContext(), R.drawable.search_che);
                }
                if (item != null) {
                    // FNType 2 shows getCarName(); every other type shows the FName field.
                    fnameText = itemFNType == 2 ? item.getCarName() : item.FName;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.fname, fnameText);
            this.fname.setVisibility(itemFNTypeVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.iamge, iamgeDrawable);
            this.iamge.setVisibility(itemFNTypeVisibility);
            this.mboundView1.setVisibility(itemFNTypeVisibility);
            CompoundButtonBindingAdapter.setChecked(this.quanxuanCb, itemIsChoose);
            CompoundButtonBindingAdapter.setChecked(this.zhankaiCb, itemIsExpand);
            this.zhankaiCb.setEnabled(zhankaiCbEnabled);
            this.zhankaiCb.setVisibility(zhankaiCbVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.quanxuanCb.setEnabled(quanxuanCbEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
