/*
 * Baidu map cluster item that pairs a fixed position with a status code and a car record, and
 * builds its marker icon. For statuses 2 to 5 it inflates the marker layout and sets the car's
 * FName label, a status background and a car icon chosen by ErrorConstant, then hands the view
 * straight to Baidu's descriptor factory. Any other status uses the start-location drawable at a
 * set dpi.
 */
package com.zaltetix.jointCloud.car.model;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.vi.VIContext;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;
import com.zaltetix.jointCloud.car.baidumap.model.inf.ClusterItem;

public class MyItem implements ClusterItem {
    public final LatLng mPosition;

    public int statue;
    /**
     * Must carry carInfo for statuses 2 to 5, because the label reads it through getIDTx.
     */
    public CarListData carInfo;

    public MyItem(LatLng latLng, int statue, CarListData carInfo) {
        mPosition = latLng;
        this.statue = statue;
        this.carInfo = carInfo;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Statuses 2, 3, 4 and 5 get the styled label marker, and every other value gets the fixed
        // start image.
        if (statue == 2 || statue == 3 || statue == 4 || statue == 5) {
            View view = LayoutInflater.from(VIContext.getContext()).inflate(R.layout.marker, null);
            ImageView ivCar = (ImageView) view.findViewById(R.id.car);
            TextView tvText = (TextView) view.findViewById(R.id.tv_text);
            tvText.setText(carInfo.getIDTx());
            tvText.setBackground(VIContext.getContext().getResources().getDrawable(getBackDrawable(statue)));
            ivCar.setImageDrawable(VIContext.getContext().getResources().getDrawable(ErrorConstant.getDrawableIdByCarData(carInfo, statue)));
            // Baidu's factory renders the view itself, so this class needs no measure or layout
            // step of its own.
            return BitmapDescriptorFactory.fromView(view);

        } else {
            // Loads the resource at an explicit dpi rather than the device density.
            return BitmapDescriptorFactory.fromResourceWithDpi(R.drawable.loation_start, 370);
        }
    }

    /**
     * 状态对应的背景：2绿色 3橙色 4浅绿色 5灰色，其余绿色
     */
    private int getBackDrawable(int statue) {
        switch (statue) {
            case 2:
                return R.drawable.shape_circle_10_green;
            case 3:
                return R.drawable.shape_circle_10_orange;
            case 4:
                return R.drawable.shape_circle_10_lightgreen;
            case 5:
                return R.drawable.shape_circle_10_gray;
        }
        return R.drawable.shape_circle_10_green;
    }
}
