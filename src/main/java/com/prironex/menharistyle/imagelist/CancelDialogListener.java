/*
 * Dialog button handler that closes the dialog it is attached to, leaving the photo viewer screen
 * and its photo untouched.
 */
package com.prironex.menharistyle.imagelist;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SinglePhotoViewerScreen owner;

    CancelDialogListener(SinglePhotoViewerScreen singlePhotoViewerScreen) {
        owner = singlePhotoViewerScreen;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
