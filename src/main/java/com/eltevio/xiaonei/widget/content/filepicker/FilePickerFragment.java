/*
 * Browses the device's file system in a list, starting at the external storage root, and reports a
 * chosen file or a path change to a listener. loadDirectory fills the entries list that the
 * adapter displays, and the click listener and goBack move between levels using a history stack of
 * saved scroll positions. A receiver for media state broadcasts is registered when the view is
 * first created and released by unregisterMediaReceiver. currentPath is static, so every instance
 * shares the displayed level name.
 */
package com.eltevio.xiaonei.widget.content.filepicker;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ibuger.kuailexuexiabc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FilePickerFragment extends Fragment {

    /**
     * Static, so it is shared by all instances; it holds the name shown for the current level, not
     * a full path.
     */
    static String currentPath = "";
    private boolean receiverRegistered = false;

    private View rootView;
    ListView listView;
    File currentDir;
    private FileAdapter adapter;
    FilePickerListener listener;
    ArrayList<FileEntry> entries = new ArrayList<FileEntry>();
    ArrayList<PathHistoryEntry> history = new ArrayList<PathHistoryEntry>();
    /**
     * Files larger than this are refused on click: 1024 * 1024 * 50 = 52,428,800 bytes, and zero
     * disables the check.
     */
    long sizeLimit = 1024 * 1024 * 50;
    private TextView emptyView;

    /**
     * Returns false when a saved level was restored, meaning the back press was handled, and true
     * when the history is empty. The restored name is announced before loading, and the saved
     * scroll position is reapplied after.
     */
    public boolean goBack() {
        if(history.size() > 0) {
            PathHistoryEntry he = history.remove(history.size() - 1);
            currentPath = he.path;
            notifyPath(currentPath);
            if(he.directory != null) {
                loadDirectory(he.directory);
            } else {
                loadDirectory(Environment.getExternalStorageDirectory());
            }
            listView.setSelectionFromTop(he.firstVisible, he.topOffset);
            return false;
        }
        return true;
    }

    final void notifyPath(String path) {
        if(listener != null)
            listener.onPathChanged(path);
    }


    /**
     * Unregisters only if onCreateView registered; any exception, including one from getActivity
     * returning null after detaching, is logged rather than thrown.
     */
    public void unregisterMediaReceiver() {
        try {
            if (receiverRegistered) {
                getActivity().unregisterReceiver(mediaReceiver);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }

    public void setListener(FilePickerListener listenerArg) {
        listener = listenerArg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The flag keeps the receiver from being registered again when this instance creates its
        // view a second time.
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            filter.addAction(Intent.ACTION_MEDIA_CHECKING);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_NOFS);
            filter.addAction(Intent.ACTION_MEDIA_REMOVED);
            filter.addAction(Intent.ACTION_MEDIA_SHARED);
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            // Media broadcasts carry file: URIs, and a filter with no data scheme would not match
            // intents that carry data.
            filter.addDataScheme("file");
            getActivity().registerReceiver(mediaReceiver, filter);
        }

        // The inflated view is kept across calls; on reuse it is first removed from its old
        // parent, because a view can have only one parent, and the directory is not reloaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_document_select_layout, container, false);

            adapter = new FileAdapter(getActivity());

            emptyView = (TextView)rootView.findViewById(R.id.searchEmptyView);
            emptyView.setOnTouchListener(new EmptyViewTouchListener(this));

            listView = (ListView)rootView.findViewById(R.id.listView);
            listView.setEmptyView(emptyView);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new ItemClickListener(this));

            loadDirectory(Environment.getExternalStorageDirectory());
        } else {
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * Returns true when the list was updated, including the empty state for unmounted or shared
     * storage, and false after showing an error, in which case currentDir and entries keep their
     * old values.
     */
    boolean loadDirectory(File file) {

        if (!file.canRead()) {
            // An unreadable directory is an access error unless it lies under external storage
            // while storage is neither mounted nor mounted read-only; then it becomes current with
            // an empty list and a status message.
            if (!file.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().toString()) && !file.getAbsolutePath().startsWith("/sdcard") && !file.getAbsolutePath().startsWith("/mnt/sdcard") ||
                    Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
                showError("AccessError");
                return false;
            } else {
                currentDir = file;
                entries.clear();
                if ("shared".equals(Environment.getExternalStorageState())) {
                    emptyView.setText("UsbActive");
                } else {
                    emptyView.setText("NotMounted");
                }
                clearView(listView);
                adapter.notifyDataSetChanged();
                return true;
            }
        }

        emptyView.setText("NoFiles");

        File[] files;
        try {
            files = file.listFiles();
        } catch (Exception e) {
            showError(e.getLocalizedMessage());
            return false;
        }

        // listFiles returns null when the path is not a directory or cannot be listed.
        if (files == null) {
            showError("UnknownError");
            return false;
        }

        currentDir = file;
        entries.clear();

        Arrays.sort(files, new FileComparator(this));
        for (File file1 : files) {
            if (file1.getName().startsWith(".")) {
                continue;
            }
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = file1.getName();
            fileEntry.file = file1;
            if (file1.isDirectory()) {
                fileEntry.icon = R.drawable.ic_directory;
                fileEntry.size = "Folder";
            } else {
                String name = file1.getName();
                String[] namesplit = name.split("\\.");
                // The extension is the text after the last dot, e.g. "a.tar.gz" gives "gz", while
                // a name with no dot gives "?".
                fileEntry.extension = namesplit.length > 1 ? namesplit[namesplit.length - 1] : "?";
                fileEntry.size = formatSize(file1.length());

                name = name.toLowerCase();
                // The test uses the lowercased name, so "IMG.JPG" also gets a preview path.
                if(name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".jpeg")) {
                    fileEntry.previewPath = file1.getAbsolutePath();
                }
            }
            entries.add(fileEntry);
        }

        // Outside the storage root a ".." entry with a null file is put first; the click listener
        // treats a null file as a step back through history.
        if (!file.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            FileEntry fileEntry = new FileEntry();
            fileEntry.name = "..";
            fileEntry.size = "Folder";
            fileEntry.icon = R.drawable.ic_directory;
            fileEntry.file = null;
            entries.add(0, fileEntry);
        }

        clearView(listView);
        adapter.notifyDataSetChanged();

        return true;
    }

    /**
     * Picks the largest unit the size reaches and formats with the default locale, e.g. 1023 gives
     * "1023 B" and 1536 gives "1.5 KB".
     */
    public static String formatSize(long sizeBytes) {
        if(sizeBytes < 1024) {
            return String.format("%d B", sizeBytes);
        } else if(sizeBytes < 1024 * 1024) {
            return String.format("%.1f KB", sizeBytes / 1024.0f);
        } else if(sizeBytes < 1024 * 1024 * 1024) {
            return String.format("%.1f MB", sizeBytes / 1024.0f / 1024.0f);
        } else {
            return String.format("%.1f GB", sizeBytes / 1024.0f / 1024.0f / 1024.0f);
        }
    }

    public static void clearView(View v) {}

    public void showError(String err) {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getString(R.string.app_name))
                .setMessage(err)
                .setPositiveButton("OK", null)
                .show();
    }

    public interface FilePickerListener {
        void onFileSelected(FilePickerFragment fragment, File file);
        void onPathChanged(String path);
    }

    /**
     * Saved when entering a directory: the list's scroll position plus the directory and name to
     * restore on the way back.
     */
    class PathHistoryEntry {
        int firstVisible;
        int topOffset;

        File directory;
        String path;
    }

    /**
     * A null file marks the ".." entry, and a zero icon marks a regular file, whose extension and
     * preview are shown instead.
     */
    class FileEntry {
        int icon;
        String name;
        File file;
        String size = "";
        String extension = "";

        String previewPath;

        private FileEntry() {}
    }

    private class FileAdapter extends BaseAdapter {

        private Context context;

        public FileAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int i) {
            return entries.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Casting a recycled view to FileCell holds because this adapter creates only FileCell
            // views.
            if (view == null) {
                view = new FileCell(context);
            }
            FileCell cell = (FileCell)view;

            FileEntry entry = entries.get(i);
            if(entry.icon != 0) {
                cell.bind(entry.name, entry.size, null, null, entry.icon);
            } else {
                // Shows at most the first four letters of the extension in upper case, e.g. "jpeg"
                // becomes "JPEG" and "markdown" becomes "MARK".
                String ext = entry.extension.toUpperCase().substring(0, Math.min(entry.extension.length(), 4));
                cell.bind(entry.name, entry.size, ext, entry.previewPath, 0);
            }
            return view;
        }

        @Override
        public int getItemViewType(int i) {
            FileEntry entry = entries.get(i);
            if(entry.size.length() > 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * A null observer is ignored instead of being passed to the base class.
         */
        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }
    }

    private BroadcastReceiver mediaReceiver = new MediaStateReceiver(this);

}
