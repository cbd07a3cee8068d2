/*
 * Puts each reply of the channel request into the fragment's ChannelAdapter, replacing the rows on
 * a refresh and appending them otherwise.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.entity.api.NativePinDaoListApi;

import java.util.List;

/**
 * Shows the recommended channels.
 */
class ChannelListSubscriber extends SectionSubscriber<NativePinDaoListApi> {
    private final ChannelListFragment fragment;

    ChannelListSubscriber(ChannelListFragment fragment) {
        // No loading dialog is passed, so onCompleted only stops the list's refresh and load-more.
        super(fragment, null);
        this.fragment = fragment;
    }

    @Override
    List<Channel> show(NativePinDaoListApi page, boolean refreshing) {
        if (refreshing) {
            fragment.adapter.setChannels(page.getList());
        } else {
            fragment.adapter.addChannels(page.getList());
        }
        // SectionSubscriber uses the returned list to turn on load-more only when it holds at
        // least PAGE_SIZE rows.
        return page.getList();
    }
}
