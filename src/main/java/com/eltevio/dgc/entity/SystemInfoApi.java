package com.eltevio.dgc.entity;

import java.util.List;

/**
 * A page of system messages.
 */
public class SystemInfoApi {
    /**
     * Stays null when the reply never sets it, so check before iterating.
     */
    private List<SystemInfo> list;

    public List<SystemInfo> getList() {
        return list;
    }
}
