package com.zaltetix.jointCloud.car.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers over a list: a band of the given height above the first row of each group (as
 * named by the GroupListener), and the top group's band kept at the top of the list while its
 * rows scroll under it, pushed up by the next group.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final int mHeight;
    private final GroupListener mListener;
    private final Paint mBand = new Paint();
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(int height, GroupListener listener) {
        mHeight = height;
        mListener = listener;
        mBand.setColor(0xFFF2F2F2);
        mText.setColor(Color.DKGRAY);
        mText.setTextSize(height * 0.4f);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !mListener.groupName(position).equals(mListener.groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = mHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int bottom;
            if (i == 0) {
                bottom = Math.max(mHeight, child.getTop());
                // The last row of a group takes its band up with it.
                if (!mListener.groupName(position).equals(mListener.groupName(position + 1))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            c.drawRect(parent.getPaddingLeft(), bottom - mHeight, parent.getWidth() - parent.getPaddingRight(), bottom, mBand);
            c.drawText(mListener.groupName(position), parent.getPaddingLeft() + mHeight / 3f, bottom - mHeight / 3f, mText);
        }
    }
}
