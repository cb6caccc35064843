// Stand-in for App Inventor's companion application: here it only logs the errors it is given.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ReplApplication {
	public static void reportError(Throwable error) {
		Log.e("ReplApplication", "runtime error", error);
	}
}
