/*
 * Drives the projects screen against real project and item rows. Helpers insert projects, lay out
 * the list to reach its rows, and fill in the one name dialog used for both adding and renaming.
 * The tests check how names are trimmed and compared, and that a refused name keeps the dialog
 * open with an error. They also check that a rename dialog survives recreation and that deleting a
 * project removes its items. Names read back from ProjectStore show what was saved, including an
 * Add New Project entry that the list leaves out.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.data.ProjectDbHelper;
import app.data.ProjectShapeDbHelper;
import app.data.ProjectShapeStore;
import app.data.ProjectStore;
import model.CalculatedItem;
import model.NewProject;
import model.ProjectName;

/**
 * The projects screen: its list, the add and rename dialogs and the delete icon.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {
	final Context context = RuntimeEnvironment.getApplication();

	void addProject(String name) {
		NewProject project = new NewProject();
		project.setName(name);
		new ProjectDbHelper(context).insertProject(project);
	}

	ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<>();
		// In these tests loadProjects puts the Add New Project entry first, as the expected
		// strings below show.
		for (ProjectName project : new ProjectStore(context).loadProjects()) {
			names.add(project.getProjectName());
		}
		return names;
	}

	static View row(Activity_Project activity, int position) {
		RecyclerView list = activity.findViewById(R.id.project_rv_projectnames);
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list.getChildAt(position);
	}

	static String rowName(Activity_Project activity, int position) {
		return ((TextView) row(activity, position).findViewById(R.id.projectname_tv_name)).getText().toString();
	}

	static int rowCount(Activity_Project activity) {
		return ((RecyclerView) activity.findViewById(R.id.project_rv_projectnames)).getAdapter().getItemCount();
	}

	/** Types a name into the open dialog and presses ok; returns the dialog. */
	static AlertDialog submit(String name) {
		// Idling first lets a dialog opened by a click or menu item be shown before it is fetched
		// as the latest one.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.addproject_et_projectname)).setText(name);
		// OK leaves the dialog open when the name is refused, so the same dialog is returned and
		// can be submitted again.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	static CharSequence nameError(AlertDialog dialog) {
		return ((EditText) dialog.findViewById(R.id.addproject_et_projectname)).getError();
	}

	@Test
	public void listsProjectsWithoutTheAddNewEntry() {
		addProject("Site A");
		addProject("Site B");
		// An empty name still gets its own row, while the Add New Project entry gets none.
		addProject("");
		Activity_Project activity = Robolectric.buildActivity(Activity_Project.class).setup().get();
		assertEquals(3, rowCount(activity));
		assertEquals("Site A", rowName(activity, 0));
		assertEquals("Site B", rowName(activity, 1));
		assertEquals("", rowName(activity, 2));
	}

	@Test
	public void addDialogRefusesEmptyAndDuplicateNamesThenAdds() {
		addProject("Site A");
		Activity_Project activity = Robolectric.buildActivity(Activity_Project.class).setup().get();
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_addproject));

		// A name that is blank after trimming counts as empty.
		AlertDialog dialog = submit("   ");
		assertEquals("Enter Project Name", nameError(dialog).toString());
		assertTrue(dialog.isShowing());
		// Names compare without case, so site a clashes with Site A.
		dialog = submit("site a");
		assertEquals("Project with same name already exist", nameError(dialog).toString());
		assertTrue(dialog.isShowing());
		// Spaces are trimmed and inner runs collapsed before comparing, so this also clashes and
		// the dialog stays open.
		dialog = submit(" site   a ");
		assertTrue(dialog.isShowing());

		// Accepted names are saved in that same form: "  New   Site " becomes New Site, listed
		// after Site A.
		dialog = submit("  New   Site ");
		assertFalse(dialog.isShowing());
		assertEquals(2, rowCount(activity));
		assertEquals("New Site", rowName(activity, 1));
	}

	@Test
	public void editIconRenamesWithTheSameChecks() {
		addProject("Site A");
		addProject("Site B");
		Activity_Project activity = Robolectric.buildActivity(Activity_Project.class).setup().get();
		// Row 1 is Site B; its edit icon opens the name dialog filled with the current name.
		row(activity, 1).findViewById(R.id.projectname_iv_edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Site B", ((EditText) dialog.findViewById(R.id.addproject_et_projectname)).getText().toString());

		// While names are refused, the latest dialog is still this one, so its error can be read
		// through the reference held above.
		submit("");
		assertEquals("Enter Project Name", nameError(dialog).toString());
		submit("SITE A");
		assertEquals("Project with same name already exist", nameError(dialog).toString());
		assertTrue(dialog.isShowing());
		submit(" site   a ");
		assertTrue(dialog.isShowing());

		submit("Site C");
		assertFalse(dialog.isShowing());
		assertEquals("Site C", rowName(activity, 1));
		// The rename replaced Site B in place instead of adding a project.
		assertEquals("[Add New Project, Site A, Site C]", names().toString());
	}

	@Test
	public void renameDialogKeepsItsProjectWhenTheScreenIsRecreated() {
		addProject("Site A");
		ActivityController<Activity_Project> controller = Robolectric.buildActivity(Activity_Project.class).setup();
		row(controller.get(), 0).findViewById(R.id.projectname_iv_edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Recreating the activity while the rename dialog is open must bring back a dialog still
		// tied to Site A.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Site A", ((EditText) dialog.findViewById(R.id.addproject_et_projectname)).getText().toString());
		submit("Site C");
		// Only Site C is left, so the restored dialog renamed Site A instead of adding a project.
		assertEquals("[Add New Project, Site C]", names().toString());
	}

	@Test
	public void deleteIconAsksThenDeletesTheProjectWithItsItems() {
		addProject("Site A");
		addProject("Site B");
		CalculatedItem item = new CalculatedItem();
		item.setProjectId(1);
		item.setShapeType(1);
		item.setShapeName("ISMB 100");
		// One item under project 1, which is Site A, the first project inserted.
		new ProjectShapeDbHelper(context).insertProjectShape(item);
		Activity_Project activity = Robolectric.buildActivity(Activity_Project.class).setup().get();

		row(activity, 0).findViewById(R.id.projectname_iv_delete).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to delete ?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel closes the dialog and keeps both projects and the item.
		assertFalse(ask.isShowing());
		assertEquals(2, rowCount(activity));
		assertEquals(1, new ProjectShapeStore(context).loadProjectShapes("1").size());

		row(activity, 0).findViewById(R.id.projectname_iv_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rowCount(activity));
		assertEquals("Site B", rowName(activity, 0));
		assertEquals("[Add New Project, Site B]", names().toString());
		// Confirming removes Site A and every item stored under its id.
		assertTrue(new ProjectShapeStore(context).loadProjectShapes("1").isEmpty());
	}
}
