/*
 * Opens the chat screen for a tapped conversation row. It first takes that row's unread count off
 * the account-wide total and hides the row's badge. It then puts the friend's uid, name and avatar
 * id into the intent, starts the activity and posts a DynamicInfoEvent on the default EventBus.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.event.DynamicInfoEvent;
import com.eltevio.dgc.fragment.chat.FriendMsgActivity;
import com.eltevio.dgc.util.account.AccountManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 进入好友的聊天界面
 */
class FriendMsgClickListener implements View.OnClickListener {
    final ChatFriendAdapter adapter;
    final ChatMsgEntity entity;
    final ChatFriendAdapter.ViewHolder holder;

    FriendMsgClickListener(ChatFriendAdapter adapter, ChatMsgEntity entity, ChatFriendAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (entity == null){
            return;
        }
        // Only a positive count is subtracted, so this click can only lower the total.
        if (entity.getMsg_new() > 0){
            AccountManager.getInstance().setUnreadMsgCount(AccountManager.getInstance().getUnreadMsgCount()-entity.getMsg_new());//修改减少未读消息数
        }
        holder.newMsgText.setVisibility(View.GONE);// 跳转后消息设置为简单消息 未读消息数为0
        Intent intent = new Intent();
        intent.putExtra("uid", entity.getUid());
        intent.putExtra("name", entity.getName());
        intent.putExtra("tx_id", entity.getTx_id());
        intent.setClass(v.getContext(), FriendMsgActivity.class);
        v.getContext().startActivity(intent);
        EventBus.getDefault().post(new DynamicInfoEvent());
    }
}
