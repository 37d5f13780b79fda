package android.app.wallpaper;

/** Robolectric's WallpaperManager shadow names it; SDK 35 lacks it. */
public final class WallpaperDescription {
}
