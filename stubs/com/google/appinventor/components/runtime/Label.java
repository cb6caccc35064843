// Stand-in for App Inventor's Label: a line of text on the form.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextView implements Component {
	public Label(Form form) {
		super(form);
		form.addView(this);
	}

	public void FontSize(float size) {
		setTextSize(size);
	}

	public void Text(String text) {
		setText(text);
	}

	public void TextColor(int argb) {
		setTextColor(argb);
	}
}
