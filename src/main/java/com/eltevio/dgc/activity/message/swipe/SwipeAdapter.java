package com.eltevio.dgc.activity.message.swipe;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/**
 * An adapter whose rows can be swiped open to show their actions; at most one row is open.
 */
public abstract class SwipeAdapter extends BaseAdapter {
    protected final SwipeManager swipeManager = new SwipeManager();

    /**
     * The id of the row's SwipeLayout.
     */
    public abstract int getSwipeViewId(int position);

    /**
     * The open rows; -1 when none is open.
     */
    public List<Integer> getCheckedPositions() {
        // Always a one-element list: -1 inside means none is open, rather than an empty list.
        return Collections.singletonList(swipeManager.openPosition);
    }

    /**
     * Keeps which row is open across recycled row views.
     */
    public class SwipeManager implements SwipeLayout.OnSwipeListener {
        /**
         * -1 means no row is open. A single int keeps at most one row open.
         */
        int openPosition = -1;

        public void initSwipe(View row, int position) {
            ((SwipeLayout) row.findViewById(getSwipeViewId(position))).setOnSwipeListener(this);
            // Applied on every bind, so a recycled view shows its new position's state, not the
            // old one.
            updateSwipe(row, position);
        }

        public void updateSwipe(View row, int position) {
            SwipeLayout layout = (SwipeLayout) row.findViewById(getSwipeViewId(position));
            // Stored on the layout so onSwipe can tell which row moved.
            layout.position = position;
            layout.setOpen(position == openPosition);
        }

        /**
         * Closes the row.
         */
        public void deleteItem(int position) {
            // Cleared only when the removed row is the open one. Other positions keep their
            // values.
            if (position == openPosition) {
                openPosition = -1;
            }
            notifyDataSetChanged();
        }

        @Override
        public void onSwipe(SwipeLayout layout, boolean open) {
            if (open) {
                // Opening replaces the open position, so the previously open row closes on the
                // redraw.
                openPosition = layout.position;
            } else if (layout.position == openPosition) {
                openPosition = -1;
            }
            notifyDataSetChanged();
        }
    }
}
