/*
 * Lets a wallpaper row ask its host to open or download that wallpaper.
 */
package host;

import dev.jahir.frames.data.models.Wallpaper;

public interface WallpaperHost {
    void open(Wallpaper wallpaper);

    void download(Wallpaper wallpaper);
}
