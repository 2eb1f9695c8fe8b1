package com.prironex.menharistyle.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.function.IntUnaryOperator;

/**
 * Filters for the effect gallery. Every method returns a new ARGB_8888 bitmap of the same size
 * and only reads its input, so several can run at once on one source bitmap. Channels are
 * computed in double where needed, clamped to 0..255 and rounded to int; alpha is kept.
 */
public class ImageEffects {

    /** Maps one colour channel (0 red, 1 green, 2 blue) to its new value. */
    private interface ChannelOp {
        int apply(int channel, int value);
    }

    /** Multiplies the channel given by type (1 red, 2 green, 3 blue) by 1 + percent / 100. */
    public Bitmap boostColor(Bitmap src, int type, float percent) {
        // Example: percent 20 gives k = 1.2, so 200 becomes 240 and 230 clamps to 255. A type
        // outside 1..3 matches no channel and returns an unchanged copy.
        double k = 1 + percent / 100d;
        return mapChannels(src, (ch, c) -> ch == type - 1 ? clamp(c * k) : c);
    }

    /** Adds value to red, green and blue. */
    public Bitmap adjustBrightness(Bitmap src, int value) {
        return mapChannels(src, (ch, c) -> clamp(c + value));
    }

    /** Scales each channel by its argument / 255. */
    public Bitmap applyColorFilter(Bitmap src, double red, double green, double blue) {
        // Example: red 128 turns a red channel of 200 into 200 * 128 / 255 = 100.4, rounded to
        // 100; 255 keeps the channel as it is.
        double[] k = {red / 255, green / 255, blue / 255};
        return mapChannels(src, (ch, c) -> clamp(c * k[ch]));
    }

    /** Rounds each channel down to a multiple of step. */
    public Bitmap reduceColorDepth(Bitmap src, int step) {
        // Example: with step 64, 200 becomes 192 and 63 becomes 0. Step 0 throws
        // ArithmeticException.
        return mapChannels(src, (ch, c) -> c - c % step);
    }

    /** c' = ((c / 255 - 0.5) * contrast + 0.5) * 255 with contrast = ((100 + percent) / 100)^2. */
    public Bitmap adjustContrast(Bitmap src, double percent) {
        // percent 0 gives contrast 1, so nothing changes; 100 gives 4; -100 gives 0, which sets
        // every channel to 127.5, rounded to 128.
        double contrast = Math.pow((100 + percent) / 100, 2);
        return mapChannels(src, (ch, c) -> clamp(((c / 255d - 0.5) * contrast + 0.5) * 255));
    }

    /** Sets red, green and blue to the luminance 0.299 r + 0.587 g + 0.114 b. */
    public Bitmap toGrayscale(Bitmap src) {
        return mapPixels(src, p -> {
            int y = gray(p);
            return Color.argb(Color.alpha(p), y, y, y);
        });
    }

    /** Replaces each channel c with 255 - c. */
    public Bitmap invertColors(Bitmap src) {
        return mapChannels(src, (ch, c) -> 255 - c);
    }

    /** Emboss: kernel [-1 0 -1; 0 4 0; -1 0 -1], factor 1, offset 127. */
    public Bitmap applyEmboss(Bitmap src) {
        return convolve(src, new int[]{-1, 0, -1, 0, 4, 0, -1, 0, -1}, 1, 127);
    }

    /** c' = 255 * (c / 255)^(1 / gamma) per channel, through a lookup table. */
    public Bitmap adjustGamma(Bitmap src, double red, double green, double blue) {
        double[] gamma = {red, green, blue};
        int[][] table = new int[3][256];
        for (int ch = 0; ch < 3; ch++) {
            for (int i = 0; i < 256; i++) {
                // Example: gamma 2 maps i = 64 to 255 * sqrt(0.251), about 127.8, stored as 128.
                table[ch][i] = clamp(255 * Math.pow(i / 255d, 1 / gamma[ch]));
            }
        }
        return mapChannels(src, (ch, c) -> table[ch][c]);
    }

    /** Engrave: kernel [-2 0 0; 0 2 0; 0 0 0], factor 1, offset 95. */
    public Bitmap applyEngrave(Bitmap src) {
        return convolve(src, new int[]{-2, 0, 0, 0, 2, 0, 0, 0, 0}, 1, 95);
    }

    /** Sharpen: kernel [0 -2 0; -2 11 -2; 0 -2 0], factor 3, offset 0. */
    public Bitmap applySharpen(Bitmap src) {
        return convolve(src, new int[]{0, -2, 0, -2, 11, -2, 0, -2, 0}, 3, 0);
    }

    /** Smooth: the mean of the 3x3 neighbourhood (all ones, factor 9, offset 0). */
    public Bitmap applySmooth(Bitmap src) {
        return convolve(src, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1}, 9, 0);
    }

    /** Rotates the hue by degrees (Color.RGBToHSV, hue + degrees modulo 360, HSVToColor). */
    public Bitmap applyTint(Bitmap src, float degrees) {
        return mapPixels(src, p -> {
            float[] hsv = new float[3];
            Color.RGBToHSV(Color.red(p), Color.green(p), Color.blue(p), hsv);
            // Adding 360 before the second modulo keeps negative results in 0..360, e.g. hue 10
            // with degrees -30 gives 340.
            hsv[0] = ((hsv[0] + degrees) % 360 + 360) % 360;
            return Color.HSVToColor(Color.alpha(p), hsv);
        });
    }

    /** Grayscale, then depth * red, depth * green, depth * blue added to the three channels. */
    public Bitmap applySepiaToning(Bitmap src, int depth, double red, double green, double blue) {
        return mapPixels(src, p -> {
            int y = gray(p);
            // Example: gray 100, depth 20 and red 1.5 give a red channel of 130.
            return Color.argb(Color.alpha(p), clamp(y + depth * red),
                    clamp(y + depth * green), clamp(y + depth * blue));
        });
    }

    /** ANDs the red, green and blue bits of each pixel with colour. */
    public Bitmap applyShading(Bitmap src, int colour) {
        // Example: colour 0xFF0000 keeps only red; the alpha byte of colour is ignored.
        return mapPixels(src, p -> (p & 0xFF000000) | (p & colour & 0x00FFFFFF));
    }

    /** A copy with text drawn at (x, y) in colour, with alpha (0..255), text size and underline. */
    public Bitmap addWatermark(Bitmap src, String text, int x, int y, int colour, int alpha,
                               int size, boolean underline) {
        // The copy is mutable, so a Canvas can draw on it; src is left unchanged.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colour);
        // setAlpha must come after setColor, because setColor also sets alpha from the colour's
        // top byte.
        paint.setAlpha(alpha);
        paint.setTextSize(size);
        paint.setUnderlineText(underline);
        new Canvas(result).drawText(text, x, y, paint);
        return result;
    }

    /** Luminance of a pixel, rounded. */
    private static int gray(int p) {
        // The weights sum to 1.0, so white stays 255.
        return clamp(0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p));
    }

    /** Clamps to 0..255 and rounds to the nearest int. */
    private static int clamp(double v) {
        // Math.round rounds halves up, e.g. 127.5 gives 128.
        return (int) Math.round(Math.max(0, Math.min(255, v)));
    }

    /** Applies op to red, green and blue of every pixel; alpha is kept. */
    private Bitmap mapChannels(Bitmap src, ChannelOp op) {
        return mapPixels(src, p -> Color.argb(Color.alpha(p), op.apply(0, Color.red(p)),
                op.apply(1, Color.green(p)), op.apply(2, Color.blue(p))));
    }

    /** A new bitmap whose every pixel is op of the source pixel. */
    private Bitmap mapPixels(Bitmap src, IntUnaryOperator op) {
        int w = src.getWidth(), h = src.getHeight();
        // w * h ints at 4 bytes per pixel are held at once, in addition to the result bitmap.
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = op.applyAsInt(pixels[i]);
        }
        return toBitmap(pixels, w, h);
    }

    /**
     * 3x3 convolution (kernel row by row): c' = sum / factor + offset in int arithmetic, then
     * clamped; alpha from the centre pixel; the one-pixel border is copied unchanged.
     */
    private Bitmap convolve(Bitmap src, int[] kernel, int factor, int offset) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = in.clone();
        // Bitmaps under 3 pixels wide or high have no interior and come back as a plain copy.
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    // k / 3 - 1 and k % 3 - 1 give the row and column offsets -1..1, e.g. k = 5 is
                    // (0, +1).
                    int p = in[(y + k / 3 - 1) * w + x + k % 3 - 1];
                    r += kernel[k] * Color.red(p);
                    g += kernel[k] * Color.green(p);
                    b += kernel[k] * Color.blue(p);
                }
                // Integer division truncates toward zero before the offset is added: a sharpen sum
                // of -5 divided by 3 gives -1.
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(r / factor + offset),
                        clamp(g / factor + offset), clamp(b / factor + offset));
            }
        }
        return toBitmap(out, w, h);
    }

    /** An ARGB_8888 bitmap holding pixels. */
    private static Bitmap toBitmap(int[] pixels, int w, int h) {
        // The result is always ARGB_8888, whatever the source config.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }
}
