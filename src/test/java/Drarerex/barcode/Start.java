/*
 * Drives the app under Robolectric. It resets each activity module's static process state,
 * launches main, then applies each step from the steps system property, and after each one prints
 * the top activity's views and latest toast and saves a PNG of its screen. A stack of activity
 * controllers follows the app's back stack: after every launch or step, settle idles the main
 * looper and pushes started activities or pops finished ones until nothing changes. Tests can call
 * open, step, current and view directly.
 */
package Drarerex.barcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: runs the app under Robolectric from main, carries out the steps of -Dsteps (separated
 * by ';': tap NAME, type NAME TEXT, pick NAME POSITION, back) and prints and saves each screen.
 * The tests drive the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Each module listed must declare a public static processBA and a static isFirst, or open
	 * throws on reflection.
	 */
	private static final Class<?>[] MODULES = {main.class, addmus.class, barcodegenerator.class, selmus.class,
			sendsms.class, guide.class};
	/**
	 * Controllers of the live activities, with the one on screen at the top.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		open();
		show("start");
		int number = 0;
		// An unset property gives no steps. Empty pieces, as in "tap a;;back" or a trailing ';',
		// are skipped and not numbered.
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (!step.isEmpty()) {
				step(step);
				show(++number + ": " + step);
			}
		}
	}

	/** Starts main as a new process would: the modules' process state is reset first. */
	public Start open() throws Exception {
		// Static state left by an earlier open in the same JVM is cleared, so main starts as on a
		// new process.
		for (Class<?> module : MODULES) {
			module.getField("processBA").set(null, null);
			Field isFirst = module.getDeclaredField("isFirst");
			isFirst.setAccessible(true);
			isFirst.set(null, true);
		}
		Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
		globalsRun.setAccessible(true);
		globalsRun.set(null, false);
		launch(new Intent(RuntimeEnvironment.getApplication(), main.class));
		return this;
	}

	/** The activity on top, or null once the app has closed. */
	public Activity current() {
		return screens.isEmpty() ? null : screens.peek().get();
	}

	/**
	 * Looks the view up by the tag that LoadLayout gives it, and gives null if no view has that
	 * tag. Once the app has closed, current() is null and this throws.
	 */
	public <T extends View> T view(String name) {
		return current().getWindow().getDecorView().findViewWithTag(name);
	}

	public Start step(String step) throws Exception {
		// The limit of 3 keeps spaces in typed text: "type msg hello world" gives type, msg and
		// "hello world".
		String[] words = step.split(" ", 3);
		switch (words[0]) {
			case "tap":
				view(words[1]).performClick();
				break;
			case "type":
				((EditText) view(words[1])).setText(words.length > 2 ? words[2] : "");
				break;
			// A pick with no position word throws ArrayIndexOutOfBoundsException.
			case "pick":
				((Spinner) view(words[1])).setSelection(Integer.parseInt(words[2]));
				break;
			case "back":
				current().onBackPressed();
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
		}
		// Events the step posted, and the activities it started or finished, are handled before
		// the next step or show.
		settle();
		return this;
	}

	/** Runs what the step posted, and follows the activities that it started or finished. */
	private void settle() throws Exception {
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// Reading the intent consumes it, so each started activity is launched only once.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (started != null) {
				// The covered activity is stopped but not destroyed, so back can restart it.
				screens.peek().pause().stop();
				launch(started);
			} else if (current() != null && current().isFinishing()) {
				screens.pop().pause().stop().destroy();
				if (!screens.isEmpty()) {
					// If the stack is now empty, the app has closed and current() gives null.
					screens.peek().restart().resume();
				}
			} else {
				return;
			}
		}
	}

	private void launch(Intent intent) throws Exception {
		// Throws ClassCastException if the started component is not an Activity.
		Class<? extends Activity> module = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		screens.push(Robolectric.buildActivity(module, intent).setup());
		// launch and settle call each other, and this ends once no start or finish is pending.
		settle();
	}

	private void show(String step) throws Exception {
		System.out.println("== " + step);
		Activity activity = current();
		if (activity == null) {
			System.out.println("the app has closed");
			return;
		}
		System.out.println("activity " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle());
		// Only direct children of the layout are listed. Each child must carry
		// BALayout.LayoutParams, or the cast throws.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			String content = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
					: view instanceof Spinner ? "chosen \"" + ((Spinner) view).getSelectedItem() + "\"" : "";
			BALayout.LayoutParams bounds = (BALayout.LayoutParams) view.getLayoutParams();
			System.out.printf("  %-14s %-10s %-24s %-6s (%d, %d, %d x %d)%n", view.getTag(),
					view.getClass().getSimpleName(), content, view.getVisibility() == View.VISIBLE ? "shown" : "hidden",
					bounds.left, bounds.top, bounds.width, bounds.height);
		}
		// The toast persists across steps, so an earlier step's toast shows again until a new one
		// appears.
		System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
		View root = activity.getWindow().getDecorView();
		// createBitmap throws if the decor view was never laid out and has zero width or height.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// Each run of other characters becomes one '_': "2: tap btnSave" gives 2_tap_btnSave.png.
		File file = new File("target/screens/" + step.replaceAll("[^A-Za-z0-9]+", "_") + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file);
	}
}
