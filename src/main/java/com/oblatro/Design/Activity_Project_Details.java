/*
 * Shows, under the project's name, the list of shapes stored for one project. onCreate reads the
 * project id and name from the launching intent's extras, then loadProjectShapes reads that
 * project's shapes from ProjectShapeStore and binds them to the RecyclerView. onResume loads
 * again, so the list is rebuilt from the store each time the screen comes back.
 */
package com.oblatro.Design;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.ProjectDetailsAdapter;
import app.data.ProjectShapeStore;
import model.ProjectShape;

public class Activity_Project_Details extends androidx.appcompat.app.AppCompatActivity
{
    RecyclerView projectRecyclerView;
    ProjectDetailsAdapter projectAdapter;
    ArrayList<ProjectShape>   projectShapes;
    LinearLayoutManager  layoutManager;

    ProjectShapeStore projectDatabase;

    String               projectId,  projectName;

    /**
     * Builds a new store, list, adapter and layout manager on every call instead of updating the
     * old adapter. projectRecyclerView and projectId must already be set. On first start it runs
     * twice, once from onCreate and then from onResume.
     */
    void loadProjectShapes()
    {
        projectDatabase = new ProjectShapeStore(getBaseContext());
        projectShapes = projectDatabase.loadProjectShapes(projectId);
        projectAdapter = new ProjectDetailsAdapter(projectShapes,getBaseContext());
        layoutManager = new LinearLayoutManager(getBaseContext());
        projectRecyclerView.setLayoutManager(layoutManager);
        projectRecyclerView.setAdapter(projectAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);

        projectRecyclerView = findViewById(R.id.project_details_rv_details);

        Bundle bundle = getIntent().getExtras();
        projectId = bundle.getString("strClickedProjectID");
        projectName =  bundle.getString("strClickedProjectName");

        Log.d("clickedId2",projectId);

        getSupportActionBar().setTitle(projectName);

        loadProjectShapes();

        projectAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProjectShapes();
    }
}
