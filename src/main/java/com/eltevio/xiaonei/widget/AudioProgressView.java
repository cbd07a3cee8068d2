package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The progress of a clip as a bar of allRatio steps; the time still to play is its description.
 * A position the user drags to goes to the callback.
 */
public class AudioProgressView extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private CallBackListener callBackListener;

    public AudioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setAllRatio(int allRatio) {
        // allRatio becomes the bar's max; with allRatio 100, a progress of 50 is halfway.
        setMax(allRatio);
    }

    /**
     * Describes the part not yet played, in mm:ss.
     */
    public void setUnReachDesc(long millis) {
        // mm:ss wraps at one hour: 3,725,000 ms shows "02:05", not "62:05".
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CHINESE);
        // UTC keeps the device's zone offset, such as +5:30, from shifting the minutes.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        setContentDescription(format.format(new Date(millis)));
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the position where a drag ends is reported; moves during the drag and progress set
        // from code are not.
        if (callBackListener != null) {
            callBackListener.onRatioChosen(getProgress());
        }
    }

    public interface CallBackListener {
        void onRatioChosen(int ratio);
    }
}
