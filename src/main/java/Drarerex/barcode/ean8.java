/*
 * Draws EAN-8 barcodes as Android bitmaps for a B4A app. _initialize sets up the BA, runs the
 * class globals that create _nativeme, and then points _nativeme at this object, so it must run
 * before _drawean8. _drawean8 reaches drawEAN8 by reflection through _nativeme and wraps the
 * result for B4A code. drawEAN8 fixes the size at 800x400 and passes it to encodeAsBitmap, which
 * adds the check digit, encodes with ZXing and copies the matrix into the bitmap pixel by pixel.
 */
package Drarerex.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Method;
import java.util.HashMap;

public class ean8 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public JavaObject _nativeme = null;
    public main _main = null;
    public mainview _mainview = null;
    public edit _edit = null;
    public filter _filter = null;
    public guide _guide = null;
    public selmus _selmus = null;
    public addmus _addmus = null;
    public sendsms _sendsms = null;
    public barcodegenerator _barcodegenerator = null;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Drarerex.barcode.ean8");
            // htSubs is static, so the sub table is loaded once per class and then shared by every
            // instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called by reflection; otherwise it is raised as a B4A
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", ean8.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public String _class_globals() throws Exception{
_nativeme = new JavaObject();
return "";
}

public CanvasWrapper.BitmapWrapper  _drawean8(String _barcode2draw) throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _nativeme.RunMethod("drawEAN8",new Object[]{_barcode2draw}));
}

public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_nativeme.setObject(this);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender and reports SubNotFound for every name, so this class routes no subs here
// itself.
return BA.SubDelegator.SubNotFound;
}

public Bitmap drawEAN8(String Data)
{
    return encodeAsBitmap(Data, 800, 400);
}
public Bitmap encodeAsBitmap(String contents, int width, int height)
{
    String fixedData = Ean8CheckSum(contents);
    Bitmap bitmap = null;
    BitMatrix result = null;
    MultiFormatWriter multiFormatWriter=null;

    multiFormatWriter = new MultiFormatWriter();
    try
    {
        result = multiFormatWriter.encode(fixedData,
                BarcodeFormat.EAN_8, width, height);
    }
    catch (WriterException e)
    {
        e.printStackTrace();
        // Rethrows as an unchecked exception, so drawEAN8 and _drawean8 need no checked handler.
        throw new IllegalArgumentException(e);
    }

    // RGB_565 uses two bytes per pixel, which is enough for pure black and white.
    bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);

    for (int i = 0; i < width; i++)
    {
        for (int y = 0; y < height; y++)
        {
            bitmap.setPixel(i,y,result.get(i, y)? Color.BLACK:Color.WHITE );
        }
    }
    return bitmap;
}
// Appends the EAN-8 check digit to a 7-digit code; other input is passed on unchanged.
public String Ean8CheckSum(String mainStr)
{
    int CheckSum = 0;
    int iEven = 0;
    int iOdd = 0;
    int length = mainStr.length();
    int[] digits = new int[length];
    if (length == 7)
    {
        // For "1234567", odd positions give 1+3+5+7=16 and even positions give 2+4+6=12. Then
        // 12+3*16=60, and (10-60%10)%10=0, so the result is "12345670".
        for (int i = 0; i < length; i++)
        {
            digits[i] = Integer.parseInt(mainStr.substring(i, i + 1));
        }

        // A non-digit fails the parse above.
        iOdd = digits[0]+digits[2]+digits[4]+digits[6];
        iEven = digits[1]+digits[3]+digits[5];

        int modulo = (10-(iEven+3*iOdd)%10)%10;
        if(modulo==10)
        {
            modulo = 0;
        }
        CheckSum=modulo;
        return mainStr + CheckSum;
    }
    return mainStr;

}
}
