package com.prironex.menharistyle.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * A picture on the canvas that can be moved, scaled, rotated and given a new bitmap.
 */
public interface ObjectEditor {

    /**
     * Releases the object's resources.
     */
    void recycle();

    Path getClipPath();

    void draw(Canvas canvas);

    boolean contains(float x, float y);

    float getCenterX();

    float getCenterY();

    float getScaleX();

    float getScaleY();

    float getRotation();

    /**
     * Takes a transform built by TouchHandler, whose flags mark which of scale, x/y scale and
     * angle a gesture may change.
     */
    boolean applyTouch(TouchHandler.Transform transform);

    Bitmap getBitmap();

    void setBitmap(Bitmap bitmap);
}
