/*
 * Lists wallpapers as rows, either the full loaded list or one collection's list passed to show,
 * and handles each row's open and download requests as a WallpaperHost.
 */
package dev.jahir.frames.ui.fragments;

import android.content.Intent;

import app.ui.ViewerActivity;
import dev.jahir.frames.data.models.Wallpaper;
import dev.jahir.frames.ui.activities.base.BaseWallpaperFetcherActivity;
import dev.jahir.frames.ui.viewholders.WallpaperViewHolder;
import host.WallpaperHost;
import result.Result;

import java.util.List;

public class WallpapersFragment extends BaseListFragment implements WallpaperHost {

    @SuppressWarnings("unchecked")
    public static void onWallpapersLoaded(WallpapersFragment fragment, Result result) {
        if (!fragment.showError(result)) {
            fragment.show((List<Wallpaper>) result.value);
        }
    }

    public void show(List<Wallpaper> wallpapers) {
        // Clearing first lets a collection's list replace whatever was shown before.
        list.removeAllViews();
        for (Wallpaper wallpaper : wallpapers) {
            new WallpaperViewHolder(list, wallpaper, this);
        }
    }

    @Override
    public void open(Wallpaper wallpaper) {
        // The viewer receives only the URL, under the ViewerActivity.URL key.
        startActivity(new Intent(getActivity(), ViewerActivity.class).putExtra(ViewerActivity.URL, wallpaper.url));
    }

    /**
     * The host activity must extend BaseWallpaperFetcherActivity or the cast below throws.
     */
    @Override
    public void download(Wallpaper wallpaper) {
        ((BaseWallpaperFetcherActivity) getActivity()).download(wallpaper);
    }
}
