// Stand-in for the anywheresoftware.b4a runtime's DateTime: the time zone and date format that dates are written
// with, and the time now.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class DateTime {
	private static final SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

	public static void SetTimeZone(int offsetHours) {
		format.setTimeZone(new SimpleTimeZone(offsetHours * 3600000, "GMT"));
	}

	public static void setDateFormat(String pattern) {
		format.applyPattern(pattern);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}
}
