/*
 * Hands each chat reply to the owning FriendMsgActivity, which must have built its adapter before
 * the first reply arrives.
 */
package com.eltevio.dgc.fragment.chat;

import com.eltevio.dgc.activity.basic.ScreenSubscriber;
import com.eltevio.dgc.entity.api.ChatRecord;

/**
 * Shows the messages of the chat.
 */
class ChatMsgsSubscriber extends ScreenSubscriber<ChatRecord> {
    private final FriendMsgActivity activity;

    ChatMsgsSubscriber(FriendMsgActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(ChatRecord record) {
        // Replaces the adapter's rows with the reply's whole list rather than appending to them.
        activity.adapter.setItems(record.getList());
    }
}
