/*
 * Concrete binding that writes a `CarNodeBean` and a can-check flag into the tree row's name,
 * icon, select box and expand toggle. Setters record dirty bits in `mDirtyFlags` and request a
 * rebind, and `executeBindings` later snapshots those bits and recomputes only the views they
 * reach. Bit 0x1 means the flag changed, 0x2 means the item changed and 0x8 means everything
 * changed. Mask 0xb (1|2|8) guards `quanxuanCb`'s enabled state, and mask 0xa (2|8) guards all
 * other view writes. Higher bits are set inside `executeBindings` to pick which derived values to
 * read.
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

public class ItemCarTreeLayoutBindingImpl extends ItemCarTreeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so `hasPendingBindings` is true until the first binding pass. The
     * constructor's `invalidateAll` replaces this with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemCarTreeLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five view slots: 0 is the root `LinearLayout`, 1 `zhankaiCb`, 2 `quanxuanCb`,
        // 3 `iamge` and 4 `fname`, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCarTreeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Schedules the first full bind so the row is filled before it shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes both the 0xa and 0xb masks, so every view is rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 maps to the can-check flag, 3 to the item and 1 to the index; any other id returns
     * false so the caller knows it was not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setIscancheck((Boolean) variable);
        } else if (3 == variableId) {
            setItem((CarNodeBean) variable);
        } else if (1 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIscancheck(boolean Iscancheck) {
        this.mIscancheck = Iscancheck;
        synchronized (this) {
            // 0x1 is inside mask 0xb only, so changing just this flag refreshes only
            // `quanxuanCb`'s enabled state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(@Nullable CarNodeBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No dirty bit is set and no rebind is requested, and `executeBindings` never reads the index.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a setter running during binding schedules
        // a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean iscancheck = mIscancheck;
        CarNodeBean item = mItem;

        boolean itemIsExpand = false;
        boolean itemIsChoose = false;
        int itemFNType = 0;
        boolean fNTypeEqualsInt0 = false;
        boolean fNTypeEqualsInt2 = false;
        boolean fNTypeNotEqualsInt2 = false;

        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.isExpand
                    itemIsExpand = item.isExpand;
                    // read item.isChoose
                    itemIsChoose = item.isChoose;
                }
            }
            if (item != null) {
                // read item.FNType
                itemFNType = item.FNType;
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // read item.FNType != 2
                fNTypeNotEqualsInt2 = itemFNType != 2;
                // read item.FNType == 0
                fNTypeEqualsInt0 = itemFNType == 0;
                // 0x2000 marks `FNType` 0, which later picks the group icon. 0x1000 marks any
                // other type and triggers the company or `search_che` choice below.
                if((dirtyFlags & 0xaL) != 0) {
                    if(fNTypeEqualsInt0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // read item.FNType == 2
            fNTypeEqualsInt2 = itemFNType == 2;
            // 0x100 (type not 2) is what makes `!iscancheck` get computed for the select box.
            if((dirtyFlags & 0xbL) != 0) {
                if(fNTypeEqualsInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                // Type 2 sets 0x8000 to read the car name; other types set 0x400 to check for
                // children and 0x4000 to read `FName`.
                if(fNTypeEqualsInt2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        boolean notIscancheck = false;
        if ((dirtyFlags & 0x100L) != 0) {
            // read !iscancheck
            notIscancheck = !iscancheck;
        }
        boolean itemWithoutChild = false;
        if ((dirtyFlags & 0x400L) != 0) {
            // read !item.isExitChild()
            itemWithoutChild = !(item != null ? item.isExitChild() : false);
        }
        Drawable fNTypeDrawable = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // read item.FNType == 1
            boolean fNTypeEqualsInt1 = itemFNType == 1;
            if ((dirtyFlags & 0x1000L) != 0) {
                dirtyFlags |= fNTypeEqualsInt1 ? 0x20L : 0x10L;
            }
            // read (item.FNType == 1) ? @drawable/company : @drawable/search_che
            fNTypeDrawable = fNTypeEqualsInt1
                    ? AppCompatResources.getDrawable(iamge.getContext(), R.drawable.company)
                    : AppCompatResources.getDrawable(iamge.getContext(), R.drawable.search_che);
        }
        // read item.getCarName()
        String itemCarName = (dirtyFlags & 0x8000L) != 0 && item != null ? item.getCarName() : null;
        // read item.FName
        String itemFName = (dirtyFlags & 0x4000L) != 0 && item != null ? item.FName : null;
        // read (item.FNType == 2) ? true : !iscancheck
        boolean quanxuanEnabled = (dirtyFlags & 0xbL) != 0 ? (fNTypeEqualsInt2 ? true : notIscancheck) : false;

        String fnameText = null;
        Drawable iamgeDrawable = null;
        int zhankaiVisibility = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // A leaf is treated as having no children whatever `isExitChild` says.
            if (fNTypeEqualsInt2) {
                itemWithoutChild = true;
            }
            // read (item.FNType == 0) ? @drawable/group : fNTypeDrawable
            iamgeDrawable = fNTypeEqualsInt0 ? AppCompatResources.getDrawable(iamge.getContext(), R.drawable.group) : fNTypeDrawable;
            // read (item.FNType == 2) ? item.getCarName() : item.FName
            if (fNTypeEqualsInt2) {
                itemFName = itemCarName;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= itemWithoutChild ? 0x80L : 0x40L;
            }
            // read ((item.FNType == 2) || !item.isExitChild()) ? View.INVISIBLE : View.VISIBLE
            zhankaiVisibility = itemWithoutChild ? View.INVISIBLE : View.VISIBLE;
            fnameText = itemFName;
        }

        // Text, icon, both checked states and the toggle are written only when the item changed or
        // a full rebind was asked for.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.fname, fnameText);
            ImageViewBindingAdapter.setImageDrawable(this.iamge, iamgeDrawable);
            CompoundButtonBindingAdapter.setChecked(this.quanxuanCb, itemIsChoose);
            CompoundButtonBindingAdapter.setChecked(this.zhankaiCb, itemIsExpand);
            // The expand toggle is enabled for every type except leaves (type 2).
            this.zhankaiCb.setEnabled(fNTypeNotEqualsInt2);
            this.zhankaiCb.setVisibility(zhankaiVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.quanxuanCb.setEnabled(quanxuanEnabled);
        }
    }

    /**
     * There are no observable fields to watch, since the local field count is 0, so field changes
     * never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
