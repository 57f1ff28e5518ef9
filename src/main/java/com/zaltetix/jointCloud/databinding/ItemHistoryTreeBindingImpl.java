/*
 * Keeps one vehicle history row in step with its HistoryData. setItem records the change in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears the flags under the
 * lock, then writes isChoose to the checkbox and the car name to the text view. The constructor
 * ends with a full rebind mark, so the first pass always runs.
 */
package com.zaltetix.jointCloud.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltetix.jointCloud.home.model.HistoryData;

/**
 * Binds one vehicle history row: cbCheck shows item.isChoose and fname shows
 * item.carInfo.getCarName().
 * Dirty bits: 0x1 item, 0x2 full rebind. iscancheck is only stored, no view reads it.
 */
public class ItemHistoryTreeBindingImpl extends ItemHistoryTreeBinding {

    /**
     * With no includes and no id-only views, mapBindings locates each view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHistoryTreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, cbCheck tagged binding_1 and fname tagged binding_2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHistoryTreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable is tracked, so onFieldChange has nothing to
        // react to; the casts depend on the slot order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            );
        this.cbCheck.setTag(null);
        this.fname.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than or-ing in: 0x2 already satisfies the 0x3 check, so an
                // earlier 0x1 is not needed.
                mDirtyFlags = 0x2L;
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
        // Ids other than 3 and 2 return false, meaning the layout has no such variable. A null for
        // id 2 throws on unboxing.
        if (3 == variableId) {
            setItem((HistoryData) variable);
        }
        else if (2 == variableId) {
            setIscancheck((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable HistoryData Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item is stored first, so whichever pass sees bit 0x1 binds the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setIscancheck(boolean Iscancheck) {
        this.mIscancheck = Iscancheck;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a concurrent setItem from being lost: its
        // bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryData item = mItem;
        boolean itemIsChoose = false;
        String itemCarInfoCarName = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the row is bound
        // at once, unchecked and nameless until an item arrives.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemIsChoose = item.isChoose;
                // carInfo may be null even when the item is set; the checkbox then still follows
                // isChoose and the name stays null.
                if (item.carInfo != null) {
                    itemCarInfoCarName = item.carInfo.getCarName();
                }
            }
            CompoundButtonBindingAdapter.setChecked(this.cbCheck, itemIsChoose);
            TextViewBindingAdapter.setText(this.fname, itemCarInfoCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
