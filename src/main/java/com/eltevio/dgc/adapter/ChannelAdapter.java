/*
 * Feeds a list view with channel rows, each showing a channel's image, title, description and a
 * follow control. The adapter keeps its own list: setChannels replaces it and addChannels extends
 * it, and each change refreshes the view. For every row, getView builds a new ChannelPresenter
 * around the row's follow text and asks it to show the follow state. It then hands that presenter
 * and the channel to a ChannelClickListener, which uses this adapter's context to open the login
 * screen or toggles the follow.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.ImageUrlBuilder;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.xiaonei.ui.channel.ChannelHeaderHolder;

import ibuger.kuailexuexiabc.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    /**
     * ChannelClickListener also reads this context to start the login screen.
     */
    protected Context context;
    protected List<Channel> channels;

    public ChannelAdapter(Context context) {
        this.context = context;

        // The list object is created once and only its contents change later, so callers' lists
        // are copied in and never kept.
        channels = new ArrayList<>();
    }

    public void setChannels(List<Channel> channels) {
        this.channels.clear();
        // A null list leaves the adapter empty instead of failing.
        if (channels != null) {
            this.channels.addAll(channels);
        }

        this.notifyDataSetChanged();
    }

    public void addChannels(List<Channel> channels) {
        // A null or empty batch changes nothing and skips the refresh.
        if (channels != null && channels.size() > 0) {
            this.channels.addAll(channels);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup vg) {

        ChannelViewHolder holder;
        // Child views are looked up once per inflated row and cached in the tag; recycled rows
        // reuse the cached holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.xn_featured_channel_item, vg, false);
            holder = new ChannelViewHolder();
            holder.headImage = (ImageView) view
                    .findViewById(R.id.channel_head_view);

            holder.nameText = (TextView) view
                    .findViewById(R.id.channel_name);

            holder.descText = (TextView) view
                    .findViewById(R.id.channel_des);

            holder.followText = (TextView) view
                    .findViewById(R.id.gz_text);
            view.setTag(holder);
        } else {
            holder = (ChannelViewHolder) view.getTag();
        }

        Channel item = channels.get(i);

        // A presenter is built on every bind because recycled rows move between channels, and the
        // follow state must match the channel now in this row.
        ChannelPresenter presenter = new ChannelPresenter(context, new ChannelHeaderHolder(holder.followText));
        presenter.showFollowState(item);
        // An empty id or the id "0" means no image, so the default logo is set; otherwise a
        // recycled row would keep the previous channel's picture.
        if (!TextUtils.isEmpty(item.getImg_id()) && !item.getImg_id().equals("0")) {

            String url = ImageUrlBuilder.buildUrl(context,
                    R.string.comm_cut_img_url, item.getImg_id());
            Glide.with(context).load(url).into(holder.headImage);
        } else {
            holder.headImage.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.section_channel_logo));
        }

        // Joining with "" turns a null title or description into the text "null" instead of
        // throwing.
        holder.nameText.setText(item.getTitle() + "");
        holder.descText.setText(item.getDesc() + "");
        // The listener is replaced on each bind, so a tap acts on this row's channel and
        // presenter.
        holder.followText.setOnClickListener(new ChannelClickListener(this,presenter,item));
        return view;
    }

    protected class ChannelViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView descText;
        public TextView followText;
    }

}
