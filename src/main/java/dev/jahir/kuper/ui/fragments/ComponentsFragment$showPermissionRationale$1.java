package dev.jahir.kuper.ui.fragments;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ComponentsFragment$showPermissionRationale$1 {

    public static void a(ComponentsFragment fragment, Snackbar snackbar, View v) {
        snackbar.dismiss();
        fragment.askPermission();
    }
}
