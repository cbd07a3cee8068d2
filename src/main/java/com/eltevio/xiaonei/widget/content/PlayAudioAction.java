/*
 * An RxJava action that, when run, starts the post's clip by calling playAudio on its
 * FmPostDetailView.
 */
package com.eltevio.xiaonei.widget.content;

import rx.functions.Action0;

/**
 * Starts playing the post's clip.
 */
class PlayAudioAction implements Action0 {
    final FmPostDetailView view;

    PlayAudioAction(FmPostDetailView view) {
        this.view = view;
    }

    @Override
    public void call() {
        view.playAudio();
    }
}
