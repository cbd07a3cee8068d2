package com.eltevio.dgc.activity;

import com.eltevio.dgc.activity.basic.ScreenSubscriber;
import com.eltevio.dgc.entity.api.PersonalMainApi;

/**
 * Shows the user's name, or why the profile could not be loaded.
 */
class ProfileSubscriber extends ScreenSubscriber<PersonalMainApi> {
    private final PersonalMainActivity activity;

    ProfileSubscriber(PersonalMainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onNext(PersonalMainApi profile) {
        // nameText is set in initView, which runs before initData starts this request.
        activity.nameText.setText(profile.getUser_name());
    }
}
