// Stands in for the B4A runtime's ViewWrapper: a view's bounds in its BALayout, visibility and colour.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private BALayout.LayoutParams bounds() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return bounds().left;
	}

	public void setLeft(int left) {
		bounds().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return bounds().top;
	}

	public void setTop(int top) {
		bounds().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return bounds().width;
	}

	public void setWidth(int width) {
		bounds().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return bounds().height;
	}

	public void setHeight(int height) {
		bounds().height = height;
		getObject().requestLayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Replaces the view's background with a plain colour. */
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
