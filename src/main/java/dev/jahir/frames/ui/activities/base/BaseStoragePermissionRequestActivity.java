/*
 * Runs a piece of work only once write-storage permission is held, asking for it first when
 * needed. The work is parked in pendingWork so that a later grant can run it. A refusal shows an
 * indefinite snackbar whose grant action is built from this activity and the snackbar, and
 * onGrantClicked dismisses that snackbar and asks again.
 */
package dev.jahir.frames.ui.activities.base;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.R;
import app.ui.listeners.ClickActionListener;

public abstract class BaseStoragePermissionRequestActivity extends BaseSystemUIVisibilityActivity {
    public Runnable pendingWork;

    public void requestStoragePermission(Runnable work) {
        // Stored even when already granted; each call replaces any earlier pending work.
        pendingWork = work;
        if (checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            work.run();
        } else {
            askStoragePermission();
        }
    }

    public void askStoragePermission() {
        requestPermissions(new String[] {WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, and an empty grantResults, as when the request is
        // interrupted, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            pendingWork.run();
        } else {
            showPermissionRationale();
        }
    }

    public void showPermissionRationale() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getText(R.string.storage_rationale), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.grant, new ClickActionListener(this, snackbar));
        snackbar.show();
    }

    public static void onGrantClicked(BaseStoragePermissionRequestActivity activity, Snackbar snackbar, View v) {
        snackbar.dismiss();
        activity.askStoragePermission();
    }
}
