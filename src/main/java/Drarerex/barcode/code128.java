/*
 * Renders text as a Code 128 barcode into an 800x400 black-and-white Android Bitmap using ZXing's
 * MultiFormatWriter. _initialize has to be called first: it creates the B4A runtime context, runs
 * _class_globals to make the JavaObject wrapper, then binds the wrapper to this object.
 * _drawcode128 uses that wrapper to invoke drawCode128 by name, which passes fixed dimensions to
 * encodeAsBitmap, and wraps the resulting Bitmap for B4A.
 */
package Drarerex.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.HashMap;

public class code128 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared: filled by loadHtSubs on the first initialization, then handed to each
     * later BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Later initializations reuse the existing BA, yet the class globals below still run again
        // and recreate _nativeme.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.barcode.code128");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", code128.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Keeps the sender for the runtime, then returns SubNotFound no matter which sub is named.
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
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawcode128(String _barcode2draw) throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _nativeme.RunMethod("drawCode128",new Object[]{_barcode2draw}));
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// Order matters: _nativeme is created inside innerInitialize, and binding it here lets RunMethod
// reach drawCode128.
_nativeme.setObject(this);
return "";
}
public Bitmap  drawCode128(String _barcode2draw) {
return encodeAsBitmap(_barcode2draw,800,400);
}
public Bitmap  encodeAsBitmap(String _contents,int _img_width,int _img_height) {
MultiFormatWriter _writer = new MultiFormatWriter();
BitMatrix _result = null;
try {
_result = _writer.encode(_contents,BarcodeFormat.CODE_128,_img_width,_img_height);
 } 
       catch (WriterException e) {
e.printStackTrace();
// Encoder failures are printed and turned into an unchecked IllegalArgumentException, so no
// partial Bitmap is ever returned.
throw new IllegalArgumentException(e);
 }
Bitmap _bitmap = Bitmap.createBitmap(_img_width,_img_height,Bitmap.Config.RGB_565);
for (int _x = 0;_x < _img_width ;_x++ ) {
for (int _y = 0;_y < _img_height ;_y++ ) {
// Reads matrix cell (x, y) for every pixel of the requested size, drawing set cells black and
// clear ones white.
_bitmap.setPixel(_x,_y,_result.get(_x,_y) ? Color.BLACK : Color.WHITE);
 }
 }
return _bitmap;
}
}
