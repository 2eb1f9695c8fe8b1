/*
 * Static helpers for external-storage folders: one makes sure the DCIM/CAMERA folder exists, and
 * the others create the app's own folder on demand and either write PNG files into it or return
 * it.
 */
package com.prironex.menharistyle.utility;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoDirectories {

    // for main folder name where images will be saved
    public static String FOLDER_NAME = "MenHairBeardStyles";

    // for PNG image type
    public static String IMAGE_EXTENSION = ".png";

    // for ensuring camera dir
    public static void ensureCameraDir() {
        File folder = new File(android.os.Environment
                .getExternalStorageDirectory() + "/DCIM/CAMERA");
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    // bitmap saving function
    public static boolean saveBitmap(Bitmap bitmap, int w, int h,
                                     String imageName) {

        boolean ret = false;

        File homeDirectory = new File(Environment.getExternalStorageDirectory()
                + "/" + FOLDER_NAME + "/");
        if (!homeDirectory.exists()) {
            homeDirectory.mkdirs();
        }

        // The file name is imageName plus .png; an existing file of that name is overwritten,
        // because FileOutputStream truncates it.
        File fileEvery = new File(homeDirectory, imageName + IMAGE_EXTENSION);

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileEvery);

            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
            out.close();
            // Reached only when compress, flush and close all ran without throwing.
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
            // a failed write still releases the file
            try { if (out != null) out.close(); } catch (Exception closing) { }
        }

        return ret;
    }

    // for getting saved bitmap directory
    public static File getAppDir() {
        // The same folder saveBitmap writes to, created if absent.
        File homeDirectory = new File(Environment.getExternalStorageDirectory()
                + "/" + FOLDER_NAME + "/");
        if (!homeDirectory.exists()) {
            homeDirectory.mkdirs();
        }
        return homeDirectory;
    }

}
