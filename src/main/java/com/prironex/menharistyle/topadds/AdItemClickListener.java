/*
 * Handles a tap anywhere on an ad row by viewing that ad's link, in the same way as the install
 * button's handler.
 */
package com.prironex.menharistyle.topadds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AdItemClickListener implements View.OnClickListener {
    final AdsAdapter owner;
    final int position;

    AdItemClickListener(AdsAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The position is the row index captured when the row was built; a bad index, no matching
        // app or a null link all end in the toast.
        try {
            owner.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.ads.get(position).getLink())));
        } catch (Exception e) {
            Toast.makeText(owner.context, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
