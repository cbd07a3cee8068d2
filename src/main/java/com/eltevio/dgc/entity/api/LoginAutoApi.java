package com.eltevio.dgc.entity.api;

/**
 * The reply of a sign-in: the account, or the reason it was refused.
 */
public class LoginAutoApi {
    /**
     * Primitive, so a missing ret reads as false, the same as a refusal.
     */
    private boolean ret;
    private String msg;
    /**
     * Kept as text; AccountManager's stored uid is also text and defaults to "0".
     */
    private String uid;
    private String name;
    private String tx_id;
    private String s_id;

    public boolean isRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getTx_id() {
        return tx_id;
    }

    public String getS_id() {
        return s_id;
    }
}
