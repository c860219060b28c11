/*
 * Starts the app: it opens the database, shows the "main" menu layout and starts a screen when a
 * tile is tapped. It also owns the process globals. initializeProcessGlobals, which the screens
 * call from afterFirstLayout, runs each module's _process_globals once. Here that creates the SQL
 * object that _activity_create opens on the first create. Tile handlers pass data to the next
 * screen through the static fields _qurytitle and _val, which are set just before StartActivity.
 */
package Drarerex.barcode;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

/**
 * The launcher: the main menu, whose tiles open the app's screens. It holds the process globals
 * that the other modules read: the database and what addmus shows.
 */
public class main extends Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	/**
	 * Process-wide database handle. _process_globals creates it empty and the first
	 * activity_create opens it; the tests run their queries through it.
	 */
	public static SQL _sql1 = null;
	/**
	 * _import_click sets _qurytitle and _val just before addmus starts, and AddmusTest sees
	 * _qurytitle as the title of addmus.
	 */
	public static String _qurytitle = "";
	public static String _val = "";
	/**
	 * These fields are never assigned in this class. They serve only as receivers for the static
	 * getObject calls in the click handlers, which Java resolves by the field's type without
	 * dereferencing the null value.
	 */
	public addmus _addmus = null;
	public selmus _selmus = null;
	public sendsms _sendsms = null;
	public guide _guide = null;
	public barcodegenerator _barcodegenerator = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "Drarerex.barcode", "Drarerex.barcode.main");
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
activityBA = new BA(this, layout, processBA, "Drarerex.barcode", "Drarerex.barcode.main");
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
// Called before activity_create so that _sql1 exists when _activity_create initializes it.
initializeProcessGlobals();
BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this == mostCurrent) {
processBA.setActivityPaused(false);
}
}
}

public static Class<?> getObject() {
return main.class;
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

/** Runs every module's process globals once in the process. */
public static void initializeProcessGlobals() {
if (!processGlobalsRun) {
// The flag is set before the globals run, so a call that throws is not retried by later screens.
// That exception reaches the caller wrapped in a RuntimeException.
processGlobalsRun = true;
try {
main._process_globals();
addmus._process_globals();
selmus._process_globals();
sendsms._process_globals();
guide._process_globals();
barcodegenerator._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}

public static String _activity_create(boolean _firsttime) throws Exception{
// the database is opened once in the process, and its tables made where missing
if (_firsttime) { 
// The last argument lets the file be created in the internal directory when it is absent.
_sql1.Initialize(Common.File.getDirInternal(),"anbar.db",true);
// number is REAL here but TEXT in trakonesh, so one saved count of 1000 reads back as 1000.0 from
// anbar and as 1000 from trakonesh, as AddmusTest asserts.
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS anbar (id TEXT, name TEXT, number REAL, price TEXT, daste TEXT, moshtari TEXT, alert TEXT, date TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS trakonesh (r INTEGER, type TEXT, id TEXT, name TEXT, number TEXT, price TEXT, daste TEXT, moshtari TEXT, date TEXT)");
 };
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _barcodereader_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._barcodegenerator.getObject());
return "";
}
public static String  _close_click() throws Exception{
// Finishing main ends the app; MainTest finds no current activity afterwards.
mostCurrent._activity.Finish();
return "";
}
public static String  _import_click() throws Exception{
// addmus shows this title, and an empty id for a new product
_qurytitle = "\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0644\u0627";
_val = "";
Common.StartActivity(processBA,mostCurrent._addmus.getObject());
return "";
}
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_qurytitle = "";
_val = "";
return "";
}
public static String  _sale_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._selmus.getObject());
return "";
}
public static String  _sms_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._sendsms.getObject());
return "";
}
public static String  _us_click() throws Exception{
Common.StartActivity(processBA,mostCurrent._guide.getObject());
return "";
}

static class WaitForLayout implements Runnable {
@Override
public void run() {
if (!main.afterFirstLayout && main.mostCurrent != null) {
// poll until the layout has been measured
if (main.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
main.afterFirstLayout = true;
main.mostCurrent.afterFirstLayout();
}
}
}
}
}
