package com.zaltetix.jointCloud.home.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the company / vehicle / device trees the cloud answers. FNType 0 is a group, 1 a company
 * and 2 a vehicle or device, whose FCar holds its details. The tree adapters show the nodes as a flat,
 * indented list: they link the children to their parent (setChildParent), which also sets the level,
 * and keep the expand and selection flags here. Serializable, so a node can be deep-copied; the parent
 * link is left out of both Java and Gson serialization.
 */
public class CarNodeBean implements Serializable {
    public int FNType;
    public String FGUID;
    public String FName;
    public String AGUID;
    public String AName;
    public String FTypeID;
    public CarDetailBean FCar;
    public List<CarNodeBean> FChild;

    public boolean isChoose;
    /** The adapters start with every node shown, so a node starts expanded. */
    public boolean isExpand = true;
    /** False for nodes of the asset and driver trees. */
    public boolean isCarTree = true;
    /** Indent level: 0 for a top node, one more than the parent's for a child. */
    public int level;
    /** The level from the tree, kept while a search result shows the node at another level. */
    public int oldLevel;
    private transient CarNodeBean parent;

    /**
     * FName with the device ID of FCar in brackets, e.g. "Truck[A1]"; just FName when there is no ID or
     * FName already holds it.
     */
    public String getCarName() {
        if (FCar != null && !TextUtils.isEmpty(FCar.ID) && (FName == null || !FName.contains(FCar.ID))) {
            return (FName == null ? "" : FName) + "[" + FCar.ID + "]";
        }
        return FName;
    }

    public int getLevel() {
        return level;
    }

    /** Makes this node the parent of its children, one level below it. */
    public void setChildParent() {
        if (FChild == null) {
            return;
        }
        for (CarNodeBean child : FChild) {
            child.parent = this;
            child.level = level + 1;
            child.oldLevel = child.level;
        }
    }

    public boolean isExitChild() {
        return FChild != null && !FChild.isEmpty();
    }

    /** True when no child is a company. */
    public boolean child_no_company() {
        if (FChild != null) {
            for (CarNodeBean child : FChild) {
                if (child.FNType == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Adds the descendants shown under this node when it is expanded, each after its parent: the
     * children, and below each expanded child its own shown descendants. Returns list.
     */
    public List<CarNodeBean> getAllChild(List<CarNodeBean> list) {
        if (FChild != null) {
            for (CarNodeBean child : FChild) {
                list.add(child);
                if (child.isExpand) {
                    child.getAllChild(list);
                }
            }
        }
        return list;
    }

    /** As getAllChild, for the company tree, which shows companies only. */
    public List<CarNodeBean> getAllChild_company(List<CarNodeBean> list) {
        if (FChild != null) {
            for (CarNodeBean child : FChild) {
                if (child.FNType == 1) {
                    list.add(child);
                    if (child.isExpand) {
                        child.getAllChild_company(list);
                    }
                }
            }
        }
        return list;
    }

    /** Chooses or clears this node and every node below it. */
    public void setAllChildIsCheck(boolean choose) {
        isChoose = choose;
        if (FChild != null) {
            for (CarNodeBean child : FChild) {
                child.setAllChildIsCheck(choose);
            }
        }
    }

    /** Updates the ancestors: a parent is chosen when all of its children are, and cleared otherwise. */
    public void setParentIschoos(boolean choose) {
        if (parent == null) {
            return;
        }
        boolean all = choose;
        for (CarNodeBean sibling : parent.FChild) {
            all &= sibling.isChoose;
        }
        parent.isChoose = all;
        parent.setParentIschoos(all);
    }
}
