package com.eltevio.xiaonei.widget;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.dgc.adapter.SongListAdapter;
import com.waychel.tools.widget.listview.XListView;

import ibuger.kuailexuexiabc.R;

/**
 * Pages the FM list: the audio posts of the FM channel, ten at a time, into a SongListAdapter. A
 * refresh plays the first page, load-more queues the next one.
 */
public class XListViewHelper implements XListView.XListViewListener {
    /**
     * The page size is also the step between offsets, so page n starts at post n * 10.
     */
    static final int PAGE_SIZE = 10;

    final XListView listView;
    final SongListAdapter adapter;
    private int page;

    public XListViewHelper(XListView listView) {
        this.listView = listView;
        adapter = new SongListAdapter(listView.getContext());
    }

    /**
     * Shows the adapter in the list and answers its pulls.
     */
    public void attach() {
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again at the first page.
        page = 0;
        load();
    }

    @Override
    public void onLoadMore() {
        // The page moves on before the request, so load() asks for the next offset.
        page++;
        load();
    }

    private void load() {
        // Asks for PAGE_SIZE posts from offset page * PAGE_SIZE; page 2 asks for posts 20 to 29.
        // The flag passed to PageSubscriber is true only for the first page.
        ApiService.getInstance()
                .getNewBbsPosts(listView.getContext().getString(R.string.fm_kind_id), page * PAGE_SIZE, PAGE_SIZE, "", false, "")
                .compose(Transformers.applySchedulers())
                .subscribe(new PageSubscriber(this, page == 0));
    }
}
