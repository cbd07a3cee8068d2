package com.eltevio.xiaonei.widget;

import android.widget.Toast;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.ActFlag;
import com.eltevio.dgc.entity.api.PostsCollectionApi;

import java.util.ArrayList;

/**
 * Puts one page of the FM list into the adapter: a first page replaces the rows and plays them,
 * a later one queues them.
 */
class PageSubscriber extends ApiSubscriber<PostsCollectionApi> {
    private final XListViewHelper helper;
    private final boolean refresh;

    PageSubscriber(XListViewHelper helper, boolean refresh) {
        this.helper = helper;
        this.refresh = refresh;
    }

    @Override
    public void onNext(PostsCollectionApi page) {
        if (refresh) {
            helper.adapter.playAll(page.getPosts(), new ArrayList<ActFlag>());
        } else {
            helper.adapter.addToQueue(page.getPosts(), new ArrayList<ActFlag>());
        }
    }

    @Override
    protected void onError(ApiException e) {
        Toast.makeText(helper.listView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        // In Rx an error ends the stream without onCompleted, so it is called here to stop the
        // indicators.
        onCompleted();
    }

    @Override
    public void onCompleted() {
        // Both indicators are stopped whichever one started, so one path serves both refresh and
        // load more.
        helper.listView.stopRefresh();
        helper.listView.stopLoadMore();
    }
}
