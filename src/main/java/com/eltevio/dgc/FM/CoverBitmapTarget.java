/*
 * Glide target that receives the decoded cover bitmap and puts it into the play control fragment's
 * cover image view once loading finishes.
 */
package com.eltevio.dgc.FM;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

   class CoverBitmapTarget extends SimpleTarget<Bitmap> {
        private final PlayControlFragment fragment;

        CoverBitmapTarget(PlayControlFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            fragment.coverImage.setImageBitmap(resource);
        }
    }
