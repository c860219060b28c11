// Stands in for the B4A runtime's SpinnerWrapper: a drop-down list of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	/** Raises <name>_itemclick when the user picks an item, which the spinner's list does through setSelection. */
	public static class B4ASpinner extends Spinner {
		final ArrayAdapter<String> items;
		BA ba;
		String eventName;

		public B4ASpinner(Context context) {
			super(context);
			items = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new ArrayList<>());
			items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(items);
		}

		@Override
		public void setSelection(int position) {
			super.setSelection(position);
			if (ba != null) {
				ba.raiseEvent(this, eventName + "_itemclick", position, getItemAtPosition(position));
			}
		}
	}

	public void Clear() {
		getObject().items.clear();
	}

	public void Add(String item) {
		getObject().items.add(item);
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
}
