/*
 * Handles a tap on a channel's follow control. With no signed-in user name it opens the login
 * screen from the adapter's context; otherwise it asks the presenter to toggle the follow for its
 * channel.
 */
package com.eltevio.dgc.adapter;

import android.content.Intent;
import android.view.View;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.mvp.presenter.ChannelPresenter;
import com.eltevio.dgc.util.account.AccountManager;
import com.waychel.tools.log.LogUtil;

class ChannelClickListener implements View.OnClickListener {

    final ChannelAdapter adapter;
    final ChannelPresenter presenter;
    final Channel channel;

    ChannelClickListener(ChannelAdapter adapter, ChannelPresenter presenter, Channel channel) {
        this.adapter = adapter;
        this.presenter = presenter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        LogUtil.debug(AccountManager.getInstance().getUserName() + ":name:");
        // A null user name counts as signed out.
        if(AccountManager.getInstance().getUserName()==null) {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            presenter.toggleFollow(channel);
        }
    }
}
