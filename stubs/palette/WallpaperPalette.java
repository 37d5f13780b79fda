package palette;

import android.graphics.Bitmap;

import java.util.*;
import java.util.stream.Collectors;

/** Stand-in for palette extraction: counts a bitmap's colours and gives the most frequent. */
public final class WallpaperPalette {

    public static final class PaletteColorItem {
        public final int rgb;

        PaletteColorItem(int rgb) {
            this.rgb = rgb;
        }
    }

    public static List<PaletteColorItem> from(Bitmap bitmap, int most) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<Integer, Integer> counts = new HashMap<>();
        for (int pixel : pixels) {
            counts.merge(pixel & 0xFFFFFF, 1, Integer::sum);
        }
        return counts.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).limit(most)
                .map(entry -> new PaletteColorItem(entry.getKey())).collect(Collectors.toList());
    }
}
