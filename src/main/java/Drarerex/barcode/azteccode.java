/*
 * Renders text as an Aztec symbol into a 400x400 black-and-white Android Bitmap using ZXing.
 * _initialize must run first: it builds the B4A runtime context, runs _class_globals to create the
 * JavaObject wrapper, and then binds that wrapper to this instance. _drawazteccode then reaches
 * drawAztecCode reflectively through the wrapper and wraps the returned Bitmap in a B4A
 * BitmapWrapper.
 */
package Drarerex.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.HashMap;

public class azteccode extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first initialization fills it through loadHtSubs, and
     * later BA objects are handed the already-built map.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; later calls reuse it but still rerun the class
        // globals below, which replaces _nativeme.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.barcode.azteccode");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", azteccode.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then reports every sub name as not found, so nothing is dispatched
        // through this method.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4j.object.JavaObject _nativeme = null;
	public Drarerex.barcode.main _main = null;
	public Drarerex.barcode.mainview _mainview = null;
	public Drarerex.barcode.edit _edit = null;
	public Drarerex.barcode.filter _filter = null;
	public Drarerex.barcode.guide _guide = null;
	public Drarerex.barcode.selmus _selmus = null;
	public Drarerex.barcode.addmus _addmus = null;
	public Drarerex.barcode.sendsms _sendsms = null;
	public Drarerex.barcode.barcodegenerator _barcodegenerator = null;
public String  _class_globals() throws Exception{
_nativeme = new JavaObject();
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawazteccode(String _barcode2draw) throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _nativeme.RunMethod("drawAztecCode",new Object[]{_barcode2draw}));
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// Has to come after innerInitialize, because _nativeme only exists once _class_globals has run;
// binding it to this object is what lets RunMethod find drawAztecCode.
_nativeme.setObject(this);
return "";
}
public Bitmap  drawAztecCode(String _barcode2draw) {
return encodeAsBitmap(_barcode2draw,400,400);
}
public Bitmap  encodeAsBitmap(String _contents,int _img_width,int _img_height) {
BitMatrix _result = new AztecWriter().encode(_contents,BarcodeFormat.AZTEC,_img_width,_img_height);
Bitmap _bitmap = Bitmap.createBitmap(_img_width,_img_height,Bitmap.Config.RGB_565);
for (int _x = 0;_x < _img_width ;_x++ ) {
for (int _y = 0;_y < _img_height ;_y++ ) {
// Each bitmap pixel copies the matrix cell at the same x and y, with true drawn black and false
// drawn white, one setPixel call per pixel.
_bitmap.setPixel(_x,_y,_result.get(_x,_y) ? Color.BLACK : Color.WHITE);
 }
 }
return _bitmap;
}
}
