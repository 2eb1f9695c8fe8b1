/*
 * Click handler for one photo grid cell: it keeps the cell's position from when it was created and
 * asks the grid screen to open that photo.
 */
package com.prironex.menharistyle.imagelist;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final int position;
    final PhotoGridScreen.PhotoGridAdapter owner;

    GridItemClickListener(PhotoGridScreen.PhotoGridAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        owner.screen.openPhoto(position);
    }
}
