/*
 * Pairs each data-binding layout of the app with its generated binding class, in both directions.
 * LAYOUTS and NAMES are parallel arrays: index i joins a layout resource to the name in its root
 * tag. The switch in getDataBinder relies on that same index order. getLayoutId turns a tag back
 * into a resource id, and convertBrIdToString reads BR_NAMES, whose positions match the BR ids.
 */
package androidx.databinding;

import android.view.View;

import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.databinding.ItemCarTreeLayoutBindingImpl;
import com.zaltetix.jointCloud.databinding.ItemCompanyTreeLayoutBindingImpl;
import com.zaltetix.jointCloud.databinding.ItemDeviceTreeLayoutBindingImpl;
import com.zaltetix.jointCloud.databinding.ItemHistoryCompanyTreeBindingImpl;
import com.zaltetix.jointCloud.databinding.ItemHistoryDeviceTreeBindingImpl;
import com.zaltetix.jointCloud.databinding.ItemHistoryTreeBindingImpl;

/**
 * The app's data-binding mapper, created by DataBindingUtil. It maps each data-binding layout to
 * its *BindingImpl. The root view of such a layout carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * LAYOUTS, NAMES and the switch cases share one index order, so a new layout needs an entry at
     * the same position in all three.
     */
    private static final int[] LAYOUTS = {
            R.layout.item_car_tree_layout,
            R.layout.item_company_tree_layout,
            R.layout.item_device_tree_layout,
            R.layout.item_history_company_tree,
            R.layout.item_history_device_tree,
            R.layout.item_history_tree};

    private static final String[] NAMES = {
            "item_car_tree_layout",
            "item_company_tree_layout",
            "item_device_tree_layout",
            "item_history_company_tree",
            "item_history_device_tree",
            "item_history_tree"};

    /**
     * The index equals the BR constant: 0 is "_all", 1 "index", 2 "iscancheck", 3 "item".
     */
    private static final String[] BR_NAMES = {"_all", "index", "iscancheck", "item"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not listed gives null, not an exception, so the caller can treat
        // that layout as not data-bound.
        int i = indexOf(layoutId);
        if (i < 0) {
            return null;
        }
        Object tag = view.getTag();
        // For example, item_device_tree_layout gives i = 2, so the expected tag is
        // "layout/item_device_tree_layout_0". A null tag, or the tag of another layout, throws.
        if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
        }
        switch (i) {
            case 0:
                return new ItemCarTreeLayoutBindingImpl(component, view);
            case 1:
                return new ItemCompanyTreeLayoutBindingImpl(component, view);
            case 2:
                return new ItemDeviceTreeLayoutBindingImpl(component, view);
            case 3:
                return new ItemHistoryCompanyTreeBindingImpl(component, view);
            case 4:
                return new ItemHistoryDeviceTreeBindingImpl(component, view);
            // Only index 5 reaches default, because indexOf returns 0 to 5 and a negative result
            // has already returned.
            default:
                return new ItemHistoryTreeBindingImpl(component, view);
        }
    }

    /**
     * No data-binding layout has a merge root, so there is nothing to bind for several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the loop and falls through to 0.
        if (tag != null) {
            for (int i = 0; i < NAMES.length; i++) {
                if (tag.equals("layout/" + NAMES[i] + "_0")) {
                    return LAYOUTS[i];
                }
            }
        }
        // 0 is not a valid resource id, so it marks an unknown tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Out-of-range ids, negatives included, give null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        // -1 means the id is not in LAYOUTS.
        return -1;
    }
}
