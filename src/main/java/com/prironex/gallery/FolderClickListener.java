/*
 * Click handler for one folder tile: records the tapped position as the picker's selected folder,
 * switches the image grid to that folder, then redraws the folder grid so the border moves.
 */
package com.prironex.gallery;

import android.view.View;

class FolderClickListener implements View.OnClickListener {
    final PickerScreen.FolderAdapter folderAdapter;
    final int position;

    FolderClickListener(PickerScreen.FolderAdapter folderAdapter, int position) {
        this.folderAdapter = folderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        folderAdapter.picker.selectedFolderIndex = position;
        folderAdapter.picker.selectFolder(position);
        folderAdapter.notifyDataSetChanged();
    }
}
