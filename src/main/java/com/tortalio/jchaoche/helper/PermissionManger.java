/*
 * Checks and requests the fine-location and phone-call runtime permissions for an activity, and
 * hands a context to Dexter. Each request method checks the permission first and asks the system
 * only when it is not yet granted, so the activity's onRequestPermissionsResult runs only in that
 * case. The location request uses request code 0 and the phone-call request uses
 * REQUEST_CALL_PHONE_CODE.
 */
package com.tortalio.jchaoche.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.karumi.dexter.Dexter;

public class PermissionManger {

    //调用电话CODE
    public static final int REQUEST_CALL_PHONE_CODE = 0x1;


    public static void initialize(Context context) {
        Dexter.initialize(context);
    }


    public static void requestLocationPermission(Activity activity) {
        if (!isLocationPermissionGranted(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCallPhonePermission(Activity activity) {
        if (!isCallPhonePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_CODE);
        }
    }

    public static boolean isCallPhonePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }
}
