/*
 * Holds the summary of one post as a list shows it: its ids and kind, author, subject, short text,
 * image ids and sizes, and its praise and reply counts. Every field comes back through a plain
 * getter, and a field missing from the reply reads as null.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;
import java.util.Map;

/**
 * A post in a list. img_wh holds "w" and "h" plus an image id as keys, and sizes as values.
 */
public class PostsSimpleInfo {
    private String post_id;
    private String kind;
    private String uid;
    private String user_name;
    private String subject;
    private String simple;
    private String img_id;
    private List<String> img_list;
    private Map<String, String> img_wh;
    /**
     * Both counts arrive as strings, so they must be parsed before any arithmetic or numeric
     * comparison.
     */
    private String praise_num;
    private String reply_num;

    public String getPost_id() {
        return post_id;
    }

    public String getKind() {
        return kind;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getSimple() {
        return simple;
    }

    public String getImg_id() {
        return img_id;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public Map<String, String> getImg_wh() {
        return img_wh;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getReply_num() {
        return reply_num;
    }
}
