/*
 * Puts a loaded page of the user's posts into the profile screen's adapter.
 */
package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.ScreenSubscriber;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

/**
 * Shows the user's posts.
 */
class UserPostsSubscriber extends ScreenSubscriber<PostsCollectionApi> {
    private final PersonalMainActivity activity;

    UserPostsSubscriber(PersonalMainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Only onNext is overridden here; the other callbacks come from ScreenSubscriber.
     */
    @Override
    public void onNext(PostsCollectionApi page) {
        activity.adapter.setPosts(page.getPosts());
    }
}
