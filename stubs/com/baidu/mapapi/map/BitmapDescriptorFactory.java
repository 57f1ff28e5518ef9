/* Stand-in for the Baidu Map SDK (needs its native libraries, which no machine here has): decodes icons with the platform's BitmapFactory, through the context given to SDKInitializer. Returns null when nothing can be decoded. */
package com.baidu.mapapi.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.vi.VIContext;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return of(BitmapFactory.decodeResource(resources(), resId));
    }

    public static BitmapDescriptor fromResourceWithDpi(int resId, int dpi) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = dpi;
        return of(BitmapFactory.decodeResource(resources(), resId, options));
    }

    public static BitmapDescriptor fromAsset(String path) {
        try (InputStream in = VIContext.getContext().getAssets().open(path)) {
            return of(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    /** Measures the view at its natural size, lays it out and draws it into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    private static Resources resources() {
        return VIContext.getContext().getResources();
    }

    private static BitmapDescriptor of(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
