package com.eltevio.dgc.entity;

import java.util.List;

/**
 * A page of friend requests.
 */
public class FriendRequestList {
    private List<FriendReqInfo> list;

    /**
     * FriendReqSubscriber passes this to addAll, which throws on null.
     */
    public List<FriendReqInfo> getList() {
        return list;
    }
}
