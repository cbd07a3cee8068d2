/*
 * Puts each trends page into the TrendsFragment's adapter, replacing the rows on a refresh and
 * appending them otherwise.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.dgc.entity.TrendsInfo;

import java.util.List;

/**
 * Shows a page of trends.
 */
class TrendsErrorAction extends SectionSubscriber<TrendsInfo> {
    private final TrendsFragment fragment;

    TrendsErrorAction(TrendsFragment fragment) {
        // Gives SectionSubscriber the fragment's loadingDialog to dismiss when the request
        // finishes or fails.
        super(fragment, fragment.loadingDialog);
        this.fragment = fragment;
    }

    @Override
    List<TrendsInfo.Trend> show(TrendsInfo page, boolean refreshing) {
        if (refreshing) {
            fragment.adapter.setItems(page.getList());
        } else {
            fragment.adapter.addItems(page.getList());
        }
        // The size of the returned list decides whether the list may load more.
        return page.getList();
    }
}
