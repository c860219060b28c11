/*
 * Enters stock for one product id into the anbar table of the shared database main._sql1 and logs
 * each entry in trakonesh. The Android lifecycle methods build a process-wide BA and, after the
 * first layout pass, a per-activity BA, then raise activity_create, activity_resume,
 * activity_pause and the view events to the static underscore-prefixed handlers, which reach the
 * views through mostCurrent. _globals creates the view wrappers before _activity_create loads the
 * adding layout, fills both spinners and, when the id already has a row, loads its stored values.
 * The static _stock, _okdaste and _okmoshtari are shared by the handlers: the id lookup and item
 * clicks set them, and _okadd_click writes them out. Saving replaces any existing row with one
 * holding the entered count plus _stock, appends a trakonesh row and finishes the activity.
 */
package Drarerex.barcode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items through addMenuItem; the static fields
 * below are shared by every instance in the process.
 */
public class addmus extends Activity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause by the front
	 * instance; the static handlers reach the views through it.
	 */
	public static addmus mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a measured width and reset in each onCreate, so
	 * each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to that event
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and kept for later instances; loadHtSubs
	 * registers this class's handler methods with it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the layout, created in afterFirstLayout; while it is null,
	 * onResume posts no ResumeMessage.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing; a later onCreate finishes it so only one copy
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress, looked up on the first key press; null
     * means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	/**
	 * Stored quantity for the id in _addedid, or 0 when that id has no row; added to the entered
	 * count on save.
	 */
	public static int _stock = 0;
	/**
	 * Value written to the daste column on save: a fixed default string until a spinner choice,
	 * typed text or stored value replaces it.
	 */
	public static String _okdaste = "";
	/**
	 * Same role as _okdaste, for the moshtari column.
	 */
	public static String _okmoshtari = "";
	public mainview _mainview = null;
	public edit _edit = null;
	public filter _filter = null;
	public guide _guide = null;
	public selmus _selmus = null;
	public sendsms _sendsms = null;
	public barcodegenerator _barcodegenerator = null;
	public main _main = null;
	public LabelWrapper _mojod = null;
	public EditTextWrapper _namkala = null;
	public EditTextWrapper _gheymat = null;
	public EditTextWrapper _newdaste = null;
	public EditTextWrapper _newmoshtari = null;
	public EditTextWrapper _addedid = null;
	public EditTextWrapper _countadded = null;
	public EditTextWrapper _alert = null;
	public SpinnerWrapper _moshtari = null;
	public SpinnerWrapper _daste = null;
	public ButtonWrapper _cancel = null;
	public Common __c = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Set first so that WaitForLayout and the handlers find this instance.
mostCurrent = this;
// The first instance builds processBA; later instances reuse it and instead finish an earlier
// instance that paused without finishing.
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "Drarerex.barcode", "Drarerex.barcode.addmus");
processBA.loadHtSubs(getClass());
BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
} else if (previousOne != null) {
Activity previous = previousOne.get();
if (previous != null && previous != this) {
BA.LogInfo("Killing previous instance (addmus).");
previous.finish();
}
}
// Stays paused until afterFirstLayout raises activity_resume.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Drops the link to an older activity runtime; afterFirstLayout sets the new one.
processBA.sharedProcessBA.activityBA = null;
this.layout = new BALayout(this);
setContentView(this.layout);
afterFirstLayout = false;
WaitForLayout waitForLayout = new WaitForLayout();
// When startFromActivity returns true, the first layout poll is posted 5 ms later.
if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, true)) {
BA.handler.postDelayed(waitForLayout, 5L);
}
}

private void afterFirstLayout() {
// Does nothing if a newer instance took over while this one waited for its layout.
if (this == mostCurrent) {
activityBA = new BA(this, layout, processBA, "Drarerex.barcode", "Drarerex.barcode.addmus");
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
Msgbox.isDismissing = false;
if (BA.isShellModeRuntimeCheck(processBA)) {
if (isFirst) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
processBA.raiseEvent2(null, true, "CREATE", true, "Drarerex.barcode.addmus", processBA, activityBA,
_activity, Common.Density, mostCurrent);
_activity.reinitializeForShell(activityBA, "activity");
}
// Order matters: process globals first, then _globals builds the view wrappers and resets the
// shared values that _activity_create then uses.
initializeProcessGlobals();
initializeGlobals();
BA.LogInfo("** Activity (addmus) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
// Cleared after the first create, so later creates in this process pass false.
isFirst = false;
if (this == mostCurrent) {
processBA.setActivityPaused(false);
BA.LogInfo("** Activity (addmus) Resume **");
processBA.raiseEvent(null, "activity_resume");
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
// Rebuilds the options menu so items added during activity_create appear.
try {
// invoked reflectively so the call also compiles against old API levels
Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
} catch (Exception e) {
e.printStackTrace();
}
}
}
}
}

@Override
public void addMenuItem(B4AMenuItem item) {
// Items are collected here and turned into real menu entries in onCreateOptionsMenu.
if (menuItems == null) {
menuItems = new ArrayList<>();
}
menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
boolean handled = false;
super.onCreateOptionsMenu(menu);
try {
// The home button is enabled by reflection only when an activity_actionbarhomeclick handler
// exists; any failure is printed and ignored.
if (processBA.subExists("activity_actionbarhomeclick")) {
Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
.invoke(getClass().getMethod("getActionBar").invoke(this), true);
}
} catch (Exception e) {
e.printStackTrace();
}
// A hook returning true takes over the menu; otherwise each collected item becomes an entry whose
// click raises its lowercased event name plus _click.
if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
handled = true;
} else if (menuItems != null) {
for (B4AMenuItem item : menuItems) {
MenuItem menuItem = menu.add(item.title);
if (item.drawable != null) {
menuItem.setIcon(item.drawable);
}
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
try {
if (item.addToBar) {
MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
}
} catch (Exception e) {
e.printStackTrace();
}
}
menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
}
// Returns true only when a hook ran or items exist; the result of super is not used.
handled = true;
}
return handled;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
boolean handled;
// The action bar home button raises activity_actionbarhomeclick; other items get default handling.
if (item.getItemId() == android.R.id.home) {
processBA.raiseEvent(null, "activity_actionbarhomeclick");
handled = true;
} else {
handled = super.onOptionsItemSelected(item);
}
return handled;
}

@Override
public boolean onPrepareOptionsMenu(Menu menu) {
super.onPrepareOptionsMenu(menu);
processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
return true;
}

@Override
protected void onStart() {
super.onStart();
processBA.runHook("onstart", this, null);
}

@Override
protected void onStop() {
super.onStop();
processBA.runHook("onstop", this, null);
}

@Override
public void onWindowFocusChanged(boolean hasFocus) {
super.onWindowFocusChanged(hasFocus);
// Raised only when a handler exists.
if (processBA.subExists("activity_windowfocuschanged")) {
processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
}

public static Class<?> getObject() {
return addmus.class;
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
boolean handled = true;
// A hook that handles the key consumes it; without an activity_keypress handler the key goes
// straight to super.
if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
if (onKeySubExist == null) {
onKeySubExist = processBA.subExists("activity_keypress");
}
if (onKeySubExist) {
// the back key is handled asynchronously on newer devices
if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
HandleKeyDelayed delayed = new HandleKeyDelayed();
delayed.kc = keyCode;
BA.handler.post(delayed);
return handled;
}
// Other keys, and the back key on older versions, are handled inline; when runDirectly returns
// false, super gets the key.
if (new HandleKeyDelayed().runDirectly(keyCode)) {
return handled;
}
}
handled = super.onKeyDown(keyCode, event);
}
return handled;
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
boolean handled;
if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
handled = true;
} else {
if (onKeyUpSubExist == null) {
onKeyUpSubExist = processBA.subExists("activity_keyup");
}
if (onKeyUpSubExist) {
// A null or true result consumes the key; only false passes it on to super.
Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
if (result == null || result) {
return true;
}
}
handled = super.onKeyUp(keyCode, event);
}
return handled;
}

@Override
public void onNewIntent(Intent intent) {
super.onNewIntent(intent);
// Keeps getIntent pointing at the newest intent.
setIntent(intent);
processBA.runHook("onnewintent", this, new Object[]{intent});
}

@Override
public void onPause() {
super.onPause();
// Only the front instance reports a pause; an instance that was already replaced does nothing
// here.
if (_activity != null && this == mostCurrent) {
Msgbox.dismiss(true);
BA.LogInfo("** Activity (addmus) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
if (mostCurrent != null) {
processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
}
processBA.setActivityPaused(true);
// mostCurrent is cleared; an instance that is not finishing is remembered so a later onCreate
// finishes it.
mostCurrent = null;
if (!activityBA.activity.isFinishing()) {
previousOne = new WeakReference<>(this);
}
Msgbox.isDismissing = false;
processBA.runHook("onpause", this, null);
}
}

@Override
public void onDestroy() {
super.onDestroy();
// Forgets the paused instance so a later onCreate has nothing to finish.
previousOne = null;
processBA.runHook("ondestroy", this, null);
}

@Override
public void onResume() {
super.onResume();
mostCurrent = this;
Msgbox.isDismissing = false;
// activityBA is null on the first resume, where afterFirstLayout raises activity_resume itself;
// later resumes post a ResumeMessage.
if (activityBA != null) {
ResumeMessage message = new ResumeMessage(mostCurrent);
BA.handler.post(message);
}
processBA.runHook("onresume", this, null);
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
// Forwarded to processBA; the hook receives only the request and result codes, not the data.
processBA.onActivityResult(requestCode, resultCode, data);
processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
}

private static void initializeGlobals() {
// Raises the globals event, handled by _globals, which creates fresh view wrappers and resets
// _stock, _okdaste and _okmoshtari.
processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
// permissions and grantResults are read in step, index by index.
for (int index = 0; index < permissions.length; index++) {
// One event is raised for each requested permission.
Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
}
}

public static void initializeProcessGlobals() {
try {
// Looks up the app package's main class by name; any failure, including a missing class, is
// rethrown as a RuntimeException.
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
.invoke(null, null);
return;
} catch (Exception e) {
throw new RuntimeException(e);
}
}

public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("adding",mostCurrent.activityBA);
// All inputs and both spinners get the same background; the spinner dropdowns get a slightly
// different one.
mostCurrent._namkala.setColor(Colors.RGB(245, 222, 179));
mostCurrent._gheymat.setColor(Colors.RGB(245, 222, 179));
mostCurrent._newdaste.setColor(Colors.RGB(245, 222, 179));
mostCurrent._newmoshtari.setColor(Colors.RGB(245, 222, 179));
mostCurrent._addedid.setColor(Colors.RGB(245, 222, 179));
mostCurrent._countadded.setColor(Colors.RGB(245, 222, 179));
mostCurrent._alert.setColor(Colors.RGB(245, 222, 179));
mostCurrent._moshtari.setColor(Colors.RGB(245, 222, 179));
mostCurrent._moshtari.setDropdownBackgroundColor(Colors.RGB(230, 222, 179));
mostCurrent._daste.setColor(Colors.RGB(245, 222, 179));
mostCurrent._daste.setDropdownBackgroundColor(Colors.RGB(230, 222, 179));
// The title and product id come from main._qurytitle and main._val.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(main._qurytitle));
mostCurrent._addedid.setText(BA.ObjectToCharSequence(main._val));
mostCurrent._daste.setVisible(true);
mostCurrent._moshtari.setVisible(true);
mostCurrent._newdaste.setVisible(false);
mostCurrent._newmoshtari.setVisible(false);
// Both spinners are cleared and given a fixed first entry, so stored values start at position 1,
// which the item-click handlers rely on.
mostCurrent._daste.Clear();
mostCurrent._moshtari.Clear();
// first entry of each spinner opens the field for a new group / customer
mostCurrent._daste.Add("\u06af\u0631\u0648\u0647 \u062c\u062f\u06cc\u062f");
mostCurrent._moshtari.Add("\u0645\u0634\u062a\u0631\u06cc \u062c\u062f\u06cc\u062f");
// The count starts at 1, formatted with no decimals.
mostCurrent._countadded.setText(BA.ObjectToCharSequence(Common.NumberFormat(1.0, 0, 0)));
mostCurrent._namkala.setText(BA.ObjectToCharSequence(""));
SQL.CursorWrapper _dastecursor = new SQL.CursorWrapper();
// Each distinct daste value is appended after the fixed entry; the cursor is closed once read.
_dastecursor.setObject(main._sql1.ExecQuery("SELECT DISTINCT daste FROM anbar ORDER BY daste ASC"));
// With an empty table limit is -1, the loop does not run, and only the fixed entry remains.
int limit = _dastecursor.getRowCount() - 1;
for (int _i = 0; _i <= limit; _i++) {
_dastecursor.setPosition(_i);
mostCurrent._daste.Add(_dastecursor.GetString("daste"));
}
_dastecursor.Close();
SQL.CursorWrapper _moshtaricursor = new SQL.CursorWrapper();
// Fills the moshtari spinner the same way from the distinct moshtari values.
_moshtaricursor.setObject(main._sql1.ExecQuery("SELECT DISTINCT moshtari FROM anbar ORDER BY daste ASC"));
int limit2 = _moshtaricursor.getRowCount() - 1;
for (int _i = 0; _i <= limit2; _i++) {
_moshtaricursor.setPosition(_i);
mostCurrent._moshtari.Add(_moshtaricursor.GetString("moshtari"));
}
_moshtaricursor.Close();
// an existing product: load its stored values and show its group / customer as text
if (main._sql1.ExecQuerySingleResult2("SELECT number FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})!= null) { 
// number is parsed as a double and truncated, so a stored 7.0 gives _stock = 7; the other columns
// fill the text fields.
_stock = (int) Double.parseDouble(main._sql1.ExecQuerySingleResult2("SELECT number FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()}));
mostCurrent._namkala.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT name FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
mostCurrent._gheymat.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT price FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
mostCurrent._alert.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT alert FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
// The spinners are swapped for text fields showing the stored daste and moshtari, and the _ok
// values take those texts, so a save keeps them unless they are edited.
mostCurrent._daste.setVisible(false);
mostCurrent._moshtari.setVisible(false);
mostCurrent._newdaste.setVisible(true);
mostCurrent._newmoshtari.setVisible(true);
mostCurrent._newdaste.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT daste FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
mostCurrent._newmoshtari.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT moshtari FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
_okdaste = mostCurrent._newdaste.getText();
_okmoshtari = mostCurrent._newmoshtari.getText();
 };
// _mojod shows _stock after a fixed prefix; for an id with no row, this is the 0 set by _globals.
mostCurrent._mojod.setText(BA.ObjectToCharSequence("\u0645\u0648\u062c\u0648\u062f\u06cc= "+Common.NumberFormat(_stock, 0, 0)));
return "";
}
/**
 * Pause and resume need no work here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _addedid_textchanged(String _old,String _new) throws Exception{
// Runs on each edit of the id, so the form follows the id as it is typed: a match loads that row,
// and anything else resets the form.
if (main._sql1.ExecQuerySingleResult2("SELECT number FROM anbar WHERE id =(?)",new String[]{_new})!= null) { 
_stock = (int) Double.parseDouble(main._sql1.ExecQuerySingleResult2("SELECT number FROM anbar WHERE id =(?)",new String[]{_new}));
mostCurrent._namkala.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT name FROM anbar WHERE id =(?)",new String[]{_new})));
mostCurrent._gheymat.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT price FROM anbar WHERE id =(?)",new String[]{_new})));
mostCurrent._alert.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT alert FROM anbar WHERE id =(?)",new String[]{_new})));
mostCurrent._daste.setVisible(false);
mostCurrent._moshtari.setVisible(false);
mostCurrent._newdaste.setVisible(true);
mostCurrent._newmoshtari.setVisible(true);
mostCurrent._newdaste.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT daste FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
mostCurrent._newmoshtari.setText(BA.ObjectToCharSequence(main._sql1.ExecQuerySingleResult2("SELECT moshtari FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})));
_okdaste = mostCurrent._newdaste.getText();
_okmoshtari = mostCurrent._newmoshtari.getText();
 }else {
// No row: the fields are cleared, the spinners are shown again, and both _ok values return to the
// default string used by _globals.
_stock = 0;
mostCurrent._namkala.setText(BA.ObjectToCharSequence(""));
mostCurrent._gheymat.setText(BA.ObjectToCharSequence(""));
mostCurrent._alert.setText(BA.ObjectToCharSequence(""));
mostCurrent._daste.setVisible(true);
mostCurrent._moshtari.setVisible(true);
mostCurrent._newdaste.setVisible(false);
mostCurrent._newmoshtari.setVisible(false);
mostCurrent._newdaste.setText(BA.ObjectToCharSequence(""));
mostCurrent._newmoshtari.setText(BA.ObjectToCharSequence(""));
_okdaste = "\u062e\u0627\u0644\u06cc";
_okmoshtari = "\u062e\u0627\u0644\u06cc";
 };
mostCurrent._mojod.setText(BA.ObjectToCharSequence("\u0645\u0648\u062c\u0648\u062f\u06cc= "+Common.NumberFormat(_stock, 0, 0)));
return "";
}
public static String  _cancel_click() throws Exception{
// Leaves without writing anything.
mostCurrent._activity.Finish();
return "";
}
public static String  _daste_itemclick(int _position,Object _value) throws Exception{
// Position 0 is the fixed entry: the spinner gives way to the text field, and _okdaste is reset
// until text typed there is copied in by _newdaste_textchanged.
if (_position==0) { 
mostCurrent._newdaste.setVisible(true);
_okdaste = "\u062e\u0627\u0644\u06cc";
mostCurrent._daste.setVisible(false);
 }else {
// Any other position stores the chosen value.
_okdaste = BA.ObjectToString(_value);
 };
return "";
}
public static String  _globals() throws Exception{
// Runs before _activity_create for each new instance, creating new wrappers and resetting the
// shared values.
mostCurrent._mojod = new LabelWrapper();
_stock = 0;
mostCurrent._namkala = new EditTextWrapper();
mostCurrent._gheymat = new EditTextWrapper();
mostCurrent._newdaste = new EditTextWrapper();
mostCurrent._newmoshtari = new EditTextWrapper();
mostCurrent._addedid = new EditTextWrapper();
mostCurrent._countadded = new EditTextWrapper();
mostCurrent._alert = new EditTextWrapper();
mostCurrent._moshtari = new SpinnerWrapper();
mostCurrent._daste = new SpinnerWrapper();
// Default for both _ok values; the id lookup, the item clicks and the save restore the same string
// when nothing was chosen.
_okdaste = "\u062e\u0627\u0644\u06cc";
_okmoshtari = "\u062e\u0627\u0644\u06cc";
mostCurrent._cancel = new ButtonWrapper();
return "";
}
public static String  _mines_click() throws Exception{
// The count never goes below 0: "1" becomes "0", and at "0" the click does nothing. Text that is
// not a number makes parseDouble throw.
if (Double.parseDouble(mostCurrent._countadded.getText())>0.0) { 
mostCurrent._countadded.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._countadded.getText())-1.0, 0, 0, 0, false)));
 };
return "";
}
public static String  _moshtari_itemclick(int _position,Object _value) throws Exception{
// Same as _daste_itemclick, for the moshtari spinner.
if (_position==0) { 
mostCurrent._newmoshtari.setVisible(true);
_okmoshtari = "\u062e\u0627\u0644\u06cc";
mostCurrent._moshtari.setVisible(false);
 }else {
_okmoshtari = BA.ObjectToString(_value);
 };
return "";
}
public static String  _newdaste_textchanged(String _old,String _new) throws Exception{
// Each keystroke replaces _okdaste, so the value saved is whatever the field holds last.
_okdaste = _new;
return "";
}
public static String  _newmoshtari_textchanged(String _old,String _new) throws Exception{
_okmoshtari = _new;
return "";
}
public static String  _okadd_click() throws Exception{
// An empty id shows a toast and saves nothing; the activity stays open.
if (mostCurrent._addedid.getText().equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0645\u062d\u0635\u0648\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"),false);
 }else {
// An empty alert or price is saved as 0.
if (mostCurrent._alert.getText().equals("")) { 
mostCurrent._alert.setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
 };
if (mostCurrent._gheymat.getText().equals("")) { 
mostCurrent._gheymat.setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
 };
// A visible but empty text field means nothing was typed, so the default string is saved; a hidden
// field leaves the spinner choice in place.
if (mostCurrent._newdaste.getText().equals("") && mostCurrent._newdaste.getVisible()) { 
_okdaste = "\u062e\u0627\u0644\u06cc";
 };
if (mostCurrent._newmoshtari.getText().equals("") && mostCurrent._newmoshtari.getVisible()) { 
_okmoshtari = "\u062e\u0627\u0644\u06cc";
 };
// An unnamed product gets a fixed prefix followed by a number from Common.Rnd(0, 10000).
if (mostCurrent._namkala.getText().equals("")) { 
mostCurrent._namkala.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u06cc "+BA.NumberToString(Common.Rnd(0, 10000))));
 };
// The count is read before an existing row is deleted, so a count that is not a number stops the
// save with the old row still in place.
double _count = Double.parseDouble(Common.NumberFormat2(Double.parseDouble(mostCurrent._countadded.getText()), 0, 0, 0, false));
// an existing row is replaced by a new one holding the summed stock
if (main._sql1.ExecQuerySingleResult2("SELECT number FROM anbar WHERE id =(?)",new String[]{mostCurrent._addedid.getText()})!= null) { 
// The row is deleted here and reinserted below, so it keeps its id but gets the current date.
main._sql1.ExecNonQuery2("DELETE FROM anbar WHERE id = (?)",Common.ArrayToList(new String[]{mostCurrent._addedid.getText()}));
 };
// The stored quantity is the entered count, rounded to a whole number by NumberFormat2, plus the
// stock already on record. For example, a count of "3" with _stock = 5 stores 8.0. When the id is
// new, _stock is 0 and only the count is stored.
main._sql1.ExecNonQuery2("INSERT INTO anbar VALUES(?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{mostCurrent._addedid.getText(),mostCurrent._namkala.getText(),_count+_stock,mostCurrent._gheymat.getText(),_okdaste,_okmoshtari,mostCurrent._alert.getText(),DateTime.Date(DateTime.getNow())}));
int _lastr;
// max(r) yields null on an empty trakonesh table, so _lastr falls back to 0 and the first
// transaction gets r = 1. Later rows take the highest r so far plus one.
if (main._sql1.ExecQuerySingleResult("SELECT max(r) FROM trakonesh")!= null) { 
_lastr = (int) Double.parseDouble(main._sql1.ExecQuerySingleResult("SELECT max(r) FROM trakonesh"));
 }else {
_lastr = 0;
 };
// The log row holds r, a fixed label string, the id, the name, the entered count alone rather than
// the new total, and the same price, daste and moshtari as the anbar row.
main._sql1.ExecNonQuery2("INSERT INTO trakonesh VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_lastr+1,"\u062e\u0631\u06cc\u062f\u0627\u0631\u06cc",mostCurrent._addedid.getText(),mostCurrent._namkala.getText(),Common.NumberFormat2(_count, 0, 0, 0, false),mostCurrent._gheymat.getText(),_okdaste,_okmoshtari,DateTime.Date(DateTime.getNow())}));
// Reached only after both inserts; an exception in either leaves the activity open.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _plus_click() throws Exception{
// Adds 1 and rewrites the count with no decimals, so "2" becomes "3".
mostCurrent._countadded.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(mostCurrent._countadded.getText())+1.0, 0, 0, 0, false)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Posted from onResume; holds the activity weakly and raises activity_resume only if that activity
 * is still in front when the message runs.
 */
private static class ResumeMessage implements Runnable {
private final WeakReference<Activity> activity;

public ResumeMessage(Activity activity) {
this.activity = new WeakReference<>(activity);
}

@Override
public void run() {
addmus current = addmus.mostCurrent;
if (current != null && current == activity.get()) {
addmus.processBA.setActivityPaused(false);
BA.LogInfo("** Activity (addmus) Resume **");
if (current == addmus.mostCurrent) {
addmus.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
}
}
}
}

/**
 * Runs the activity_keypress handler either posted to the handler or inline; run uses the key code
 * stored in kc.
 */
private class HandleKeyDelayed implements Runnable {
int kc;

@Override
public void run() {
runDirectly(kc);
}

/**
 * The return value tells onKeyDown whether super still needs the key; the posted path ignores it.
 */
public boolean runDirectly(int keyCode) {
boolean handled = false;
Boolean result = (Boolean) addmus.processBA.raiseEvent2(addmus.this._activity, false, "activity_keypress", false,
keyCode);
// Only an explicit false lets the key pass through. For the back key the activity then finishes
// itself and the key counts as handled.
if (result != null && !result) {
if (keyCode == KeyEvent.KEYCODE_BACK) {
addmus.this.finish();
handled = true;
}
} else {
handled = true;
}
return handled;
}
}

/**
 * Raises the event name fixed at menu creation, with the item title as sender, and reports every
 * click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
private final String eventName;

public B4AMenuItemsClickListener(String eventName) {
this.eventName = eventName;
}

@Override
public boolean onMenuItemClick(MenuItem item) {
addmus.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
return true;
}
}

/**
 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured size
 * and runs afterFirstLayout once per instance.
 */
static class WaitForLayout implements Runnable {
@Override
public void run() {
// Stops when afterFirstLayout has already run or no instance is in front, for example after a
// pause during the wait.
if (!addmus.afterFirstLayout && addmus.mostCurrent != null) {
// poll until the layout has been measured
if (addmus.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
addmus.mostCurrent.layout.getLayoutParams().height = addmus.mostCurrent.layout.getHeight();
addmus.mostCurrent.layout.getLayoutParams().width = addmus.mostCurrent.layout.getWidth();
addmus.afterFirstLayout = true;
addmus.mostCurrent.afterFirstLayout();
}
}
}
}
}
