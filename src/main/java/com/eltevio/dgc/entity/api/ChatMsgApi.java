package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.ChatMsgEntity;
import java.util.List;

/**
 * A page of conversations, each with its last message and unread count.
 */
public class ChatMsgApi {
    /**
     * Null when never set; each entry stands for one conversation.
     */
    private List<ChatMsgEntity> list;

    public List<ChatMsgEntity> getList() {
        return list;
    }
}
