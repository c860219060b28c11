// Stands in for the B4A runtime's DateTime keywords that this program calls.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(ticks);
	}
}
