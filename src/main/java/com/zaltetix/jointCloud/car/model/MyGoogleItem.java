/*
 * Google Maps cluster item that pairs a fixed position with a status code and a car record, and
 * builds the marker image. For statuses 2 to 5 it inflates the marker layout and fills in the
 * car's FName label, a background colour for the status, and a car icon chosen by ErrorConstant.
 * It then renders that view to a bitmap. Any other status uses the plain start-location resource.
 * The title is always empty, and the snippet comes from a public mutable field.
 */
package com.zaltetix.jointCloud.car.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.vi.VIContext;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.common.ErrorConstant;

public class MyGoogleItem implements GoogleClusterItem {
    public final LatLng mPosition;

    /**
     * Only values 2 to 5 get the styled label marker; any other value falls back to the default
     * image.
     */
    public int statue;
    /**
     * Must be non-null, with its carInfo set, for statuses 2 to 5, because the label is read
     * through getIDTx.
     */
    public CarListData carInfo;

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public String getTitle() {
        return "";
    }

    public String snippet = "";
    public int profilePhoto;

    public MyGoogleItem(LatLng latLng, int statue, CarListData carInfo) {
        mPosition = latLng;
        this.statue = statue;
        this.carInfo = carInfo;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public int getProfilePhoto() {
        // Maps 2, 3, 4 and 5 to their own car icons, and any other status to the start-location
        // drawable.
        if (statue == 2) {
            return R.mipmap.monitor_che_icon17;
        } else if (statue == 3) {
            return R.mipmap.monitor_che_icon9;
        } else if (statue == 4) {
            return R.mipmap.monitor_che_icon38;
        } else if (statue == 5) {
            return R.mipmap.monitor_che_icon1;
        }
        return R.drawable.loation_start;
    }


    /**
     * Renders a view that was never attached to a window into a bitmap.
     */
    private Bitmap getViewBitmap(View addViewContent) {

        addViewContent.setDrawingCacheEnabled(true);

        // A view inflated without a parent has no size until it is measured and laid out.
        // UNSPECIFIED lets it take its content size, and without these steps the drawing cache
        // would be empty.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        addViewContent.layout(0, 0,
                addViewContent.getMeasuredWidth(),
                addViewContent.getMeasuredHeight());

        addViewContent.buildDrawingCache();
        Bitmap cacheBitmap = addViewContent.getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        return bitmap;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        if (statue == 2 || statue == 3 || statue == 4 || statue == 5) {
            // Inflated with a null parent, because the view is only drawn to a bitmap and never
            // added to a hierarchy.
            View view = LayoutInflater.from(VIContext.getContext()).inflate(R.layout.marker, null);
            ImageView ivCar = (ImageView) view.findViewById(R.id.car);
            TextView tvText = (TextView) view.findViewById(R.id.tv_text);
            tvText.setText(carInfo.getIDTx());
            tvText.setBackground(VIContext.getContext().getResources().getDrawable(getBackDrawable(statue)));
            ivCar.setImageDrawable(VIContext.getContext().getResources().getDrawable(ErrorConstant.getDrawableIdByCarData(carInfo, statue)));
            return BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
        } else {
            // For any other status, the resource from getProfilePhoto is decoded directly.
            Bitmap bitmap = BitmapFactory.decodeResource(VIContext.getContext().getResources(), getProfilePhoto());
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }
    }

    /**
     * Same colour mapping as in MyItem: 2 green, 3 orange, 4 light green, 5 gray, and green for
     * anything else.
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
