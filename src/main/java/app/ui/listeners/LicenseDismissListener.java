/*
 * Dismiss listener that forwards the dismissed dialog, with the stored activity, to one of two
 * static methods chosen by kind.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dev.jahir.frames.ui.activities.base.BaseLicenseCheckerActivity;

public final class LicenseDismissListener implements DialogInterface.OnDismissListener {
    
    public final int kind;
    public final BaseLicenseCheckerActivity activity;
    /**
     * kind 0 selects f; any other value, including negatives, selects g.
     */
    public LicenseDismissListener(BaseLicenseCheckerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                BaseLicenseCheckerActivity.f(activity, dialog);
                break;
            default:
                BaseLicenseCheckerActivity.g(activity, dialog);
                break;
        }
    }
}
