package com.eltevio.dgc.entity;

/**
 * A friend request; flag 1 asks for a net friend, time is in seconds.
 */
public class FriendReqInfo {
    private String tx_id;
    private String user_name;
    private int flag;
    /**
     * Multiply as a long before converting to milliseconds, or large values overflow an int.
     */
    private int time;

    public String getTx_id() {
        return tx_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getFlag() {
        return flag;
    }

    public int getTime() {
        return time;
    }
}
