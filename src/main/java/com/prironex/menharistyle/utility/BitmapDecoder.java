package com.prironex.menharistyle.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.prironex.menhairbeardstyles.R;

/**
 * Sticker art ids and the bitmap helpers the screens share.
 */
public class BitmapDecoder {

    // sticker art shown in the editor's four strips
    public static int[] breadStickers = {R.drawable.beard_1, R.drawable.beard_2};
    public static int[] hairStickers = {R.drawable.hair_1, R.drawable.hair_2};
    public static int[] mustacheStickers = {R.drawable.mustache_1, R.drawable.mustache_2};
    public static int[] goggleStickers = {R.drawable.goggles_1, R.drawable.goggles_2};

    // the bitmap of a file, or null when it cannot be read
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    // a copy that fits inside width x height, keeping the aspect ratio
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Example: 400 x 200 into 100 x 100 gives scale min(0.25, 0.5) = 0.25, so the result is
        // 100 x 50. A box larger than the bitmap scales it up.
        float scale = Math.min((float) width / bitmap.getWidth(),
                (float) height / bitmap.getHeight());
        // max(1, ...) keeps each side at least one pixel, which createScaledBitmap requires.
        return Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Null and already recycled bitmaps are skipped, so a second call does nothing.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    // a content uri gives the media store's DATA column, a file uri its path, a plain path itself
    public static String getPathFromUri(Context context, Uri uri) {
        // A uri with no scheme is taken to be a plain file path.
        if (uri.getScheme() == null) {
            return uri.toString();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // Stays null when the query gives no cursor or no rows; the DATA value itself may also be
        // null.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    // the bitmap cropped to the bounds of its non-transparent pixels
    public static Bitmap trimBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // One int per pixel, so a 1000 x 1000 bitmap needs 4 MB here.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // A pixel counts when its alpha byte is non-zero; the unsigned shift keeps the
                // result in 0..255.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right stays -1 only when every pixel is fully transparent; the input itself is then
        // returned, not a copy.
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
