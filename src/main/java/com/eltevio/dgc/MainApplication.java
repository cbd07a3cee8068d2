package com.eltevio.dgc;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the code that has none at hand.
 */
public class MainApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        // This is null until onCreate has run.
        return appContext;
    }
}
