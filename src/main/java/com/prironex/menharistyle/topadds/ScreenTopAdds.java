/*
 * Lists promoted apps in a grid: on creation a background task downloads a JSON document, turns
 * its my_adds array into AdItem entries and hands them to an AdsAdapter. A non-cancelable progress
 * dialog covers the screen from before the download until the grid is filled. Back must be pressed
 * twice before the screen closes.
 */
package com.prironex.menharistyle.topadds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.prironex.menhairbeardstyles.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenTopAdds extends Activity {

    private ProgressDialog progressDialog;
    /**
     * Holds the whole downloaded document first, then each array entry in turn while parsing.
     */
    private JSONObject currentAdObject;
    private JSONArray adsArray;
    private GridView gridView;
    private ArrayList<AdItem> adItems = new ArrayList<AdItem>();
    private AdsAdapter adsAdapter;
    private int backPressCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_top_apps);
        new LoadAdsTask().execute();
    }

    /**
     * Takes a View so it can serve as a click handler; it finishes the screen.
     */
    public void onClose(View view) {
        finish();
    }

    // for displaying ads
    private class LoadAdsTask extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ScreenTopAdds.this);
            progressDialog.setMessage("Try Our Top Apps...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(
                Void... params) {
            // fetchJson returns null when the download or parse fails, so getJSONArray below then
            // throws and control lands in the catch.
            currentAdObject = JsonFetcher.fetchJson("http://topapps.example/admin/topapps/topapps.txt");
            try {
                adsArray = currentAdObject
                        .getJSONArray("my_adds");
                // Each entry must have icon, name and link strings; entries parsed before a
                // failing one stay in adItems.
                for (int i = 0; i < adsArray.length(); i++) {

                    AdItem adItem = new AdItem();
                    currentAdObject = adsArray
                            .getJSONObject(i);
                    adItem.setIcon(currentAdObject
                            .getString(AdItem.KEY_ICON));
                    adItem.setName(currentAdObject
                            .getString(AdItem.KEY_NAME));
                    adItem.setLink(currentAdObject
                            .getString(AdItem.KEY_LINK));
                    adItems.add(adItem);

                }
            } catch (Exception e) {
                finish();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after the download, so the grid can be set here; the dialog
            // is dismissed whether or not any items were parsed.
            gridView = (GridView) findViewById(R.id.top_adds_grid);
            if (adItems != null)
            {
                adsAdapter = new AdsAdapter(ScreenTopAdds.this,
                        adItems);
                gridView.setAdapter(adsAdapter);
            }
            progressDialog.dismiss();
        }

    }

    @Override
    public void onBackPressed() {
        // The first press is swallowed; only when the count reaches exactly 2 does normal back
        // handling run and close the screen.
        backPressCount++;
        if(backPressCount == 2) {
            super.onBackPressed();
        }
    }
}
