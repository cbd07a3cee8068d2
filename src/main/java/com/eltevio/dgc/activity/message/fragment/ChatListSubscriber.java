/*
 * Shows a conversation page in the ChatFriendAdapter. On a refresh it also sums msg_new over the
 * rows, stores that sum as the account's unread count, and posts a DynamicInfoEvent on the default
 * EventBus.
 */
package com.eltevio.dgc.activity.message.fragment;

import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.api.ChatMsgApi;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.util.account.AccountManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Shows a page of conversations; the first page also sets the account's unread total.
 */
class ChatListSubscriber extends SectionSubscriber<ChatMsgApi> {
    private final ChatListFragment fragment;

    ChatListSubscriber(ChatListFragment fragment) {
        super(fragment, null);
        this.fragment = fragment;
    }

    @Override
    List<ChatMsgEntity> show(ChatMsgApi page, boolean refreshing) {
        if (refreshing) {
            fragment.adapter.setEntities(page.getList());
            // Only this page's rows are counted: three conversations with 2, 0 and 5 new messages
            // give 7. Load-more pages leave the count unchanged.
            int unread = 0;
            for (ChatMsgEntity entity : page.getList()) {
                unread += entity.getMsg_new();
            }
            AccountManager.getInstance().setUnreadMsgCount(unread);
            // Posted after the count is stored, so subscribers that read AccountManager see the
            // new value.
            EventBus.getDefault().post(new DynamicInfoEvent());
        } else {
            fragment.adapter.addEntities(page.getList());
        }
        return page.getList();
    }
}
