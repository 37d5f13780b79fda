/*
 * One View.OnClickListener that serves eight different click handlers. Each constructor stores a
 * receiver and an extra argument, together with a kind code from 0 to 7 that is chosen by the
 * constructor's parameter types. onClick switches on that code and passes the receiver, the extra
 * and the clicked view to the matching static handler. The pairing of constructor and switch case
 * is the only link between them. Adding a handler therefore needs a new constructor with an unused
 * code plus a matching case.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import dev.jahir.frames.data.models.Collection;
import dev.jahir.frames.data.models.Wallpaper;
import dev.jahir.frames.ui.activities.base.BaseStoragePermissionRequestActivity;
import dev.jahir.frames.ui.viewholders.CollectionViewHolder;
import dev.jahir.frames.ui.viewholders.WallpaperPaletteColorViewHolder;
import dev.jahir.frames.ui.viewholders.WallpaperViewHolder;
import dev.jahir.frames.ui.widgets.AboutButtonsLayout;
import dev.jahir.kuper.data.models.Component;
import dev.jahir.kuper.data.models.RequiredApp;
import dev.jahir.kuper.ui.fragments.ComponentsFragment;
import dev.jahir.kuper.ui.viewholders.ComponentViewHolder;
import dev.jahir.kuper.ui.viewholders.RequiredAppViewHolder;

import host.ItemHost;
import host.WallpaperHost;
import palette.WallpaperPalette;

public final class ClickActionListener implements View.OnClickListener {
    
    /**
     * Set only by the constructors, so it always falls in 0..7 and fixes how target and extra are
     * cast in onClick.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickActionListener(BaseStoragePermissionRequestActivity receiver, Snackbar extra) {
        this.kind = 0;
        this.target = receiver;
        this.extra = extra;
    }

    /**
     * The constructors for kinds 1, 6 and 7 all take ItemHost, and the extra's type selects the
     * kind, so a null extra needs a cast to compile.
     */
    public ClickActionListener(ItemHost receiver, Collection extra) {
        this.kind = 1;
        this.target = receiver;
        this.extra = extra;
    }

    public ClickActionListener(WallpaperPaletteColorViewHolder receiver, WallpaperPalette.PaletteColorItem extra) {
        this.kind = 2;
        this.target = receiver;
        this.extra = extra;
    }

    public ClickActionListener(WallpaperHost receiver, Wallpaper extra) {
        this.kind = 3;
        this.target = receiver;
        this.extra = extra;
    }

    public ClickActionListener(AboutButtonsLayout receiver, String extra) {
        this.kind = 4;
        this.target = receiver;
        this.extra = extra;
    }

    /**
     * Takes a Snackbar like kind 0; only the receiver type separates the two.
     */
    public ClickActionListener(ComponentsFragment receiver, Snackbar extra) {
        this.kind = 5;
        this.target = receiver;
        this.extra = extra;
    }

    public ClickActionListener(ItemHost receiver, Component extra) {
        this.kind = 6;
        this.target = receiver;
        this.extra = extra;
    }

    public ClickActionListener(ItemHost receiver, RequiredApp extra) {
        this.kind = 7;
        this.target = receiver;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        // Example: new ClickActionListener(host, component) stores kind 6, so a click calls
        // ComponentViewHolder.onComponentClicked(host, component, v).
        switch (kind) {
            case 0:
                BaseStoragePermissionRequestActivity.onGrantClicked((BaseStoragePermissionRequestActivity)target, (Snackbar)extra, v);
                break;
            case 1:
                CollectionViewHolder.onCollectionClicked((ItemHost)target, (Collection)extra, v);
                break;
            case 2:
                WallpaperPaletteColorViewHolder.onColorClicked((WallpaperPaletteColorViewHolder)target, (WallpaperPalette.PaletteColorItem)extra, v);
                break;
            case 3:
                WallpaperViewHolder.onWallpaperClicked((WallpaperHost)target, (Wallpaper)extra, v);
                break;
            case 4:
                AboutButtonsLayout.onLinkClicked((AboutButtonsLayout)target, (String)extra, v);
                break;
            case 5:
                ComponentsFragment.onGrantClicked((ComponentsFragment)target, (Snackbar)extra, v);
                break;
            case 6:
                ComponentViewHolder.onComponentClicked((ItemHost)target, (Component)extra, v);
                break;
            // Reached only by kind 7, the RequiredApp constructor.
            default:
                RequiredAppViewHolder.onRequiredAppClicked((ItemHost)target, (RequiredApp)extra, v);
                break;
        }
    }
}
