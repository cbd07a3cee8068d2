/*
 * Wraps one page of PostsSimpleInfo posts from the API, exposed as a list.
 */
package com.eltevio.dgc.entity.api;

import java.util.List;

/**
 * A page of posts.
 */
public class PostsCollectionApi {
    private List<PostsSimpleInfo> posts;

    public List<PostsSimpleInfo> getPosts() {
        return posts;
    }
}
