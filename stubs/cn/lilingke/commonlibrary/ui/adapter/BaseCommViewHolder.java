/* Replacement for the common library (not served): the BRVAH view holder its adapters use. */
package cn.lilingke.commonlibrary.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseCommViewHolder extends BaseViewHolder {
    public BaseCommViewHolder(View view) {
        super(view);
    }
}
