/*
 * Holds a channel's id, image id, title and description behind read-only getters; nothing in this
 * class sets them.
 */
package com.eltevio.db.bean;

/**
 * A channel of posts.
 */
public class Channel {
    private String id;
    private String img_id;
    private String title;
    private String desc;

    public String getId() {
        return id;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
