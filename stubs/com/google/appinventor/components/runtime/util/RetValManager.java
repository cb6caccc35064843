// Stand-in for App Inventor's RetValManager, which hands results and errors to the companion;
// with no companion here, an error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
	public static void sendError(String error) {
		Log.e("RetValManager", error);
	}
}
