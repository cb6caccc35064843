// Stand-in for App Inventor's Canvas: a view on the form that draws its background image and
// its sprites, fires Touched on a tap, and checks each sprite after it moves or changes size.
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Canvas extends View implements Component {
	private final List<ImageSprite> sprites = new ArrayList<>();
	private String backgroundImage = "";

	public Canvas(Form form) {
		super(form);
		form.addView(this);
	}

	void add(ImageSprite sprite) {
		sprites.add(sprite);
	}

	Bitmap asset(String name) throws IOException {
		try (InputStream in = getContext().getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	public String BackgroundImage() {
		return backgroundImage;
	}

	public void BackgroundImage(String name) throws IOException {
		setBackground(new BitmapDrawable(getResources(), asset(name)));
		backgroundImage = name;
	}

	public void Height(int pixels) {
		getLayoutParams().height = pixels;
		requestLayout();
	}

	/** In pixels; -2 fills the form's width. */
	public void Width(int pixels) {
		getLayoutParams().width = pixels == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : pixels;
		requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			boolean touchedAnySprite = false;
			for (ImageSprite sprite : sprites) {
				touchedAnySprite |= sprite.contains(event.getX(), event.getY());
			}
			EventDispatcher.dispatchEvent(this, "Touched", event.getX(), event.getY(), touchedAnySprite);
		}
		return true;
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		for (ImageSprite sprite : sprites) {
			sprite.draw(canvas);
		}
	}

	/**
	 * Fires the sprite's EdgeReached when a part of it is outside the canvas (1 north, 2
	 * north-east, 3 east, 4 south-east, -1 south, -2 south-west, -3 west, -4 north-west), and
	 * CollidedWith on both sprites when it starts to overlap another one.
	 */
	void check(ImageSprite sprite) {
		invalidate();
		// A canvas that is not laid out yet has no size, so no edge to reach.
		if (getWidth() > 0) {
			boolean north = sprite.y < 0;
			boolean south = sprite.y + sprite.height > getHeight();
			boolean west = sprite.x < 0;
			boolean east = sprite.x + sprite.width > getWidth();
			int direction = north ? (east ? 2 : west ? -4 : 1) : south ? (east ? 4 : west ? -2 : -1) : east ? 3 : west ? -3 : 0;
			if (direction != 0) {
				EventDispatcher.dispatchEvent(sprite, "EdgeReached", direction);
			}
		}
		for (ImageSprite other : new ArrayList<>(sprites)) {
			if (other == sprite) {
				continue;
			}
			if (!sprite.overlaps(other)) {
				sprite.colliding.remove(other);
				other.colliding.remove(sprite);
			} else if (sprite.colliding.add(other)) {
				other.colliding.add(sprite);
				EventDispatcher.dispatchEvent(sprite, "CollidedWith", other);
				EventDispatcher.dispatchEvent(other, "CollidedWith", sprite);
			}
		}
	}
}
