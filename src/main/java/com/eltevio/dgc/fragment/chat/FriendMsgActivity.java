/*
 * Shows the chat with one friend. The title comes from the "name" extra; a list is backed by a
 * FriendMsgAdapter. A single request for the chat between the signed-in uid and the "uid" extra is
 * sent, and its reply is delivered to ChatMsgsSubscriber, which fills the adapter.
 */
package com.eltevio.dgc.fragment.chat;

import android.widget.ListView;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.adapter.FriendMsgAdapter;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import ibuger.kuailexuexiabc.R;

/**
 * The chat with the friend of the extras "uid" and "name".
 */
public class FriendMsgActivity extends BaseFragmentActivity {
    /**
     * Package-private so that ChatMsgsSubscriber can write the reply's rows into it.
     */
    FriendMsgAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_friend_msg);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getIntent().getStringExtra("name"));
        adapter = new FriendMsgAdapter(this);
        ((ListView) findViewById(R.id.lv_msgs)).setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Passes 0 and 20 as the paging arguments, and is bound to the DESTROY event so the
        // subscription ends with the activity.
        ApiService.getInstance()
                .getChatMsgs(AccountManager.getInstance().getUid(), getIntent().getStringExtra("uid"), 0, 20)
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new ChatMsgsSubscriber(this));
    }
}
