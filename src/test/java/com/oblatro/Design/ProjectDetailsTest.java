/*
 * Checks the project details screen against real database rows. Each test seeds one project with
 * calculated items, then opens the screen the way a user would: from the projects list. It then
 * checks the rows shown, the delete confirmation, and the edit screen's recalculation and update.
 * Helpers here and in ProjectTest lay out the RecyclerView so its row views exist. Values are read
 * back both from the views and from the stores.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.ProjectDbHelper;
import app.data.ProjectShapeDbHelper;
import app.data.ProjectShapeLookup;
import app.data.ProjectShapeStore;
import model.CalculatedItem;
import model.NewProject;
import model.ProjectShape;

/**
 * A project's details list, its delete icon and the edit screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {
	/**
	 * The test application's context, used by every helper that writes or reads project and item
	 * rows.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	/** Project "Site A" (id 1) holding ISMB 100 (11.5 kg/m), 6 m x 2 at 60 per kg: 138 kg, 8280. */
	void seed(int... extraShapeTypes) {
		NewProject project = new NewProject();
		project.setName("Site A");
		new ProjectDbHelper(context).insertProject(project);
		// Inserted first, so it is the top row; shape type 1 is shown as Beam.
		addItem(1, "ISMB 100", 6, 2, 60, 11.5);
		for (int type : extraShapeTypes) {
			// Each extra type adds a 1 m, one-piece item at price 0 after the beam, so seed(2, 3,
			// 4) gives four rows labelled by types 1 to 4.
			addItem(type, "ISA 50x50x5", 1, 1, 0, 3.8);
		}
	}

	/**
	 * Stores one item under project 1 with totals derived as weight = length x quantity x unit
	 * weight and price = weight x price; for 6, 2, 60 and 11.5 that gives 138 and 8280.
	 */
	void addItem(int type, String name, double length, double quantity, double price, double unitWeight) {
		CalculatedItem item = new CalculatedItem();
		item.setProjectId(1);
		item.setShapeType(type);
		item.setShapeName(name);
		item.setLength(length);
		item.setQuantity(quantity);
		item.setPrice(price);
		item.setUnitWeight(unitWeight);
		item.setTotalWeight(length * quantity * unitWeight);
		item.setTotalPrice(length * quantity * unitWeight * price);
		new ProjectShapeDbHelper(context).insertProjectShape(item);
	}

	/** Taps the first project of the projects screen and opens the details screen it starts. */
	static ActivityController<Activity_Project_Details> openDetails() {
		// Goes through the projects screen, so the details screen gets exactly the intent that
		// tapping the first project row builds.
		Activity_Project projects = Robolectric.buildActivity(Activity_Project.class).setup().get();
		ProjectTest.row(projects, 0).performClick();
		return Robolectric.buildActivity(Activity_Project_Details.class, shadowOf(projects).getNextStartedActivity()).setup();
	}

	static View row(Activity activity, int position) {
		RecyclerView list = activity.findViewById(R.id.project_details_rv_details);
		// RecyclerView attaches row views only during layout, so the list is laid out at a fixed
		// size before a child is read. The index counts attached children, which matches the
		// adapter position while every row fits.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list.getChildAt(position);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static int rowCount(Activity activity) {
		// The adapter count needs no layout.
		return ((RecyclerView) activity.findViewById(R.id.project_details_rv_details)).getAdapter().getItemCount();
	}

	@Test
	public void tappingAProjectListsItsItems() {
		seed(2, 3, 4);
		Activity_Project_Details details = openDetails().get();
		assertEquals("Site A", details.getSupportActionBar().getTitle().toString());
		assertEquals(4, rowCount(details));
		View beam = row(details, 0);
		assertEquals("Beam", text(beam, R.id.projectdetails_tv_shape));
		assertEquals("ISMB 100", text(beam, R.id.projectdetails_tv_name));
		// Weight and price get two decimals, quantity and length print as plain doubles, each
		// wrapped as " : value ".
		assertEquals(" : 138.00 ", text(beam, R.id.projectdetails_tv_weight_w));
		assertEquals(" : 2.0 ", text(beam, R.id.projectdetails_tv_quantity));
		assertEquals(" : 6.0 ", text(beam, R.id.projectdetails_tv_length));
		assertEquals(" : 8280.00 ", text(beam, R.id.projectdetails_tv_price));
		assertEquals("Channel", text(row(details, 1), R.id.projectdetails_tv_shape));
		assertEquals("Equal Angle", text(row(details, 2), R.id.projectdetails_tv_shape));
		assertEquals("UnEqual Angle", text(row(details, 3), R.id.projectdetails_tv_shape));
	}

	@Test
	public void deleteIconAsksThenDeletesTheItem() {
		seed(3);
		Activity_Project_Details details = openDetails().get();
		// Row 0 is the beam; seed(3) added one equal-angle item after it, so the project starts
		// with two items.
		row(details, 0).findViewById(R.id.projectdetails_iv_delete).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to delete ?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, new ProjectShapeStore(context).loadProjectShapes("1").size());

		row(details, 0).findViewById(R.id.projectdetails_iv_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the dialog click before the list and
		// store are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rowCount(details));
		// Only the equal-angle item remains, on screen and in the store, so the beam row was the
		// one removed.
		assertEquals("ISA 50x50x5", text(row(details, 0), R.id.projectdetails_tv_name));
		assertEquals("ISA 50x50x5", new ProjectShapeStore(context).loadProjectShapes("1").get(0).getShapeName());
	}

	@Test
	public void editScreenRecalculatesAndUpdatesTheItem() {
		seed();
		ActivityController<Activity_Project_Details> controller = openDetails();
		// Edit starts a separate activity; building it from that intent means the prefilled fields
		// come from the stored item.
		row(controller.get(), 0).findViewById(R.id.projectdetails_iv_edit).performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Activity_Edit_CalculatedWeight.class.getName(), intent.getComponent().getClassName());
		Activity_Edit_CalculatedWeight edit = Robolectric.buildActivity(Activity_Edit_CalculatedWeight.class, intent).setup().get();

		View screen = edit.findViewById(android.R.id.content);
		EditText length = edit.findViewById(R.id.editcalculatedweight_et_length);
		EditText quantity = edit.findViewById(R.id.editcalculatedweight_et_quantity);
		EditText price = edit.findViewById(R.id.editcalculatedweight_et_price);
		View calculate = edit.findViewById(R.id.editcalculatedweight_btn_calculate);
		View update = edit.findViewById(R.id.editcalculatedweight_btn_addtoproject);
		assertEquals("6.0", length.getText().toString());
		assertEquals("2.0", quantity.getText().toString());
		assertEquals("60.0", price.getText().toString());
		// Prefilled totals show as plain doubles, unlike the two-decimal text written after a
		// calculation.
		assertEquals("138.0", text(screen, R.id.editcalculatedweight_tv_totalweight));
		assertEquals("8280.0", text(screen, R.id.editcalculatedweight_tv_totalprice));

		length.setText("");
		quantity.setText("");
		calculate.performClick();
		assertEquals("Please, Enter Length", length.getError().toString());
		assertEquals("Please, Enter Quantity", quantity.getError().toString());
		assertEquals(View.GONE, update.getVisibility());
		// A lone decimal point is refused as a length, just like an empty field.
		length.setText(".");
		quantity.setText("3");
		calculate.performClick();
		assertEquals("Please, Enter Length", length.getError().toString());

		length.setText("5");
		quantity.setText("3");
		price.setText("");
		// With no price the weight is still worked out, 5 x 3 x 11.5 = 172.50, but the price total
		// stays empty and update stays hidden.
		calculate.performClick();
		assertEquals("172.50", text(screen, R.id.editcalculatedweight_tv_totalweight));
		assertEquals("", text(screen, R.id.editcalculatedweight_tv_totalprice));
		price.setText("50");
		assertEquals(View.GONE, update.getVisibility());
		// Only a calculation that includes a price shows update: 172.5 x 50 = 8625.00.
		calculate.performClick();
		assertEquals("8625.00", text(screen, R.id.editcalculatedweight_tv_totalprice));
		assertEquals(View.VISIBLE, update.getVisibility());

		update.performClick();
		assertTrue(edit.isFinishing());
		// The item is read back by id 1, the first item seeded; the rate typed in is kept as the
		// price per piece.
		ProjectShape stored = new ProjectShapeLookup(context).loadProjectShape("1");
		assertEquals(5, stored.getLength(), 0);
		assertEquals(3, stored.getQuantity(), 0);
		assertEquals(172.5, stored.getWeight(), 0);
		assertEquals(8625, stored.getPrice(), 0);
		assertEquals(50, stored.getPricePerPcs(), 0);
		// Pausing and resuming makes the details screen show the new values, so it reloads its
		// list on resume.
		controller.pause().resume();
		assertEquals(" : 172.50 ", text(row(controller.get(), 0), R.id.projectdetails_tv_weight_w));
		assertEquals(" : 8625.00 ", text(row(controller.get(), 0), R.id.projectdetails_tv_price));
	}
}
