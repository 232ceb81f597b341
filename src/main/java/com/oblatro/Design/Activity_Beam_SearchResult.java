/*
 * Runs the beam search text from the strQuery extra through BeamQueryDbHelper and lists the
 * matches in a vertical RecyclerView. When nothing matches, a dialog says so, and its ok button
 * closes this screen, returning to the screen that started it.
 */
package com.oblatro.Design;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.BeamListAdapter;
import app.data.BeamQueryDbHelper;
import model.BeamListItem;

public class Activity_Beam_SearchResult extends AppCompatActivity {
	String query;
	RecyclerView nameList;
	ArrayList<BeamListItem> beams;
	BeamListAdapter adapter;
	LinearLayoutManager layoutManager;
	BeamQueryDbHelper beamQueryHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beam_searchresult);

		nameList = findViewById(R.id.beamsearchresult_rv_namelist);

		query = getIntent().getStringExtra("strQuery");
		beamQueryHelper = new BeamQueryDbHelper(getBaseContext());
		// The query runs once, on the main thread, while the screen is created, and nothing here
		// runs it again.
		beams = beamQueryHelper.queryBeams(query);
		adapter = new BeamListAdapter(beams);
		layoutManager = new LinearLayoutManager(getBaseContext());

		nameList.setLayoutManager(layoutManager);
		nameList.setAdapter(adapter);

		// The adapter is attached before this check, so an empty result still leaves an empty list
		// behind the dialog.
		if (beams.size() == 0) {
			new AlertDialog.Builder(this)
			.setTitle("No Result")
			.setMessage("Please, Enter Valid Parameters")
			.setPositiveButton("ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Only the ok button finishes the activity; dismissing the dialog another way,
					// such as with back, leaves the empty list on screen.
					finish();
				}
			})
			.show();
		}


	}
}
