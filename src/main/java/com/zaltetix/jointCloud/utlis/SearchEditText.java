package com.zaltetix.jointCloud.utlis;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A search field with a clear icon at its end. The icon shows while there is text and the field
 * has focus, or always when setTouchClick(true) makes the field act as a button (not focusable,
 * opened by click). Tapping the icon empties the text and calls the clean listener.
 */
public class SearchEditText extends AppCompatEditText {

    public interface OnCleanListener {
        void onClean();
    }

    private final Drawable mClearDrawable;
    private boolean mTouchClick;
    private OnCleanListener mCleanListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        setSingleLine();
        addTextChangedListener(new MyWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    /** With true the clear icon follows the text only, not the focus. */
    public void setTouchClick(boolean touchClick) {
        mTouchClick = touchClick;
        updateClearIcon();
    }

    public void setCleanListener(OnCleanListener listener) {
        mCleanListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
                if (mCleanListener != null) {
                    mCleanListener.onClean();
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        boolean show = length() > 0 && (mTouchClick || hasFocus());
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }
}
