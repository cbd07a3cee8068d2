/*
 * Holds one post's author uid and name, subject, content and a length value, plus the ids of the
 * posts before and after it. Each field comes back through a plain getter with no checks or
 * defaults, so a field missing from the reply reads as null, or 0 for xlen.
 */
package com.eltevio.dgc.entity.api;

/**
 * The reply of post_info2: one post, and its neighbours' ids ("0" when there is none).
 */
public class PostsDetailsApi {
    private String uid;
    private String user_name;
    private String subject;
    private String content;
    private long xlen;
    private String up_post_id;
    private String down_post_id;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public long getXlen() {
        return xlen;
    }

    public String getUp_post_id() {
        return up_post_id;
    }

    public String getDown_post_id() {
        return down_post_id;
    }
}
