/*
 * Opens the post view screen for one post when its row is tapped. It passes the post's kind and id
 * as the "kind_id" and "post_id" extras and starts the screen from the SongListAdapter's context.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.entity.api.PostsSimpleInfo;

import ibuger.lbbs.LbbsPostViewActivity;

class PostClickListener implements View.OnClickListener {

    final SongListAdapter adapter;
    final PostsSimpleInfo post;



    PostClickListener(SongListAdapter adapter, PostsSimpleInfo post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Intent toView = new Intent(adapter.context, LbbsPostViewActivity.class);
        toView.putExtra("kind_id", post.getKind());
        toView.putExtra("post_id", post.getPost_id());

        adapter.context.startActivity(toView);
    }
}
