/*
 * Runs the unequal angle screens against the app's section data. It covers the name list, its
 * search tab, the search result list, and the details screen with its data rows, cover image and
 * Calculate tab. Each screen is built from the intent the previous screen starts, so the extras
 * passed between screens are checked as well as the views. Static helpers type into fields, read
 * errors and texts, and lay out lists so their rows exist. For the add-to-project test, they also
 * read the saved rows straight from the database.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.DbConfig;
import database.DatabaseHelper;

/**
 * Unequal angle: list and search tabs, the search result screen, and the details screen's Details and Calculate tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class UnequalAngleTest {
	/**
	 * Every list starts with this bold heading, so shape rows begin at child 1.
	 */
	static final String HEADING = "ISA  (Unequal Leg)";

	@Test
	public void listShowsHeadingThenNamesAndOpensDetails() {
		Activity_UnequalAngle screen = Robolectric.buildActivity(Activity_UnequalAngle.class).setup().get();
		RecyclerView list = screen.findViewById(R.id.unequalangle_rv_namelist);
		assertEquals(Arrays.asList(HEADING, "ISA 60x40x5", "ISA 75x50x6", "ISA 90x60x6"), names(list));
		assertEquals(Typeface.BOLD, rowName(list, 0).getTypeface().getStyle());
		// Tapping the heading starts nothing.
		list.getChildAt(0).performClick();
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Child 2 is ISA 75x50x6, and its id 2 goes to the details screen as a string extra.
		list.getChildAt(2).performClick();
		Intent details = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity_UnequalAngle_Details.class.getName(), details.getComponent().getClassName());
		assertEquals("2", details.getStringExtra("strClickedUnequalAngleID"));
	}

	@Test
	public void searchListsMatchesAndOpensDetails() {
		Activity_UnequalAngle screen = Robolectric.buildActivity(Activity_UnequalAngle.class).setup().get();
		// 70..100 holds 75 and 90 only when compared as numbers
		type(screen, R.id.unequalanglesearch_et_min_size_a, "70");
		type(screen, R.id.unequalanglesearch_et_max_size_a, "100");
		Activity_UnequalAngle_SearchResult result = search(screen);
		RecyclerView list = result.findViewById(R.id.unequalanglesearchresult_rv_namelist);
		assertEquals(Arrays.asList(HEADING, "ISA 75x50x6", "ISA 90x60x6"), names(list));
		// Here child 2 is ISA 90x60x6 and the extra is 3, so the extra is the section's id, not
		// the row position.
		list.getChildAt(2).performClick();
		Intent details = shadowOf(result).getNextStartedActivity();
		assertEquals(Activity_UnequalAngle_Details.class.getName(), details.getComponent().getClassName());
		assertEquals("3", details.getStringExtra("strClickedUnequalAngleID"));

		// later fields open the Where clause when the first ones are empty
		type(screen, R.id.unequalanglesearch_et_min_size_a, "");
		type(screen, R.id.unequalanglesearch_et_max_size_a, "");
		type(screen, R.id.unequalanglesearch_et_min_weight_w, "5");
		type(screen, R.id.unequalanglesearch_et_max_modulusofsection_zxx, "10");
		// Both bounds apply together, leaving only ISA 75x50x6; ISA 60x40x5, at 3.7 kg/m, already
		// fails the weight bound.
		result = search(screen);
		assertEquals(Arrays.asList(HEADING, "ISA 75x50x6"),
				names((RecyclerView) result.findViewById(R.id.unequalanglesearchresult_rv_namelist)));
	}

	@Test
	public void searchWithoutMatchShowsNoResultAndOkCloses() {
		Activity_UnequalAngle screen = Robolectric.buildActivity(Activity_UnequalAngle.class).setup().get();
		// A minimum leg of 200 matches no section.
		type(screen, R.id.unequalanglesearch_et_min_size_a, "200");
		Activity_UnequalAngle_SearchResult result = search(screen);
		androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No Result", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
	}

	@Test
	public void searchWithNoValueSetsErrors() {
		Activity_UnequalAngle screen = Robolectric.buildActivity(Activity_UnequalAngle.class).setup().get();
		// With every field empty, only the first minimum field gets the message, the last field
		// gets an empty error text, and no result screen starts.
		screen.findViewById(R.id.unequalanglesearch_btn_search).performClick();
		assertEquals("Enter etleast one value", error(screen, R.id.unequalanglesearch_et_min_size_a));
		assertEquals("", error(screen, R.id.unequalanglesearch_et_max_radiusofgyration_rxx));
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void detailsShowTitleValuesAndCover() {
		Activity_UnequalAngle_Details details = details("2");
		assertEquals("ISA 75x50x6 (Unequal Angle)", details.getSupportActionBar().getTitle().toString());
		RecyclerView rows = details.findViewById(R.id.unequalangle_rv_details);
		// Values are wrapped as " : value "; for id 2 that is 5.6 kg/m, leg B 50 and product of
		// inertia 14.2.
		layout(rows);
		assertEquals(" : 5.6 ", text(rows.getChildAt(0), R.id.unequalangledetails_tv_weightpermeter_w));
		assertEquals(" : 50 ", text(rows.getChildAt(0), R.id.unequalangledetails_tv_size_b));
		assertEquals(" : 14.2 ", text(rows.getChildAt(0), R.id.unequalangledetails_tv_productofinertia_ixy));

		// The cover icon starts a screen that shows the unequal angle drawing.
		details.findViewById(R.id.unequaleangledetails_iv_cover).performClick();
		Intent cover = shadowOf(details).getNextStartedActivity();
		Activity_Cover coverScreen = Robolectric.buildActivity(Activity_Cover.class, cover).setup().get();
		ImageView image = coverScreen.findViewById(R.id.cover_iv);
		assertEquals(R.drawable.cover_unequalangle, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void calculateGivesTotalsChecksFieldsAndClears() {
		Activity_UnequalAngle_Details details = details("2");
		details.findViewById(R.id.unequalanglecalculate_btn_calculate).performClick();
		assertEquals("Please, Enter Length", error(details, R.id.unequalanglecalculate_et_length));
		assertEquals("Please, Enter Quantity", error(details, R.id.unequalanglecalculate_et_quantity));

		// The price has an upper limit, and 20000 is over it.
		calculate(details, "2", "3", "20000");
		assertEquals("Price is too high", error(details, R.id.unequalanglecalculate_et_price));
		// Uses id 2's unit weight: 2 m x 3 pcs x 5.6 = 33.60 Kg, then x 50 = ₹ 1680.00; the length
		// error is cleared.
		calculate(details, "2", "3", "50");
		assertNull(error(details, R.id.unequalanglecalculate_et_length));
		assertEquals("33.60 Kg", text(details.getWindow().getDecorView(), R.id.unequalanglecalculate_tv_totalweight));
		assertEquals("\u20b9 1680.00", text(details.getWindow().getDecorView(), R.id.unequalanglecalculate_tv_totalprice));
		// A too-high price after a good result blanks the price total shown.
		calculate(details, "2", "3", "20000");
		assertEquals("", text(details.getWindow().getDecorView(), R.id.unequalanglecalculate_tv_totalprice));
		calculate(details, ".", "3", "");
		assertEquals("Please, Enter Length", error(details, R.id.unequalanglecalculate_et_length));

		// Clear empties both the inputs and the totals.
		details.findViewById(R.id.unequalanglecalculate_btn_clear).performClick();
		assertEquals("", text(details.getWindow().getDecorView(), R.id.unequalanglecalculate_et_length));
		assertEquals("", text(details.getWindow().getDecorView(), R.id.unequalanglecalculate_tv_totalweight));
	}

	@Test
	public void addToNewProjectThenToExistingProject() {
		Activity_UnequalAngle_Details details = details("1");
		NewSpinnerClass spinner = details.findViewById(R.id.unequalanglecalculate_spn_selectproject);
		// Id 1 is ISA 60x40x5 at 3.7 kg/m; with no price, 2 x 5 x 3.7 = 37.0 kg, saved with price
		// and price per piece 0.
		calculate(details, "2", "5", "");
		details.findViewById(R.id.unequalanglecalculate_btn_addtoproject).performClick();
		// Spinner position 0 opens the name dialog; naming it Shed creates that project and saves
		// the item into it.
		spinner.setSelection(0);
		settle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.addproject_et_projectname)).setText("Shed");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();

		calculate(details, "1", "2", "40");
		details.findViewById(R.id.unequalanglecalculate_btn_addtoproject).performClick();
		// Shed is now position 1, so picking it saves 1 x 2 x 3.7 = 7.4 kg at 40 = 296 into the
		// existing project.
		spinner.setSelection(1);
		settle();

		// Reads the saved items straight from the database, joined to their project by ProjectID
		// and in insertion order.
		Cursor rows = new DatabaseHelper(details, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION).getReadableDatabase()
				.rawQuery("Select ShapeID,ShapeName,Length,Quantity,Weight,Price,PriceperPcs,WeightperKg from ProjectShape"
						+ " join Project using (ProjectID) where ProjectName='Shed' order by ProjectShapeID", null);
		assertEquals(2, rows.getCount());
		rows.moveToFirst();
		// ShapeID 4 and the name, then Length, Quantity, Weight, Price, PriceperPcs and
		// WeightperKg.
		assertEquals("4 ISA 60x40x5 2.0 5.0 37.0 0.0 0.0 3.7", row(rows));
		rows.moveToNext();
		assertEquals("4 ISA 60x40x5 1.0 2.0 7.4 296.0 40.0 3.7", row(rows));
		rows.close();
	}

	private static Activity_UnequalAngle_Details details(String id) {
		// The same string extra that the list and result screens send.
		Intent intent = new Intent().putExtra("strClickedUnequalAngleID", id);
		return Robolectric.buildActivity(Activity_UnequalAngle_Details.class, intent).setup().get();
	}

	private static void calculate(Activity screen, String length, String quantity, String price) {
		type(screen, R.id.unequalanglecalculate_et_length, length);
		type(screen, R.id.unequalanglecalculate_et_quantity, quantity);
		type(screen, R.id.unequalanglecalculate_et_price, price);
		screen.findViewById(R.id.unequalanglecalculate_btn_calculate).performClick();
		// Lets posted work finish so totals and spinner layout are ready before the next step
		// reads them.
		settle();
	}

	/** Runs the pending layout passes, as the next frames would. */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static Activity_UnequalAngle_SearchResult search(Activity_UnequalAngle screen) {
		screen.findViewById(R.id.unequalanglesearch_btn_search).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		// Fails if the search started any other screen; the result screen is then built from that
		// same intent.
		assertEquals(Activity_UnequalAngle_SearchResult.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Activity_UnequalAngle_SearchResult.class, intent).setup().get();
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String error(Activity screen, int id) {
		CharSequence error = ((EditText) screen.findViewById(id)).getError();
		// Null stays null so tests can assert that no error is set.
		return error == null ? null : error.toString();
	}

	private static String text(android.view.View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static TextView rowName(RecyclerView list, int i) {
		return list.getChildAt(i).findViewById(R.id.namelist_tv_name);
	}

	private static void layout(RecyclerView list) {
		// A zero spec is UNSPECIFIED, so measuring is unbounded; the 4000-pixel height then
		// attaches every row of these short lists.
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
	}

	private static List<String> names(RecyclerView list) {
		layout(list);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(rowName(list, i).getText().toString());
		}
		return names;
	}

	private static String row(Cursor c) {
		// ShapeID is read as an int and columns 2 onward as doubles, so 2 prints as 2.0.
		StringBuilder s = new StringBuilder(c.getInt(0) + " " + c.getString(1));
		for (int i = 2; i < c.getColumnCount(); i++) {
			s.append(' ').append(c.getDouble(i));
		}
		return s.toString();
	}
}
