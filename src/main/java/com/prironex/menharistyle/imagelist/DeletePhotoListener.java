package com.prironex.menharistyle.imagelist;

import android.content.DialogInterface;

import java.io.File;

class DeletePhotoListener implements android.content.DialogInterface.OnClickListener {
    final SinglePhotoViewerScreen owner;

    DeletePhotoListener(SinglePhotoViewerScreen singlePhotoViewerScreen) {
        super();
        owner = singlePhotoViewerScreen;
    }

    public void onClick(DialogInterface dialog, int i) {
        if (owner.imagePath == null)
            return;
        File file = new File(owner.imagePath);
        if (file != null && file.exists() && file.delete()) {
            owner.finish();
        }
    }
}
