/*
 * Records whether system UI should be visible and applies it by posting work to the decor view.
 * The two static methods set the system bar flags and show or hide the action bar.
 */
package dev.jahir.frames.ui.activities.base;

import android.app.Activity;
import android.view.View;

import app.ui.listeners.SystemUiVisibilityRunnable;

public abstract class BaseSystemUIVisibilityActivity extends Activity {
    public boolean systemUIVisible = true;

    public void setSystemUIVisible(boolean visible) {
        systemUIVisible = visible;
        getWindow().getDecorView().post(new SystemUiVisibilityRunnable(visible, this, 0));
        getWindow().getDecorView().post(new SystemUiVisibilityRunnable(visible, this, 1));
    }

    public static void applySystemBarsVisibility(boolean visible, BaseSystemUIVisibilityActivity activity) {
        // Visible clears every flag with 0; hidden sets both FULLSCREEN and HIDE_NAVIGATION.
        activity.getWindow().getDecorView().setSystemUiVisibility(visible ? 0 : View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void applyActionBarVisibility(boolean visible, BaseSystemUIVisibilityActivity activity) {
        if (visible) {
            activity.getActionBar().show();
        } else {
            activity.getActionBar().hide();
        }
    }
}
