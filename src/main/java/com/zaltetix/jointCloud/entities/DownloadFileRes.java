/*
 * Response holder with a file name, a numeric file type and a URL; it does not extend BaseReq.
 */
package com.zaltetix.jointCloud.entities;

public class DownloadFileRes {

    private String FFileName;

    /**
     * A primitive, so it reads 0 when never set.
     */
    private int FFileType;

    private String FURL;

    public String getFFileName() {
        return FFileName;
    }

    public void setFFileName(String FFileName) {
        this.FFileName = FFileName;
    }

    public int getFFileType() {
        return FFileType;
    }

    public void setFFileType(int FFileType) {
        this.FFileType = FFileType;
    }

    public String getFURL() {
        return FURL;
    }

    public void setFURL(String FURL) {
        this.FURL = FURL;
    }
}
