/*
 * Request wrapper that carries one AssetTypeData under the key FT_AdminAsset, alongside the token
 * and action inherited from BaseReq.
 */
package com.zaltetix.jointCloud.entities;

import com.zaltetix.jointCloud.home.model.device_register.AssetTypeData;

public class AddAdminAssetReq extends BaseReq {
    private AssetTypeData FT_AdminAsset;

    public AssetTypeData getFT_AdminAsset() {
        return FT_AdminAsset;
    }

    public void setFT_AdminAsset(AssetTypeData data) {
        this.FT_AdminAsset = data;
    }
}
