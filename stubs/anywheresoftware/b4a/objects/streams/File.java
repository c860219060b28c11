// Stands in for the B4A runtime's File keyword: the app's folders.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}
}
