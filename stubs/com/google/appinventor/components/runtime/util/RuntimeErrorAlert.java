// Stand-in for App Inventor's RuntimeErrorAlert: the dialog that shows a runtime error.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;

public class RuntimeErrorAlert {
	/** Shows the message under the title; the one button, with that text, finishes the activity. */
	public static void alert(Activity activity, String message, String title, String buttonText) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
				.setNeutralButton(buttonText, (dialog, which) -> activity.finish()).show();
	}
}
