package com.zaltetix.jointCloud.main.model;

import java.io.Serializable;

/**
 * Base of the report detail rows: viewType picks the row layout (1 for the first row of a day,
 * 0 for the rest).
 */
public class BaseCommonBean implements Serializable {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
