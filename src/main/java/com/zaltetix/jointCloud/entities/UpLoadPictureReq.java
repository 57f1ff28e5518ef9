/*
 * Request body for a picture upload: a directory string and the picture held as a string, with
 * BaseReq supplying the common fields.
 */
package com.zaltetix.jointCloud.entities;

public class UpLoadPictureReq extends BaseReq{

    private String FDirectory;
    private String FPicture;

    public String getFDirectory() {
        return FDirectory;
    }

    public void setFDirectory(String FDirectory) {
        this.FDirectory = FDirectory;
    }

    public String getFPicture() {
        return FPicture;
    }

    public void setFPicture(String FPicture) {
        this.FPicture = FPicture;
    }
}
