/*
 * Orders files with folders before plain files, and within each group by name with case ignored,
 * so "a.txt" comes before "B.txt" and "b" equals "B".
 */
package com.eltevio.xiaonei.widget.content.filepicker;

import java.io.File;
import java.util.Comparator;

/**
 * Folders first, then by name, ignoring case.
 */
class FileComparator implements Comparator<File> {
    final FilePickerFragment fragment;

    FileComparator(FilePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(File a, File b) {
        if (a.isDirectory() != b.isDirectory()) {
            return a.isDirectory() ? -1 : 1;
        }
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
