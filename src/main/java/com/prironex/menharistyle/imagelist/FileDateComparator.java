/*
 * Orders files by last-modified time, newest first, for sorting the photo grid's file list.
 */
package com.prironex.menharistyle.imagelist;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator<File> {
    final PhotoGridScreen screen;

    FileDateComparator(PhotoGridScreen photoGridScreen) {
        screen = photoGridScreen;
    }

    /**
     * Passing rhs before lhs gives descending order; files with equal times compare as 0.
     */
    public int compare(File lhs, File rhs) {
        // newest first
        return Long.compare(rhs.lastModified(), lhs.lastModified());
    }
}
