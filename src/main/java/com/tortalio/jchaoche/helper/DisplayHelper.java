package com.tortalio.jchaoche.helper;

import com.tortalio.jchaoche.utils.DisplayUtils;

/**
 * Screen sizes in pixels, of the application context.
 */
public class DisplayHelper {

    /**
     * 屏幕宽度（px）
     */
    public static int getWidthPixels() {
        return DisplayUtils.getScreenWidth(ApplicationHelper.getContext());
    }

    /**
     * 状态栏高度（px）, 0 when the system does not name one.
     */
    public static int getStatusBarHeight() {
        return DisplayUtils.getStatusBarHeight(ApplicationHelper.getContext());
    }
}
