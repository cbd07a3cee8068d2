package com.eltevio.dgc.widget.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A small dialog that shows a loading text, or a message that closes by itself.
 */
public class LoadingDialog extends Dialog implements Runnable {
    /**
     * How long a message stays before the dialog closes.
     */
    private static final long MESSAGE_MILLIS = 1500;
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        textView = new TextView(context);
        // 24 dp in pixels: on a density-2.0 screen this is 48 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
    }

    public void showLoading(String text) {
        // Cancels any pending close, so an earlier message's timer cannot dismiss this loading
        // text.
        textView.removeCallbacks(this);
        textView.setText(text);
        show();
    }

    public void showMessage(String text) {
        textView.removeCallbacks(this);
        textView.setText(text);
        show();
        // Posted on the view, so it runs on the main thread; run checks isShowing again before
        // closing.
        textView.postDelayed(this, MESSAGE_MILLIS);
    }

    /**
     * Closes the dialog after a message.
     */
    @Override
    public void run() {
        if (isShowing()) {
            dismiss();
        }
    }
}
