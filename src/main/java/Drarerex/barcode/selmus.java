/*
 * Shows the selling screen: activity_create loads the "sel" layout, which fills the view fields
 * below by name. Everything else is the same activity lifecycle as the other screens, with this
 * class's own static mostCurrent and process BA.
 */
package Drarerex.barcode;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The selling screen: its layout and views.
 */
public class selmus extends Activity {
	/**
	 * Set on create and on resume and cleared on pause, so static code that reads it gets null
	 * while this screen is paused.
	 */
	public static selmus mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Made by the first onCreate in the process and kept by later instances, so a recreated screen
	 * reuses it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	public EditTextWrapper _seledid = null;
	public LabelWrapper _mojod = null;
	public EditTextWrapper _namkala = null;
	public EditTextWrapper _countadded = null;
	public ButtonWrapper _plus = null;
	public ButtonWrapper _mines = null;
	public EditTextWrapper _gheymat = null;
	public SpinnerWrapper _daste = null;
	public EditTextWrapper _newkharidar = null;
	public SpinnerWrapper _kharidar = null;
	public ButtonWrapper _okadd = null;
	public ButtonWrapper _cancel = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "Drarerex.barcode", "Drarerex.barcode.selmus");
processBA.loadHtSubs(getClass());
BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
}
// The activity is reported as paused until afterFirstLayout runs.
processBA.setActivityPaused(true);
this.layout = new BALayout(this);
setContentView(this.layout);
afterFirstLayout = false;
// WaitForLayout checks again every 5 ms until the layout has a width, and then afterFirstLayout
// runs once.
BA.handler.postDelayed(new WaitForLayout(), 5L);
}

private void afterFirstLayout() {
if (this == mostCurrent) {
activityBA = new BA(this, layout, processBA, "Drarerex.barcode", "Drarerex.barcode.selmus");
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
main.initializeProcessGlobals();
BA.LogInfo("** Activity (selmus) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
// Checked again after the event, so the paused flag is cleared only if this instance is still the
// current one.
if (this == mostCurrent) {
processBA.setActivityPaused(false);
}
}
}

public static Class<?> getObject() {
return selmus.class;
}

@Override
public void onPause() {
super.onPause();
// _activity is set only in afterFirstLayout, so an instance paused before its first layout leaves
// mostCurrent and the paused flag untouched.
if (_activity != null && this == mostCurrent) {
processBA.setActivityPaused(true);
mostCurrent = null;
}
}

@Override
public void onResume() {
super.onResume();
mostCurrent = this;
// Until afterFirstLayout has built activityBA the paused flag stays set, and afterFirstLayout
// clears it itself.
if (activityBA != null) {
processBA.setActivityPaused(false);
}
}

public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("sel",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

static class WaitForLayout implements Runnable {
@Override
public void run() {
// Polling stops once afterFirstLayout has run, or when no instance is current, for example after
// onPause has cleared mostCurrent.
if (!selmus.afterFirstLayout && selmus.mostCurrent != null) {
// poll until the layout has been measured
if (selmus.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
selmus.mostCurrent.layout.getLayoutParams().height = selmus.mostCurrent.layout.getHeight();
selmus.mostCurrent.layout.getLayoutParams().width = selmus.mostCurrent.layout.getWidth();
selmus.afterFirstLayout = true;
selmus.mostCurrent.afterFirstLayout();
}
}
}
}
}
