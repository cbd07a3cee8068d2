/*
 * Shows the user's system notices in a paged list through SystemInfoAdapter. initData reads the
 * url argument set by newInstance, builds a per-user cache key from it and starts the first load
 * with the loading dialog. Each load puts the cached read ahead of a network request for the
 * current page, writes through the cache, stops at destroy, applies the schedulers from
 * Transformers and subscribes with SystemInfoErrorAction.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.os.Bundle;
import android.view.View;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.cache.Requests;
import com.eltevio.dgc.activity.message.adapter.SystemInfoAdapter;
import com.eltevio.dgc.entity.SystemInfoApi;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.dgc.widget.custom.LoadingDialog;

import ibuger.kuailexuexiabc.R;

import rx.Observable;

/**
 * 系统消息fragment
 */
public class SystemInfoFragment extends SectionListFragment {

    SystemInfoAdapter adapter;
    LoadingDialog loadingDialog;

    /**
     * The url with the uid appended, giving each account its own cache key; initData sets it, so
     * it must run before any load.
     */
    private String fullUrl;

    @Override
    public void initView(View main_view) {
        super.initView(main_view);
        loadingDialog = new LoadingDialog(getActivity());
        adapter = new SystemInfoAdapter(getActivity());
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
        // concat subscribes to the network request only after the cache observable completes, so
        // cached items come first; isRefreshing is passed on to writeCache.
        Observable.concat(Requests.readCache(showOnLoading, fullUrl, SystemInfoApi.class), createRequest(url))
                .compose(Requests.writeCache(isRefreshing, fullUrl))
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .doOnSubscribe(new SystemInfoLoadingAction(this, showOnLoading))
                .subscribe(new SystemInfoErrorAction(this));
    }

    private Observable<SystemInfoApi> createRequest(String url) {
        // Requests PAGE_SIZE notices from offset page times PAGE_SIZE for this uid and the app's
        // ibg_kind string.
        return ApiService.getInstance().getSystemInfoList(AccountManager.getInstance().getUid(), getHostActivity().getString(R.string.ibg_kind), page * PAGE_SIZE, PAGE_SIZE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static SystemInfoFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        SystemInfoFragment fragment = new SystemInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
