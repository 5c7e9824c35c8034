// Stand-in for the anywheresoftware.b4a runtime's Msgbox: this app shows no dialogs, so there is none to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/**
	 * Empty here; the runtime's dismiss closes an open Msgbox.
	 */
	public static void dismiss(boolean force) {
	}
}
