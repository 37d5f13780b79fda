/*
 * Cancel listener that forwards the cancelled dialog, with the stored activity, to one of two
 * static methods chosen by kind.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dev.jahir.frames.ui.activities.base.BaseLicenseCheckerActivity;

public final class LicenseCancelListener implements DialogInterface.OnCancelListener {
    
    public final int kind;
    public final BaseLicenseCheckerActivity activity;
    /**
     * kind 0 selects h; any other value, including negatives, selects i.
     */
    public LicenseCancelListener(BaseLicenseCheckerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                BaseLicenseCheckerActivity.h(activity, dialog);
                break;
            default:
                BaseLicenseCheckerActivity.i(activity, dialog);
                break;
        }
    }
}
