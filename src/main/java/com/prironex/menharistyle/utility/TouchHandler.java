/*
 * Turns a stream of MotionEvents into gestures on objects that the Callback finds and moves. Each
 * event is first copied into current. On ACTION_DOWN the handler asks the callback for the object
 * under the fingers, and anchor records that object's transform and the finger centre, spacing and
 * angle. Each move builds transform from that start and hands it to applyTransform. On ACTION_UP
 * the handler decides whether the touch was the first tap, the second tap of a double tap, or
 * neither.
 */
package com.prironex.menharistyle.utility;

import android.view.MotionEvent;

/**
 * Turns touches into gestures on objects: one finger drags the object under it, two fingers
 * scale and rotate it, and a second quick tap on the same object is reported as a tap.
 */
public class TouchHandler<T> {

    /** Longest tap, and longest pause between the two taps of a double tap, in ms. */
    private static final long TAP_TIME = 300;
    /** Farthest a finger may move during a tap, in pixels. */
    private static final float TAP_SLOP = 20;

    private Callback<T> callback;
    /**
     * current is reused for every event and handed to the callbacks, so a callback that keeps it
     * sees it change; TouchEvent.set(TouchEvent) makes a lasting copy.
     */
    private TouchEvent current = new TouchEvent();
    /**
     * start holds the object's transform as of the last anchor; transform is the reused output
     * given to applyTransform.
     */
    private Transform start = new Transform();
    private Transform transform = new Transform();
    private T selected;
    private float startX, startY, startDist, startAngle;
    private float downX, downY;
    private long downTime;
    private boolean tap;
    /**
     * lastTapped and lastTapTime remember a first tap, so that a next tap on the same object
     * within TAP_TIME counts as a double tap.
     */
    private T lastTapped;
    private long lastTapTime;

    public TouchHandler(Callback<T> callback) {
        this.callback = callback;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        long time = event.getEventTime();
        // A lifting finger is dropped from current, so the centre and spacing use only the fingers
        // that stay; down is false only on the last finger's ACTION_UP.
        current.set(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1,
                action != MotionEvent.ACTION_UP);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = current.getX();
                downY = current.getY();
                downTime = time;
                tap = true;
                selected = callback.getObjectAt(current);
                if (selected != null) {
                    callback.selectObject(selected, current);
                    callback.onObjectTouched(selected, current);
                    anchor();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A second finger ends any chance of a tap. Anchoring again on each change in
                // finger count keeps the object from jumping, because the centre of the fingers
                // shifts when a finger is added or lifted.
                tap = false;
                if (selected != null)
                    anchor();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving more than TAP_SLOP, 20 pixels, along either axis from where the touch
                // began cancels the tap.
                if (Math.abs(current.getX() - downX) > TAP_SLOP
                        || Math.abs(current.getY() - downY) > TAP_SLOP)
                    tap = false;
                if (selected != null)
                    move();
                break;
            case MotionEvent.ACTION_UP:
                if (selected == null) {
                    lastTapped = null;
                    callback.onTouchFinished();
                    break;
                }
                // For example, a first tap lifts at 1200 ms and the second touches down at 1400 ms
                // on the same object: 1400 - 1200 = 200 <= 300, so onObjectTapped fires. Each tap
                // must itself last at most 300 ms from down to up.
                if (tap && time - downTime <= TAP_TIME) {
                    if (selected == lastTapped && downTime - lastTapTime <= TAP_TIME) {
                        lastTapped = null;
                        callback.onObjectTapped(selected, current);
                    } else {
                        lastTapped = selected;
                        lastTapTime = time;
                    }
                } else {
                    lastTapped = null;
                }
                // clears the touch points drawn for the finished gesture
                callback.selectObject(null, current);
                selected = null;
                break;
        }
        return true;
    }

    /** Starts a gesture from the object's present state and the fingers now down. */
    private void anchor() {
        callback.getTransform(selected, start);
        startX = current.getX();
        startY = current.getY();
        // Spacing and angle are anchored only with two or more fingers; with one finger, move
        // ignores them because it checks the count first.
        if (current.count >= 2) {
            startDist = distance();
            startAngle = angle();
        }
    }

    private void move() {
        // Values start from the anchored transform on each move, so error does not build up across
        // moves; parts whose update flag is false pass through unchanged.
        float scale = start.scale, scaleX = start.scaleX, scaleY = start.scaleY;
        float angle = start.angle;
        if (current.count >= 2 && startDist > 0) {
            // For example, fingers 100 px apart at the anchor and 150 px apart now give a ratio of
            // 1.5, so a scale of 2 becomes 3; the angle adds the change in the finger line's
            // direction, in radians.
            float ratio = distance() / startDist;
            if (start.updateScale)
                scale *= ratio;
            if (start.updateScaleXY) {
                scaleX *= ratio;
                scaleY *= ratio;
            }
            if (start.updateAngle)
                angle += angle() - startAngle;
        }
        transform.set(start.x + current.getX() - startX, start.y + current.getY() - startY,
                start.updateScale, scale, start.updateScaleXY, scaleX, scaleY,
                start.updateAngle, angle);
        callback.applyTransform(selected, transform, current);
    }

    private float distance() {
        return (float) Math.hypot(current.xs[1] - current.xs[0], current.ys[1] - current.ys[0]);
    }

    private float angle() {
        return (float) Math.atan2(current.ys[1] - current.ys[0], current.xs[1] - current.xs[0]);
    }

    /**
     * The fingers down at one moment of a touch.
     */
    public static class TouchEvent {

        private static final int MAX_POINTS = 10;

        private float[] xs = new float[MAX_POINTS];
        private float[] ys = new float[MAX_POINTS];
        private float[] pressures = new float[MAX_POINTS];
        private int count;
        private boolean down;

        public void set(TouchEvent other) {
            System.arraycopy(other.xs, 0, xs, 0, MAX_POINTS);
            System.arraycopy(other.ys, 0, ys, 0, MAX_POINTS);
            System.arraycopy(other.pressures, 0, pressures, 0, MAX_POINTS);
            count = other.count;
            down = other.down;
        }

        /** Copies the event's pointers, leaving out the one at index skip (-1 for none). */
        private void set(MotionEvent event, int skip, boolean down) {
            count = 0;
            for (int i = 0; i < event.getPointerCount() && count < MAX_POINTS; i++) {
                if (i == skip)
                    continue;
                xs[count] = event.getX(i);
                ys[count] = event.getY(i);
                pressures[count] = event.getPressure(i);
                count++;
            }
            this.down = down;
        }

        /** The centre of the fingers (the finger itself when only one). */
        public float getX() {
            float sum = 0;
            for (int i = 0; i < count; i++)
                sum += xs[i];
            return count == 0 ? 0 : sum / count;
        }

        public float getY() {
            float sum = 0;
            for (int i = 0; i < count; i++)
                sum += ys[i];
            return count == 0 ? 0 : sum / count;
        }

        public boolean isDown() {
            return down;
        }

        /**
         * The arrays are returned themselves, not copies, and only the first getPointCount entries
         * belong to this moment.
         */
        public float[] getXs() {
            return xs;
        }

        public float[] getYs() {
            return ys;
        }

        public float[] getPressures() {
            return pressures;
        }

        public int getPointCount() {
            return count;
        }
    }

    /**
     * An object's position, scale and rotation (radians), with which parts a gesture may change.
     */
    public static class Transform {

        private float x, y, scale, scaleX, scaleY, angle;
        private boolean updateScale, updateScaleXY, updateAngle;

        public void set(float x, float y, boolean updateScale, float scale,
                        boolean updateScaleXY, float scaleX, float scaleY,
                        boolean updateAngle, float angle) {
            this.x = x;
            this.y = y;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getScale() {
            return scale;
        }

        public float getScaleX() {
            return scaleX;
        }

        public float getScaleY() {
            return scaleY;
        }

        public float getAngle() {
            return angle;
        }
    }

    /**
     * What the handler asks of, and tells, the view that owns the objects.
     */
    public interface Callback<T> {

        T getObjectAt(TouchEvent event);

        void selectObject(T object, TouchEvent event);

        void onObjectTouched(T object, TouchEvent event);

        void onObjectTapped(T object, TouchEvent event);

        /**
         * getTransform must fill the given Transform with the object's present state and update
         * flags; the handler reads it only in anchor.
         */
        void getTransform(T object, Transform transform);

        boolean applyTransform(T object, Transform transform, TouchEvent event);

        /**
         * onTouchFinished is called only when a touch that began over no object ends.
         */
        void onTouchFinished();
    }
}
