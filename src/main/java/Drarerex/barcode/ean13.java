/*
 * Renders an EAN-13 barcode into a 1000x400 black-and-white Android Bitmap with ZXing's
 * MultiFormatWriter. Ean13CheckSum runs first and completes a 12-digit input with its check digit,
 * and the result is then encoded. Once _initialize has set up the B4A runtime context and bound
 * the JavaObject wrapper to this instance, _drawean13 calls drawEAN13 reflectively and wraps the
 * returned Bitmap for B4A.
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

public class ean13 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled once by loadHtSubs, then reused by every later BA.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.barcode.ean13");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", ean13.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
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
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawean13(String _barcode2draw) throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _nativeme.RunMethod("drawEAN13",new Object[]{_barcode2draw}));
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// Must follow innerInitialize, which is where _nativeme gets created.
_nativeme.setObject(this);
return "";
}
public Bitmap  drawEAN13(String _barcode2draw) {
return encodeAsBitmap(_barcode2draw,1000,400);
}
public Bitmap  encodeAsBitmap(String _data,int _img_width,int _img_height) {
String _barcode = Ean13CheckSum(_data);
MultiFormatWriter _writer = new MultiFormatWriter();
BitMatrix _result = null;
try {
_result = _writer.encode(_barcode,BarcodeFormat.EAN_13,_img_width,_img_height);
 } 
       catch (WriterException e) {
e.printStackTrace();
// Encoder failures are logged and rethrown as an unchecked IllegalArgumentException, so nothing is
// drawn.
throw new IllegalArgumentException(e);
 }
Bitmap _bitmap = Bitmap.createBitmap(_img_width,_img_height,Bitmap.Config.RGB_565);
for (int _x = 0;_x < _img_width ;_x++ ) {
for (int _y = 0;_y < _img_height ;_y++ ) {
_bitmap.setPixel(_x,_y,_result.get(_x,_y) ? Color.BLACK : Color.WHITE);
 }
 }
return _bitmap;
}
// Appends the EAN-13 check digit to a 12-digit code; other input is passed on unchanged.
public String  Ean13CheckSum(String _data) {
int[] _ch = null;
int _ciffer = 0;
int _s = 0;
int _checksum = 0;
_ciffer = _data.length();
_ch = new int[_ciffer];
if (_ciffer==12) { 
for (int _i = 0;_i < _ciffer ;_i++ ) {
// Every character has to be a single digit; anything else makes parseInt throw
// NumberFormatException.
_ch[_i] = Integer.parseInt(_data.substring(_i,_i+1));
 }
// Digits at odd indexes weigh 3 and digits at even indexes weigh 1; for 400638133393 the odd ones
// sum to 23 and the even ones to 20, giving 3*23+20 = 89.
_s = 3*(_ch[1]+_ch[3]+_ch[5]+_ch[7]+_ch[9]+_ch[11])+(_ch[0]+_ch[2]+_ch[4]+_ch[6]+_ch[8]+_ch[10]);
// 89 % 10 is 9, so the check digit is 1 and the returned code is 4006381333931.
_checksum = 10-(_s%10);
// A weighted sum ending in 0 would give 10 here, which becomes check digit 0.
if (_checksum==10) { 
_checksum = 0;}
return _data+_checksum;
 }
return _data;
}
}
