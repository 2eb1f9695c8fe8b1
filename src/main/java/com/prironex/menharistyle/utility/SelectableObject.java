/*
 * A picture that can be moved, scaled and rotated on a canvas. setTransform keeps the centre,
 * scales and rotation together with the axis-aligned bounds they produce; those bounds serve hit
 * testing, the clip path and the drawing rectangle, while rotation is applied only when drawing.
 * Screen sizes measured in setBitmap limit how far the object may move.
 */
package com.prironex.menharistyle.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class SelectableObject implements ObjectEditor {

	private Bitmap bitmap;
	private int bitmapWidth;
	private int bitmapHeight;
	private int screenLongSide;
	private int screenShortSide;
	private float centerX;
	private float centerY;
	private float scaleX;
	private float scaleY;
	private float rotation;
	/**
	 * Bit 2 selects separate x and y scales in applyTouch; with 1 the single scale is used for
	 * both.
	 */
	private int mode = 1;
	/**
	 * True until the first setBitmap with resources, which places the object at the screen centre.
	 */
	private boolean first = true;
	private Paint borderPaint = new Paint();
	private float left;
	private float right;
	private float top;
	private float bottom;
	@SuppressWarnings("unused")
	private boolean selected;
	private String tag;

	public SelectableObject() {
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(3);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * In landscape screenLongSide takes the larger side and in portrait the smaller, so
	 * screenLongSide follows the horizontal extent and screenShortSide the vertical one. Example:
	 * a 1080x1920 portrait screen gives 1080 and 1920.
	 */
	private void updateScreenSize(Resources resources) {
		DisplayMetrics metrics = resources.getDisplayMetrics();
		screenLongSide = resources.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? Math
				.max(metrics.widthPixels, metrics.heightPixels)
				: Math.min(metrics.widthPixels, metrics.heightPixels);
		screenShortSide = resources.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? Math
				.min(metrics.widthPixels, metrics.heightPixels)
				: Math.max(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * The first call centres the object at natural size with no rotation; later calls keep the
	 * previous centre, scale and rotation, re-measure the screen and resize the bounds to the new
	 * bitmap. Example: a 1080x1920 portrait screen and a 200x100 bitmap give centre (540,960) and
	 * bounds (440,910)-(640,1010).
	 */
	public void setBitmap(Resources resources, Bitmap bitmap) {
		updateScreenSize(resources);
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		float centerX, centerY, scaleX, scaleY, rot;
		if (first) {
			centerX = screenLongSide / 2;
			centerY = screenShortSide / 2;
			// computed but not applied; the object starts at its natural size
			float randomScale = (float) ((float) Math.max(screenLongSide,
					screenShortSide) / Math.max(bitmapWidth, bitmapHeight)
					* Math.random() * 0.3 + 0.2);
			scaleX = scaleY = 1.0f;
			rot = 0f;
			first = false;
		} else {
			centerX = this.centerX;
			centerY = this.centerY;
			scaleX = this.scaleX;
			scaleY = this.scaleY;
			rot = this.rotation;
		}
		setTransform(centerX, centerY, scaleX, scaleY, rot);
	}

	/**
	 * Puts a new picture in place of the old one, keeping its centre, scale and rotation.
	 */
	public void setBitmap(Bitmap bitmap) {
		// Relies on screen sizes from an earlier setBitmap(Resources, Bitmap); before that both
		// are 0, so setTransform refuses any placement with a left or top above 0.
		this.bitmap = bitmap;
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		setTransform(centerX, centerY, scaleX, scaleY, rotation);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * Afterwards the object holds no bitmap, so draw must not be called until setBitmap supplies a
	 * new one.
	 */
	public void recycle() {
		bitmap.recycle();
		bitmap = null;
	}

	/**
	 * The clip covers the unrotated bounds, so a rotated picture can reach past it.
	 */
	public Path getClipPath() {
		Path path = new Path();
		path.addRect(left, top, right, bottom, Path.Direction.CW);
		return path;
	}

	/**
	 * The result tells whether setTransform accepted the new placement.
	 */
	public boolean applyTouch(TouchHandler.Transform transform) {
		return setTransform(transform.getX(), transform.getY(), (mode & 2) != 0 ? transform
				.getScaleX() : transform.getScale(), (mode & 2) != 0 ? transform.getScaleY() : transform.getScale(),
				transform.getAngle());
	}

	/**
	 * Half extents are halved as integers before scaling: a 201-pixel width gives 100, so at scale
	 * 1.5 deltaX is 150. A refused move leaves every field unchanged; only the left and top edges
	 * are checked, against screenLongSide and screenShortSide.
	 */
	private boolean setTransform(float centerX, float centerY, float scaleX,
			float scaleY, float rotation) {
		boolean result = false;
		float deltaX = scaleX * (bitmapWidth / 2);
		float deltaY = scaleY * (bitmapHeight / 2);
		float left = centerX - deltaX, top = centerY - deltaY, right = centerX + deltaX, bottom = centerY
				+ deltaY;
		if (left > screenLongSide || top > screenShortSide) {
			result = false;
		} else {
			this.centerX = centerX;
			this.centerY = centerY;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			this.rotation = rotation;
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
			result = true;
		}
		return result;
	}

	/**
	 * Tests the axis-aligned bounds; rotation is not taken into account.
	 */
	public boolean contains(float x, float y) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	/**
	 * Rotation is kept in radians and turned into degrees here; the canvas turns about the bounds'
	 * centre, and the bitmap is stretched into the bounds cut to whole pixels.
	 */
	public void draw(Canvas canvas) {
		float trCenterX = (right + left) / 2, trCenterY = (bottom + top) / 2;

		// draw bitmap
		Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);
		canvas.save();
		canvas.translate(trCenterX, trCenterY);
		canvas.rotate(rotation * 180 / (float) Math.PI);
		canvas.translate(-trCenterX, -trCenterY);
		canvas.drawBitmap(bitmap, null, rect, null);
		canvas.restore();
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * The tag is only stored; CustomView sets it when it adds stickers.
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

}
