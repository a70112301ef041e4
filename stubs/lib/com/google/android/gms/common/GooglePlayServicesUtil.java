package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for Google Play services' GooglePlayServicesUtil: an error dialog naming the problem
 * (null for SUCCESS, which needs none).
 */
public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        String message = errorCode == ConnectionResult.SIGN_IN_REQUIRED ? "Sign-in to Google is required."
                : errorCode == ConnectionResult.SERVICE_MISSING ? "Google Play services is missing."
                : "Google Play services error " + errorCode + ".";
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
