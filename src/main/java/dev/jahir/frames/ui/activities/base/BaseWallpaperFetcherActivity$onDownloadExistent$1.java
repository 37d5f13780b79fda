package dev.jahir.frames.ui.activities.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

public final class BaseWallpaperFetcherActivity$onDownloadExistent$1 {

    public static void a(BaseWallpaperFetcherActivity activity, Uri uri, File file, View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
    }
}
