/*
 * Shows a grid of image files from one of two folders and opens the tapped one full screen.
 * loadPhotoPaths lists the chosen folder, sorts the files with FileDateComparator and returns
 * their paths, which are stored in photoPaths. The inner adapter reads that field on every call
 * and draws each cell through the ImageLoader set up in InitializeLoader. The list is rebuilt in
 * onResume, so file changes made while another screen was in front show on return. An interstitial
 * ad is loaded at creation and shown, if ready, after opening a photo or going back.
 */
package com.prironex.menharistyle.imagelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.menhairbeardstyles.R;
import com.prironex.menharistyle.AdManager;
import com.prironex.menharistyle.utility.CroppedDirectories;
import com.prironex.menharistyle.utility.PhotoDirectories;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoGridScreen extends Activity {

    private GridView gridView;

    private List<String> photoPaths;

    private PhotoGridAdapter adapter;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;

    private boolean croppedPhotos;

    /**
     * When true the grid lists CroppedDirectories' folder; otherwise it lists PhotoDirectories'
     * app folder.
     */
    private boolean textStyles = false;


    private AdManager interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_grid_screen);

        interstitialAd = new AdManager(PhotoGridScreen.this);
        interstitialAd.load();


        croppedPhotos = getIntent().getBooleanExtra("isCroppedPhotos", false);
        textStyles = getIntent().getBooleanExtra("textSyles", false);

        gridView = (GridView) findViewById(R.id.gridview_image);
        this.inflater = getLayoutInflater();
        imageLoader = ImageLoader.getInstance();
        photoPaths = new ArrayList<String>();
        // onResume runs right after onCreate and loads the list again, so the folder is read twice
        // at start.
        photoPaths = loadPhotoPaths();
        this.adapter = new PhotoGridAdapter();
        gridView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {

        // The list object is replaced rather than changed in place; this works because the adapter
        // reads the photoPaths field on each call, and notifyDataSetChanged makes the grid ask for
        // the count and views again.
        this.photoPaths = loadPhotoPaths();
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    // Shows the ad if one has finished loading
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) interstitialAd.show();
    }

    private List<String> loadPhotoPaths() {

        List<String> paths = new ArrayList<String>();


        File rootFile;

        if (textStyles) {
            rootFile = CroppedDirectories.getDirectory();
        } else {
            rootFile = PhotoDirectories.getAppDir();
        }
        // A null folder, a path that is not a directory, or a failed listFiles that returns null
        // all leave the list empty, so the grid shows no cells.
        if (rootFile != null && rootFile.isDirectory()) {
            File[] photos = rootFile.listFiles();
            if (photos != null && photos.length > 0) {
                Arrays.sort(photos, new FileDateComparator(this));
                for (int i = 0; i < photos.length; i++) {
                    paths.add(photos[i].getPath());
                }
            }
        }

        return paths;
    }


    /**
     * position must be a valid index into photoPaths; the path travels under the "image_path" key,
     * which SinglePhotoViewerScreen reads.
     */
    final void openPhoto(int position) {

        Intent photoIntent = new Intent(this, SinglePhotoViewerScreen.class);

        photoIntent.putExtra("image_path", photoPaths.get(position));

        startActivity(photoIntent);
        showInterstitial();

    }

    public void onBack(View view) {
        // Goes through onBackPressed so the ad check runs on this path too.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the ad, if loaded, is shown afterwards.
        super.onBackPressed();
        showInterstitial();

    }

    class PhotoGridAdapter extends BaseAdapter {

        /**
         * Holds the enclosing activity for code that has only the adapter.
         */
        final PhotoGridScreen screen = PhotoGridScreen.this;

        @Override
        public int getCount() {
            return photoPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return photoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A recycled cell is reused as is; only a new cell is inflated from the layout.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_photo_viewer, null);
            }

            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview_grid_item);

            imageLoader.displayImage("file://" + photoPaths.get(position), imageView);

            imageView.setClickable(true);

            // A recycled cell may now stand for another position, so a new listener is set on
            // every bind, replacing the old one.
            imageView.setOnClickListener(new GridItemClickListener(this, position));


            return convertView;
        }
    }


}
