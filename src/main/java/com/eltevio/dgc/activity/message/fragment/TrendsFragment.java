/*
 * Shows a paged list of praise or reply notices through TrendsAdapter. newInstance stores the url,
 * and initData reads it, forms a per-user cache key and starts the first load with the loading
 * dialog. Each load puts the cached read ahead of a network request for the current page, writes
 * through the cache, stops at destroy, applies the shared schedulers and subscribes with
 * TrendsErrorAction.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.Requests;
import com.eltevio.dgc.adapter.TrendsAdapter;
import com.eltevio.dgc.entity.TrendsInfo;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import ibuger.kuailexuexiabc.R;

import rx.Observable;

public class TrendsFragment extends SectionListFragment {
    TrendsAdapter adapter;
    LoadingDialog loadingDialog;

    /**
     * The url with the uid appended, the per-account cache key; it is set in initData, which must
     * run before any load.
     */
    private String fullUrl;

    @Override
    public void initView(View main_view) {
        super.initView(main_view);
        loadingDialog = new LoadingDialog(getActivity());
        adapter = new TrendsAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {//加载获取到的数据
            url = getArguments().getString("url");
            fullUrl = url + AccountManager.getInstance().getUid();
            loadData(true);
        }
    }

    @Override
    public void loadData(boolean showOnLoading) {//加载数据
        Observable.concat(Requests.readCache(showOnLoading, fullUrl, TrendsInfo.class), createRequest(url))
                .compose(Requests.writeCache(isRefreshing, fullUrl))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .doOnSubscribe(new TrendsLoadingAction(this, showOnLoading))
                .subscribe(new TrendsErrorAction(this));
    }

    private Observable<TrendsInfo> createRequest(String url) {
        Observable<TrendsInfo> request;
        // The url chooses the endpoint: a url equal to the praise-aware resource string fetches
        // praises, and any other url fetches replies. Both ask for PAGE_SIZE rows from offset page
        // times PAGE_SIZE.
        if (url.equals(getString(R.string.xn_user_praise_aware_url))) {
            request = ApiService.getInstance().getUserPraiseAware(AccountManager.getInstance().getUid(), page * PAGE_SIZE, PAGE_SIZE);
        } else {
            request = ApiService.getInstance().getUserReplyAware(AccountManager.getInstance().getUid(), page * PAGE_SIZE, PAGE_SIZE);
        }
        return request;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static TrendsFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        TrendsFragment fragment = new TrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
