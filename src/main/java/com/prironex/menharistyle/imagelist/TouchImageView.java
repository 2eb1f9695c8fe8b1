/*
 * Drags and pinch-zooms a photo by rewriting its image matrix. Every change in the number of
 * fingers saves the present matrix and the start points, and each move rebuilds the matrix from
 * that saved copy rather than adding to the last frame.
 */
package com.prironex.menharistyle.imagelist;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a photo that one finger drags and two fingers zoom, through the image matrix.
 */
public class TouchImageView extends ImageView {

    private final Matrix startMatrix = new Matrix();
    private float startX, startY, startDistance;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // each change in the number of fingers starts the gesture again from here
                startMatrix.set(getImageMatrix());
                // When a finger lifts, it is left out: skip is its index, and first takes index 1
                // when the lifting finger is index 0.
                int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                int first = skip == 0 ? 1 : 0;
                startX = event.getX(first);
                startY = event.getY(first);
                // A pinch baseline is taken only when two or more fingers remain; a zero baseline
                // makes later moves drag instead of scale.
                startDistance = event.getPointerCount() - (skip < 0 ? 0 : 1) > 1 ? distance(event) : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                Matrix matrix = new Matrix(startMatrix);
                if (startDistance > 0 && event.getPointerCount() > 1) {
                    // The scale is the present finger spacing over the starting spacing, about the
                    // midpoint of the first two fingers; spacing going from 100 to 150 pixels
                    // gives 1.5.
                    float scale = distance(event) / startDistance;
                    matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                } else {
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                }
                setImageMatrix(matrix);
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
