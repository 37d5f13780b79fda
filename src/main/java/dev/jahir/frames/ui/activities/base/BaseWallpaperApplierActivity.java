/*
 * Sets a bitmap as the device wallpaper on a background thread through Result.of, returning the
 * bitmap as the value. onWallpaperApplied shows R.string.applied on success, or the error's text
 * otherwise, in a long snackbar.
 */
package dev.jahir.frames.ui.activities.base;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.google.android.material.snackbar.Snackbar;

import app.ui.R;
import app.ui.listeners.ResultListenerAdapter;
import result.Result;

public abstract class BaseWallpaperApplierActivity extends BaseWallpaperFetcherActivity {

    public void applyWallpaper(Bitmap bitmap) {
        Result.of(() -> {
            // setBitmap may throw IOException, which Result.of stores as the error.
            WallpaperManager.getInstance(this).setBitmap(bitmap);
            return bitmap;
        }, new ResultListenerAdapter(this));
    }

    public static void onWallpaperApplied(BaseWallpaperApplierActivity activity, Result result) {
        String text = result.error == null ? activity.getString(R.string.applied) : result.error.toString();
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }
}
