/*
 * Keeps the previous first and last visible positions and compares them with the new range from
 * the LinearLayoutManager on each scroll. Positions in the old range but not the new one get an
 * exit call, and positions in the new range but not the old one get an enter call. Set the
 * listener before scrolling, because while it is null updates are ignored and no range is
 * recorded.
 */
package com.zaltetix.jointCloud.utlis;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a RecyclerView with a LinearLayoutManager and reports each adapter position that comes
 * into the visible range or leaves it while the list scrolls.
 */
public class OnItemEnterOrExitVisibleHelper {

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int currentPosition);

        void onSelectExitPosition(int currentPosition);
    }

    private OnScrollStatusListener mListener;
    /**
     * NO_POSITION in mFirst marks that no range has been recorded yet.
     */
    private int mFirst = RecyclerView.NO_POSITION;
    private int mLast = RecyclerView.NO_POSITION;

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mListener = listener;
    }

    public void setRecyclerScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (!(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                update(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition());
            }
        });
    }

    private void update(int first, int last) {
        if (first == RecyclerView.NO_POSITION || mListener == null) {
            return;
        }
        int oldFirst = mFirst;
        int oldLast = mLast;
        mFirst = first;
        mLast = last;
        // The first recorded range only sets the baseline, so nothing is reported for the items
        // already on screen.
        if (oldFirst == RecyclerView.NO_POSITION) {
            return;
        }
        // E.g. old 2..5 and new 4..7: positions 2 and 3 exit, then 6 and 7 enter.
        for (int p = oldFirst; p <= oldLast; p++) {
            if (p < first || p > last) {
                mListener.onSelectExitPosition(p);
            }
        }
        for (int p = first; p <= last; p++) {
            if (p < oldFirst || p > oldLast) {
                mListener.onSelectEnterPosition(p);
            }
        }
    }
}
