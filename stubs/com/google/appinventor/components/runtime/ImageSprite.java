// Stand-in for App Inventor's ImageSprite: a picture on a canvas, at X, Y, with a height and a
// width. The canvas draws it, and checks it after each move or change of size.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class ImageSprite implements Component {
	private final Canvas canvas;
	/** The sprites this one overlaps now. */
	final Set<ImageSprite> colliding = new HashSet<>();
	double x;
	double y;
	int height;
	int width;
	private String picture = "";
	private Bitmap bitmap;

	public ImageSprite(Canvas canvas) {
		this.canvas = canvas;
		canvas.add(this);
	}

	public int Height() {
		return height;
	}

	public void Height(int pixels) {
		height = pixels;
		canvas.check(this);
	}

	public int Width() {
		return width;
	}

	public void Width(int pixels) {
		width = pixels;
		canvas.check(this);
	}

	public String Picture() {
		return picture;
	}

	public void Picture(String name) throws IOException {
		bitmap = canvas.asset(name);
		picture = name;
		canvas.invalidate();
	}

	public double X() {
		return x;
	}

	public void X(double x) {
		MoveTo(x, y);
	}

	public double Y() {
		return y;
	}

	public void Y(double y) {
		MoveTo(x, y);
	}

	public void MoveTo(double x, double y) {
		this.x = x;
		this.y = y;
		canvas.check(this);
	}

	boolean contains(double pointX, double pointY) {
		return pointX >= x && pointX < x + width && pointY >= y && pointY < y + height;
	}

	boolean overlaps(ImageSprite other) {
		return x < other.x + other.width && other.x < x + width && y < other.y + other.height && other.y < y + height;
	}

	void draw(android.graphics.Canvas on) {
		if (bitmap != null) {
			on.drawBitmap(bitmap, null, new RectF((float) x, (float) y, (float) (x + width), (float) (y + height)), null);
		}
	}
}
