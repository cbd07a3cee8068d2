/*
 * Puts each system-message page into the SystemInfoFragment's adapter, replacing the rows on a
 * refresh and appending them on load-more.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.dgc.entity.SystemInfo;
import com.eltevio.dgc.entity.SystemInfoApi;

import java.util.List;

/**
 * Shows a page of system messages.
 */
class SystemInfoErrorAction extends SectionSubscriber<SystemInfoApi> {
    private final SystemInfoFragment fragment;

    SystemInfoErrorAction(SystemInfoFragment fragment) {
        // Passes the fragment's loadingDialog, which may be null, so that onCompleted and onError
        // dismiss it once the page is done.
        super(fragment, fragment.loadingDialog);
        this.fragment = fragment;
    }

    @Override
    List<SystemInfo> show(SystemInfoApi page, boolean refreshing) {
        if (refreshing) {
            fragment.adapter.setItems(page.getList());
        } else {
            fragment.adapter.addItems(page.getList());
        }
        // Returned for the load-more check: a null list, or one with fewer than PAGE_SIZE rows,
        // turns load-more off.
        return page.getList();
    }
}
