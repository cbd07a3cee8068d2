/*
 * Feeds a swipeable list of chat conversations, one ChatMsgEntity per row, with the friend's
 * avatar, name, last-message preview, unread badge and time. setEntities replaces the rows and
 * addEntities appends them, and both redraw the list. getView builds or reuses a row and lets the
 * inherited swipeManager set up its swipe state. It then binds fresh listeners: the avatar opens
 * the profile through OpenProfileListener, the row opens the chat through FriendMsgClickListener,
 * and the delete area removes the row through swipeManager.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltevio.dgc.activity.message.swipe.SwipeAdapter;
import com.eltevio.dgc.activity.message.swipe.SwipeLayout;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.ImageUrlBuilder;

import ibuger.util.DateUtils;
import ibuger.kuailexuexiabc.R;

import java.util.ArrayList;
import java.util.List;

public class ChatFriendAdapter extends SwipeAdapter {

    Context context;
    /**
     * Created in the constructor and only cleared or appended to, so getCount, getItem and getView
     * can use it without a null check.
     */
    private List<ChatMsgEntity> entities;

    public ChatFriendAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<ChatMsgEntity>();
    }

    public void addEntities(List<ChatMsgEntity> entities) {
        if (entities != null && entities.size() > 0) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears first, so a null or empty list leaves the adapter empty instead of keeping the old
     * rows.
     */
    public void setEntities(List<ChatMsgEntity> entities) {
        this.entities.clear();
        if (entities != null && entities.size() > 0) {
            this.entities.addAll(entities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeViewId(int position) {
        return R.id.swipe;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated, its child views are cached in a ViewHolder tag, and its swipe
        // state is initialised; a recycled row keeps its holder and only has its swipe state moved
        // to the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friend_item_swipe, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.imageView_item);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_item);
            viewHolder.idText = (TextView) convertView.findViewById(R.id.id_item);
            viewHolder.newMsgText = (TextView) convertView.findViewById(R.id.msg_new);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
            viewHolder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.delete_ll);
            viewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeViewId(position));
            swipeManager.initSwipe(convertView, position);
            convertView.setTag(viewHolder);
        } else {
            swipeManager.updateSwipe(convertView, position);
            viewHolder = (ViewHolder) convertView.getTag();
        }


        ChatMsgEntity entity = entities.get(position);
        String tx_id = entity.getTx_id();//从服务器返回头像字段
        // A null avatar id or "0" means there is no avatar: the row's last avatar and any load of it
        // are cleared, so the default head image shows.
        if (tx_id == null || tx_id.equals("0")) {//如果没有头像则使用默认头像
            Glide.clear(viewHolder.avatar);
            viewHolder.avatar.setImageDrawable(null);
            viewHolder.avatar.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.default_head));
        } else {
            // Otherwise the avatar id is built into the comm_cut_img_url address, and Glide loads
            // it into this row's view with full disk caching.
            String imgUrl = ImageUrlBuilder.buildUrl(context, R.string.comm_cut_img_url, tx_id);
            Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.avatar);
        }
        // Listeners are made on every bind rather than once per inflated row, because a recycled
        // row must act on the entity and position it shows now.
        viewHolder.avatar.setOnClickListener(new OpenProfileListener(this, entity));
        viewHolder.nameText.setText(entity.getName());
        // A message whose xid and xlen are both nonzero shows the voice label; otherwise image
        // tags in its text become a picture label, e.g. "hi [img:a.jpg]" becomes "hi [图片]".
        if (entity.getXid() != 0 && entity.getXlen() != 0) {
            viewHolder.idText.setText("[语音]");
        } else {
            viewHolder.idText.setText(entity.getMsg().replaceAll("\\[(img:)([^\\[\\]]*)\\]", "[图片]"));
        }
        if (entity.getMsg_new() > 0) {
            viewHolder.newMsgText.setVisibility(View.VISIBLE);
            viewHolder.newMsgText.setText("" + entity.getMsg_new());
        } else {
            viewHolder.newMsgText.setVisibility(View.GONE);
            viewHolder.newMsgText.setText("0");
        }
        // The time is in seconds; casting to long before multiplying by 1000 keeps a value such as
        // 1500000000 from overflowing int.
        viewHolder.timeText.setText(DateUtils.formatTime((long) entity.getTime() * 1000));
        viewHolder.deleteLayout.setOnClickListener(new DeleteClickListener(position));
        convertView.setOnClickListener(new FriendMsgClickListener(this, entity, viewHolder));

        return convertView;
    }

    public void deleteSelected() {
        for (int i : getCheckedPositions()) {
            if (i != -1) {
                swipeManager.deleteItem(i);

            }
        }
    }

    /**
     * True unless some checked position is -1, so an empty collection counts as all checked.
     */
    public boolean isAllChecked() {
        if (getCheckedPositions().contains(-1)){
            return false;
        }else {
            return true;
        }
    }

    public class ViewHolder {
        ImageView avatar;
        TextView nameText;
        TextView newMsgText;
        TextView idText;
        TextView timeText;
        LinearLayout deleteLayout;
        SwipeLayout swipeLayout;
    }

    /**
     * Holds the position it was bound with; a click deletes that row through swipeManager and
     * shows a toast with the position.
     */
    public class DeleteClickListener implements View.OnClickListener {
        int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(final View view) {
            swipeManager.deleteItem(position);
            Toast.makeText(view.getContext(), position + ":删除的接口，Alex还没做呢！快叫他招点后台吧！", Toast.LENGTH_SHORT).show();
        }
    }
}
