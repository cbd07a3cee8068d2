/*
 * Lists the signed-in user's conversations page by page. Each load hands its reply to a
 * ChatListSubscriber, which fills the ChatFriendAdapter that initView attached.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.view.View;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.message.adapter.ChatFriendAdapter;
import com.eltevio.dgc.util.account.AccountManager;

/**
 * 消息: the user's conversations.
 */
public class ChatListFragment extends SectionListFragment {
    /**
     * Package-private so that ChatListSubscriber can set or extend its rows.
     */
    ChatFriendAdapter adapter;

    @Override
    public void initView(View main_view) {
        super.initView(main_view);
        adapter = new ChatFriendAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void loadData(boolean showOnLoading) {
        // The offset is page * PAGE_SIZE and the count is PAGE_SIZE. For example, with page 2 and
        // a PAGE_SIZE of 20, the request asks for 20 rows starting at offset 40.
        ApiService.getInstance().getUserMsgs(AccountManager.getInstance().getUid(), page * PAGE_SIZE, PAGE_SIZE)
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new ChatListSubscriber(this));
    }
}
