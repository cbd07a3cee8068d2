/*
 * Backs a list of trends with its own ArrayList. setItems empties it and then calls addItems.
 * addItems appends a non-null list and always notifies the list view. getView fills one
 * message_dynamic_item row per trend and reuses convertView when the list passes one.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eltevio.dgc.entity.TrendsInfo;

import java.util.ArrayList;
import java.util.List;

import ibuger.kuailexuexiabc.R;
import ibuger.util.DateUtils;

/**
 * Rows of trends: who did what, and when.
 */
public class TrendsAdapter extends BaseAdapter {
    private final Context context;
    private final List<TrendsInfo.Trend> items = new ArrayList<>();

    public TrendsAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TrendsInfo.Trend> newItems) {
        items.clear();
        addItems(newItems);
    }

    public void addItems(List<TrendsInfo.Trend> newItems) {
        // A null list adds nothing but still triggers a redraw, so setItems(null) leaves an empty
        // list on screen.
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a different trend after a refresh reorders
        // the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated with attachToRoot set to false so that the list view adds the row itself; a
        // recycled view keeps its layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_dynamic_item, parent, false);
        }
        // The row text is the user name and the message joined by a space. The time in seconds is
        // multiplied by 1000L for formatting: 1500000000 becomes 1500000000000 ms. The L keeps the
        // product a long, because the int product would overflow.
        TrendsInfo.Trend trend = items.get(position);
        ((TextView) convertView.findViewById(R.id.message_content_tv)).setText(trend.getUser_name() + " " + trend.getMsg());
        ((TextView) convertView.findViewById(R.id.message_time_tv)).setText(DateUtils.formatTime(trend.getTime() * 1000L));
        return convertView;
    }
}
