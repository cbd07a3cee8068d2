package com.eltevio.dgc.activity.message.fragment;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import java.util.List;

/**
 * Puts a page into a SectionListFragment's list: it replaces the rows when refreshing and adds to
 * them on load-more; a full page lets the list load more. Errors are shown as toasts.
 */
abstract class SectionSubscriber<T> extends ApiSubscriber<T> {
    final SectionListFragment fragment;
    private final LoadingDialog loadingDialog;

    /**
     * The loading dialog, if the fragment has one, is closed when the page is done.
     */
    SectionSubscriber(SectionListFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Shows the page's rows, set or added, and returns them.
     */
    abstract List<?> show(T page, boolean refreshing);

    @Override
    public void onNext(T page) {
        // isRefreshing is read when the page arrives, not when the request began.
        List<?> rows = show(page, fragment.isRefreshing);
        // Load-more stays on only for a full page. For example, with a size of 10, 10 rows keep it
        // on, while 7 rows or null turn it off.
        fragment.listView.setPullLoadEnable(rows != null && rows.size() >= SectionListFragment.PAGE_SIZE);
    }

    @Override
    public void onCompleted() {
        // Both are stopped because this subscriber does not know which gesture started the
        // request.
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onError(ApiException e) {
        // Failure also closes the spinners and the dialog, just as completion does.
        onCompleted();
        // The fragment may be detached by the time the error arrives. No toast is shown then.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
