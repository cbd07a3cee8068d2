/*
 * Opens the profile screen for the user whose avatar was tapped, passing that uid as user_id.
 */
package com.eltevio.dgc.activity.message.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.PersonalMainActivity;
import com.eltevio.dgc.entity.ChatMsgEntity;

/**
 * 点击头像进入个人中心页面
 */
class OpenProfileListener implements View.OnClickListener {
    final ChatFriendAdapter adapter;
    final ChatMsgEntity entity;

    OpenProfileListener(ChatFriendAdapter adapter, ChatMsgEntity entity) {
        this.adapter = adapter;
        this.entity = entity;


    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("user_id", entity.getUid());
        // The activity is started from the adapter's context, not from the clicked view's.
        intent.setClass(adapter.context, PersonalMainActivity.class);
        adapter.context.startActivity(intent);
    }
}
