/*
 * Signs a user in: the button sends the entered name and password to the login endpoint, and
 * LoginSubscriber gets the answer on the main thread.
 */
package com.eltevio.dgc.activity;

import android.view.View;
import android.widget.EditText;

import com.eltevio.api.ApiService;
import com.eltevio.api.Transformers;
import com.eltevio.api.lifecycle.LifecycleEvent;
import com.eltevio.dgc.activity.basic.BaseFragmentActivity;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import ibuger.kuailexuexiabc.R;

/**
 * Signs in with a user name and a password; the account is kept and the screen closes.
 */
public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText userEdit;
    private EditText pwdEdit;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        ((OCTitleLayout) findViewById(R.id.custom_title_layout)).setTitleText(getString(R.string.oc_login));
        userEdit = (EditText) findViewById(R.id.et_user);
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        // Only the login button gets this listener, so onClick does not check which view was
        // clicked.
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // The last two arguments are passed as empty strings. Because bindUntilEvent is composed
        // first, the stream ends when the screen is destroyed, so LoginSubscriber is not called on
        // a finished activity; applySchedulers then runs the request on io and delivers on the
        // main thread.
        ApiService.getInstance()
                .loginWebsite(userEdit.getText().toString(), pwdEdit.getText().toString(), getString(R.string.ibg_kind), "", "")
                .compose(bindUntilEvent(LifecycleEvent.DESTROY))
                .compose(Transformers.applySchedulers())
                .subscribe(new LoginSubscriber(this));
    }
}
