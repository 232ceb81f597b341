/*
 * Runs the search once, in onCreate: UnequalAngleQuery receives the query text and the argument
 * array, and the resulting names fill a NameListAdapter. When nothing matches, a dialog asks for
 * valid parameters and its button closes the screen.
 */
package com.oblatro.Design;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.NameListAdapter;
import app.data.UnequalAngleQuery;
import model.NameItem;

/**
 * Shows the unequal angle shapes that match the text passed in the "strQuery" extra, with its values in "strArgs".
 */
public class Activity_UnequalAngle_SearchResult extends androidx.appcompat.app.AppCompatActivity
{
    String                query;
    RecyclerView          resultRecyclerView;
    NameListAdapter       resultAdapter;
    ArrayList<NameItem>   results;
    UnequalAngleQuery               unequalAngleDatabase;
    LinearLayoutManager   layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unequalangle_searchresult);

        resultRecyclerView = findViewById(R.id.unequalanglesearchresult_rv_namelist);

        Intent intent = getIntent();
        query = intent.getStringExtra("strQuery");

        unequalAngleDatabase = new UnequalAngleQuery(getBaseContext());
        // The query text and its arguments arrive as separate extras, so the calling screen must
        // fill both; a missing strArgs extra arrives here as null.
        results = unequalAngleDatabase.queryUnequalAngleShapes(query, intent.getStringArrayExtra("strArgs"));

        resultAdapter = new NameListAdapter(results);
        layoutManager = new LinearLayoutManager(getBaseContext());
        resultRecyclerView.setLayoutManager(layoutManager);
        resultRecyclerView.setAdapter(resultAdapter);

        // The empty list is bound before this check, so it sits behind the dialog.
        if (results.size() == 0)
        {
            new AlertDialog.Builder(this)
                    .setTitle("No Result")
                    .setMessage("Please, Enter Valid Parameters")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only this button calls finish; closing the dialog with back or an
                            // outside tap leaves the empty list on screen.
                            finish();
                        }
                    })
                    .show();
        }
    }
}
