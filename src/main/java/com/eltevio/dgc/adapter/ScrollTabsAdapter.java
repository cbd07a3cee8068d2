package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.ScrollTabsEntity;

import java.util.List;

import ibuger.kuailexuexiabc.R;

/**
 * Makes the tab views of a scrollable tab strip: the title, and a read dot that starts hidden.
 */
public class ScrollTabsAdapter {
    protected final Context context;
    protected final List<ScrollTabsEntity> tabsEntities;

    public ScrollTabsAdapter(Context context, List<ScrollTabsEntity> tabsEntities) {
        this.context = context;
        this.tabsEntities = tabsEntities;
    }

    /**
     * position must be within tabsEntities. The list is stored as given, so later changes show in
     * newly made tab views.
     */
    public View getTabView(int position) {
        // A tab strip row as the parent keeps the tab's own height.
        View tabView = LayoutInflater.from(context).inflate(R.layout.tabs_item, new LinearLayout(context), false);
        ((TextView) tabView.findViewById(R.id.tabs_title_tv)).setText(tabsEntities.get(position).getTitle());
        return tabView;
    }
}
