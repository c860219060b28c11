/*
 * Checks the generator screen end to end. Each test opens main, taps the barcodereader tile, types
 * text, picks a spinner index and taps button1, then reads imageview1's bitmap back with the ZXing
 * MultiFormatReader. Spinner indices follow barcodegenerator's list, from 0 for Aztec up to 6 for
 * EAN-8. Error cases are checked through the toast text.
 */
package Drarerex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeTest {
	/** Draws text in the format at position format of spinner1, through the generator screen. */
	private static Bitmap draw(Start app, int format, String text) throws Exception {
		app.step("type edittext1 " + text).step("pick spinner1 " + format).step("tap button1");
		// Assumes the image view holds a BitmapDrawable; the cast fails otherwise.
		return ((BitmapDrawable) app.<ImageView>view("imageview1").getDrawable()).getBitmap();
	}

	/** Reads the barcode back; transparent pixels count as the white page behind them. */
	private static String decode(Bitmap bitmap) throws Exception {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			// RGBLuminanceSource reads only the red, green and blue bits, so a fully transparent
			// 0x00000000 pixel would otherwise count as black.
			pixels[i] = Color.alpha(pixels[i]) == 0 ? Color.WHITE : pixels[i];
		}
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		// PURE_BARCODE tells the reader that the image holds only the symbol, with nothing else
		// around it.
		return new MultiFormatReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
	}

	private static Start generator() throws Exception {
		return new Start().open().step("tap barcodereader");
	}

	@Test
	public void theGeneratorDrawsTheTextInTheChosenFormat() throws Exception {
		assertEquals("Stock-42", decode(draw(generator(), 2, "Stock-42")));
	}

	@Test
	public void eanFormatsAppendTheirCheckDigit() throws Exception {
		Start app = generator();
		// Check digit trace for 400638133393: weights 1 and 3 from the left give
		// 4+0+0+18+3+24+1+9+3+9+9+9 = 89, and 10 - 9 = 1, which gives 4006381333931. For 1234567,
		// weights 3 and 1 give 60, so the check digit is 0.
		assertEquals("4006381333931", decode(draw(app, 5, "400638133393")));
		assertEquals("12345670", decode(draw(app, 6, "1234567")));
	}

	@Test
	public void eanCodesThatHoldTheirCheckDigitAreDrawnAsTheyAre() throws Exception {
		Start app = generator();
		assertEquals("4006381333931", decode(draw(app, 5, "4006381333931")));
		assertEquals("12345670", decode(draw(app, 6, "12345670")));
	}

	@Test
	public void eachOtherFormatDecodesBack() throws Exception {
		Start app = generator();
		assertEquals("Aztec text", decode(draw(app, 0, "Aztec text")));
		assertEquals("123456", decode(draw(app, 1, "123456")));
		assertEquals("CODE39", decode(draw(app, 3, "CODE39")));
		assertEquals("Data Matrix", decode(draw(app, 4, "Data Matrix")));
	}

	@Test
	public void dataMatrixIsScaledWholeIntoTwoHundredSquare() throws Exception {
		// 12 digits make a 14 x 14 symbol: 14 pixels a module, 196 pixels drawn, its bottom row black
		Bitmap bitmap = draw(generator(), 4, "400638133393");
		assertEquals(200, bitmap.getWidth());
		assertEquals(200, bitmap.getHeight());
		assertEquals(Color.BLACK, bitmap.getPixel(0, 195));
		assertEquals(Color.BLACK, bitmap.getPixel(195, 195));
		// Column 196 and row 196 lie in the 4-pixel strip left over from 200 - 196, which stays
		// transparent.
		assertEquals(0, Color.alpha(bitmap.getPixel(196, 195)));
		assertEquals(0, Color.alpha(bitmap.getPixel(0, 196)));
	}

	@Test
	public void textTheFormatCannotTakeShowsTheErrorAndKeepsTheScreen() throws Exception {
		Start app = generator();
		Bitmap shown = draw(app, 5, "400638133393");
		Bitmap after = draw(app, 5, "40063813339A");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("NumberFormatException"));
		// Getting the same Bitmap object back shows that the failed draw did not touch imageview1.
		assertSame(shown, after);
	}

	@Test
	public void anEanCodeTooShortShowsTheEncodersLengthError() throws Exception {
		Start app = generator().step("type edittext1 12345").step("pick spinner1 5").step("tap button1");
		// Five digits fit neither length, so each EAN format refuses them with its own range in
		// the message.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("should be 12 or 13 digits"));
		app.step("pick spinner1 6").step("tap button1");
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("should be 7 or 8 digits"));
	}
}
