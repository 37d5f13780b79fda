/*
 * Adds a button for each entry of R.array.about_links, and onLinkClicked opens a URL with
 * ACTION_VIEW.
 */
package dev.jahir.frames.ui.widgets;

import android.content.*;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;

import app.ui.R;
import app.ui.listeners.ClickActionListener;

public class AboutButtonsLayout extends LinearLayout {

    public AboutButtonsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String link : getResources().getStringArray(R.array.about_links)) {
            // The entry is split at the first = only, so "Help=page?a=b" gives title "Help" and
            // URL "page?a=b". An entry with no = has no index 1 and throws while the layout is
            // built.
            String[] titleAndUrl = link.split("=", 2);
            Button button = new Button(context);
            button.setText(titleAndUrl[0]);
            button.setOnClickListener(new ClickActionListener(this, titleAndUrl[1]));
            addView(button);
        }
    }

    public static void onLinkClicked(AboutButtonsLayout layout, String url, View v) {
        layout.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
