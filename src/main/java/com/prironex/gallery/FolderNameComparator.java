package com.prironex.gallery;

import java.util.Comparator;

/**
 * Orders folders by name with String.compareTo. The comparison is case-sensitive, so uppercase
 * initials sort before lowercase ones.
 */
class FolderNameComparator implements Comparator {
    final PickerScreen picker;

    FolderNameComparator(PickerScreen picker) {
        this.picker = picker;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareFolders((ImageFolder) o1, (ImageFolder) o2);
    }

    public int compareFolders(ImageFolder imageFolder1, ImageFolder imageFolder2) {
        return imageFolder1.getName().compareTo(imageFolder2.getName());
    }
}
