// Stands in for the B4A runtime's ActivityWrapper: an activity's layout, title and end.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * Reads assets/<name>.bal, one view a line: its type, its name, then an optional word (its text)
	 * or #colour (its background). Each view is added to the activity's layout, tagged with its name,
	 * set into the module's field _<name> where there is one and wired to the module's subs; then the
	 * designer script LS_<name> places the views.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ba.context.getAssets().open(layoutFile + ".bal"), StandardCharsets.UTF_8))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String[] words = line.trim().split("\\s+", 3);
				if (words.length < 2) {
					continue;
				}
				ViewWrapper<?> vw = create(words[0], ba.context);
				View view = vw.getObject();
				view.setTag(words[1]);
				view.setId(++lastId);
				ba.vg.addView(view, new BALayout.LayoutParams(0, 0, 0, 0));
				if (words.length > 2 && words[2].startsWith("#")) {
					view.setBackgroundColor(Color.parseColor(words[2]));
				} else if (words.length > 2) {
					((TextView) view).setText(words[2]);
				}
				wire(ba, words[1], view);
				try {
					ba.activity.getClass().getField("_" + words[1]).set(ba.activity, vw);
				} catch (NoSuchFieldException e) {
					// the module does not hold this view
				}
				views.put(words[1], new LayoutBuilder.ViewWrapperAndAnchor(vw));
			}
		}
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + layoutFile)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
	}

	private static ViewWrapper<?> create(String type, Context context) {
		switch (type) {
			case "Button":
				return wrap(new ButtonWrapper(), new Button(context));
			case "Label":
				return wrap(new LabelWrapper(), new TextView(context));
			case "EditText":
				return wrap(new EditTextWrapper(), new EditText(context));
			case "Spinner":
				return wrap(new SpinnerWrapper(), new SpinnerWrapper.B4ASpinner(context));
			case "ImageView":
				return wrap(new ImageViewWrapper(), new ImageView(context));
			case "Panel":
				return wrap(new PanelWrapper(), new BALayout(context));
			case "ScrollView":
				return wrap(new ScrollViewWrapper(), new ScrollView(context));
			default:
				throw new IllegalArgumentException("Unknown view type: " + type);
		}
	}

	private static <T extends View> ViewWrapper<T> wrap(ViewWrapper<T> wrapper, T view) {
		wrapper.setObject(view);
		return wrapper;
	}

	/** Raises <name>_click on a tap, <name>_textchanged(old, new) after an edit and <name>_itemclick on a pick. */
	private static void wire(BA ba, String name, View view) {
		if (ba.subExists(name + "_click")) {
			view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
		}
		if (view instanceof SpinnerWrapper.B4ASpinner) {
			((SpinnerWrapper.B4ASpinner) view).ba = ba;
			((SpinnerWrapper.B4ASpinner) view).eventName = name;
		}
		if (view instanceof EditText) {
			((EditText) view).addTextChangedListener(new TextWatcher() {
				private String old;

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					ba.raiseEvent(view, name + "_textchanged", old, s.toString());
				}
			});
		}
	}
}
