// Stand-in for App Inventor's Clock: fires Timer every TimerInterval milliseconds on the main
// looper, from the time its form has set it up until the form is destroyed.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component {
	private final Form form;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private int interval = 1000;

	public Clock(Form form) {
		this.form = form;
	}

	public int TimerInterval() {
		return interval;
	}

	public void TimerInterval(int milliseconds) {
		interval = milliseconds;
	}

	void start() {
		handler.postDelayed(tick, interval);
	}

	private void tick() {
		if (!form.isDestroyed()) {
			handler.postDelayed(tick, interval);
			EventDispatcher.dispatchEvent(this, "Timer");
		}
	}
}
