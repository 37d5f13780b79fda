/*
 * Adds a row for one wallpaper, with its name stretched across the width and a download button.
 * The row and the button each get their own click listener. onWallpaperClicked calls host.open and
 * onDownloadClicked calls host.download.
 */
package dev.jahir.frames.ui.viewholders;

import android.view.*;
import android.widget.*;

import app.ui.R;
import app.ui.listeners.*;
import dev.jahir.frames.data.models.Wallpaper;
import host.WallpaperHost;

public final class WallpaperViewHolder {

    public WallpaperViewHolder(ViewGroup parent, Wallpaper wallpaper, WallpaperHost host) {
        LinearLayout card = new LinearLayout(parent.getContext());
        TextView name = new TextView(parent.getContext());
        name.setText(wallpaper.name);
        // Width 0 with weight 1 lets the name take all the width the button leaves.
        card.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button download = new Button(parent.getContext());
        download.setText(R.string.download);
        download.setOnClickListener(new WallpaperDownloadClickListener(host, wallpaper, this));
        card.addView(download);
        card.setOnClickListener(new ClickActionListener(host, wallpaper));
        parent.addView(card);
    }

    public static void onWallpaperClicked(WallpaperHost host, Wallpaper wallpaper, View v) {
        host.open(wallpaper);
    }

    public static void onDownloadClicked(WallpaperHost host, Wallpaper wallpaper, WallpaperViewHolder holder, View v) {
        host.download(wallpaper);
    }
}
