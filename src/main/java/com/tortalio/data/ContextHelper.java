package com.tortalio.data;

import android.content.Context;

/**
 * The application context for the data layer; JcApplication sets it at start.
 */
public class ContextHelper {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
