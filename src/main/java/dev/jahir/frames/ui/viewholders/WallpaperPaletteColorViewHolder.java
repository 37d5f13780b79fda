/*
 * Adds one equal-width swatch per palette colour to a row, labelled with the colour's hex code;
 * onColorClicked copies that same code to the clipboard.
 */
package dev.jahir.frames.ui.viewholders;

import android.content.*;
import android.graphics.Color;
import android.view.View;
import android.widget.*;

import app.ui.listeners.ClickActionListener;
import palette.WallpaperPalette;

public final class WallpaperPaletteColorViewHolder {

    public WallpaperPaletteColorViewHolder(LinearLayout parent, WallpaperPalette.PaletteColorItem item) {
        // OR with opaque black forces full alpha, so rgb 0xE64A19 becomes 0xFFE64A19.
        int color = Color.BLACK | item.rgb;
        TextView swatch = new TextView(parent.getContext());
        swatch.setText(String.format("#%06X", item.rgb));
        swatch.setBackgroundColor(color);
        // Light colours with luminance above 0.5 get black text and darker ones get white, so the
        // label stays readable.
        swatch.setTextColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
        swatch.setOnClickListener(new ClickActionListener(this, item));
        parent.addView(swatch, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public static void onColorClicked(WallpaperPaletteColorViewHolder holder, WallpaperPalette.PaletteColorItem item, View v) {
        v.getContext().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("colour", String.format("#%06X", item.rgb)));
    }
}
