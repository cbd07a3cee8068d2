package com.eltevio.xiaonei.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Common dialogs.
 */
public class DialogUtils {

    /**
     * Asks to confirm the message; the ok button closes the dialog and runs onOk, cancel only
     * closes it.
     */
    public static void showConfirmDialog(Activity activity, String message, int ok, int cancel, View.OnClickListener onOk) {
        // onOk must not be null, because the ok click calls it without a check.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(ok, new ConfirmListener(onOk))
                .setNegativeButton(cancel, null)
                .show();
    }

    private static class ConfirmListener implements DialogInterface.OnClickListener {
        private final View.OnClickListener onOk;

        ConfirmListener(View.OnClickListener onOk) {
            this.onOk = onOk;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Passes the ok button as the view to the View listener, which has no DialogInterface
            // of its own.
            onOk.onClick(((AlertDialog) dialog).getButton(which));
        }
    }
}
