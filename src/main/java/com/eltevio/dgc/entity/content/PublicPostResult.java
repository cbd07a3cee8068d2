/*
 * Carries the outcome flag, the message and the new post's id from a post submission.
 */
package com.eltevio.dgc.entity.content;

/**
 * The reply of a new post.
 */
public class PublicPostResult {
    private boolean ret;
    private String msg;
    private String post_id;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getPost_id() {
        return post_id;
    }
}
