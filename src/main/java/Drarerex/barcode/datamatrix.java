/*
 * Renders text as a Data Matrix symbol into a 200x200 ARGB Android Bitmap with ZXing. After
 * _initialize has built the runtime context and bound the JavaObject wrapper to this instance,
 * _drawdatamatrixcode reaches drawDataMatrixCode reflectively, which calls encodeAsBitmap. Unlike
 * the one-dimensional encoders, the module matrix is enlarged here by a whole-number scale and
 * written out through an int pixel array in a single call, rather than pixel by pixel.
 */
package Drarerex.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.lang.reflect.Method;
import java.util.HashMap;

public class datamatrix extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: loadHtSubs fills it on the first initialization and later BA
     * objects receive it ready-made.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Repeated initialization keeps the BA but reruns the class globals, so _nativeme is
        // recreated each time.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.barcode.datamatrix");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
              this.getClass().getMethod("_class_globals", datamatrix.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender and reports SubNotFound for any requested sub.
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
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _drawdatamatrixcode(String _barcode2draw) throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _nativeme.RunMethod("drawDataMatrixCode",new Object[]{_barcode2draw}));
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// _nativeme is only created during innerInitialize, so binding it to this object has to come
// afterwards.
_nativeme.setObject(this);
return "";
}
public Bitmap  drawDataMatrixCode(String _barcode2draw) {
return encodeAsBitmap(_barcode2draw,56,56);
}
public Bitmap  encodeAsBitmap(String _contents,int _img_width,int _img_height) {
Writer _writer = new DataMatrixWriter();
BitMatrix _result;
try {
// Requests a 14x14 matrix with no encode hints; the scaling below works from whatever width and
// height the returned matrix has.
_result = _writer.encode(_contents,BarcodeFormat.DATA_MATRIX,14,14,null);
 } 
       catch (WriterException e) {
e.printStackTrace();
// The checked WriterException is printed and rethrown unchecked, so no Bitmap is produced on
// failure.
throw new IllegalArgumentException(e);
 }
int _matrixwidth = _result.getWidth();
int _matrixheight = _result.getHeight();
int _widthinpx = 200;
int _heightinpx = 200;
// largest whole-number scale that fits the matrix into 200x200
int _scale = _widthinpx/_matrixwidth;
if (_scale>_heightinpx/_matrixheight) { 
_scale = _heightinpx/_matrixheight;}
// Java zero-fills the array, and 0 is fully transparent in ARGB_8888; pixels past matrix size
// times scale stay that way. For a 22x22 matrix the scale is 9, so only the top-left 198x198
// pixels are drawn, and a matrix wider than 200 gives scale 0 and an empty image.
int[] _pixels = new int[_widthinpx*_heightinpx];
for (int _row = 0;_row < _matrixheight ;_row++ ) {
// each source row is written Scale times, each module expanded Scale pixels wide
for (int _z = 0;_z < _scale ;_z++ ) {
for (int _column = 0;_column < _matrixwidth ;_column++ ) {
// get takes x then y, so column is passed before row.
final int _paint = _result.get(_column,_row) ? Color.BLACK : Color.WHITE;
for (int _x = 0;_x < _scale ;_x++ ) {
// This index is widthinpx*(row*scale+z) + column*scale + x, meaning pixel row row*scale+z and
// pixel column column*scale+x.
_pixels[_widthinpx*_row*_scale+_widthinpx*_z+_column*_scale+_x] = _paint;
 }
 }
 }
 }
Bitmap _bitmap = Bitmap.createBitmap(_widthinpx,_heightinpx,Bitmap.Config.ARGB_8888);
// Copies the whole array with a stride of 200, one int per pixel, starting at the top-left corner.
_bitmap.setPixels(_pixels,0,_widthinpx,0,0,_widthinpx,_heightinpx);
return _bitmap;
}
}
