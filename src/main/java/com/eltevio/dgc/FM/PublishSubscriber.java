/*
 * Subscriber for the post creation request, bound to the cover posting activity. On success it
 * opens the new post's view screen and closes the activity. Failures and errors are shown in the
 * activity's loading dialog.
 */
package com.eltevio.dgc.FM;

import android.content.Intent;
import android.text.TextUtils;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.util.account.AccountManager;

import ibuger.kuailexuexiabc.R;
import ibuger.lbbs.LbbsPostViewActivity;

 class PublishSubscriber extends ApiSubscriber<PublicPostResult> {

        private final PostFMCoverActivity activity;

        PublishSubscriber(PostFMCoverActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(PublicPostResult result) {
            handlePublishResult(result);
        }

        @Override
        protected void onError(ApiException e) {
            // Shows the exception message in the same dialog that displayed the posting progress.
            activity.loadingDialog.showMessage(e.getMessage());
        }

        /**
         * Nothing to do here, because the result has already been handled in onNext.
         */
        @Override
        public void onCompleted() {

        }

        public void handlePublishResult(PublicPostResult data) {
            // Success requires both the ret flag and a non-empty post id; a missing id counts as
            // failure.
            if (data.isRet() && !TextUtils.isEmpty(data.getPost_id())) {
                activity.loadingDialog.showMessage(activity.getString( R.string.oc_post_publish_success));
                Intent intent = new Intent();
                intent.putExtra("uid", AccountManager.getInstance().getUid());
                intent.putExtra("user_name", AccountManager.getInstance().getUserName());
                intent.putExtra("subject", activity.titleEdit.getText().toString());
                // Both subject and simple get the title text, since this post has no separate body
                // text.
                intent.putExtra("simple", activity.titleEdit.getText().toString());
                intent.putExtra("post_id", data.getPost_id());
                intent.putExtra("tx_id", AccountManager.getInstance().getTxId());
                intent.putExtra("kind_id", activity.kindId);
                intent.putExtra("page", "posted_page");
                intent.setClass(activity, LbbsPostViewActivity.class);
                activity.startActivity(intent);
                // Finishing the activity means going back from the post view skips the posting
                // screen.
                activity.finish();
            } else {
                // The failure text is followed by the server's message.
                activity.loadingDialog.showMessage(activity.getString( R.string.oc_post_publish_fail) + data.getMsg());
            }
        }
    }
