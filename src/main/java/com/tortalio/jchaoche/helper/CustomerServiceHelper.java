/*
 * Places a phone call to customer service after the user confirms in SuggestDialog, first asking
 * for CALL_PHONE if it has not been granted.
 */
package com.tortalio.jchaoche.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.tortalio.jchaoche.views.SuggestDialog;

public class CustomerServiceHelper {


    public static void callCustomerService(final Activity activity){
        // Without the permission this only requests it and shows no dialog, so the user has to tap
        // again after granting it.
        if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
            PermissionManger.requestCallPhonePermission(activity);
        }else{
            SuggestDialog.show(activity, "400-000-0000", new SuggestDialog.onChooseListener() {
                @Override
                public void onChoose(boolean isCancel) {
                    // Checks the permission again because it may change while the dialog is open,
                    // and ACTION_CALL dials at once and needs it.
                    if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED && !isCancel){
                        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
                    }
                }
            });
        }
    }
}
