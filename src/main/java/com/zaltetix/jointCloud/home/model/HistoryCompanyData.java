/*
 * Pairs a company description with its AGUID and a selection flag that starts false.
 */
package com.zaltetix.jointCloud.home.model;

import java.io.Serializable;

public class HistoryCompanyData implements Serializable {

    public String AGUID;
    public String companyInfo;
    public boolean isChoose;

    public HistoryCompanyData(String companyInfo, String AGUID) {
        this.companyInfo = companyInfo;
        this.AGUID = AGUID;
    }
}
