/*
 * Lists channels in the shared section list. initView attaches a ChannelAdapter to the list view,
 * and initData starts the first load. Each load asks the API for the list of the app's kind string
 * and hands the reply to a ChannelListSubscriber, which fills the adapter.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.view.View;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.adapter.ChannelAdapter;

import ibuger.kuailexuexiabc.R;

/**
 * 频道: the recommended channels, with their follow state.
 */
public class ChannelListFragment extends SectionListFragment {
    /**
     * Package-private so that ChannelListSubscriber can fill it; it stays null until initView
     * runs.
     */
    ChannelAdapter adapter;

    @Override
    public void initView(View main_view) {
        super.initView(main_view);
        adapter = new ChannelAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void loadData(boolean showOnLoading) {
        // The request takes no page offset. bindUntilEvent ends it when the fragment is destroyed.
        ApiService.getInstance().getRecommendPinDaoList(getString(R.string.ibg_kind))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new ChannelListSubscriber(this));
    }

}
