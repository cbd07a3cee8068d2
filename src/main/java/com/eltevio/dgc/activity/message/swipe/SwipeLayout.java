package com.eltevio.dgc.activity.message.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import ibuger.kuailexuexiabc.R;

/**
 * A row whose content slides left, when swiped, to show the delete action under it; a swipe to
 * the right closes it.
 */
public class SwipeLayout extends FrameLayout {
    int position;
    private float downX;
    private OnSwipeListener listener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnSwipeListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the content, the last child, aside to show the delete action, or back over it.
     */
    void setOpen(boolean open) {
        // The content must be the last child, and delete_ll must be inside this layout. Before the
        // first layout pass the width is 0, so nothing moves.
        getChildAt(getChildCount() - 1).setTranslationX(open ? -findViewById(R.id.delete_ll).getWidth() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The start of the touch, which later moves are measured against.
            downX = event.getX();
        }
        // Only moves past the touch slop are taken from the children, so taps still reach them.
        return event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also set here for when no child takes the down event and it comes straight to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        float moved = event.getX() - downX;
        if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // A leftward move opens and a rightward one closes. For example, -40 px past the slop
            // opens the row.
            setOpen(moved < 0);
            // The listener must be set before any swipe; SwipeManager.initSwipe sets it.
            listener.onSwipe(this, moved < 0);
            // Turned into a cancel so the superclass does not treat the swipe as a click.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture, up to the release, coming to this view.
        return true;
    }

    interface OnSwipeListener {
        void onSwipe(SwipeLayout layout, boolean open);
    }
}
