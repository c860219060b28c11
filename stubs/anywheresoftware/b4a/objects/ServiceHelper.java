// Stands in for the B4A runtime's ServiceHelper: this program has no starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** With no starter service to wait for, the activity goes on at once: true. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean forceDelay) {
			return true;
		}
	}
}
