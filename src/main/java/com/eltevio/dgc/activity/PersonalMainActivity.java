/*
 * Shows a user's profile page. initData reads the "user_id" extra and starts two independent
 * requests, one for the user's details and one for the user's posts, that may finish in either
 * order. ProfileSubscriber writes the name into nameText and UserPostsSubscriber hands the posts
 * to adapter. Both streams end when the screen is destroyed and deliver on the main thread.
 */
package com.eltevio.dgc.activity;

import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.PostsAdapter;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import ibuger.kuailexuexiabc.R;

/**
 * The profile of the user of the extra "user_id": the name and the user's posts.
 */
public class PersonalMainActivity extends BaseFragmentActivity {
    /**
     * ProfileSubscriber and UserPostsSubscriber write into these package-private fields.
     */
    TextView nameText;
    PostsAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personal_main);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_personal_main));
        nameText = (TextView) findViewById(R.id.tv_user_name);
        adapter = new PostsAdapter(this);
        ((ListView) findViewById(R.id.lv_posts)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String userId = getIntent().getStringExtra("user_id");
        AccountManager account = AccountManager.getInstance();
        // Sends the signed-in user's uid along with the viewed user's id and the stored location.
        ApiService.getInstance()
                .getUserInfoDetail(account.getUid(), userId, account.getLng(), account.getLat(), account.getAddress())
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new ProfileSubscriber(this));
        // Passes 0 and 10 as the paging arguments; only this one page is requested, and no later
        // page is loaded here.
        ApiService.getInstance()
                .getUserPosts(userId, account.getLng(), account.getLat(), account.getAddress(), 0, 10, "1")
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new UserPostsSubscriber(this));
    }
}
