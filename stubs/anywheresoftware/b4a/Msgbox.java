// Stands in for the B4A runtime's Msgbox: this program opens no modal dialogs, so none is dismissed.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotShown) {
	}
}
