/*
 * Base for the paged message lists. It inflates the section layout, turns on pull-to-refresh on
 * its XListView and tracks the page to fetch, while subclasses supply loadData. Refresh goes back
 * to page 0 and marks the load as a refresh; load-more moves to the next page and clears that
 * mark. Subclasses ask for PAGE_SIZE rows from offset page times PAGE_SIZE, so page 2 starts at
 * row 20.
 */
package com.eltevio.dgc.activity.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.dgc.activity.basic.BaseFragment;
import com.waychel.tools.widget.listview.XListView;

import ibuger.kuailexuexiabc.R;

public abstract class SectionListFragment extends BaseFragment implements XListView.XListViewListener {
    /**
     * The rows a page holds, as the fragments ask for them.
     */
    static final int PAGE_SIZE = 10;

    public String url;
    protected XListView listView;

    public int page;
    /**
     * Starts true, so the first load counts as a refresh.
     */
    public boolean isRefreshing = true;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override
    public void initView(View main_view) {
        listView = (XListView) main_view.findViewById(R.id.section_list_view);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void onRefresh() {
        page = 0;
        isRefreshing = true;
        listView.setPullLoadEnable(false);
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        page++;
        isRefreshing = false;
        loadData(false);
    }

    public abstract void loadData(boolean showOnLoading);
}
