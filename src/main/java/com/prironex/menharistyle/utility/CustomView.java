/*
 * Canvas view that layers pictures and freehand strokes: gallery objects each drawn inside their
 * own clip path, a background bitmap centred in the view, movable sticker objects, and strokes
 * drawn with the finger. In draw mode touches build strokes directly; otherwise a TouchHandler
 * finds the object under the finger through getObjectAt and feeds transforms back through
 * getTransform and applyTransform. Selections, taps and the end of a touch are passed on to the
 * hosting context as a TouchListener. getsavebitmap renders the whole stack and crops it to the
 * background's rectangle.
 */
package com.prironex.menharistyle.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.prironex.menharistyle.PathPaintHolder;
import com.prironex.menhairbeardstyles.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class CustomView extends View implements TouchHandler.Callback<Object>{

  	/**
  	 * Must run before any drawing: it creates both object lists, the stroke paint and the first
  	 * path. The context has to implement TouchListener, otherwise the cast throws
  	 * ClassCastException.
  	 */
  	private void init(Context context) {

        this.context = context;

        galleryObjects = new ArrayList<Object>();
        otherObjects = new ArrayList<Object>();
        // use a software layer for this view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        listener = (TouchListener) context;

        // drawing configurations
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(drawColor);

        // drawing point color config
        touchPointPaint.setColor(context.getResources().getColor(R.color.normal_color));
        touchPointPaint.setStrokeWidth(5f);
        touchPointPaint.setStyle(Paint.Style.STROKE);
        touchPointPaint.setAntiAlias(true);

        // startStroke builds a fresh paint for every stroke, so brush or colour changes reach only
        // strokes begun after them.
        paint.setStrokeWidth(strokeWidth);

        path = new Path();

    }

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs however the view is created.
     */
    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The new sticker is centred on the screen by its first setBitmap and goes last in
     * otherObjects, so it draws on top and is hit-tested first. No redraw is requested; the caller
     * has to invalidate.
     */
    public void addImage(Bitmap bitmap, String tag) {
        Resources res = context.getResources();
        SelectableObject object = new SelectableObject();
        object.setBitmap(res, bitmap);
        object.setTag(tag);
        otherObjects.add(object);
    }

    /**
     * Recycles each gallery object's bitmap but leaves the objects in the list; every element must
     * be an ObjectEditor or the cast throws.
     */
    public void releaseGallery() {
        int size = galleryObjects.size();
        for (int i = 0; i < size; i++) {
            ((ObjectEditor) galleryObjects.get(i)).recycle();
        }
    }

    /**
     * Each element must be a SelectableObject; after recycling, a SelectableObject holds no
     * bitmap, so these entries cannot be drawn until they are cleared or given new bitmaps.
     */
    public void releaseOthers() {
        int size = otherObjects.size();
        for (int i = 0; i < size; i++) {
            ((SelectableObject) otherObjects.get(i)).recycle();
        }
    }

    /**
     * Releases bitmaps in both lists; clearObjects is the step that removes the entries, and it
     * recycles nothing itself.
     */
    public void recycleBitmaps() {
        releaseGallery();
        releaseOthers();
    }

    public void clearObjects() {
        galleryObjects.clear();
        otherObjects.clear();
    }

    // a second sticker with its own copy of the object's picture
    public void addObject(Object object) {
        // The object must be an ObjectEditor; the copy is mutable and the sticker gets tag "0".
        Bitmap bitmap = ((ObjectEditor) object).getBitmap();
        addImage(bitmap.copy(bitmap.getConfig(), true), "0");
    }

    /**
     * Drawing order sets the stacking: gallery objects, then the background over them, then
     * stickers, finished strokes, the stroke in progress and touch markers. Once a background is
     * set, everything is clipped to bgRect.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bgRect != null) {

            // clipping layer
            canvas.clipRect(bgRect);

        }

        // drawing gallery objects
        for (int i = 0; i < galleryObjects.size(); i++) {
            // Each clip sits between save and restore, so it applies to that gallery object only
            // and not to later layers.
            if (galleryObjects.get(i) instanceof ObjectEditor) {
                ObjectEditor painterObj = (ObjectEditor) galleryObjects
                        .get(i);
                canvas.save();
                canvas.clipPath(painterObj.getClipPath());
                painterObj.draw(canvas);
                canvas.restore();
            }
        }

        // Drawn over the gallery layer, so gallery objects show only through transparent parts of
        // the background.
        if (bgBitmap != null) {
            // draw back ground
            canvas.drawBitmap(bgBitmap, null, bgRect, null);
        }

        // draw other SelectableObject objects
        for (int i = 0; i < otherObjects.size(); i++) {
            if (otherObjects.get(i) instanceof SelectableObject) {
                ((SelectableObject) otherObjects.get(i)).draw(canvas);
            }
        }

        // draw strokes
        for (int i = 0; i < strokes.size(); i++) {
            canvas.drawPath((strokes.get(i)).getPath(), (strokes
                    .get(i)).getPaint());
        }

        // draws the stroke in progress
        if (path != null)
            canvas.drawPath(path, paint);

        // draws touch points if activated
        if (showTouchPoints)
            drawTouchPoints(canvas);

    }

    /**
     * A new Path and Paint per stroke keep finished strokes unchanged when width or colour change
     * later; lastX and lastY seed the smoothing in moveStroke.
     */
    private void startStroke(float x, float y) {
        // new holder for this stroke
        currentHolder = new PathPaintHolder();

        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(drawColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    /**
     * Ignores moves under 4 pixels on both axes; otherwise adds a quadratic curve with the
     * previous point as control and the midpoint as end. Example: last point (100,100), a touch at
     * (102,103) is ignored; a touch at (110,100) adds a curve ending at (105,100) and makes
     * (110,100) the last point.
     */
    private void moveStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        if (dx >= 4 || dy >= 4) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * The closing line reaches the last accepted point, which the curves stopped halfway to, then
     * path and paint are stored together as one entry in strokes.
     */
    private void endStroke() {
        path.lineTo(lastX, lastY);
        currentHolder.setPath(path);
        currentHolder.setPaint(paint);
        strokes.add(currentHolder);
    }

    /**
     * In draw mode every event is consumed, but only DOWN, MOVE and UP act; outside draw mode the
     * TouchHandler decides the result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = false;

        // if draw mode (no touch option for all children)

        if (drawMode) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A stroke has to begin with DOWN: MOVE and UP use the path, paint and holder
                    // that startStroke creates.
                    startStroke(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveStroke(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    endStroke();
                    invalidate();
                    break;
            }

            result = true;
        } else {
            // normal mode touch control
            result = touchHandler.onTouchEvent(event);
        }

        return result;
    }

    /**
     * Empties the stroke in progress and every finished stroke; objects and the background stay.
     */
    public void clearAll() {
        if (path != null)
            path.reset();
        if (strokes != null)
            strokes.clear();
        invalidate();

    }

    /**
     * After endStroke the path still holds the last stroke, so it is set to null here to keep the
     * removed stroke from being drawn again; with no strokes nothing happens.
     */
    public void undo() {
        if (strokes.size() > 0) {
            strokes.remove(strokes.size() - 1);
            path = null;
            invalidate();
        }
    }

    // touch listeners

    @Override
    public Object getObjectAt(TouchHandler.TouchEvent event) {
        // Searches each list from the end because later entries are drawn on top; stickers are
        // checked before gallery objects, so a sticker wins over a gallery object beneath it.
        // Returns null when nothing contains the point.
        float touchX = event.getX();
        float touchY = event.getY();


        // If selected SelectableObject contains that point, return object to
        // transform
        for (int i = otherObjects.size() - 1; i >= 0; i--) {
            Object selectedObject = otherObjects.get(i);
            if (selectedObject instanceof SelectableObject) {

                if (((SelectableObject) otherObjects.get(i)).contains(touchX,
                        touchY))
                    return selectedObject;

            }
        }

        // for gallery object
        for (int i = galleryObjects.size() - 1; i >= 0; i--) {
            Object selectedObject = galleryObjects.get(i);
            if (selectedObject instanceof ObjectEditor) {
                if (((ObjectEditor) galleryObjects.get(i)).contains(touchX,
                        touchY))
                    return selectedObject;

            }
        }
        return null;
    }

    @Override
    public void selectObject(Object selectedObject, TouchHandler.TouchEvent event) {
        // The event is copied for drawTouchPoints, and the listener hears of the touch before the
        // list is reordered.
        touchEvent.set(event);
        listener.onObjectTouched(selectedObject, event);

        // Moving the sticker to the end also makes getObjectAt find it first.
        if (selectedObject instanceof SelectableObject
                && selectedObject != null) {
            // Move pressed object to end of the list to render it on top of
            // others
            otherObjects.remove(selectedObject);
            otherObjects.add(selectedObject);
        }

        invalidate();
    }

    @Override
    public void onObjectTouched(Object selectedObject, TouchHandler.TouchEvent event) {
        listener
                .onObjectTouched(selectedObject, event);
    }

    @Override
    public void onObjectTapped(Object selectedObject, TouchHandler.TouchEvent event) {
        // Only a sticker tap counts; onDoubleTap gets the selected object when any sticker lies
        // under the tap point, even a different one.
        float touchX = event.getX();
        float touchY = event.getY();
        int size = otherObjects.size();
        if (!(selectedObject instanceof SelectableObject))
            return;
        else {
            // notify the listener if any object lies under the touch point
            for (int i = size - 1; i >= 0; i--) {
                if (otherObjects.get(i) instanceof SelectableObject
                        && ((SelectableObject) otherObjects.get(i)).contains(touchX,
                        touchY)) {
                    listener.onDoubleTap(
                            selectedObject, event);
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void getTransform(Object selectedObject, TouchHandler.Transform transform) {

        // report the object's current position, scale and rotation
        if (selectedObject instanceof SelectableObject) {
            SelectableObject object = (SelectableObject) selectedObject;
            // The first flag is set when bit 2 of transformMode is clear and goes with the
            // averaged scale, the second when it is set and goes with the separate scales, and the
            // third follows bit 1 and goes with the rotation. With mode 1: averaged scale on,
            // separate scales off, rotation on; scales 1.2 and 0.8 report 1.0.
            transform.set(object.getCenterX(), object.getCenterY(),
                    (transformMode & 2) == 0, (object
                            .getScaleX() + object.getScaleY()) / 2,
                    (transformMode & 2) != 0,
                    object.getScaleX(), object.getScaleY(),
                    (transformMode & 1) != 0, object.getRotation());
        }else if (selectedObject instanceof ObjectEditor) {
            ObjectEditor objectEditor = (ObjectEditor) selectedObject;
            transform.set(objectEditor.getCenterX(), objectEditor.getCenterY(),
                    (transformMode & 2) == 0, (objectEditor
                            .getScaleX() + objectEditor.getScaleY()) / 2,
                    (transformMode & 2) != 0,
                    objectEditor.getScaleX(), objectEditor.getScaleY(),
                    (transformMode & 1) != 0, objectEditor.getRotation());
        }
    }

    @Override
    public boolean applyTransform(Object selectedObject, TouchHandler.Transform transform, TouchHandler.TouchEvent event) {
        // Redraws only when the object accepted the transform; a SelectableObject refuses one that
        // would move its left or top edge past the screen sizes it measured.
        touchEvent.set(event);
        boolean result = false;
        if (selectedObject instanceof SelectableObject)
            result = ((SelectableObject) selectedObject)
                    .applyTouch(transform);
        else if (selectedObject instanceof ObjectEditor)
            result = ((ObjectEditor) selectedObject).applyTouch(transform);
        if (result)
            invalidate();
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // These sizes are what setBGBitmap scales to, so it needs the view to have been measured
        // first.
        viewWidth = w;
        viewHeight = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setBGBitmap(Bitmap pBitmap){

        bgBitmap = pBitmap;


        // The given bitmap is replaced by the scaled one and centred: for a 1080x1920 view and a
        // 1000x1500 result, bgRect is (40,210)-(1040,1710). bgLeft and bgTop repeat its left and
        // top. No redraw is requested.
        bgBitmap = BitmapDecoder.scaleBitmap(bgBitmap, viewWidth, viewHeight);
        bgLeft = this.getWidth()/2 - bgBitmap.getWidth()/2;
        bgTop = this.getHeight()/2 -  bgBitmap.getHeight()/2;
        bgRect = new Rect(this.getWidth() / 2 - bgBitmap.getWidth() / 2,
                this.getHeight() / 2 - bgBitmap.getHeight() / 2,
                this.getWidth() / 2 + bgBitmap.getWidth() / 2,
                this.getHeight() / 2 + bgBitmap.getHeight() / 2);

    }

    /**
     * Renders the view into a full-size ARGB_8888 bitmap through draw, then crops to bgRect so
     * only the background area is kept; without a background the result comes from
     * BitmapDecoder.trimBitmap.
     */
    public Bitmap getsavebitmap() {
        Bitmap b = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        this.draw(c);
        if (this.bgRect != null)
            return Bitmap.createBitmap(b, this.bgRect.left, this.bgRect.top,
                    this.bgRect.width(), this.bgRect.height());
        else
            return BitmapDecoder.trimBitmap(b);
    }


    public int getGalleryImageSize(){
        return this.galleryObjects.size();
    }

    /**
     * Returns the live list, so changes by the caller alter what is drawn and hit-tested.
     */
    public ArrayList<Object> getGalleryObjestList(){
        return this.galleryObjects;
    }

    public int getAllOtherObjectSize(){
        return otherObjects.size();
    }

    /**
     * Removal uses equals; no redraw is requested.
     */
    public void removeOtherObject(Object obj){
        otherObjects.remove(obj);
    }

    public ArrayList<Object> getAllOtherObjectList(){
        return this.otherObjects;
    }

    /**
     * While true, touches draw strokes and never reach the TouchHandler, so objects cannot be
     * moved.
     */
    public void setDraw( boolean drawDrawable){

        drawMode = drawDrawable;
    }

    /**
     * Takes effect at the next ACTION_DOWN, since startStroke builds each stroke's paint from this
     * value and drawColor.
     */
    public void setbrushsize(int brushsize){
        strokeWidth = brushsize;
    }

    public void setdarwcolor(int colorcode){
        drawColor = colorcode;
    }

    /**
     * Circles of radius 20 mark at most two pointers and a line joins them when two are down;
     * further pointers are not marked.
     */
    private void drawTouchPoints(Canvas canvas) {
        if (touchEvent.isDown()) {
            float[] xs = touchEvent.getXs();
            float[] ys = touchEvent.getYs();
            touchEvent.getPressures();
            int numPoints = Math.min(touchEvent.getPointCount(), 2);

            // draw all pointers
            for (int i = 0; i < numPoints; i++) {
                canvas.drawCircle(xs[i], ys[i], 20, touchPointPaint);
            }

            // draws a line between the 2 points
            if (numPoints == 2) {
                canvas.drawLine(xs[0], ys[0], xs[1], ys[1], touchPointPaint);
            }
        }
    }

    /**
     * Called when a touch sequence ends; the hosting context is notified through onTouchOutside.
     */
    @Override
    public void onTouchFinished() {
        listener.onTouchOutside();
    }

    /**
     * Gallery objects.
     */
    public ArrayList<Object> galleryObjects;
    /**
     * other objects.
     */
    public ArrayList<Object> otherObjects;

    /**
     * Supplies resources when new stickers are wrapped.
     */
    private Context context;
    /**
     * Background bitmap.
     */
    private Bitmap bgBitmap;

    /**
     * Last size from onSizeChanged; zero until the view has been laid out.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * Built with this view as its callback, so picking and transforms come back through
     * getObjectAt, getTransform and applyTransform.
     */
    private TouchHandler<Object> touchHandler = new TouchHandler<Object>(this);
    private TouchHandler.TouchEvent touchEvent = new TouchHandler.TouchEvent();

    /**
     * Never changed in this class, so onDraw draws touch markers whenever a pointer is down.
     */
    private boolean showTouchPoints = true;
    private Paint touchPointPaint = new Paint();

    /**
     * Paint of the stroke in progress; replaced at every ACTION_DOWN.
     */
    private Paint paint;
    private float lastX;
    private float lastY;
    /**
     * Finished strokes in drawing order; undo removes from the end.
     */
    private ArrayList<PathPaintHolder> strokes = new ArrayList<PathPaintHolder>();
    private float strokeWidth = 20;
    /**
     * Replaced by startStroke and stored into strokes by endStroke.
     */
    private PathPaintHolder currentHolder = new PathPaintHolder();
    /**
     * Stroke in progress; null after undo until the next ACTION_DOWN.
     */
    private Path path;
    /**
     * Bit flags read by getTransform: bit 1 for rotation, bit 2 for separate x and y scaling.
     */
    private int transformMode = 1;
    /**
     * The hosting context, cast in init.
     */
    private TouchListener listener;
    private boolean touchEnabled = true;

    /**
     * drawable view.
     */
    private boolean drawMode =false;
    /**
     * Stroke color.
     */
    private int drawColor = Color.RED;
    private ArrayList<Path> savedPaths = new ArrayList<Path>();

    private int bgLeft;
    private int bgTop;
    /**
     * for clipping layer purpose
     */
    private Rect bgRect;

}
