/*
 * Groups six string fields: FAssetGUID, FCHs, FSMGUID, FHSMGUID, FFTPGUID and FFTPType. Each has a
 * plain setter and getter. VideoMonitorBean declares fields with the same six names and types.
 */
package com.zaltetix.jointCloud.home.model.video;

public class UploadVideoBean {

    private String FAssetGUID;
    private String FCHs;
    private String FSMGUID;
    private String FHSMGUID;
    private String FFTPGUID;
    /**
     * FFTPType is a String rather than a number, so this class accepts any text.
     */
    private String FFTPType;

    public void setFAssetGUID(String FAssetGUID) {
        this.FAssetGUID = FAssetGUID;
    }
    public String getFAssetGUID() {
        return FAssetGUID;
    }

    public void setFCHs(String FCHs) {
        this.FCHs = FCHs;
    }
    public String getFCHs() {
        return FCHs;
    }

    public void setFSMGUID(String FSMGUID) {
        this.FSMGUID = FSMGUID;
    }
    public String getFSMGUID() {
        return FSMGUID;
    }

    public void setFHSMGUID(String FHSMGUID) {
        this.FHSMGUID = FHSMGUID;
    }
    public String getFHSMGUID() {
        return FHSMGUID;
    }

    public void setFFTPGUID(String FFTPGUID) {
        this.FFTPGUID = FFTPGUID;
    }
    public String getFFTPGUID() {
        return FFTPGUID;
    }

    public void setFFTPType(String FFTPType) {
        this.FFTPType = FFTPType;
    }
    public String getFFTPType() {
        return FFTPType;
    }
}
