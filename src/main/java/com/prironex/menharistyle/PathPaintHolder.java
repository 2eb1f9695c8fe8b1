/*
 * Plain holder that pairs a Path with the Paint used to draw it; both stay null until they are
 * set.
 */
package com.prironex.menharistyle;

import android.graphics.Paint;
import android.graphics.Path;

public class PathPaintHolder {
	
	private Path path;
	private Paint paint;
	
	public Path getPath() {
		return path;
	}
	public void setPath(Path path) {
		this.path = path;
	}
	public Paint getPaint() {
		return paint;
	}
	public void setPaint(Paint paint) {
		this.paint = paint;
	}
	
	

}
