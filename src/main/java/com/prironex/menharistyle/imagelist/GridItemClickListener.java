package com.prironex.menharistyle.imagelist;

import android.view.View;

class GridItemClickListener implements android.view.View.OnClickListener {
    final int position;
    final PhotoGridScreen.PhotoGridAdapter owner;

    GridItemClickListener(PhotoGridScreen.PhotoGridAdapter adapter, int i) {
        super();
        owner = adapter;
        position = i;
    }

    public void onClick(View view) {
        owner.screen.openPhoto(position);
    }
}
