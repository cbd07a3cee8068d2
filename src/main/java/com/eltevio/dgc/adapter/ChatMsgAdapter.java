/*
 * Shows chat messages as rows with an avatar, a name and the message text. addItems appends a
 * non-empty batch, setItems replaces the contents, and clear empties them; each change refreshes
 * the view. getView inflates a row once, caches its child views in a holder kept in the row's tag,
 * and then binds the message at that position. The avatar loads through Glide when the message has
 * one.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.ImageUrlBuilder;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.util.DrawableUtil;

import ibuger.kuailexuexiabc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppressed for setBackgroundDrawable and getResources().getDrawable(int), which are used below.
 */
@SuppressWarnings("deprecation")
public class ChatMsgAdapter extends BaseAdapter {
    Context context;
    private List<ChatMsgEntity> messages;
    private LayoutInflater inflater;

    public ChatMsgAdapter(Context context) {
        this.context = context;

        messages = new ArrayList<>();

        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty batch is ignored and no refresh happens.
     */
    public void addItems(List<ChatMsgEntity> messages) {
        if (messages != null && messages.size() > 0) {
            if (this.messages == null) {
                this.messages = new ArrayList<>();
            }
            this.messages.addAll(messages);

            this.notifyDataSetChanged();
        }
    }

    /**
     * Unlike addItems, this expects a non-null list.
     */
    public void setItems(List<ChatMsgEntity> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.messages.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatMsgViewHolder holder = null;

        if (convertView == null) {
            holder = new ChatMsgViewHolder();
            // Inflated with no parent, so layout parameters from the layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.friend_item2,
                    null);

            holder.headImage = (ImageView) convertView
                    .findViewById(R.id.imageView_item);
            holder.addIcon = (ImageView) convertView
                    .findViewById(R.id.friend_add_ico);
            holder.nameText = (TextView) convertView.findViewById(R.id.name_item);
            holder.idText = (TextView) convertView.findViewById(R.id.id_item);


            convertView.setTag(holder);
        } else {
            holder = (ChatMsgViewHolder) convertView.getTag();
        }

        ChatMsgEntity data = this.messages.get(position);

        // Set on every bind, so the location icon also appears on recycled rows.
        holder.addIcon.setBackgroundDrawable(DrawableUtil
                .getDrawableByName("oc_location_ico"));
        // A null id or "0" means no avatar. Any other id becomes an image URL, loaded with centre
        // crop and a default-head placeholder, and cached on disk for both source and result.
        if (data.getTx_id() != null && !data.getTx_id().equals("0")) {
            String url = ImageUrlBuilder.buildUrl(context,
                    R.string.comm_cut_img_url, data.getTx_id());
            Glide.with(context).load(url).centerCrop()
                    .placeholder(R.drawable.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.headImage);
        } else {
            // The row's last avatar and any load of it are cleared, so the default head shows.
            Glide.clear(holder.headImage);
            holder.headImage.setImageDrawable(null);
            holder.headImage.setBackgroundDrawable(context
                    .getResources().getDrawable(R.drawable.default_head));
        }
        // The empty listener makes the avatar clickable, so taps on it are taken by the image and
        // not passed to the row.
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The distance view in this shared row layout is hidden on every bind.
        convertView.findViewById(R.id.loc_distance).setVisibility(View.GONE);
        holder.nameText.setText(data.getName());
        // Joining with "" shows a null message as "null".
        holder.idText.setText(data.getMsg() + "");


        return convertView;
    }

    public class ChatMsgViewHolder {
        ImageView headImage;
        ImageView addIcon;
        TextView nameText;
        TextView idText;
    }

}
