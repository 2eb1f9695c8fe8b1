/*
 * An activity that reads device images from the media store, groups them into folders by bucket
 * name, and lets the user pick one or several. onCreate loads everything once through loadImages,
 * shows folder tiles in one grid and the first folder's images in the other. The inner adapters
 * and the separate click listeners share this activity's fields: selectedFolderIndex drives the
 * folder border, images backs the image grid, and the children of selectedLayout, each tagged with
 * a file path, hold the multi-select choice. Results go back as a "pathlist" string array with
 * RESULT_OK.
 */
package com.prironex.gallery;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickerScreen extends Activity {

    private GridView folderGrid;
    private GridView imageGrid;

    private LayoutInflater inflater;

    private List<ImageFolder> folders;
    private ImageLoader imageLoader;
    private FolderAdapter folderAdapter;
    /**
     * Images in the image grid; showImages replaces it, and ImageAdapter and ImageClickListener
     * read it by position.
     */
    ArrayList<Image> images;
    /**
     * Order matters: loadImages reads id, display name, file path and bucket through indexes 0 to
     * 3.
     */
    private final String[] projection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };
    /**
     * Starts at 0 to match the first folder shown by onCreate; FolderClickListener updates it.
     */
    int selectedFolderIndex = 0;
    /**
     * Every kept image across all folders, newest first, refilled by each loadImages run.
     */
    private ArrayList<Image> allImages;
    TextView statusText;
    /**
     * Each child is one selected thumbnail tagged with its path; the child count is the selection
     * count.
     */
    LinearLayout selectedLayout;
    HorizontalScrollView selectedScroll;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds.LayoutRes.editor_gallery_gallery_folder_view);
        AdManager.initAds(this);
        folderGrid = (GridView) findViewById(ResourceIds.IdRes.gridview_folders);
        imageGrid = (GridView) findViewById(ResourceIds.IdRes.gridview_images);
        statusText = (TextView) findViewById(ResourceIds.IdRes.textview_status);
        selectedScroll = (HorizontalScrollView) findViewById(ResourceIds.IdRes.horizontal_view);
        inflater = getLayoutInflater();
        imageLoader = ImageLoader.getInstance();

        // Must run before the adapter is built and before folders is read below, because it
        // creates the folders list.
        loadImages();
        folderAdapter = new FolderAdapter();
        folderGrid.setAdapter(folderAdapter);
        // With no images there are no folders, so the image grid is left without an adapter.
        if (folders.size() > 0) {
            showImages(folders.get(0).getImages());
        }
        selectedLayout = (LinearLayout) findViewById(ResourceIds.IdRes.gallery_layout_selected_images);
        if (PickerConfig.multiSelect) {
            findViewById(ResourceIds.IdRes.view_selected_images).setVisibility(View.VISIBLE);
            statusText.setText("0 Selected");
        } else
            findViewById(ResourceIds.IdRes.view_selected_images).setVisibility(View.GONE);

    }

    /**
     * The field is assigned before setAdapter because the new adapter reads it for its count and
     * items.
     */
    private void showImages(ArrayList<Image> images) {
        ImageAdapter adapter = new ImageAdapter();
        this.images = images;
        imageGrid.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        folderAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Decodes a down-sampled bitmap for the width and height dimensions, tags the view with its
     * path so clickDone can read it back, and lets a tap remove it through
     * SelectedItemClickListener.
     */
    View createSelectedView(String path) {
        int width = (int) getResources().getDimension(ResourceIds.DimenRes.width);
        int height = (int) getResources().getDimension(ResourceIds.DimenRes.height);
        int padding = (int) getResources().getDimension(ResourceIds.DimenRes.selected_image_item_padding);
        Bitmap bitmap = decodeSampledBitmap(path, width, height);
        View view = inflater.inflate(ResourceIds.LayoutRes.editor_gallery_view_selected_items, null);
        ImageView imageViewImages = (ImageView) view.findViewById(ResourceIds.IdRes.imageview_image);
        view.setTag(path);
        imageViewImages.setImageBitmap(bitmap);
        view.setOnClickListener(new SelectedItemClickListener(this));
        return view;
    }

    public void clickDone(View v) {
        // Paths come out in strip order, the order they were added.
        String[] paths = new String[selectedLayout.getChildCount()];
        for (int i = 0; i < selectedLayout.getChildCount(); i++) {
            paths[i] = (String) selectedLayout.getChildAt(i).getTag();
        }
        // Accepts only counts from minImages to maxImages, and never an empty selection: with
        // minImages 2 and maxImages 5, one pick shows the toast while three return the paths.
        if (paths.length <= 0 || paths.length < PickerConfig.minImages || paths.length > PickerConfig.maxImages)
            Toast.makeText(this, "Please select atleast " + PickerConfig.minImages + " images.", Toast.LENGTH_SHORT).show();
        else {
            setResult(RESULT_OK, new Intent().putExtra("pathlist", paths));
            finish();
        }
    }

    private void loadImages() {
        // Rows come sorted by DATE_ADDED ascending and are walked from the last row backward, so
        // allImages and each folder's list end up newest first.
        final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED);
        final ArrayList<Image> temp = new ArrayList<Image>(cursor.getCount());
        folders = new ArrayList<ImageFolder>();
        if (cursor.moveToLast()) {
            do {
                // Stops early if the thread was interrupted, leaving folders partly filled and
                // allImages unchanged and unsorted.
                if (Thread.interrupted()) {
                    return;
                }
                long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                String bucket = cursor.getString(cursor.getColumnIndex(projection[3]));
                File file = new File(path);
                // Rows whose file is gone are dropped, so every folder created here holds at least
                // one image, which FolderAdapter.getView needs for its cover.
                if (file.exists()) {
                    Image image = new Image(id, name, path, false);
                    temp.add(image);
                    // Folders are matched by exact bucket name with a linear scan over the list
                    // built so far.
                    ImageFolder folder = findFolder(bucket);
                    if (folder == null) {
                        folder = new ImageFolder(bucket);
                        folders.add(folder);
                    }
                    folder.getImages().add(image);
                }
            } while (cursor.moveToPrevious());
        }
        cursor.close();

        // Created on first use and refilled in place, so anyone holding the list sees the new
        // contents.
        if (allImages == null) {
            allImages = new ArrayList<Image>();
        }
        allImages.clear();
        allImages.addAll(temp);
        // Folders end up in name order while images inside stay newest first; onCreate shows the
        // first folder by name.
        Collections.sort(folders, new FolderNameComparator(this));
    }

    /**
     * Returns the first folder whose name equals bucket, or null when none does.
     */
    public ImageFolder findFolder(String bucket) {
        for (ImageFolder folder : folders) {
            if (folder.getName().equals(bucket)) {
                return folder;
            }
        }
        return null;
    }

    /**
     * Adapter over folders: each tile shows the folder's first image as cover, its name, and a
     * border when its position equals selectedFolderIndex.
     */
    class FolderAdapter extends BaseAdapter {

        final PickerScreen picker = PickerScreen.this;

        private FolderAdapter() {
        }

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled tiles are reused, so the border, image and listener are all set again on
            // every bind.
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.LayoutRes.editor_gallery_grid_item_folder, null);
            }
            ImageView imageview = (ImageView) convertView.findViewById(ResourceIds.IdRes.imageview_folder_item);
            ImageView imageViewBorder = (ImageView) convertView.findViewById(ResourceIds.IdRes.imageview_border);
            if (position == selectedFolderIndex)
                imageViewBorder.setBackgroundResource(ResourceIds.DrawableRes.editor_gallery_border);
            else
                imageViewBorder.setBackgroundColor(Color.TRANSPARENT);
            TextView textView = (TextView) convertView.findViewById(ResourceIds.IdRes.textview_folder_name);
            imageLoader.displayImage("file://" + folders.get(position).getImages().get(0).getPath(), imageview);
            textView.setText(folders.get(position).getName());
            imageview.setClickable(true);
            // A new listener per bind captures this tile's current position.
            imageview.setOnClickListener(new FolderClickListener(this, position));
            return convertView;
        }
    }

    /**
     * Reads the images field directly, so showImages switches content by replacing that field and
     * installing a new adapter.
     */
    class ImageAdapter extends BaseAdapter {

        final PickerScreen picker = PickerScreen.this;

        private ImageAdapter() {
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(ResourceIds.LayoutRes.editor_gallery_grid_item_folder_images, null);
            }
            ImageView imageview = (ImageView) convertView.findViewById(ResourceIds.IdRes.imageview_image_item);
            imageLoader.displayImage("file://" + images.get(position).getPath(), imageview);
            imageview.setClickable(true);
            imageview.setOnClickListener(new ImageClickListener(this, position));
            return convertView;
        }
    }

    /**
     * Only changes the image grid; FolderClickListener sets selectedFolderIndex itself before
     * calling this.
     */
    void selectFolder(int position) {
        showImages(folders.get(position).getImages());
    }


    /**
     * Returns the result of the second decodeFile, which BitmapFactory gives as null when the file
     * can't be decoded.
     */
    public static Bitmap decodeSampledBitmap(String imagePath,
                                             int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Without this reset the second decode would again return bounds only and no pixels.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Examples: an 800x600 image with a 200x200 request gives round(600/200) = 3. A 3000x2000
     * image with a 100x100 request gives 20; a side over 1000 makes it at least 2.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The ratio uses the shorter side: height over reqHeight for wide images, otherwise width
        // over reqWidth; a 500x90 image with a 200x200 request gives round(0.45) = 0.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        // Images with a side over 1000px use a sample size of at least 2
        if (height > 1000 || width > 1000) {
            inSampleSize = Math.max(inSampleSize, 2);
        }
        return inSampleSize;
    }

}
