package com.prironex.menharistyle.imagelist;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.c.f;
import com.prironex.menhairbeardstyles.R;

import java.io.File;

public class InitializeLoader extends Application {

    @Override
    public void onCreate() {
        // Any exception during setup is swallowed, so the app still starts; super.onCreate runs
        // after the try in every case.
        try {
            // Hidden cache folder on external storage for the image loader
            File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp_tmp");
            // The mkdirs result is ignored; setup goes on whether the folder already exists, was
            // created, or could not be made.
            cacheDir.mkdirs();

            f.b(getBaseContext(), cacheDir.getAbsolutePath());

            c_2 options = new c_2.a()
                    .b(true)
                    .a(com.a.a.b.a.d.EXACTLY)
                    .a(R.drawable.loader)
                    .a(true)
                    .c(true)
                    .a(Bitmap.Config.RGB_565)
                    .a();


            e_2 config = new e_2.a(getBaseContext())
                    .a(options)
                    .a(new com.a.a.a.b.a.c())
                    .a();


            d_2.a().a(config);

        } catch (Exception ex) {

        }
        super.onCreate();
    }
}
