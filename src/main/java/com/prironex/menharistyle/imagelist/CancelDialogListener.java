package com.prironex.menharistyle.imagelist;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final SinglePhotoViewerScreen owner;

    CancelDialogListener(SinglePhotoViewerScreen singlePhotoViewerScreen) {
        super();
        owner = singlePhotoViewerScreen;
    }

    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
