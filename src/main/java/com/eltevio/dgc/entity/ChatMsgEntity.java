/*
 * Read-only holder of one message or conversation row. It has no setters, so its values must be
 * filled in by whatever creates it.
 */
package com.eltevio.dgc.entity;

/**
 * One chat message, or the last one of a conversation in the chat list.
 */
public class ChatMsgEntity {
    private String uid;
    private String name;
    private String tx_id;
    private String msg;
    /**
     * Unread message count; ChatListSubscriber sums it over a refreshed page to get the account's
     * unread total.
     */
    private int msg_new;
    private int xid;
    /**
     * A long, unlike the int fields around it.
     */
    private long xlen;
    private int time;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsg_new() {
        return msg_new;
    }

    public int getXid() {
        return xid;
    }

    public long getXlen() {
        return xlen;
    }

    public int getTime() {
        return time;
    }
}
