/*
 * Shows the guide screen, whose activity_create only loads the "guid" layout. Its lifecycle runs
 * in a fixed order. onCreate makes one process BA per process, plus a BALayout. WaitForLayout then
 * polls every 5 ms until that layout has a width. Finally afterFirstLayout builds the activity's
 * BA, runs the process globals and raises activity_create. onPause and onResume keep mostCurrent
 * and the process BA's paused flag in step with the visible instance.
 */
package Drarerex.barcode;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * The guide screen: its layout and views.
 */
public class guide extends Activity {
	public static guide mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	public ScrollViewWrapper _scrollview1 = null;
	public ScrollViewWrapper _scrollview2 = null;
	public ScrollViewWrapper _scrollview3 = null;
	public PanelWrapper _panel4 = null;
	public ButtonWrapper _left = null;
	public ButtonWrapper _right = null;
	public LabelWrapper _title = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "Drarerex.barcode", "Drarerex.barcode.guide");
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
// Only the instance that is still current builds its BA. An instance replaced by a newer onCreate
// before its layout was measured does nothing here.
if (this == mostCurrent) {
activityBA = new BA(this, layout, processBA, "Drarerex.barcode", "Drarerex.barcode.guide");
// The weak reference lets the process BA reach this activity's BA without keeping the activity
// alive.
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
// This runs before activity_create so that every module's globals, such as main._sql1, exist
// first. main does this work only once per process, whichever screen calls it first.
main.initializeProcessGlobals();
BA.LogInfo("** Activity (guide) Create, isFirst = " + isFirst + " **");
// Raises activity_create with isFirst as its only argument; _activity_create receives it as
// _firsttime.
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this == mostCurrent) {
processBA.setActivityPaused(false);
}
}
}

public static Class<?> getObject() {
return guide.class;
}

@Override
public void onPause() {
super.onPause();
if (_activity != null && this == mostCurrent) {
processBA.setActivityPaused(true);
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
mostCurrent._activity.LoadLayout("guid",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

static class WaitForLayout implements Runnable {
@Override
public void run() {
if (!guide.afterFirstLayout && guide.mostCurrent != null) {
// poll until the layout has been measured
if (guide.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
// Pins the layout params to the measured pixel size before afterFirstLayout builds on them.
guide.mostCurrent.layout.getLayoutParams().height = guide.mostCurrent.layout.getHeight();
guide.mostCurrent.layout.getLayoutParams().width = guide.mostCurrent.layout.getWidth();
guide.afterFirstLayout = true;
guide.mostCurrent.afterFirstLayout();
}
}
}
}
}
