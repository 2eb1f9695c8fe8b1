/*
 * Removes a tapped thumbnail from the picker's selected strip and refreshes the status text from
 * the strip's remaining child count.
 */
package com.prironex.gallery;

import android.view.View;

class SelectedItemClickListener implements View.OnClickListener {
    final PickerScreen picker;

    SelectedItemClickListener(PickerScreen picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.selectedLayout.removeView(v);
        picker.statusText.setText(picker.selectedLayout.getChildCount() + " Selected");
    }
}
