package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import dev.jahir.frames.data.models.Wallpaper;
import dev.jahir.frames.ui.activities.base.BaseWallpaperFetcherActivity;
import dev.jahir.frames.ui.viewholders.WallpaperViewHolder;

import host.WallpaperHost;

import java.io.File;

/**
 * kind 0 sends the Uri and File to the fetcher activity. kind 1 sends the Wallpaper and view
 * holder to WallpaperViewHolder.onDownloadClicked. The fields are cast back to the types their constructor took.
 */
public final class WallpaperDownloadClickListener implements View.OnClickListener {
    
    public final int kind;
    public final Object context;
    public final Object data;
    public final Object extra;

    public WallpaperDownloadClickListener(BaseWallpaperFetcherActivity context, Uri data, File extra) {
        this.kind = 0;
        this.context = context;
        this.data = data;
        this.extra = extra;
    }

    public WallpaperDownloadClickListener(WallpaperHost context, Wallpaper data, WallpaperViewHolder extra) {
        this.kind = 1;
        this.context = context;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BaseWallpaperFetcherActivity.onOpenClicked((BaseWallpaperFetcherActivity)context, (Uri)data, (File)extra, v);
                break;
            default:
                WallpaperViewHolder.onDownloadClicked((WallpaperHost)context, (Wallpaper)data, (WallpaperViewHolder)extra, v);
                break;
        }
    }
}
