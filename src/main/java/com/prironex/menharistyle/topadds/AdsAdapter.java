/*
 * Backs the top-ads grid with a list of AdItem entries: each row shows the app's name and icon and
 * gets two click handlers that open the app's link. The list is kept by reference, so getCount
 * follows whatever the list holds when the grid asks.
 */
package com.prironex.menharistyle.topadds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.menhairbeardstyles.R;

import java.util.ArrayList;

public class AdsAdapter extends BaseAdapter {
    Context context;
    ArrayList<AdItem> ads;
    LayoutInflater inflater;
    ImageLoader imageLoader;

    /**
     * The shared ImageLoader must have been configured before rows are shown, since getView hands
     * it each icon address.
     */
    public AdsAdapter(Context context, ArrayList<AdItem> ads) {
        this.context = context;
        this.ads = ads;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated on each call and filled from the entry at position; the icon is loaded
     * into the ImageView by the image loader while the name is set at once.
     */
    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.adds_item, parent, false);
        TextView txtName = (TextView) itemView.findViewById(R.id.name);
        ImageView imgIcon = (ImageView) itemView.findViewById(R.id.icon);
        Button btnInstall = (Button) itemView.findViewById(R.id.install);
        imageLoader.displayImage(ads.get(position).getIcon(),
                imgIcon);
        txtName.setText(ads.get(position).getName());

        // Both handlers keep this adapter and the position, so a tap reads the entry from the list
        // at tap time.
        btnInstall.setOnClickListener(new AdInstallClickListener(this,position));

        itemView.setOnClickListener(new AdItemClickListener(this,position));

        return itemView;
    }

}
