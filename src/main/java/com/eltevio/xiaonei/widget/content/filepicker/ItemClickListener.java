/*
 * Handles a tap in the file list by going up a level, entering a directory, rejecting a file that
 * is too large or empty, or passing the file to the listener.
 */
package com.eltevio.xiaonei.widget.content.filepicker;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import ibuger.kuailexuexiabc.R;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final FilePickerFragment fragment;

    ItemClickListener(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions outside entries are ignored.
        if (i < 0 || i >= fragment.entries.size()) {
            return;
        }
        FilePickerFragment.FileEntry entry = fragment.entries.get(i);
        File file = entry.file;
        if (file == null) {
            // The ".." entry pops the last history entry and restores its name, directory and
            // scroll position, as goBack does.
            FilePickerFragment.PathHistoryEntry lastPath = fragment.history.remove(fragment.history.size() - 1);
            FilePickerFragment.currentPath = lastPath.path;
            fragment.notifyPath(FilePickerFragment.currentPath);
            if (lastPath.directory != null) {
                fragment.loadDirectory(lastPath.directory);
            } else {
                fragment.loadDirectory(Environment.getExternalStorageDirectory());
            }
            fragment.listView.setSelectionFromTop(lastPath.firstVisible, lastPath.topOffset);
        } else if (file.isDirectory()) {
            FilePickerFragment.PathHistoryEntry oldPath = fragment.new PathHistoryEntry();
            oldPath.firstVisible = fragment.listView.getFirstVisiblePosition();
            // The clicked row is visible, so the list has a first child to read the offset from.
            oldPath.topOffset = fragment.listView.getChildAt(0).getTop();
            oldPath.directory = fragment.currentDir;
            oldPath.path = FilePickerFragment.currentPath;
            fragment.notifyPath(FilePickerFragment.currentPath);
            // History and the level name change only when the new directory loaded, so a failed
            // load leaves the current level as it was.
            if (fragment.loadDirectory(file)) {
                fragment.history.add(oldPath);
                FilePickerFragment.currentPath = entry.name;
                fragment.notifyPath(FilePickerFragment.currentPath);
                fragment.listView.setSelection(0);
            }
        } else if (fragment.sizeLimit != 0 && file.length() > fragment.sizeLimit) {
            fragment.showError(fragment.getString(R.string.oc_file_size_limit));
        } else if (file.length() == 0) {
            fragment.showError(fragment.getString(R.string.oc_file_empty));
        } else if (fragment.listener != null) {
            fragment.listener.onFileSelected(fragment, file);
        }
    }
}
