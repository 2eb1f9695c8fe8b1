/*
 * Configures the shared Universal Image Loader when the application process starts. It creates a
 * dot-named cache folder on external storage and builds default display options: a loader drawable
 * while loading, memory and disk caching, and RGB_565 bitmaps scaled exactly to the view. It then
 * initializes the ImageLoader singleton with those options and a weak-reference memory cache, so
 * later ImageLoader.getInstance() calls in the screens use this setup.
 */
package com.prironex.menharistyle.imagelist;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.prironex.menhairbeardstyles.R;

import java.io.File;

public class InitializeLoader extends Application {

    @Override
    public void onCreate() {
        try {
            // Hidden cache folder on external storage for the image loader
            File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp");
            cacheDir.mkdirs();

            StorageUtils.getOwnCacheDirectory(getBaseContext(), cacheDir.getAbsolutePath());

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .showImageOnLoading(R.drawable.loader)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();


            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
                    .defaultDisplayImageOptions(options)
                    .memoryCache(new WeakMemoryCache())
                    .build();


            // Runs before super.onCreate, so the loader is set up before any activity of the app
            // is created.
            ImageLoader.getInstance().init(config);

        } catch (Exception ex) {

        }
        super.onCreate();
    }
}
