package com.prironex.menharistyle.utility;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Folder and save helpers for text pictures; savedPath is static state shared by every caller.
 */
public class CroppedDirectories {

    // folder for text pictures, beside the photo folder so the photo grid does not list them
    public static String FOLDER_NAME = PhotoDirectories.FOLDER_NAME + "Text";

    // path of the file last saved
    public static String savedPath;

    // for getting the text picture directory
    public static File getDirectory() {
        // mkdirs also creates missing parents; if it fails, the FileOutputStream in saveBitmap
        // throws and saveBitmap returns false.
        File directory = new File(Environment.getExternalStorageDirectory()
                + "/" + FOLDER_NAME + "/");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    // writes name.png into the directory; true when it did
    public static boolean saveBitmap(Bitmap bitmap, String imageName) {
        File file = new File(getDirectory(), imageName + PhotoDirectories.IMAGE_EXTENSION);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // savedPath changes only after a successful write; a failure leaves the previous path.
            savedPath = file.getPath();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // a failed write still releases the file
            try { if (out != null) out.close(); } catch (Exception closing) { }
            return false;
        }
    }
}
