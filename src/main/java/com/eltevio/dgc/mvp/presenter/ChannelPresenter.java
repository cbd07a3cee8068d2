/*
 * Keeps, for each account, the set of followed channel ids in a private SharedPreferences file
 * keyed by the account uid. It shows a channel's follow state on the holder's text, and toggles
 * that state. A toggle reads the stored set, flips the one id, writes the set back and then
 * redraws the text.
 */
package com.eltevio.dgc.mvp.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.util.account.AccountManager;
import com.eltevio.xiaonei.ui.channel.ChannelHeaderHolder;

import java.util.HashSet;
import java.util.Set;

import ibuger.kuailexuexiabc.R;

/**
 * Follows and unfollows channels; the followed channel ids are kept per account.
 */
public class ChannelPresenter {
    private final Context context;
    private final ChannelHeaderHolder holder;

    public ChannelPresenter(Context context, ChannelHeaderHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("followed_channels", Context.MODE_PRIVATE);
    }

    /**
     * Copies the stored set, because the set getStringSet returns must not be changed in place. An
     * account with no stored uid uses the key "0".
     */
    private Set<String> followed() {
        return new HashSet<>(preferences().getStringSet(AccountManager.getInstance().getUid(), new HashSet<String>()));
    }

    public void showFollowState(Channel channel) {
        holder.followText.setText(followed().contains(channel.getId()) ? R.string.oc_followed : R.string.oc_follow);
    }

    public void toggleFollow(Channel channel) {
        Set<String> ids = followed();
        // remove returns false when the id was absent, so one call either unfollows or follows.
        if (!ids.remove(channel.getId())) {
            ids.add(channel.getId());
        }
        // apply updates the in-memory preferences at once, so the showFollowState call below
        // already sees the new set.
        preferences().edit().putStringSet(AccountManager.getInstance().getUid(), ids).apply();
        showFollowState(channel);
    }
}
