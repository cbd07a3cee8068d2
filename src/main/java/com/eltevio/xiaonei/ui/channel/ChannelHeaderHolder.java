package com.eltevio.xiaonei.ui.channel;

import android.widget.TextView;

/**
 * The follow text of a channel.
 */
public class ChannelHeaderHolder {
    /**
     * ChannelPresenter sets its text to the followed or the follow string.
     */
    public final TextView followText;

    public ChannelHeaderHolder(TextView followText) {
        this.followText = followText;
    }
}
