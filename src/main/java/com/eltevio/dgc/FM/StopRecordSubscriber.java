/*
 * OnSubscribe body for the recording screen. Each subscription resets the screen to its
 * not-yet-recorded state, stops any preview playback, then calls startRecording. It completes when
 * that succeeds and ends with onError when startRecording throws IOException.
 */
package com.eltevio.dgc.FM;

import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

import ibuger.kuailexuexiabc.R;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

class StopRecordSubscriber implements Observable.OnSubscribe<Object> {
    private final PostFmActivity activity;

    StopRecordSubscriber(PostFmActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(Subscriber<? super Object> subscriber) {
        stopRecording(subscriber);
    }

    public void stopRecording( Subscriber<? super Object> subscriber) {
        activity.nextButton.setEnabled(false);
        activity.hasPlayed = false;
        activity.resetText.setEnabled(false);
        activity.resetText.setTextColor(ContextCompat.getColor(activity, R.color.color_e6e6e6));
        // The preview player may not exist yet; reset() returns it to a state where a new data
        // source can be set.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.reset();
        }
        activity.chronometer.stop();
        // Setting the base to the current elapsed time makes the chronometer read zero.
        activity.chronometer.setBase(SystemClock.elapsedRealtime());
        activity.recordImage.setImageResource(R.drawable.ic_record);
        activity.recordState = "stop";
        try {
            // onCompleted is reached only when this call returns normally.
            activity.startRecording();
        } catch (IOException e) {
            e.printStackTrace();
            // A recording that fails to start ends the stream with onError alone.
            subscriber.onError(e);
            return;
        }
        subscriber.onCompleted();
    }
}
