// Stand-in for the anywheresoftware.b4a runtime's Common: the keywords that main.java calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.Log;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1;

	public static class Colors {
		public static final int Black = Color.BLACK;
		public static final int Green = Color.GREEN;
		public static final int DarkGray = Color.DKGRAY;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	/** Resumes the sub on the main thread after the delay. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}
}
