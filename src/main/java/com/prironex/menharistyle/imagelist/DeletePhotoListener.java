/*
 * Confirm-button handler that deletes the photo file at the viewer screen's imagePath and closes
 * that screen once the delete succeeds.
 */
package com.prironex.menharistyle.imagelist;

import android.content.DialogInterface;

import java.io.File;

class DeletePhotoListener implements DialogInterface.OnClickListener {
    final SinglePhotoViewerScreen owner;

    DeletePhotoListener(SinglePhotoViewerScreen singlePhotoViewerScreen) {
        owner = singlePhotoViewerScreen;
    }

    public void onClick(DialogInterface dialog, int which) {
        // With no path set there is nothing to delete, so the click does nothing.
        if (owner.imagePath == null)
            return;
        File file = new File(owner.imagePath);
        // The screen finishes only when the file existed and File.delete returned true; otherwise
        // the viewer stays open.
        if (file != null && file.exists() && file.delete()) {
            owner.finish();
        }
    }
}
