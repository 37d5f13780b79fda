/*
 * Shows a licence dialog on creation unless the app is licensed and the thanks_shown preference is
 * already set. f records that preference, h does the same through f, and g and i finish the
 * activity. The dialog's dismiss and cancel listeners receive this activity and 0 when licensed, 1
 * otherwise.
 */
package dev.jahir.frames.ui.activities.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import app.ui.R;
import app.ui.listeners.*;

public abstract class BaseLicenseCheckerActivity extends BaseWallpaperFetcherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Licensed means the package manager reports exactly this installer package; a null
        // installer name compares unequal and is not licensed.
        boolean licensed = "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
        if (licensed && getPreferences(MODE_PRIVATE).getBoolean("thanks_shown", false)) {
            return;
        }
        new AlertDialog.Builder(this).setMessage(licensed ? R.string.licensed : R.string.not_licensed)
                .setOnDismissListener(new LicenseDismissListener(this, licensed ? 0 : 1))
                .setOnCancelListener(new LicenseCancelListener(this, licensed ? 0 : 1)).show();
    }

    public static void f(BaseLicenseCheckerActivity activity, DialogInterface dialog) {
        activity.getPreferences(MODE_PRIVATE).edit().putBoolean("thanks_shown", true).apply();
    }

    public static void g(BaseLicenseCheckerActivity activity, DialogInterface dialog) {
        activity.finish();
    }

    public static void h(BaseLicenseCheckerActivity activity, DialogInterface dialog) {
        f(activity, dialog);
    }

    public static void i(BaseLicenseCheckerActivity activity, DialogInterface dialog) {
        activity.finish();
    }
}
