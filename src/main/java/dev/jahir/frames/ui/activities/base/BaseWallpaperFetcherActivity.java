/*
 * Downloads a wallpaper into the public Pictures directory once storage permission is held. The
 * file name is the URL's last path segment. If that file already exists, a snackbar offers to open
 * it instead of downloading again, and onOpenClicked views it as an image.
 */
package dev.jahir.frames.ui.activities.base;

import static android.os.Environment.DIRECTORY_PICTURES;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.R;
import app.ui.listeners.WallpaperDownloadClickListener;
import dev.jahir.frames.data.models.Wallpaper;

import java.io.File;

public abstract class BaseWallpaperFetcherActivity extends BaseStoragePermissionRequestActivity {

    public void download(Wallpaper wallpaper) {
        requestStoragePermission(() -> {
            Uri source = Uri.parse(wallpaper.url);
            // A URL ending in /sunset.png targets Pictures/sunset.png, and two URLs with the same
            // last segment map to the same file.
            File file = new File(Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES), source.getLastPathSegment());
            // Only the name is compared, so an existing file of that name skips the download
            // whatever its content.
            if (file.exists()) {
                onDownloadExistent(Uri.fromFile(file), file);
            } else {
                getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(source)
                        .setDestinationInExternalPublicDir(DIRECTORY_PICTURES, file.getName()));
            }
        });
    }

    public void onDownloadExistent(Uri uri, File file) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.download_existent, file.getName()), Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.open, new WallpaperDownloadClickListener(this, uri, file));
        snackbar.show();
    }

    public static void onOpenClicked(BaseWallpaperFetcherActivity activity, Uri uri, File file, View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
    }
}
