/*
 * Runs the channel screens in Robolectric: Activity_Channel's list and search tabs,
 * Activity_Channel_SearchResult, Activity_Channel_Details opened by the strClickedChannelID extra,
 * its cover screen, and its calculate tab, which can add the result to a project.
 * ChannelDetailsAdapter is also bound directly with ChannelDetail items built in the test, to
 * check how the connection gauge is shown. The helpers bind rows straight from the adapter and, in
 * pick, calculate, open the project spinner and select an entry, idling the main looper so posted
 * work has run before the stores are read.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.ChannelDetailsAdapter;
import app.adapter.ChannelListAdapter;
import app.data.ProjectShapeStore;
import app.data.ProjectStore;
import model.ChannelDetail;
import model.ProjectName;
import model.ProjectShape;

/**
 * Channel screens: list and search tabs, details, cover, calculate tab and adding to a project.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	/**
	 * Heading texts in the form names produces them: two spaces before the series label, and "*"
	 * marking bold.
	 */
	static final String ISJC = "ISJC  (Junior Channels)*", ISLC = "ISLC  (Light Weight Channels)*";

	@Test
	public void listTabShowsSeriesHeadingsAndRowsOpenDetails() {
		Activity_Channel activity = Robolectric.buildActivity(Activity_Channel.class).setup().get();
		RecyclerView list = activity.findViewById(R.id.channel_rv_namelist);
		// Ten rows with headings at 0, 3 and 6; the last entry has no trailing separator.
		assertEquals(ISJC + "|ISJC 100|ISJC 125|" + ISLC + "|ISLC 100|ISLC 125|ISMC  (Medium Weight Channels)*|ISMC 100|ISMC 125|ISMC 150",
				names(list));
		// A heading row starts no activity.
		row(list, 0).itemView.performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Row 7, ISMC 100, is the fifth non-heading row, so it passes id "5".
		row(list, 7).itemView.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity_Channel_Details.class.getName(), intent.getComponent().getClassName());
		assertEquals("5", intent.getStringExtra("strClickedChannelID"));
	}

	@Test
	public void searchTabQueriesResultsOrShowsNoResult() {
		Activity_Channel activity = Robolectric.buildActivity(Activity_Channel.class).setup().get();
		EditText minDepth = activity.findViewById(R.id.channelsearch_et_min_depthpfsection_h);
		EditText maxWeight = activity.findViewById(R.id.channelsearch_et_max_weight_w);
		Button search = activity.findViewById(R.id.channelsearch_btn_search);
		// The empty-search error sits on the min depth field.
		search.performClick();
		assertEquals("Enter etleast one value", minDepth.getError().toString());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Depth at least 125 with weight at most 12 leaves only the 125 sections of ISJC and ISLC;
		// the ISMC series loses its heading as well.
		minDepth.setText("125");
		maxWeight.setText("12");
		search.performClick();
		Activity_Channel_SearchResult result = Robolectric.buildActivity(Activity_Channel_SearchResult.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals(ISJC + "|ISJC 125|" + ISLC + "|ISLC 125", names(result.findViewById(R.id.channelsearchresult_rv_namelist)));

		// maxWeight keeps "12" from the previous search, so this asks for depth at least 400 and
		// weight at most 12, which matches nothing.
		minDepth.setText("400");
		search.performClick();
		result = Robolectric.buildActivity(Activity_Channel_SearchResult.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The result screen raises the "No Result" dialog itself; OK finishes that screen.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No Result", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
	}

	@Test
	public void detailsShowTitleValuesAndCover() {
		// Ids 1, 3 and 5 open the first section of each series, and the title adds the singular
		// series name.
		assertEquals("ISJC 100 (Junior Channel)", details("1").getSupportActionBar().getTitle());
		assertEquals("ISLC 100 (Light Weight Channel)", details("3").getSupportActionBar().getTitle());
		Activity_Channel_Details activity = details("5");
		assertEquals("ISMC 100 (Medium Weight Channel)", activity.getSupportActionBar().getTitle());
		RecyclerView list = activity.findViewById(R.id.channel_rv_details);
		ChannelDetailsAdapter adapter = (ChannelDetailsAdapter) list.getAdapter();
		// Binds row 0 by hand instead of laying out the list, then reads the holder's TextViews.
		ChannelDetailsAdapter.ChannelDetailsHolder holder = adapter.createViewHolder(list, 0);
		adapter.bindViewHolder(holder, 0);
		assertEquals("ISMC 100", holder.nameText.getText().toString());
		// Values are framed as " : value " with a trailing space.
		assertEquals(" : 9.2 ", holder.weightText.getText().toString());
		assertEquals(" : 100 ", holder.depthText.getText().toString());
		assertEquals(" : 186.7 ", holder.inertiaXxText.getText().toString());
		assertEquals(" : 28 ", holder.connectionGText.getText().toString());

		activity.findViewById(R.id.channeldetails_iv_cover).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ImageView cover = Robolectric.buildActivity(Activity_Cover.class, intent).setup().get().findViewById(R.id.cover_iv);
		assertEquals(R.drawable.cover_channel, shadowOf(cover.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void gaugeGlOfMinusOneShowsDash() {
		// The items are built in memory, and gauges of -1 and 40 are bound in turn through one
		// holder.
		ArrayList<ChannelDetail> items = new ArrayList<>();
		for (int gl : new int[] {-1, 40}) {
			ChannelDetail detail = new ChannelDetail();
			detail.setConnectionGl(gl);
			items.add(detail);
		}
		ChannelDetailsAdapter adapter = new ChannelDetailsAdapter(items, RuntimeEnvironment.getApplication());
		ChannelDetailsAdapter.ChannelDetailsHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
		adapter.bindViewHolder(holder, 0);
		// -1 is shown as a bare dash without the trailing space.
		assertEquals(" : -", holder.connectionGlText.getText().toString());
		adapter.bindViewHolder(holder, 1);
		assertEquals(" : 40 ", holder.connectionGlText.getText().toString());
	}

	@Test
	public void calculateChecksFieldsGivesWeightAndPriceAndClears() {
		Activity_Channel_Details activity = details("5");
		EditText length = activity.findViewById(R.id.channelcalculate_et_length);
		EditText quantity = activity.findViewById(R.id.channelcalculate_et_quantity);
		EditText price = activity.findViewById(R.id.channelcalculate_et_price);
		TextView weight = activity.findViewById(R.id.channelcalculate_tv_totalweight);
		TextView total = activity.findViewById(R.id.channelcalculate_tv_totalprice);
		View result = activity.findViewById(R.id.channelcalculate_ll_result);
		Button calculate = activity.findViewById(R.id.channelcalculate_btn_calculate);
		// With empty fields the calculate button only sets errors and keeps the result block
		// hidden.
		calculate.performClick();
		assertEquals("Please, Enter Length", length.getError().toString());
		assertEquals("Please, Enter Quantity", quantity.getError().toString());
		assertEquals(View.GONE, result.getVisibility());

		length.setText("6");
		quantity.setText("2");
		price.setText("10001");
		// The weight is still computed although the price is refused: 6 × 2 × 9.2 = 110.40 Kg.
		calculate.performClick();
		assertEquals("Price is too high", price.getError().toString());
		assertEquals("110.40 Kg", weight.getText().toString());
		// 10000 is the highest accepted price: 110.4 × 10000 = 1104000.00 after the rupee sign.
		price.setText("10000");
		calculate.performClick();
		assertEquals("\u20B9 1104000.00", total.getText().toString());
		assertEquals(View.VISIBLE, result.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.channelcalculate_btn_addtoproject).getVisibility());
		// Going back over the limit blanks the total shown before.
		price.setText("10001");
		calculate.performClick();
		assertEquals("", total.getText().toString());
		length.setText(".");
		calculate.performClick();
		assertEquals("Please, Enter Length", length.getError().toString());

		// Clear empties all five fields and hides both the result block and the add-to-project
		// button.
		activity.findViewById(R.id.channelcalculate_btn_clear).performClick();
		assertEquals("", length.getText().toString() + quantity.getText() + price.getText() + weight.getText() + total.getText());
		assertEquals(View.GONE, result.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.channelcalculate_btn_addtoproject).getVisibility());
	}

	@Test
	public void addToNewProjectThenToThatProject() {
		// No project has been inserted, so spinner position 0 opens the new-project dialog and the
		// new project later sits at position 1.
		Activity_Channel_Details activity = details("5");
		((EditText) activity.findViewById(R.id.channelcalculate_et_length)).setText("6");
		((EditText) activity.findViewById(R.id.channelcalculate_et_quantity)).setText("2");
		((EditText) activity.findViewById(R.id.channelcalculate_et_price)).setText("50");
		Spinner spinner = activity.findViewById(R.id.channelcalculate_spn_selectproject);
		pick(activity, spinner, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.addproject_et_projectname)).setText("Site A");
		((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Index 0 of loadProjects is an entry present before any insert, so the new project is at
		// index 1.
		ProjectName project = new ProjectStore(activity).loadProjects().get(1);
		assertEquals("Site A", project.getProjectName());
		List<ProjectShape> items = new ProjectShapeStore(activity).loadProjectShapes(String.valueOf(project.getProjectId()));
		assertEquals(1, items.size());
		ProjectShape item = items.get(0);
		// Length and quantity are stored as doubles, hence 6.0 and 2.0; the price is 110.4 × 50 =
		// 5520.
		assertEquals("2 ISMC 100 6.0 2.0", item.getShapeId() + " " + item.getShapeName() + " " + item.getLength() + " " + item.getQuantity());
		assertEquals(110.4, item.getWeight(), 1e-9);
		assertEquals(5520, item.getPrice(), 1e-6);

		// pick calculates again and now selects position 1, the project just made, adding a second
		// item instead of replacing the first.
		pick(activity, spinner, 1);
		assertEquals(2, new ProjectShapeStore(activity).loadProjectShapes(String.valueOf(project.getProjectId())).size());
	}

	/**
	 * Builds the details screen through its full lifecycle for the given channel id string.
	 */
	private static Activity_Channel_Details details(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Channel_Details.class).putExtra("strClickedChannelID", id);
		return Robolectric.buildActivity(Activity_Channel_Details.class, intent).setup().get();
	}

	/** Calculates, taps "Add to project" and picks the spinner entry at the position. */
	private static void pick(Activity_Channel_Details activity, Spinner spinner, int position) {
		// Calculating first shows the add-to-project button; each idle lets posted work, such as
		// the spinner's selection callback, run before the method returns.
		activity.findViewById(R.id.channelcalculate_btn_calculate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.channelcalculate_btn_addtoproject).performClick();
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Creates and binds a holder directly, so any position can be read without layout.
	 */
	private static ChannelListAdapter.ChannelListHolder row(RecyclerView list, int position) {
		ChannelListAdapter adapter = (ChannelListAdapter) list.getAdapter();
		ChannelListAdapter.ChannelListHolder holder = adapter.createViewHolder(list, 0);
		adapter.bindViewHolder(holder, position);
		return holder;
	}

	/** Names of the list's rows joined by "|", a bold heading marked with "*". */
	private static String names(RecyclerView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			TextView name = row(list, i).nameText;
			// A null typeface counts as not bold.
			boolean bold = name.getTypeface() != null && name.getTypeface().getStyle() == Typeface.BOLD;
			names.append(i > 0 ? "|" : "").append(name.getText()).append(bold ? "*" : "");
		}
		return names.toString();
	}
}
