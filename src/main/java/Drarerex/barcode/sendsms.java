/*
 * Shows the SMS screen: activity_create loads the "gosms" layout, which fills the view fields
 * below by name. Everything else is the lifecycle the screens share, from the measured-layout poll
 * to the paused flag that onPause and onResume keep.
 */
package Drarerex.barcode;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The SMS screen: its layout and views.
 */
public class sendsms extends Activity {
	public static sendsms mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	public EditTextWrapper _number = null;
	public EditTextWrapper _matn = null;
	public ButtonWrapper _send = null;
	public ButtonWrapper _cancell = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "Drarerex.barcode", "Drarerex.barcode.sendsms");
processBA.loadHtSubs(getClass());
BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
}
// The activity is reported as paused until afterFirstLayout runs.
processBA.setActivityPaused(true);
this.layout = new BALayout(this);
setContentView(this.layout);
afterFirstLayout = false;
BA.handler.postDelayed(new WaitForLayout(), 5L);
}

private void afterFirstLayout() {
if (this == mostCurrent) {
activityBA = new BA(this, layout, processBA, "Drarerex.barcode", "Drarerex.barcode.sendsms");
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
// Resets ViewWrapper's shared lastId counter to 0 before this screen's views are made.
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
// Runs every module's globals the first time any screen reaches this point; later calls do
// nothing.
main.initializeProcessGlobals();
BA.LogInfo("** Activity (sendsms) Create, isFirst = " + isFirst + " **");
// isFirst is true only for the first create in the process, so a recreated screen gets false.
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this == mostCurrent) {
processBA.setActivityPaused(false);
}
}
}

/**
 * Static, so callers can start this screen with StartActivity through a field of this type,
 * without an instance.
 */
public static Class<?> getObject() {
return sendsms.class;
}

@Override
public void onPause() {
super.onPause();
if (_activity != null && this == mostCurrent) {
processBA.setActivityPaused(true);
// Clearing mostCurrent stops a pending WaitForLayout poll and leaves the static handlers without
// an instance until onResume.
mostCurrent = null;
}
}

@Override
public void onResume() {
super.onResume();
mostCurrent = this;
if (activityBA != null) {
processBA.setActivityPaused(false);
}
}

public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("gosms",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

static class WaitForLayout implements Runnable {
@Override
public void run() {
if (!sendsms.afterFirstLayout && sendsms.mostCurrent != null) {
// poll until the layout has been measured
if (sendsms.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
// Fixes the layout's params at the measured width and height before afterFirstLayout builds on
// them.
sendsms.mostCurrent.layout.getLayoutParams().height = sendsms.mostCurrent.layout.getHeight();
sendsms.mostCurrent.layout.getLayoutParams().width = sendsms.mostCurrent.layout.getWidth();
// Set before the call, so any other pending poll finds it set and stops.
sendsms.afterFirstLayout = true;
sendsms.mostCurrent.afterFirstLayout();
}
}
}
}
}
