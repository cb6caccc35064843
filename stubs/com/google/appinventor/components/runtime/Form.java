// Stand-in for App Inventor's Form, a screen of the app: an Activity that lays its components
// out in one column, defines them in $define, then fires its own Initialize.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
	private static Form activeForm;
	private LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		setContentView(layout);
		activeForm = this;
		$define();
		EventDispatcher.dispatchEvent(this, "Initialize");
	}

	/** The form created last, which the runtime works on. */
	public static Form getActiveForm() {
		return activeForm;
	}

	/** Creates the screen's components and registers its events. */
	public abstract void $define();

	/** A form takes no events unless its screen handles them. */
	@Override
	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
		return false;
	}

	void addView(View view) {
		layout.addView(view);
	}

	/** Starts a component once the form has set it up: a clock begins to tick. */
	public void callInitialize(Object component) {
		if (component instanceof Clock) {
			((Clock) component).start();
		}
	}

	/** 1 left, 2 right, 3 center. */
	public void AlignHorizontal(int alignment) {
		layout.setGravity(alignment == 1 ? Gravity.LEFT : alignment == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
	}

	/** The app's name is the manifest's label; a running screen has nowhere else to show it. */
	public void AppName(String name) {
	}

	public void BackgroundColor(int argb) {
		layout.setBackgroundColor(argb);
	}

	public void Title(String title) {
		setTitle(title);
	}

	/** Opens the screen of that name: the class of that name in this form's package. */
	public void switchForm(String screenName) {
		String form = getClass().getName();
		startActivity(new Intent().setClassName(this, form.substring(0, form.lastIndexOf('.') + 1) + screenName));
	}
}
