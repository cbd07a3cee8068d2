package com.eltevio.dgc;

import android.content.Context;

/**
 * Fills an image address template (such as R.string.comm_cut_img_url) with an image id, a size
 * and whether the image is cut to that size.
 */
public class ImageUrlBuilder {

    /**
     * The image at its own size.
     */
    public static String buildUrl(Context context, int templateRes, String imgId) {
        // The size is 0 by 0, with no cut.
        return buildUrl(context, templateRes, imgId, 0, 0, false);
    }

    public static String buildUrl(Context context, int templateRes, String imgId, int width, int height, boolean cut) {
        // The template takes, in order, the image id, width, height and cut as 1 or 0. For
        // example, 200, 100, true fills in 200, 100, 1.
        return context.getString(templateRes, imgId, width, height, cut ? 1 : 0);
    }
}
