/*
 * Holds the three fields of an upload reply, read through getters; there are no setters.
 */
package com.eltevio.dgc.entity.api;

/**
 * The reply of a picture upload.
 */
public class CommUpImgApi {
    private boolean ret;
    private String msg;
    private String img_id;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getImg_id() {
        return img_id;
    }
}
