package com.prironex.menharistyle.imagelist;

import java.io.File;
import java.util.Comparator;

class FileDateComparator implements Comparator {
    final PhotoGridScreen screen;

    FileDateComparator(PhotoGridScreen photoGridScreen) {
        super();
        screen = photoGridScreen;
    }

    public int compare(Object lhs, Object rhs) {
        int i = ((File) lhs).lastModified() <= ((File) rhs).lastModified() ? ((File) lhs).lastModified() >= ((File) rhs).lastModified() ? 0 : 1 : -1;
        return i;
    }
}
