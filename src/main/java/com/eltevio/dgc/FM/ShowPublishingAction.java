/*
 * Shows the loading dialog with the posting-in-progress text on the cover posting activity.
 */
package com.eltevio.dgc.FM;

import ibuger.kuailexuexiabc.R;

import rx.functions.Action0;

 class ShowPublishingAction implements Action0 {
        private final PostFMCoverActivity activity;

        ShowPublishingAction(PostFMCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call() {
            activity.loadingDialog.showLoading(activity.getString( R.string.oc_post_ing));
        }
    }
