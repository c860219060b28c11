/*
 * Drives the add-product screen through the app, starting from main's import tile, and checks both
 * the views and the rows written to the anbar and trakonesh tables. Each test opens a fresh app
 * with Start and feeds it text steps such as "tap okadd", "type addedid 1001" or "pick daste 0".
 * query reads one value back through main._sql1, usually a group_concat of all rows.
 */
package Drarerex.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddmusTest {
	private static String query(String sql) {
		// ExecQuerySingleResult returns the first column of the first row, so each query folds
		// what it checks into one value.
		return main._sql1.ExecQuerySingleResult(sql);
	}

	private static String text(Start app, String name) {
		return app.<TextView>view(name).getText().toString();
	}

	/** Name, price, alert and stock, as the screen shows them. */
	private static String product(Start app) {
		return text(app, "namkala") + " " + text(app, "gheymat") + " " + text(app, "alert") + " " + text(app, "mojod");
	}

	private static boolean shown(Start app, String name) {
		return app.view(name).getVisibility() == View.VISIBLE;
	}

	@Test
	public void addingAProductThenRestockingItSumsItsStock() throws Exception {
		Start app = new Start().open().step("tap import");
		assertEquals("\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0644\u0627", app.current().getTitle());
		app.step("type addedid 1001").step("type namkala Pen").step("tap okadd");
		// Trace: the first save stores a count of 1. The second screen opens with a count of 1 and
		// plus makes it 2, so the one anbar row's stock becomes 1 + 2 = 3. trakonesh gets rows r 1
		// and r 2, with counts 1 and 2.
		app.step("tap import").step("type addedid 1001").step("tap plus").step("tap okadd");
		assertEquals(main.class, app.current().getClass());
		assertEquals("1001 Pen 3.0", query("SELECT group_concat(id || ' ' || name || ' ' || number) FROM anbar"));
		assertEquals("1 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc 1,2 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc 2",
				query("SELECT group_concat(r || ' ' || type || ' ' || number) FROM (SELECT * FROM trakonesh ORDER BY r)"));
	}

	@Test
	public void anEmptyIdShowsTheToastAndWritesNoRow() throws Exception {
		Start app = new Start().open().step("tap import").step("type namkala Pen").step("tap okadd");
		assertEquals("\u0644\u0637\u0641\u0627\u064b \u0634\u0645\u0627\u0631\u0647 \u0645\u062d\u0635\u0648\u0644 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
				ShadowToast.getTextOfLatestToast());
		assertEquals(addmus.class, app.current().getClass());
		// The sum of both table counts is 0 only if neither table got a row.
		assertEquals("0", query("SELECT (SELECT count(*) FROM anbar) + (SELECT count(*) FROM trakonesh)"));
	}

	@Test
	public void aKnownIdFillsTheFieldsAndAnUnknownOneClearsThem() throws Exception {
		Start app = new Start().open().step("tap import").step("type addedid 7").step("type namkala Pen")
				.step("type gheymat 500").step("type alert 3").step("tap okadd").step("tap import");
		app.step("type addedid 7");
		assertEquals("Pen 500 3 \u0645\u0648\u062c\u0648\u062f\u06cc= 1", product(app));
		assertTrue(shown(app, "newdaste") && !shown(app, "daste"));
		app.step("type addedid 8");
		// Id 8 is unknown, so the three fields are cleared and the stock reads 0; the joins leave
		// the run of spaces.
		assertEquals("   \u0645\u0648\u062c\u0648\u062f\u06cc= 0", product(app));
		assertTrue(shown(app, "daste") && !shown(app, "newdaste"));
	}

	@Test
	public void minesStopsAtZero() throws Exception {
		// The count starts at 1, so the second tap would reach -1 if the count were not held at 0.
		Start app = new Start().open().step("tap import").step("tap mines").step("tap mines");
		assertEquals("0", text(app, "countadded"));
	}

	@Test
	public void aCountPastAThousandStaysANumberThatTheButtonsAndTheSaveRead() throws Exception {
		Start app = new Start().open().step("tap import").step("type addedid 3").step("type countadded 999");
		// 999 + 1 + 1 - 1 = 1000. After crossing 999 the field must still hold plain digits, so
		// that plus, mines and the save can read it back.
		app.step("tap plus").step("tap plus").step("tap mines");
		assertEquals("1000", text(app, "countadded"));
		app.step("tap okadd");
		assertEquals("1000.0 1000", query("SELECT (SELECT number FROM anbar) || ' ' || (SELECT number FROM trakonesh)"));
	}

	@Test
	public void aCountThatIsNotANumberStopsTheSaveAndKeepsTheProduct() throws Exception {
		Start app = new Start().open().step("tap import").step("type addedid 4").step("type namkala Pen").step("tap okadd");
		app.step("tap import").step("type addedid 4").step("type countadded");
		// An empty count is not a number, so the exception escapes the okadd tap and the earlier
		// stock of 1.0 stays.
		assertThrows(NumberFormatException.class, () -> app.step("tap okadd"));
		assertEquals("4 Pen 1.0", query("SELECT group_concat(id || ' ' || name || ' ' || number) FROM anbar"));
	}

	@Test
	public void theFirstSpinnerEntryOpensItsFieldAndAnotherIsTakenAsTheValue() throws Exception {
		Start app = new Start().open().step("tap import").step("type addedid 1").step("pick daste 0");
		assertTrue(shown(app, "newdaste"));
		assertFalse(shown(app, "daste"));
		app.step("type newdaste Pens").step("pick moshtari 0").step("type newmoshtari Ali").step("tap okadd");
		// Entry 1 of each spinner is now the value typed for the first product, so the second
		// product stores the same daste and moshtari.
		app.step("tap import").step("type addedid 2").step("pick daste 1").step("pick moshtari 1").step("tap okadd");
		assertEquals("1 Pens Ali,2 Pens Ali", query("SELECT group_concat(id || ' ' || daste || ' ' || moshtari) FROM anbar"));
	}
}
