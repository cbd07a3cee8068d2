/*
 * Wraps the recommended channel list from the API and exposes it through one getter.
 */
package com.eltevio.dgc.entity.api;

import com.eltevio.db.bean.Channel;
import java.util.List;

/**
 * The recommended channels.
 */
public class NativePinDaoListApi {
    private List<Channel> list;

    public List<Channel> getList() {
        return list;
    }
}
