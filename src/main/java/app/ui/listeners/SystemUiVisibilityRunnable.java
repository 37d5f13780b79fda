package app.ui.listeners;

import dev.jahir.frames.ui.activities.base.BaseSystemUIVisibilityActivity;

/**
 * kind 0 runs applySystemBarsVisibility and every other value runs applyActionBarVisibility. Both
 * receive visible before the activity, in that argument order.
 */
public final class SystemUiVisibilityRunnable implements Runnable {
    
    public final int kind;
    public final boolean visible;
    public final BaseSystemUIVisibilityActivity activity;
    public SystemUiVisibilityRunnable(boolean visible, BaseSystemUIVisibilityActivity activity, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BaseSystemUIVisibilityActivity.applySystemBarsVisibility(visible, activity);
                break;
            default:
                BaseSystemUIVisibilityActivity.applyActionBarVisibility(visible, activity);
                break;
        }
    }
}
