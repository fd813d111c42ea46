/*
 * Resets login by calling logout and then restarting the app through Commons.restartApp.
 */
package com.tortalio.jchaoche.helper;

import android.content.Context;

public class LogoutHelper {

    public static void resetLogin(Context context){
        logout();
        Commons.restartApp(context);
    }

    public static void logout(){

    }

}
