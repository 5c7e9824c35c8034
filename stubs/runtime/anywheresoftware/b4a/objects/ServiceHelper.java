// Stand-in for the anywheresoftware.b4a runtime's ServiceHelper.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** There is no starter service to wait for: the activity goes on at once. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean fromActivity) {
			return true;
		}
	}
}
