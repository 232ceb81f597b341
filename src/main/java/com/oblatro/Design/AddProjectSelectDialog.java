/*
 * Asks for a new project name, validates it against the stored projects, inserts it and hands the
 * new name back to the target fragment through OnProjectSelectListener, then closes the dialog and
 * hides the keyboard. The dialog is shown inside onCreateDialog so its positive button can take a
 * handler that keeps the dialog open while the name is empty or already used. A target fragment
 * implementing the listener must be set with setTargetFragment before the dialog is shown, because
 * the success path casts getTargetFragment() and calls it.
 */
package com.oblatro.Design;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
public class AddProjectSelectDialog extends DialogFragment {

    //Declaring Objects
    ArrayList<ProjectName> projects;
    NewProject project;
    OnProjectSelectListener listener;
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
        // getButton returns the button only after show(), so this call has to come first.
        dialog.show();

        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A listener set on the Button replaces the builder's one and keeps the dialog from
        // closing by itself; only dismiss() below closes it, and only after a valid name is saved.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                projectRepository = new ProjectStore(getContext());
                projects = projectRepository.loadProjects();

                boolean validName = false;
                boolean validNameCheck = true;

                // The name counts as given only when something other than whitespace remains after
                // trim().
                if (!projectNameInput.getText().toString().isEmpty() && !projectNameInput.getText().toString().trim().equalsIgnoreCase("")) {
                    validName = true;
                }

                int size = projects.size();
                for (int i = 0; i < size; i++) {
                    // Matching is case-insensitive and uses the name as it would be stored.
                    if (projects.get(i).getProjectName().equalsIgnoreCase(projectNameInput.getText().toString().trim().replaceAll("\\s{2,}"," "))) {
                        validNameCheck = false;
                        break;
                    }
                }

                // Empty input is reported ahead of a duplicate, and each error also moves focus to
                // the field.
                if (!validName) {
                    projectNameInput.requestFocus();
                    projectNameInput.setError("Enter Project Name");
                } else if (!validNameCheck) {
                    projectNameInput.requestFocus();
                    projectNameInput.setError("Project with same name already exist");
                }

                if (validName && validNameCheck) {
                    project = new NewProject();

                    // Trimmed, with each run of two or more whitespace characters collapsed to one
                    // space, e.g. "A   B " becomes "A B"; the listener below receives
                    // project.getName() rather than an id.
                    project.setName(projectNameInput.getText().toString().trim().replaceAll("\\s{2,}"," "));

                    projectInsertRepository = new ProjectDbHelper(getContext());
                    projectInsertRepository.insertProject(project);

                    // The result of getTargetFragment() must implement OnProjectSelectListener.
                    // UnequalAngleCalculateFragment sets itself as target before showing this
                    // dialog.
                    listener = (OnProjectSelectListener) getTargetFragment();
                    // The target gets only the name, so it has to find the new project in its own
                    // reloaded list by that name.
                    listener.onProjectSelected(project.getName());

                    Toast.makeText(getContext(), "Project added successfully", Toast.LENGTH_SHORT).show();

                    dialog.dismiss();

                    hideKeyboard();
                }
            }
        });

        return dialog;
    }

    /**
     * Hides the soft keyboard from whichever view of the activity has focus; any exception, such
     * as when no view has focus, is swallowed, so a failure leaves the keyboard up without
     * stopping the caller.
     */
    public void hideKeyboard() {

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Implemented by the target fragment; onProjectSelected is called only after the project has
     * been inserted.
     */
    public interface OnProjectSelectListener {
        public void onProjectSelected(String projectName);
    }

}
