/*
 * Asks for a project name in a dialog, checks it against the names already stored, saves it as a
 * new project and then tells the hosting context through OnProjectAddedListener. The dialog is
 * built and shown inside onCreateDialog so the positive button already exists and can get its own
 * click handler. That handler loads the current project list, validates the input, inserts the
 * project, notifies the listener and only then dismisses. The store and database helper are
 * created anew on each click, so each check sees the stored names as they are at that moment.
 */
package com.oblatro.Design;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.oblatro.R;

import java.util.ArrayList;

import app.data.ProjectDbHelper;
import app.data.ProjectStore;
import model.NewProject;
import model.ProjectName;

@SuppressLint("ValidFragment")
public class AddProjectDialog extends DialogFragment {

    //Declaring Objects
    ArrayList<ProjectName> projects;
    NewProject project;
    OnProjectAddedListener listener;
    ProjectDbHelper projectInsertRepository;
    ProjectStore projectRepository;

    //Declaring Views
    EditText projectNameInput;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder addProjectBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View addProjectAlertDialog = inflater.inflate(R.layout.layout_popup_addproject, null);

        projectNameInput = addProjectAlertDialog.findViewById(R.id.addproject_et_projectname);

        addProjectBuilder.setView(addProjectAlertDialog)
                .setTitle("Add New Project")
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        final AlertDialog dialog = addProjectBuilder.create();
        // show() has to run before getButton, which returns null until the dialog has been shown.
        dialog.show();

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A listener set on the Button itself replaces the builder's one and stops the dialog from
        // closing on its own, so it stays open while the name is invalid and only dismiss() below
        // closes it.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                projectRepository = new ProjectStore(getContext());
                projects = projectRepository.loadProjects();

                // validName starts false and becomes true only when something other than
                // whitespace remains after trim(); validNameCheck starts true and turns false at
                // the first stored duplicate.
                boolean validName = false;
                boolean validNameCheck = true;

                if (!projectNameInput.getText().toString().isEmpty() && !projectNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                    validName = true;
                }

                int size = projects.size();
                for (int i = 0; i < size; i++) {
                        // Duplicates are matched case-insensitively against the name as it would
                        // be stored, trimmed with whitespace runs collapsed.
                        if (projects.get(i).getProjectName().equalsIgnoreCase(projectNameInput.getText().toString().trim().replaceAll("\\s{2,}"," "))) {
                        validNameCheck = false;
                        break;
                    }
                }

                // An empty name is reported before a duplicate, so only one error shows at a time,
                // and focus moves to the field either way.
                if (!validName) {
                    projectNameInput.requestFocus();
                    projectNameInput.setError("Enter Project Name");
                } else if (!validNameCheck) {
                    projectNameInput.requestFocus();
                    projectNameInput.setError("Project with same name already exist");
                }

                if (validName && validNameCheck) {
                    project = new NewProject();

                    // Both ends are trimmed and each run of two or more whitespace characters
                    // becomes one space, e.g. "  Site   A " is stored as "Site A".
                    project.setName(projectNameInput.getText().toString().trim().replaceAll("\\s{2,}"," "));

                    projectInsertRepository = new ProjectDbHelper(getContext());
                    projectInsertRepository.insertProject(project);

                    // The result of getContext() must implement OnProjectAddedListener, or this cast throws
                    // ClassCastException.
                    listener = (OnProjectAddedListener) getContext();
                    listener.onProjectAdded();

                    Toast.makeText(getContext(), "Project added successfully", Toast.LENGTH_SHORT).show();

                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    /**
     * Implemented by the hosting context; onProjectAdded carries no data, so the host gets neither
     * the id nor the name of the new project from it.
     */
    public interface OnProjectAddedListener {
        public void onProjectAdded();
    }

}
