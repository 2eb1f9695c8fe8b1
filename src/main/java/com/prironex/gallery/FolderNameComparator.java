/*
 * Orders image folders by name with String.compareTo, which is case-sensitive, so uppercase names
 * sort before lowercase ones.
 */
package com.prironex.gallery;

import java.util.Comparator;

class FolderNameComparator implements Comparator<ImageFolder> {
    final PickerScreen picker;

    FolderNameComparator(PickerScreen picker) {
        this.picker = picker;
    }

    @Override
    public int compare(ImageFolder imageFolder1, ImageFolder imageFolder2) {
        return imageFolder1.getName().compareTo(imageFolder2.getName());
    }
}
