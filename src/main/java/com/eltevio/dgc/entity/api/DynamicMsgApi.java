package com.eltevio.dgc.entity.api;

/**
 * The user's state: how many trends are unread.
 */
public class DynamicMsgApi {
    /**
     * A primitive int, so a missing field reads as zero unread.
     */
    private int aware_num;

    public int getAware_num() {
        return aware_num;
    }
}
