package com.eltevio;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Input files made by the tests, and waiting for replies observed on the main looper.
 */
public final class Fixtures {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * A real MP3 of silent MPEG-1 layer III frames at 128 kbit/s and 44.1 kHz, 26.12 ms each, that
     * the media shadow plays for durationMillis.
     */
    public static File mp3(File file, int frames, int durationMillis) throws IOException {
        // One frame is 144 * 128000 / 44100 bytes, rounded down to 417. Its body stays zero, and
        // 1152 samples at 44.1 kHz give the 26.12 ms.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xff;
        frame[1] = (byte) 0xfb;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        // Lets the file go into a folder that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        }
        // The media shadow decodes nothing; it plays for the duration registered under this file's
        // URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()),
                new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
        return file;
    }

    public static File png(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        return file;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds from now.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Replies are delivered on the main looper, so its queued work runs before each check.
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // A short sleep lets background threads move on between checks.
            Thread.sleep(5);
        }
        fail("the condition did not hold in time");
    }

    /**
     * Whether the dialog shows the text in one of its views.
     */
    public static boolean shows(Dialog dialog, String text) {
        // A null dialog or a hidden one counts as not showing the text.
        return dialog != null && dialog.isShowing() && contains(dialog.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        // Only a whole-text match counts, not a part of the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches child views depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
