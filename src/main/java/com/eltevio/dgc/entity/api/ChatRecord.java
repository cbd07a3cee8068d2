package com.eltevio.dgc.entity.api;

import com.eltevio.dgc.entity.ChatMsgEntity;
import java.util.List;

/**
 * A page of the messages with one friend.
 */
public class ChatRecord {
    /**
     * Handed as-is to the chat adapter, even when null.
     */
    private List<ChatMsgEntity> list;

    public List<ChatMsgEntity> getList() {
        return list;
    }
}
