package com.tortalio.jchaoche.helper;

import android.content.Context;

/**
 * Screen sizes in pixels, read from the context given to init at start.
 */
public class DisplayHelper {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidthPixels() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 状态栏高度（px）, 0 when the system does not name one.
     */
    public static int getStatusBarHeight() {
        int resourceId = sContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? sContext.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
