/*
 * Checks where main places its tiles, that its database tables exist, and that each tile reaches
 * its screen. The expected bounds are fractions of the parent layout's size, truncated to int.
 */
package Drarerex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	private static void assertBounds(View view, int left, int top, int width, int height) {
		// Compares one joined string, so a failure shows all four numbers, with the view's tag
		// naming the view.
		assertEquals(view.getTag() + " bounds", left + "," + top + "," + width + "," + height,
				view.getLeft() + "," + view.getTop() + "," + view.getWidth() + "," + view.getHeight());
	}

	@Test
	public void mainOpensWithItsLayoutPlacedAndBothTablesMade() throws Exception {
		Start app = new Start().open();
		View layout = (View) app.view("us").getParent();
		int width = layout.getWidth();
		int height = layout.getHeight();
		int tile = (int) (0.3 * width);
		int tileHeight = (int) (0.353 * width);
		// Example with a 1000 x 1600 layout: tile is 300, tileHeight is 353 and usLeft is 500 -
		// 150 = 350, so the us top is 272 - 176 = 96.
		int usLeft = (int) (0.5 * width - tile / 2);
		assertBounds(app.view("us"), usLeft, (int) (0.17 * height - tileHeight / 2), tile, tileHeight);
		int small = (int) (0.2 * width);
		int importTop = (int) (0.3 * height - tileHeight / 2);
		// sms is centered across the gap between the right edge of us and the right edge of the
		// layout, and vertically between the top and the top of the import tile.
		assertBounds(app.view("sms"), (int) ((width + tile + usLeft) / 2.0 - small / 2),
				(int) (importTop / 2.0 - small / 2), small, small);
		int bar = (int) (0.1 * height);
		assertBounds(app.view("broz"), (int) (0.5 * width - (int) (0.45 * width) / 2), height - bar,
				(int) (0.45 * width), bar);
		assertEquals("2", main._sql1.ExecQuerySingleResult(
				"SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN ('anbar', 'trakonesh')"));
	}

	@Test
	public void eachTileWithAScreenStartsItAndCloseEndsTheApp() throws Exception {
		Start app = new Start().open();
		String[][] tiles = {{"import", "addmus"}, {"sale", "selmus"}, {"sms", "sendsms"}, {"us", "guide"},
				{"barcodereader", "barcodegenerator"}};
		for (String[] tile : tiles) {
			app.step("tap " + tile[0]);
			assertEquals(tile[0], tile[1], app.current().getClass().getSimpleName());
			// back returns to main each time, so every tile is tapped from the menu.
			app.step("back");
			assertEquals(main.class, app.current().getClass());
		}
		app.step("tap close");
		assertNull(app.current());
	}
}
