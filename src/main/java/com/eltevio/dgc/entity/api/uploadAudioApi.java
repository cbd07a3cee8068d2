package com.eltevio.dgc.entity.api;

/**
 * The reply of an audio upload; xlen is the clip's length in milliseconds.
 */
public class uploadAudioApi {
    /**
     * Primitive, so a missing ret reads as false, the same as a refusal.
     */
    private boolean ret;
    private String msg;
    /**
     * AudioInfoParser's audio pattern matches digits only, so a non-numeric id will not parse
     * back.
     */
    private String audio_id;
    private long xlen;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public long getXlen() {
        return xlen;
    }
}
