/*
 * Adds each friend-request page to the fragment's requests list, clearing the list first on a
 * refresh, then tells the adapter to redraw.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.dgc.entity.FriendReqInfo;
import com.eltevio.dgc.entity.FriendRequestList;

import java.util.List;

/**
 * Shows a page of friend requests.
 */
class FriendReqSubscriber extends SectionSubscriber<FriendRequestList> {
    private final FriendReqFragment fragment;

    FriendReqSubscriber(FriendReqFragment fragment) {
        super(fragment, null);
        this.fragment = fragment;
    }

    @Override
    List<FriendReqInfo> show(FriendRequestList page, boolean refreshing) {
        if (refreshing) {
            fragment.requests.clear();
        }
        fragment.requests.addAll(page.getList());
        // notifyDataSetChanged runs on both paths, so a refresh that brings no rows still empties
        // the view.
        fragment.adapter.notifyDataSetChanged();
        return page.getList();
    }
}
