/*
 * Fills one device-tree row from a CarNodeBean and the iscancheck flag, driving a name label, a
 * type icon and two checkboxes. Setters set bit 0x1 (iscancheck) or 0x2 (item) in mDirtyFlags and
 * request a rebind, and invalidateAll sets 0x8. executeBindings takes and clears those bits under
 * the lock, rewrites the item-driven views when 0x2 or 0x8 is set, and re-evaluates the select
 * box's enabled state on any change. No view here is collapsed by node type.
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

public class ItemDeviceTreeLayoutBindingImpl extends ItemDeviceTreeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDeviceTreeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the casts below expect the LinearLayout at 0, the expand and
        // select boxes at 1 and 2, the icon at 3 and the name at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDeviceTreeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[1]
            );
        this.fname.setTag(null);
        this.iamge.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quanxuanCb.setTag(null);
        this.zhankaiCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending 0x1 or 0x2 bits, but 0x8 alone matches both
                // masks in executeBindings, so nothing is skipped.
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
     * Stores the value only, so changing the index alone leaves the row as it was last drawn.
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
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a setter racing with
            // this pass either lands in this snapshot or keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iscancheck = mIscancheck;
        CarNodeBean item = mItem;
        boolean itemIsExpand = false;
        boolean itemIsChoose = false;
        int itemFNType = 0;
        int zhankaiCbVisibility = 0;
        boolean zhankaiCbEnabled = false;
        boolean quanxuanCbEnabled = false;
        Drawable iamgeDrawable = null;
        String fnameText = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // Both check states default to false, so a null item shows both boxes unchecked.
            if ((dirtyFlags & 0xaL) != 0 && item != null) {
                itemIsExpand = item.isExpand;
                itemIsChoose = item.isChoose;
            }
            // FNType is fetched even on iscancheck-only passes because the select box needs it.
            // Example: FNType 1 with iscancheck true gives disabled, and FNType 2 gives enabled
            // either way.
            if (item != null) {
                itemFNType = item.FNType;
            }
            // nodes of FNType 2 stay checkable, the others only while iscancheck is off
            quanxuanCbEnabled = itemFNType == 2 || !iscancheck;
            if ((dirtyFlags & 0xaL) != 0) {
                // FNType 2 rows also get a disabled expand box, on top of it being hidden.
                zhankaiCbEnabled = itemFNType != 2;
                // the expand box is hidden for FNType 2 and for nodes without children
                boolean hideZhankai = itemFNType == 2 || !(item != null && item.isExitChild());
                // Types 0 and 1 get their own icons, and any other value, including 2, falls
                // through to search_che.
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
                    fnameText = itemFNType == 2 ? item.getCarName() : item.FName;
                }
                // 4 is View.INVISIBLE, so a hidden expand box still keeps its space. Example:
                // FNType 0 with isExitChild() true gives 0 (visible), and a null item gives 4
                // because the negated test is true.
                zhankaiCbVisibility = hideZhankai ? 4 : 0;
            }
        }
        // An iscancheck-only pass skips this block, leaving the name, icon and check states as
        // they were.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.fname, fnameText);
            ImageViewBindingAdapter.setImageDrawable(this.iamge, iamgeDrawable);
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
