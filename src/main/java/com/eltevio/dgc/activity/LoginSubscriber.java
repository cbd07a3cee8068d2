/*
 * Handles the login answer: on success it stores the uid, name, tx id and session id in
 * AccountManager and closes the screen; otherwise it shows the server's message as a toast.
 */
package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.ScreenSubscriber;
import com.eltevio.dgc.entity.api.LoginAutoApi;
import com.eltevio.dgc.util.account.AccountManager;

/**
 * Keeps the signed-in account and closes the screen, or shows why the sign-in was refused.
 */
class LoginSubscriber extends ScreenSubscriber<LoginAutoApi> {
    private final LoginActivity activity;

    LoginSubscriber(LoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(LoginAutoApi login) {
        // A refused login is a normal answer with isRet false and is handled here; errors of the
        // request itself are not handled in this class.
        if (login.isRet()) {
            AccountManager.getInstance().setUid(login.getUid());
            AccountManager.getInstance().setUserName(login.getName());
            AccountManager.getInstance().setTxId(login.getTx_id());
            AccountManager.getInstance().setSessionId(login.getS_id());
            activity.finish();
        } else {
            activity.showToast(login.getMsg());
        }
    }
}
