package com.prironex.menharistyle.topadds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AdItemClickListener implements android.view.View.OnClickListener {
    final AdsAdapter owner;
    final int position;

    AdItemClickListener(AdsAdapter adsadapter, int i) {
        super();
        owner = adsadapter;
        position = i;
    }

    public void onClick(View view) {
        try {
            owner.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.ads.get(position).getLink())));
        } catch (Exception e) {
            Toast.makeText(owner.context, "Unable to Connect Try Again...", 1).show();
            e.printStackTrace();
        }
    }
}
