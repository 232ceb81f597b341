/*
 * Drives the beam screens through Robolectric: Activity_Beam lists sections under series headings
 * and has a search tab that starts Activity_Beam_SearchResult, while Activity_Beam_Details, opened
 * with the strClickedBeamID extra, shows properties, opens the cover drawing and calculates weight
 * and price. The helpers bind list rows by hand, fill the calculate fields and pick a spinner
 * project, idling the main looper so posted work has run before anything is asserted. The last two
 * tests read what lands in the project store back through ProjectStore, ProjectShapeStore and
 * ProjectShapeLookup.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.BeamListAdapter;
import app.data.ProjectDbHelper;
import app.data.ProjectShapeLookup;
import app.data.ProjectShapeStore;
import app.data.ProjectStore;
import model.NewProject;
import model.ProjectName;
import model.ProjectShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Beam screens from Activity_Beam: list, search, details, calculate and add to project.
 */
@RunWith(RobolectricTestRunner.class)
public class BeamTest {

	/**
	 * Creates and binds a holder straight from the adapter, so any position can be read without
	 * the RecyclerView laying out its children.
	 */
	private static BeamListAdapter.BeamListHolder row(RecyclerView list, int position) {
		RecyclerView.Adapter adapter = list.getAdapter();
		BeamListAdapter.BeamListHolder holder = (BeamListAdapter.BeamListHolder) adapter.createViewHolder(list, 0);
		adapter.bindViewHolder(holder, position);
		return holder;
	}

	/**
	 * Appends '|' after every row name, headings included, so the last entry also ends in '|'.
	 */
	private static String names(RecyclerView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			names.append(row(list, i).nameText.getText()).append('|');
		}
		return names.toString();
	}

	/**
	 * Id 8 opens ISMB 100, the section every details test works on.
	 */
	private static Activity_Beam_Details details() {
		Intent intent = new Intent().putExtra("strClickedBeamID", "8");
		return Robolectric.buildActivity(Activity_Beam_Details.class, intent).setup().get();
	}

	private static void calculate(Activity a, String length, String quantity, String price) {
		((EditText) a.findViewById(R.id.beamcalculate_et_length)).setText(length);
		((EditText) a.findViewById(R.id.beamcalculate_et_quantity)).setText(quantity);
		((EditText) a.findViewById(R.id.beamcalculate_et_price)).setText(price);
		a.findViewById(R.id.beamcalculate_btn_calculate).performClick();
		// Idling runs whatever the click posted to the main looper before the fields are read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Position 0 opens the add-new-project dialog; position 1 picks the first project inserted.
	 */
	private static void pickProject(Activity a, int position) {
		a.findViewById(R.id.beamcalculate_btn_addtoproject).performClick();
		((NewSpinnerClass) a.findViewById(R.id.beamcalculate_spn_selectproject)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Expects exactly one stored item for the project and checks it against the order of 6 length,
	 * quantity 2 and price 60 for ISMB 100, re-reading the item by its own id through
	 * ProjectShapeLookup.
	 */
	private static void assertStored(Activity a, int projectId) {
		ArrayList<ProjectShape> items = new ProjectShapeStore(a).loadProjectShapes(String.valueOf(projectId));
		assertEquals(1, items.size());
		ProjectShape item = new ProjectShapeLookup(a).loadProjectShape(String.valueOf(items.get(0).getProjectShapeId()));
		assertEquals(projectId, item.getProjectId());
		assertEquals(1, item.getShapeId());
		assertEquals("ISMB 100", item.getShapeName());
		assertEquals(6, item.getLength(), 1e-9);
		assertEquals(2, item.getQuantity(), 1e-9);
		// 6 × 2 × 11.5 = 138, using the weight of 11.5 that the details tab shows for this
		// section.
		assertEquals(138, item.getWeight(), 1e-9);
		// 138 × 60 = 8280.
		assertEquals(8280, item.getPrice(), 1e-9);
		assertEquals(60, item.getPricePerPcs(), 1e-9);
		assertEquals(11.5, item.getWeightPerKg(), 1e-9);
	}

	@Test
	public void listTabGroupsSeriesUnderHeadingsAndOpensDetails() {
		Activity_Beam beam = Robolectric.buildActivity(Activity_Beam.class).setup().get();
		RecyclerView list = beam.findViewById(R.id.beam_rv_namelist);
		assertEquals("ISHB  (Heavy Weight Beams)|ISHB 150|ISHB 200|ISJB  (Junior Beams)|ISJB 150|ISJB 175|"
				+ "ISLB  (Light Weight Beams)|ISLB 100|ISLB 125|ISLB 150|ISMB  (Medium Weight Beams)|ISMB 100|ISMB 125|ISMB 150|"
				+ "ISWB  (Wide Flange Beams)|ISWB 150|ISWB 175|", names(list));

		// Headings sit at 0, 3, 6 and 10, so index 10 is the ISMB heading: bold, without a bullet,
		// and opening nothing when clicked.
		BeamListAdapter.BeamListHolder heading = row(list, 10);
		assertEquals(Typeface.BOLD, heading.nameText.getTypeface().getStyle());
		assertEquals(View.GONE, heading.bulletImage.getVisibility());
		heading.itemView.performClick();
		assertNull(shadowOf(beam).getNextStartedActivity());

		// Index 11, ISMB 100, is the eighth non-heading row and passes id "8".
		row(list, 11).itemView.performClick();
		Intent intent = shadowOf(beam).getNextStartedActivity();
		assertEquals(Activity_Beam_Details.class.getName(), intent.getComponent().getClassName());
		assertEquals("8", intent.getStringExtra("strClickedBeamID"));
	}

	@Test
	public void searchTabNeedsAValueAndListsMatchesWithHeadings() {
		Activity_Beam beam = Robolectric.buildActivity(Activity_Beam.class).setup().get();
		EditText minDepth = beam.findViewById(R.id.beamsearch_et_min_depthpfsection_h);
		// With every field empty the search is refused: the error sits on the min depth field and
		// no screen starts.
		beam.findViewById(R.id.beamsearch_btn_search).performClick();
		assertEquals("please enter atleast one value", minDepth.getError().toString());
		assertNull(shadowOf(beam).getNextStartedActivity());

		// The bounds combine: depth at least 150 and weight at most 15 keep four sections, each
		// under its series heading, and series with no match lose their heading too.
		minDepth.setText("150");
		((EditText) beam.findViewById(R.id.beamsearch_et_max_weight_w)).setText("15");
		beam.findViewById(R.id.beamsearch_btn_search).performClick();
		assertNull(minDepth.getError());
		Intent intent = shadowOf(beam).getNextStartedActivity();
		assertEquals(Activity_Beam_SearchResult.class.getName(), intent.getComponent().getClassName());

		Activity result = Robolectric.buildActivity(Activity_Beam_SearchResult.class, intent).setup().get();
		assertEquals("ISJB  (Junior Beams)|ISJB 150|ISJB 175|ISLB  (Light Weight Beams)|ISLB 150|"
				+ "ISMB  (Medium Weight Beams)|ISMB 150|", names(result.findViewById(R.id.beamsearchresult_rv_namelist)));
		// A non-empty result shows no dialog.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void searchWithoutMatchShowsNoResultAndOkClosesScreen() {
		Activity_Beam beam = Robolectric.buildActivity(Activity_Beam.class).setup().get();
		((EditText) beam.findViewById(R.id.beamsearch_et_min_depthpfsection_h)).setText("1000");
		// A minimum depth of 1000 matches nothing in the list.
		beam.findViewById(R.id.beamsearch_btn_search).performClick();
		Intent intent = shadowOf(beam).getNextStartedActivity();

		Activity result = Robolectric.buildActivity(Activity_Beam_SearchResult.class, intent).setup().get();
		androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No Result", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		// The result screen raises the "No Result" dialog itself, and OK finishes that screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
	}

	@Test
	public void detailsTabShowsPropertiesAndTitleAndCoverOpensDrawing() {
		Activity_Beam_Details details = details();
		assertEquals("ISMB 100 (Medium Weight Beam)", details.getSupportActionBar().getTitle().toString());
		RecyclerView list = details.findViewById(R.id.beam_rv_details);
		// Measuring and laying out the list binds its first row, so the details TextViews exist
		// for the activity's findViewById.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 5000);
		assertEquals("ISMB 100", ((TextView) details.findViewById(R.id.beamdetails_tv_name)).getText().toString());
		assertEquals(" : 11.5 ", ((TextView) details.findViewById(R.id.beamdetails_tv_weight_w)).getText().toString());
		assertEquals(" : 100 ", ((TextView) details.findViewById(R.id.beamdetails_tv_depthofsection_h)).getText().toString());
		// A connection value with nothing to show is rendered as a bare dash, without the trailing
		// space.
		assertEquals(" : -", ((TextView) details.findViewById(R.id.beamdetails_tv_connection_gl)).getText().toString());

		details.findViewById(R.id.beamdetails_iv_cover).performClick();
		Intent intent = shadowOf(details).getNextStartedActivity();
		Activity cover = Robolectric.buildActivity(Activity_Cover.class, intent).setup().get();
		ImageView image = cover.findViewById(R.id.cover_iv);
		assertEquals(R.drawable.cover_beam, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void calculateTabGivesTotalsChecksFieldsAndClears() {
		Activity_Beam_Details details = details();
		EditText length = details.findViewById(R.id.beamcalculate_et_length);
		EditText quantity = details.findViewById(R.id.beamcalculate_et_quantity);
		EditText price = details.findViewById(R.id.beamcalculate_et_price);
		TextView weight = details.findViewById(R.id.beamcalculate_tv_totalweight);
		TextView total = details.findViewById(R.id.beamcalculate_tv_totalprice);
		View result = details.findViewById(R.id.beamcalculate_ll_result);

		// Empty length and quantity each get their own error.
		calculate(details, "", "", "");
		assertEquals("Please, Enter Length", length.getError().toString());
		assertEquals("Please, Enter Quantity", quantity.getError().toString());

		// 6 × 2 × 11.5 gives 138.00 Kg and 138 × 60 gives 8280.00 after the rupee sign, both to
		// two decimals; the result block and the add-to-project button then appear.
		calculate(details, "6", "2", "60");
		assertNull(length.getError());
		assertNull(quantity.getError());
		assertEquals("138.00 Kg", weight.getText().toString());
		assertEquals("\u20b9 8280.00", total.getText().toString());
		assertEquals(View.VISIBLE, result.getVisibility());
		assertEquals(View.VISIBLE, details.findViewById(R.id.beamcalculate_btn_addtoproject).getVisibility());

		// A price above 10000 is refused and the total is blanked.
		calculate(details, "6", "2", "10001");
		assertEquals("Price is too high", price.getError().toString());
		assertEquals("", total.getText().toString());
		// A lone "." counts as no length.
		calculate(details, ".", "2", "");
		assertEquals("Please, Enter Length", length.getError().toString());
		// A lone "." as price does not stop the weight from being calculated.
		calculate(details, "6", "2", ".");
		assertEquals("138.00 Kg", weight.getText().toString());

		// Clear empties the inputs and the weight and hides the result block.
		details.findViewById(R.id.beamcalculate_btn_clear).performClick();
		assertEquals("", length.getText().toString());
		assertEquals("", quantity.getText().toString());
		assertEquals("", price.getText().toString());
		assertEquals("", weight.getText().toString());
		assertEquals(View.GONE, result.getVisibility());
	}

	@Test
	public void pickingAProjectStoresTheBeam() {
		Activity_Beam_Details details = details();
		NewProject project = new NewProject();
		project.setName("Shed");
		// Inserts "Shed" before calculating, so the spinner holds it at position 1.
		new ProjectDbHelper(details).insertProject(project);
		calculate(details, "6", "2", "60");
		pickProject(details, 1);

		// The project list already has an entry at index 0 before any insert, so "Shed" sits at
		// index 1.
		ProjectName shed = new ProjectStore(details).loadProjects().get(1);
		assertEquals("Shed", shed.getProjectName());
		assertStored(details, shed.getProjectId());
	}

	@Test
	public void addNewProjectEntryCreatesProjectAndStoresTheBeam() {
		Activity_Beam_Details details = details();
		NewProject shed = new NewProject();
		shed.setName("Shed");
		new ProjectDbHelper(details).insertProject(shed);
		calculate(details, "6", "2", "60");
		pickProject(details, 0);

		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = dialog.findViewById(R.id.addproject_et_projectname);
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming an empty name only sets this error, so the same dialog can be confirmed
		// again.
		assertEquals("Enter Project Name", name.getError().toString());
		// Name matching ignores surrounding spaces and case: " shed " clashes with "Shed".
		name.setText(" shed ");
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("Project with same name already exist", name.getError().toString());

		// Spaces are trimmed at the ends and inner runs collapse to one, so this is stored as
		// "Bridge A".
		name.setText("  Bridge   A ");
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ArrayList<ProjectName> projects = new ProjectStore(details).loadProjects();
		// Three entries: the one at index 0, "Shed" and the new "Bridge A", which receives the
		// beam.
		assertEquals(3, projects.size());
		assertEquals("Bridge A", projects.get(2).getProjectName());
		assertStored(details, projects.get(2).getProjectId());
	}
}
