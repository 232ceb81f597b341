/*
 * Lists the saved projects and lets the user add one or rename one through dialogs.
 * refreshProjects reloads every project from ProjectStore and installs a fresh adapter. It runs on
 * create and again whenever onProjectAdded or onProjectUpdated is called, so the list is reloaded
 * from storage after either dialog reports back. The add dialog opens from the options menu, and
 * the rename dialog opens from a row edit.
 */
package com.oblatro.Design;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.ProjectNameAdapter;
import app.data.ProjectStore;
import model.ProjectName;

public class Activity_Project extends AppCompatActivity implements AddProjectDialog.OnProjectAddedListener, ProjectNameAdapter.ProjectNameEditListener, UpdateProjectDialog.OnProjectUpdateListener
{
	ArrayList<ProjectName> projects;
	ProjectNameAdapter adapter;
	RecyclerView projectNameList;
	LinearLayoutManager layoutManager;
	ProjectStore projectStore;
	/**
	 * This listener is the one passed to the adapter. A row edit opens the rename dialog with that
	 * row's project id and name.
	 */
	ProjectNameAdapter.ProjectNameEditListener editListener = new ProjectNameAdapter.ProjectNameEditListener()
	{
		@Override public void onEdit(int projectId, String name)
		{
			UpdateProjectDialog dialog = new UpdateProjectDialog(projectId, name);
			dialog.show(getSupportFragmentManager(), "Add Project");
		}
	};

	/**
	 * Builds a new store, adapter and layout manager on each call rather than changing the old
	 * adapter. The list then shows exactly what loadProjects returns, and the scroll position goes
	 * back to the top.
	 */
	void refreshProjects()
	{
		projectStore = new ProjectStore(getBaseContext());
		projects = projectStore.loadProjects();
		adapter = new ProjectNameAdapter(projects, getBaseContext(), editListener);
		layoutManager = new LinearLayoutManager(getBaseContext());
		projectNameList.setLayoutManager(layoutManager);
		projectNameList.setAdapter(adapter);
	}

	@Override public void onProjectAdded()
	{
		refreshProjects();
	}

	@Override public void onProjectUpdated()
	{
		refreshProjects();
	}


	@Override public void onEdit(int projectId, String name)
	{

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project);
		projectNameList = findViewById(R.id.project_rv_projectnames);
		// The list view must be found before the first refresh, which attaches the adapter to it.
		refreshProjects();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The inflated menu supplies the add-project action handled below.
		getMenuInflater().inflate(R.menu.activity_project, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		// The new project shows up only once onProjectAdded triggers a refresh.
		if (id == R.id.action_addproject) {
			AddProjectDialog dialog = new AddProjectDialog();
			dialog.show(getSupportFragmentManager(), "Add Project");
			return true;
		}

		// Any other item goes to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
