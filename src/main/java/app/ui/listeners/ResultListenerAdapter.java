/*
 * Adapts one ResultListener type to three receivers. The constructor used fixes kind as 0, 1 or 2,
 * and onResult casts the incoming value to Result and hands it, with the receiver, to that
 * receiver's static handler.
 */
package app.ui.listeners;

import dev.jahir.frames.ui.activities.base.BaseWallpaperApplierActivity;
import dev.jahir.frames.ui.fragments.CollectionsFragment;
import dev.jahir.frames.ui.fragments.WallpapersFragment;

import result.Result;
import result.ResultListener;

public final class ResultListenerAdapter implements ResultListener {
    
    public final int kind;
    public final Object target;

    public ResultListenerAdapter(BaseWallpaperApplierActivity receiver) {
        this.kind = 0;
        this.target = receiver;
    }

    public ResultListenerAdapter(CollectionsFragment receiver) {
        this.kind = 1;
        this.target = receiver;
    }

    public ResultListenerAdapter(WallpapersFragment receiver) {
        this.kind = 2;
        this.target = receiver;
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 0:
                BaseWallpaperApplierActivity.onWallpaperApplied((BaseWallpaperApplierActivity)target, (Result)value);
                break;
            case 1:
                CollectionsFragment.onWallpapersLoaded((CollectionsFragment)target, (Result)value);
                break;
            // Only kind 2, the WallpapersFragment constructor, reaches here.
            default:
                WallpapersFragment.onWallpapersLoaded((WallpapersFragment)target, (Result)value);
                break;
        }
    }
}
