/*
 * Lists the signed-in user's friend requests page by page. The fragment owns the requests list and
 * hands it to FriendReqAdapter. FriendReqSubscriber clears or extends that list and then calls
 * notifyDataSetChanged.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.view.View;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.adapter.FriendReqAdapter;
import com.eltevio.dgc.entity.FriendReqInfo;
import com.eltevio.dgc.util.account.AccountManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友请求: the friend requests the user has had.
 */
public class FriendReqFragment extends SectionListFragment {
    /**
     * Final, so the reference given to the adapter stays the same; rows change only by clearing
     * and adding.
     */
    final List<FriendReqInfo> requests = new ArrayList<>();
    FriendReqAdapter adapter;

    @Override
    public void initView(View main_view) {
        super.initView(main_view);
        adapter = new FriendReqAdapter(getActivity(), requests);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void loadData(boolean showOnLoading) {
        // Paged like the chat list: it starts at offset page * PAGE_SIZE and asks for up to
        // PAGE_SIZE rows.
        ApiService.getInstance().getFriendRequests(AccountManager.getInstance().getUid(), page * PAGE_SIZE, PAGE_SIZE)
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new FriendReqSubscriber(this));
    }
}
