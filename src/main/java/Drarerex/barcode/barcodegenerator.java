/*
 * Turns typed text into a barcode image on the generator screen. After the first measured layout,
 * activity_create loads the "generation" layout and fills spinner1 with seven format names. A tap
 * on button1 maps the selected index to one encoder class, draws edittext1's text with it and
 * shows the bitmap in imageview1. The static handlers reach the views only through mostCurrent,
 * which onCreate and onResume set and onPause clears, so they always work on whichever instance is
 * current.
 */
package Drarerex.barcode;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

/**
 * The barcode generator: draws the text of edittext1 as a barcode in the format chosen in spinner1,
 * through the class modules.
 */
public class barcodegenerator extends Activity {
	public static barcodegenerator mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Static, so it outlives each instance: it is true only until the first activity_create in the
	 * process, and that event receives it as its firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;

	public EditTextWrapper _edittext1 = null;
	public SpinnerWrapper _spinner1 = null;
	public ImageViewWrapper _imageview1 = null;
	public ButtonWrapper _button1 = null;
	public ButtonWrapper _button2 = null;
	public ButtonWrapper _back = null;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
processBA = new BA(getApplicationContext(), null, null, "Drarerex.barcode", "Drarerex.barcode.barcodegenerator");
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
activityBA = new BA(this, layout, processBA, "Drarerex.barcode", "Drarerex.barcode.barcodegenerator");
processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
ViewWrapper.lastId = 0;
_activity = new ActivityWrapper(activityBA, "activity");
main.initializeProcessGlobals();
BA.LogInfo("** Activity (barcodegenerator) Create, isFirst = " + isFirst + " **");
processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
isFirst = false;
if (this == mostCurrent) {
processBA.setActivityPaused(false);
}
}
}

public static Class<?> getObject() {
return barcodegenerator.class;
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
// LoadLayout fills the view fields from the "generation" layout, so _spinner1 and the other views
// can be used only after this line.
mostCurrent._activity.LoadLayout("generation",mostCurrent.activityBA);
// The order of these Add calls fixes the indices that _button1_click switches on, from 0 for Aztec
// up to 6 for EAN-8. BarcodeTest picks formats by the same numbers, so reordering them here means
// changing the switch and those tests too.
mostCurrent._spinner1.Add("Aztec");
mostCurrent._spinner1.Add("Codabar");
mostCurrent._spinner1.Add("Code 128");
mostCurrent._spinner1.Add("Code 39");
mostCurrent._spinner1.Add("Data Matrix");
mostCurrent._spinner1.Add("EAN-13");
mostCurrent._spinner1.Add("EAN-8");
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _button1_click() throws Exception{
// draws the text in the chosen format; text that the format can't take shows the error instead
try {
CanvasWrapper.BitmapWrapper _bmp;
// Any index outside 0 to 6 takes the default branch, which returns at once and leaves the image as
// it was.
switch (mostCurrent._spinner1.getSelectedIndex()) {
case 0: {
// Each case builds a fresh encoder, initializes it with the activity's BA and draws the current
// text, so nothing carries over between taps.
azteccode _code = new azteccode();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawazteccode(mostCurrent._edittext1.getText());
break; }
case 1: {
codabar _code = new codabar();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawcodabar(mostCurrent._edittext1.getText());
break; }
case 2: {
code128 _code = new code128();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawcode128(mostCurrent._edittext1.getText());
break; }
case 3: {
code39 _code = new code39();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawcode39(mostCurrent._edittext1.getText());
break; }
case 4: {
datamatrix _code = new datamatrix();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawdatamatrixcode(mostCurrent._edittext1.getText());
break; }
case 5: {
ean13 _code = new ean13();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawean13(mostCurrent._edittext1.getText());
break; }
case 6: {
ean8 _code = new ean8();
_code._initialize(mostCurrent.activityBA);
_bmp = _code._drawean8(mostCurrent._edittext1.getText());
break; }
default:
return "";
}
// _bmp is assigned on every path that reaches this line. If a draw throws, this line is skipped
// and imageview1 keeps its previous bitmap, which BarcodeTest checks with assertSame.
mostCurrent._imageview1.setBitmap(_bmp.getObject());
 } 
       catch (Exception e) {
// e.toString() gives the exception's class name and its message, for example a
// NumberFormatException for an EAN code with a letter in it. The true argument asks for the long
// toast.
Common.ToastMessageShow(BA.ObjectToCharSequence(e.toString()),true);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

static class WaitForLayout implements Runnable {
@Override
public void run() {
if (!barcodegenerator.afterFirstLayout && barcodegenerator.mostCurrent != null) {
// poll until the layout has been measured
if (barcodegenerator.mostCurrent.layout.getWidth() == 0) {
BA.handler.postDelayed(this, 5L);
} else {
barcodegenerator.mostCurrent.layout.getLayoutParams().height = barcodegenerator.mostCurrent.layout.getHeight();
barcodegenerator.mostCurrent.layout.getLayoutParams().width = barcodegenerator.mostCurrent.layout.getWidth();
barcodegenerator.afterFirstLayout = true;
barcodegenerator.mostCurrent.afterFirstLayout();
}
}
}
}
}
