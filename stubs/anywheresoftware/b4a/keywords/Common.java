// Stands in for the B4A runtime's Common keywords that this program calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static float Density = 1;
	public static final File File = new File();
	private static final Random random = new Random();

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The number with its thousands grouped, as in 1,000. */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	/** The number, its thousands grouped only where groupingUsed is true. */
	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	/** A random whole number from min up to, not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List<Object> ArrayToList(Object[] array) {
		return Arrays.asList(array);
	}

	/** Starts the activity module whose class is given, from the module's current activity. */
	public static void StartActivity(BA ba, Object activity) {
		Activity current = ba.sharedProcessBA.activityBA.get().activity;
		current.startActivity(new Intent(current, (Class<?>) activity));
	}
}
