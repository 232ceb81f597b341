/*
 * Runs the equal angle screens in Robolectric: Activity_EqualAngle's list and search tabs,
 * Activity_EqualAngle_SearchResult, Activity_EqualAngle_Details opened with the
 * strClickedEqualAngleID extra, its cover screen and calculate tab, and adding a calculated order
 * first to a new and then to an existing project. Rows are read from the laid-out RecyclerView
 * children after the main looper is idled, so only rows actually attached can be checked. The
 * final state is read back through ProjectStore and ProjectShapeStore.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.data.ProjectShapeStore;
import app.data.ProjectStore;
import model.ProjectName;
import model.ProjectShape;

/**
 * Equal angle screens: list, search, details with cover, calculate and add to project.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualAngleTest {

	private static Activity_EqualAngle_Details details(String id) {
		Intent intent = new Intent().putExtra("strClickedEqualAngleID", id);
		return Robolectric.buildActivity(Activity_EqualAngle_Details.class, intent).setup().get();
	}

	/**
	 * Sets an EditText's text by id; the fields keep that text across later clicks.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Reads a TextView's text under any parent view, such as a row or the window's decor view.
	 */
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Idles the looper so the list lays out, then expects exactly these children in order, with
	 * the first one a bold heading without a bullet.
	 */
	private static void assertRows(RecyclerView list, String... names) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(names.length, list.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], text(list.getChildAt(i), R.id.namelist_tv_name));
		}
		TextView heading = list.getChildAt(0).findViewById(R.id.namelist_tv_name);
		assertEquals(Typeface.BOLD, heading.getTypeface().getStyle());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.namelist_iv_bullet).getVisibility());
	}

	@Test
	public void listTabHeadsTheAnglesAndOpensDetails() {
		Activity_EqualAngle activity = Robolectric.buildActivity(Activity_EqualAngle.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.equalangle_rv_namelist);
		// One heading, then three angles, so child 2 is ISA 65x65x6.
		assertRows(list, "ISA  (Equal Leg)", "ISA 50x50x5", "ISA 65x65x6", "ISA 75x75x6");

		list.getChildAt(0).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Child 2 is the second angle and passes id "2".
		list.getChildAt(2).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_EqualAngle_Details.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("strClickedEqualAngleID"));
	}

	@Test
	public void searchTabQueriesResultsAndNoResult() {
		Activity_EqualAngle activity = Robolectric.buildActivity(Activity_EqualAngle.class).setup().get();
		View search = activity.findViewById(R.id.equalanglesearch_btn_search);
		// With every field empty the error goes on the min size field and nothing starts.
		search.performClick();
		assertEquals("Enter etleast one value",
				((EditText) activity.findViewById(R.id.equalanglesearch_et_min_size_ab)).getError().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Size at least 60 with weight at most 6 leaves ISA 65x65x6 alone, still under its
		// heading.
		type(activity, R.id.equalanglesearch_et_min_size_ab, "60");
		type(activity, R.id.equalanglesearch_et_max_weight_w, "6");
		search.performClick();
		assertNull(((EditText) activity.findViewById(R.id.equalanglesearch_et_min_size_ab)).getError());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_EqualAngle_SearchResult.class.getName(), next.getComponent().getClassName());
		Activity result = Robolectric.buildActivity(Activity_EqualAngle_SearchResult.class, next).setup().get();
		assertRows((RecyclerView) result.findViewById(R.id.equalanglesearchresult_rv_namelist), "ISA  (Equal Leg)", "ISA 65x65x6");

		// Size and weight keep their values; adding a radius of gyration of at most 1 removes the
		// last match.
		type(activity, R.id.equalanglesearch_et_max_radiusofgyration_ryy, "1");
		search.performClick();
		result = Robolectric.buildActivity(Activity_EqualAngle_SearchResult.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		// The result screen shows "No Result" itself, and OK finishes that screen.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No Result", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
	}

	@Test
	public void detailsTabShowsValuesTitleAndCover() {
		Activity_EqualAngle_Details activity = details("2");
		// The title adds "(Equal Angle)" to the section name.
		assertEquals("ISA 65x65x6 (Equal Angle)", activity.getSupportActionBar().getTitle().toString());
		RecyclerView rows = activity.findViewById(R.id.equalangle_rv_details);
		// Idling lets the details list lay out, so its first child can be read.
		shadowOf(Looper.getMainLooper()).idle();
		View row = rows.getChildAt(0);
		assertEquals("ISA 65x65x6", text(row, R.id.equalangledetails_tv_name));
		assertEquals(" : 65 ", text(row, R.id.equalangledetails_tv_size_a));
		assertEquals(" : 5.8 ", text(row, R.id.equalangledetails_tv_weight_w));
		assertEquals(" : 17.0 ", text(row, R.id.equalangledetails_tv_productofinertia_ixy));

		// The cover image opens Activity_Cover, whose image view shows the equal angle drawing.
		activity.findViewById(R.id.equalangledetails_iv_cover).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Cover.class.getName(), next.getComponent().getClassName());
		Activity cover = Robolectric.buildActivity(Activity_Cover.class, next).setup().get();
		ImageView image = cover.findViewById(R.id.cover_iv);
		assertEquals(R.drawable.cover_equalangle, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void calculateTabChecksComputesAndClears() {
		Activity_EqualAngle_Details activity = details("2");
		View calculate = activity.findViewById(R.id.equalanglecalculate_btn_calculate);
		// Empty length and quantity each get an error, and the result block stays hidden.
		calculate.performClick();
		assertEquals("Please, Enter Length",
				((EditText) activity.findViewById(R.id.equalanglecalculate_et_length)).getError().toString());
		assertEquals("Please, Enter Quantity",
				((EditText) activity.findViewById(R.id.equalanglecalculate_et_quantity)).getError().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.equalanglecalculate_ll_result).getVisibility());

		type(activity, R.id.equalanglecalculate_et_length, "6");
		type(activity, R.id.equalanglecalculate_et_quantity, "2");
		type(activity, R.id.equalanglecalculate_et_price, "60");
		calculate.performClick();
		// 6 × 2 × 5.8 = 69.60 Kg, and 69.6 × 60 = 4176.00 after the rupee sign.
		assertEquals("69.60 Kg", text(activity.getWindow().getDecorView(), R.id.equalanglecalculate_tv_totalweight));
		assertEquals("\u20B9 4176.00", text(activity.getWindow().getDecorView(), R.id.equalanglecalculate_tv_totalprice));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.equalanglecalculate_btn_addtoproject).getVisibility());

		// A price over 10000 is refused and the total is blanked.
		type(activity, R.id.equalanglecalculate_et_price, "10001");
		calculate.performClick();
		assertEquals("Price is too high",
				((EditText) activity.findViewById(R.id.equalanglecalculate_et_price)).getError().toString());
		assertEquals("", text(activity.getWindow().getDecorView(), R.id.equalanglecalculate_tv_totalprice));
		// A lone "." counts as no length.
		type(activity, R.id.equalanglecalculate_et_length, ".");
		calculate.performClick();
		assertEquals("Please, Enter Length",
				((EditText) activity.findViewById(R.id.equalanglecalculate_et_length)).getError().toString());

		// Clear empties the length and the weight and hides the result block.
		activity.findViewById(R.id.equalanglecalculate_btn_clear).performClick();
		assertEquals("", text(activity.getWindow().getDecorView(), R.id.equalanglecalculate_et_length));
		assertEquals("", text(activity.getWindow().getDecorView(), R.id.equalanglecalculate_tv_totalweight));
		assertEquals(View.GONE, activity.findViewById(R.id.equalanglecalculate_ll_result).getVisibility());
	}

	@Test
	public void addToNewThenExistingProjectStoresTheItem() {
		// Id 3 opens ISA 75x75x6; the order is length 6, quantity 2 at price 60.
		Activity_EqualAngle_Details activity = details("3");
		type(activity, R.id.equalanglecalculate_et_length, "6");
		type(activity, R.id.equalanglecalculate_et_quantity, "2");
		type(activity, R.id.equalanglecalculate_et_price, "60");
		activity.findViewById(R.id.equalanglecalculate_btn_calculate).performClick();
		activity.findViewById(R.id.equalanglecalculate_btn_addtoproject).performClick();
		NewSpinnerClass spinner = activity.findViewById(R.id.equalanglecalculate_spn_selectproject);
		// Runs the tasks posted by the two clicks before the spinner is touched.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();

		// Position 0 opens the new-project dialog, since only the index-0 entry exists.
		spinner.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.addproject_et_projectname)).setText("  Site   A ");
		// The name was typed with padding and doubled spaces; it is stored trimmed and collapsed
		// as "Site A".
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ArrayList<ProjectName> projects = new ProjectStore(activity).loadProjects();
		// Two entries: the one at index 0 and the new project.
		assertEquals(2, projects.size());
		assertEquals("Site A", projects.get(1).getProjectName());
		String projectId = String.valueOf(projects.get(1).getProjectId());
		ArrayList<ProjectShape> items = new ProjectShapeStore(activity).loadProjectShapes(projectId);
		assertEquals(1, items.size());
		ProjectShape item = items.get(0);
		assertEquals(3, item.getShapeId());
		assertEquals("ISA 75x75x6", item.getShapeName());
		// 81.6 over 6 × 2 gives 6.8 per unit of length; 81.6 × 60 = 4896.
		assertEquals(81.6, item.getWeight(), 1e-9);
		assertEquals(4896.0, item.getPrice(), 1e-9);
		assertEquals(6.0, item.getLength(), 1e-9);
		assertEquals(2.0, item.getQuantity(), 1e-9);

		// Selecting position 1, the project just made, adds a second item to it without another
		// calculate click.
		spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		assertEquals(2, new ProjectShapeStore(activity).loadProjectShapes(projectId).size());
	}
}
