/*
 * Exercises the file picker fragment inside MyFileActivity, opened for choosing a single file
 * without editing. setUp fills external storage with a folder holding an MP3, a text file, an
 * empty MP3 and an MP3 one byte over 50 MiB. click finds an entry by name and performs an item
 * click on its row, and names lists the entries in order. The tests cover choosing a file, moving
 * between folders, the size checks and reloading after a media broadcast.
 */
package com.eltevio.xiaonei.widget.content.filepicker;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.activity.MyFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import ibuger.kuailexuexiabc.R;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilePickerTest {
    private File root;
    private MyFileActivity activity;
    private FilePickerFragment fragment;

    /**
     * Fills the file with the given count of zero bytes, creating parent folders first, and
     * returns the file so a call can be chained.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "music/song.mp3"), 100);
        write(new File(root, "a.txt"), 10);
        write(new File(root, "empty.mp3"), 0);
        // setLength gives a 52,428,801-byte file, one byte over 50 MiB, without writing its
        // content.
        try (RandomAccessFile big = new RandomAccessFile(new File(root, "big.mp3"), "rw")) {
            big.setLength(1024 * 1024 * 50 + 1);
        }
        activity = Robolectric.buildActivity(MyFileActivity.class,
                new Intent().putExtra("can_edit", false).putExtra("file_select", 1)).setup().get();
        // The fragment is the first one the activity added; the tests read its entries, listView
        // and currentDir directly.
        fragment = (FilePickerFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private void click(String name) {
        // The entry's index is used as the row position, so the rows must follow the order of
        // entries. An unknown name fails the test.
        for (int i = 0; i < fragment.entries.size(); i++) {
            if (fragment.entries.get(i).name.equals(name)) {
                shadowOf(fragment.listView).performItemClick(i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    private String names() {
        StringBuilder names = new StringBuilder();
        for (FilePickerFragment.FileEntry entry : fragment.entries) {
            names.append(entry.name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void aChosenFileComesBackAsAnAccessoryFile() {
        // The folder comes before the files and the files are sorted by name. The root has no ..
        // entry, while a subfolder does.
        assertEquals("music a.txt big.mp3 empty.mp3", names());
        click("music");
        assertEquals(".. song.mp3", names());
        // Choosing a file finishes the screen with RESULT_OK and an AccessoryFile holding the
        // absolute path under the file extra.
        click("song.mp3");
        assertTrue(activity.isFinishing());
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        AccessoryFile chosen = shadowOf(activity).getResultIntent().getParcelableExtra("file");
        assertEquals(new File(root, "music/song.mp3").getAbsolutePath(), chosen.getPath());
    }

    @Test
    public void upAndBackLeaveTheFolderAndBackLeavesTheScreenFromTheRoot() {
        // Back inside a folder goes up one level, as .. does; only back at the root finishes the
        // screen.
        click("music");
        click("..");
        assertEquals(root, fragment.currentDir);
        click("music");
        activity.onBackPressed();
        assertEquals(root, fragment.currentDir);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tooLargeAndEmptyFilesAreRefused() {
        // Each refusal shows a dialog with its own message and sets no result.
        click("big.mp3");
        assertEquals(activity.getString(R.string.oc_file_size_limit),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click("empty.mp3");
        assertEquals(activity.getString(R.string.oc_file_empty),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aMediaBroadcastReloadsTheFolder() throws IOException {
        // A file added after the listing appears once the ACTION_MEDIA_MOUNTED broadcast for the
        // root has been handled, sorted in after empty.mp3.
        write(new File(root, "new.mp3"), 5);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(root)));
        shadowOf(getMainLooper()).idle();
        assertEquals("music a.txt big.mp3 empty.mp3 new.mp3", names());
    }
}
