package dev.jahir.frames.ui.activities.base;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class BaseStoragePermissionRequestActivity$showPermissionRationale$1 {

    public static void a(BaseStoragePermissionRequestActivity activity, Snackbar snackbar, View v) {
        snackbar.dismiss();
        activity.askStoragePermission();
    }
}
