/*
 * Handles a tap on one thumbnail in the image grid, using the position captured when the cell was
 * bound to look the image up. In multi-select mode it appends a thumbnail to the picker's selected
 * strip, scrolls to it and refreshes the count. Otherwise it returns that single path to the
 * caller and closes the picker.
 */
package com.prironex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ImageClickListener implements View.OnClickListener {
    final PickerScreen.ImageAdapter imageAdapter;
    final int position;

    ImageClickListener(PickerScreen.ImageAdapter imageAdapter, int position) {
        this.imageAdapter = imageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (PickerConfig.multiSelect) {
            // The strip's child count is the selection count, so adding stops at maxImages;
            // tapping the same image twice adds it twice.
            if (imageAdapter.picker.selectedLayout.getChildCount() < PickerConfig.maxImages) {
                imageAdapter.picker.selectedLayout.addView(imageAdapter.picker.createSelectedView(imageAdapter.picker.images.get(position).getPath()));
                imageAdapter.picker.selectedScroll.fullScroll(View.FOCUS_RIGHT);
                imageAdapter.picker.statusText.setText(imageAdapter.picker.selectedLayout.getChildCount() + " Selected");
            } else {
                Toast.makeText(imageAdapter.picker, "Already Selected maximus number of image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Same "pathlist" string-array extra as clickDone, here with exactly one element.
            String[] array = new String[1];
            array[0] = imageAdapter.picker.images.get(position).getPath();
            Intent intent = new Intent().putExtra("pathlist", array);
            imageAdapter.picker.setResult(Activity.RESULT_OK, intent);
            imageAdapter.picker.finish();
        }
    }
}
