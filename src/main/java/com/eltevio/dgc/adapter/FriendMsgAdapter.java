/*
 * Lists conversations with friends. Each row shows the friend's avatar, name, last message and a
 * badge counting new messages. The adapter keeps its own list: setItems replaces it and addItems
 * extends it, and both refresh the view even when given nothing. The parts of a row that never
 * change, the hidden distance view and the location icon, are set once when the row is inflated.
 * The per-item parts are bound on every getView call.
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

public class FriendMsgAdapter extends BaseAdapter {
    Context context;
    private List<ChatMsgEntity> messages;


    public FriendMsgAdapter(Context context) {
        this.context = context;

        messages = new ArrayList<ChatMsgEntity>();

    }

    public void addItems(List<ChatMsgEntity> messages) {
        // Unlike ChatMsgAdapter.addItems, the refresh runs even for a null or empty batch.
        if (messages != null && messages.size() > 0) {
            this.messages.addAll(messages);
        }
        this.notifyDataSetChanged();
    }

    public void setItems(List<ChatMsgEntity> messages) {
        this.messages.clear();
        // A null or empty list leaves the adapter empty.
        if (messages != null && messages.size() > 0) {
            this.messages.addAll(messages);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendMsgViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.friend_item2, null);
            holder = new FriendMsgViewHolder();

            holder.headImage = (ImageView) convertView
                    .findViewById(R.id.imageView_item);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.name_item);
            holder.idText = (TextView) convertView.findViewById(R.id.id_item);
            holder.newMsgCount = (TextView) convertView
                    .findViewById(R.id.msg_new);
            // Done only when the row is inflated, because recycled rows keep these settings.
            convertView.findViewById(R.id.loc_distance).setVisibility(View.GONE);


            holder.addIcon = (ImageView) convertView
                    .findViewById(R.id.friend_add_ico);
            holder.addIcon.setBackgroundDrawable(DrawableUtil
                    .getDrawableByName("oc_location_ico"));
            convertView.setTag(holder);
        } else {
            holder = (FriendMsgViewHolder) convertView.getTag();
        }

        final ChatMsgEntity data = this.messages.get(position);

        // A null id or "0" means no avatar. Other ids load with disk caching, but without the crop
        // and placeholder that ChatMsgAdapter uses.
        if (data.getTx_id() != null && !data.getTx_id().equals("0")) {
            String url = ImageUrlBuilder.buildUrl(context,
                    R.string.comm_cut_img_url, data.getTx_id());
            Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.headImage);
        } else {
            // The row's last avatar and any load of it are cleared, so the default head shows.
            Glide.clear(holder.headImage);
            holder.headImage.setImageDrawable(null);
            holder.headImage.setBackgroundDrawable(context
                    .getResources().getDrawable(R.drawable.default_head));
        }
        // The empty listener makes the avatar clickable, so taps on it are not passed to the row.
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        holder.nameText.setText(data.getName());
        // There is no + "" here, so a null message leaves the text empty.
        holder.idText.setText(data.getMsg());

        // A count of 0 or less hides the badge and resets its text to "0"; for example, a count of
        // 3 shows "3".
        if (data.getMsg_new() > 0) {
            holder.newMsgCount.setVisibility(View.VISIBLE);
            holder.newMsgCount.setText(data.getMsg_new() + "");
        } else {
            holder.newMsgCount.setVisibility(View.GONE);
            holder.newMsgCount.setText("0");
        }

        return convertView;
    }

    public class FriendMsgViewHolder {
        ImageView headImage;
        ImageView addIcon;
        TextView nameText;
        TextView idText;
        TextView newMsgCount;
    }

}
