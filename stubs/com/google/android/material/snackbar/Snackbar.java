package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.*;
import android.widget.*;

/** Stand-in for Material's Snackbar: text and an action at the bottom of the content. */
public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_LONG = 0;

    private final LinearLayout bar;
    private final ViewGroup content;

    private Snackbar(View anchor, CharSequence text) {
        content = anchor.getRootView().findViewById(android.R.id.content);
        bar = new LinearLayout(anchor.getContext());
        bar.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        bar.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The duration argument is ignored, so the bar stays until dismiss() is called, unlike
     * Material, where LENGTH_LONG hides it on its own.
     */
    public static Snackbar make(View anchor, CharSequence text, int duration) {
        return new Snackbar(anchor, text);
    }

    public Snackbar setAction(int text, View.OnClickListener listener) {
        Button action = new Button(bar.getContext());
        action.setText(text);
        action.setOnClickListener(listener);
        bar.addView(action);
        return this;
    }

    public void show() {
        content.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss() {
        content.removeView(bar);
    }
}
