/*
 * Restarts the app by launching BaseActivity with NEW_TASK and CLEAR_TASK, which ends the current
 * task's activities and makes BaseActivity the root of a new task.
 */
package com.tortalio.jchaoche.helper;

import android.content.Context;
import android.content.Intent;

import com.tortalio.jchaoche.activities.BaseActivity;

public final class Commons {
    private Commons() {
    }

    public static void restartApp(Context context){
        Intent intent=new Intent(context, BaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
