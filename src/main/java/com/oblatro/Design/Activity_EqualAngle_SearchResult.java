/*
 * Searches angle shapes with the text from the strQuery extra through AngleShapeQuery and lists
 * the matches in a vertical RecyclerView. When nothing matches, a dialog asks for valid
 * parameters, and its ok button closes this screen, returning to the screen that started it.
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

import app.adapter.EqualAngleListAdapter;
import app.data.AngleShapeQuery;
import model.AngleListItem;

public class Activity_EqualAngle_SearchResult extends AppCompatActivity {
	String query;
	RecyclerView nameList;
	ArrayList<AngleListItem> angles;
	EqualAngleListAdapter adapter;
	LinearLayoutManager layoutManager;
	AngleShapeQuery shapeQuery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equalangle_searchresult);

		nameList = findViewById(R.id.equalanglesearchresult_rv_namelist);

		query = getIntent().getStringExtra("strQuery");
		shapeQuery = new AngleShapeQuery(getBaseContext());
		// The query runs once, on the main thread, during creation, and nothing here runs it again
		// later.
		angles = shapeQuery.queryAngleShapes(query);
		adapter = new EqualAngleListAdapter(angles);
		layoutManager = new LinearLayoutManager(getBaseContext());

		nameList.setLayoutManager(layoutManager);
		nameList.setAdapter(adapter);

		// The adapter is already attached here, so an empty result leaves an empty list showing
		// behind the dialog.
		if (angles.size() == 0) {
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
