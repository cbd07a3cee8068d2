/*
 * Looks up a drawable in the app's own package by its resource name, through the application
 * context.
 */
package com.eltevio.dgc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.eltevio.dgc.MainApplication;

/**
 * Finds drawables by their resource name.
 */
public class DrawableUtil {

    public static Drawable getDrawableByName(String name) {
        Context context = MainApplication.getAppContext();
        // An unknown name gives id 0, which ContextCompat.getDrawable rejects with
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return ContextCompat.getDrawable(context, id);
    }
}
