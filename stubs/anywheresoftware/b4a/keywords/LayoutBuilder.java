// Stands in for the B4A runtime's LayoutBuilder, which the designer scripts call.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's bounds toward the device's scale, by the rate set last. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (BALayout.getDeviceScale() - 1);
		for (ViewWrapperAndAnchor view : views.values()) {
			view.vw.setLeft((int) (view.vw.getLeft() * factor));
			view.vw.setTop((int) (view.vw.getTop() * factor));
			view.vw.setWidth((int) (view.vw.getWidth() * factor));
			view.vw.setHeight((int) (view.vw.getHeight() * factor));
		}
	}
}
