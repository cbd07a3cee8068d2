/*
 * Stand-in for the outside library com.waychel.tools (not available from a registry): a ListView
 * with pull-to-refresh and load-more, written from the app's calls. Pulling down past
 * PULL_DISTANCE while the first row shows asks the listener to refresh; pulling up as far while the
 * last row shows asks it to load more, wherever the pull starts, on a row or below them. Each stays busy until stopRefresh or stopLoadMore.
 */
package com.waychel.tools.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class XListView extends ListView {
    private static final int PULL_DISTANCE = 150;

    private XListViewListener listener;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loading;
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = downY < 0 || listener == null ? 0 : event.getY() - downY;
                if (pulled > PULL_DISTANCE && getFirstVisiblePosition() == 0
                        && pullRefreshEnabled && !refreshing) {
                    refreshing = true;
                    listener.onRefresh();
                } else if (pulled < -PULL_DISTANCE && getLastVisiblePosition() >= getCount() - 1
                        && pullLoadEnabled && !loading && !refreshing) {
                    loading = true;
                    listener.onLoadMore();
                }
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
