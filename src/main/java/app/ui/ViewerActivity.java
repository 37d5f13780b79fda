/*
 * Builds a viewer in code, with the image on top, then a row of palette swatches, then an apply
 * button. The bitmap named by the URL extra is downloaded and decoded off the main thread with
 * Result.of. On success it is shown and a swatch is added for each palette item; on failure the
 * error text appears in a long snackbar.
 */
package app.ui;

import android.graphics.*;
import android.os.Bundle;
import android.widget.*;

import com.google.android.material.snackbar.Snackbar;

import dev.jahir.frames.ui.activities.base.BaseWallpaperApplierActivity;
import dev.jahir.frames.ui.viewholders.WallpaperPaletteColorViewHolder;
import palette.WallpaperPalette;
import result.Result;

import java.io.InputStream;
import java.util.Objects;

public class ViewerActivity extends BaseWallpaperApplierActivity {
    public static final String URL = "url";
    public Bitmap bitmap;
    public ImageView image;
    public LinearLayout colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        colors = new LinearLayout(this);
        Button apply = new Button(this);
        apply.setText(R.string.apply);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the image all vertical space the swatch row and button
        // leave over.
        screen.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(colors);
        screen.addView(apply);
        setContentView(screen);
        image.setOnClickListener(v -> setSystemUIVisible(!systemUIVisible));
        apply.setOnClickListener(v -> applyWallpaper(bitmap));
        String url = getIntent().getStringExtra(URL);
        Result.of(() -> {
            try (InputStream in = new java.net.URL(url).openStream()) {
                // decodeStream returns null for data that is not an image, and requireNonNull
                // turns that into an exception with the message "Not an image", so it reaches the
                // error snackbar.
                return Objects.requireNonNull(BitmapFactory.decodeStream(in), "Not an image");
            }
        }, value -> {
            Result result = (Result) value;
            if (result.error != null) {
                Snackbar.make(image, result.error.toString(), Snackbar.LENGTH_LONG).show();
                return;
            }
            bitmap = (Bitmap) result.value;
            image.setImageBitmap(bitmap);
            for (WallpaperPalette.PaletteColorItem item : WallpaperPalette.from(bitmap, 6)) {
                new WallpaperPaletteColorViewHolder(colors, item);
            }
        });
    }
}
