/*
 * Renames a stored project in a dialog. It prefills the current name, checks the edited name
 * against every other stored project, writes the change through ProjectDbHelper.updateProject and
 * notifies the hosting context through OnProjectUpdateListener. The id and the current name are
 * read from the fragment arguments at the start of onCreateDialog. The dialog is shown inside
 * onCreateDialog so the positive button can get a handler that keeps it open on invalid input.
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

import androidx.appcompat.app.AppCompatDialogFragment;

import com.oblatro.R;

import java.util.ArrayList;

import app.data.ProjectDbHelper;
import app.data.ProjectStore;
import model.ProjectName;

/**
 * Renames an existing project; the constructor keeps the id and current name in the arguments,
 * so a recreated dialog, made with the empty constructor, gets them back.
 */
@SuppressLint("ValidFragment")
public class UpdateProjectDialog extends AppCompatDialogFragment {

    //Declaring Objects
    ArrayList<ProjectName> projects;
    ProjectName project;
    OnProjectUpdateListener listener;
    ProjectDbHelper projectUpdateRepository;
    ProjectStore projectRepository;

    //Declaring Variables
    int projectId;
    String projectName;

    //Declaring Views
    EditText projectNameInput;

    public UpdateProjectDialog(){
    }

    public UpdateProjectDialog(int id, String name){
        Bundle arguments = new Bundle();
        arguments.putInt("projectId", id);
        arguments.putString("projectName", name);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is null when the empty constructor is used without setArguments, and this
        // line then throws NullPointerException; a missing projectId key reads as 0.
        projectId = getArguments().getInt("projectId");
        projectName = getArguments().getString("projectName");

        AlertDialog.Builder updateProjectBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        final View updateProjectAlertDialog = inflater.inflate(R.layout.layout_popup_addproject, null);

        projectNameInput = updateProjectAlertDialog.findViewById(R.id.addproject_et_projectname);

        updateProjectBuilder.setView(updateProjectAlertDialog)
                .setTitle("Update Project")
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
        // The field is filled before create(), so the dialog opens showing the current name ready
        // to edit.
        projectNameInput.setText(projectName);
        final AlertDialog dialog = updateProjectBuilder.create();
        dialog.show();

        // getButton returns the button only after show(); setting the listener on the Button
        // replaces the builder's one and stops the automatic dismiss, so invalid input leaves the
        // dialog open.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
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
                    // The name is compared as it would be stored; this project's own row is
                    // skipped, so its letter case can change.
                    if(projects.get(i).getProjectId()!=projectId && projects.get(i).getProjectName().equalsIgnoreCase(projectNameInput.getText().toString().trim().replaceAll("\\s{2,}"," "))){
                        validNameCheck = false;
                        break;
                    }
                }

                // An empty name is reported ahead of a duplicate, and each error moves focus back
                // to the field.
                if(!validName){
                    projectNameInput.requestFocus();
                    projectNameInput.setError("Enter Project Name");
                }

                else if(!validNameCheck){
                    projectNameInput.requestFocus();
                    projectNameInput.setError("Project with same name already exist");
                }


                if(validName && validNameCheck){
                    project = new ProjectName();

                    // The id taken from the arguments picks the row to change; the name is
                    // normalised as on insert, e.g. "  Site   B " is saved as "Site B".
                    project.setProjectName(projectNameInput.getText().toString().trim().replaceAll("\\s{2,}"," "));
                    project.setProjectId(projectId);

                    projectUpdateRepository = new ProjectDbHelper(getContext());
                    projectUpdateRepository.updateProject(project);

                    // The result of getContext() must implement OnProjectUpdateListener, or this cast
                    // throws ClassCastException.
                    listener = (OnProjectUpdateListener) getContext();
                    listener.onProjectUpdated();

                    Toast.makeText(getContext(), "Project updated successfully", Toast.LENGTH_SHORT).show();

                    dialog.dismiss();

                }
            }
        });

        return dialog;
    }

    /**
     * Called only after the update is written; it carries no id or name, so the host learns
     * nothing about which project changed from the call itself.
     */
    public interface OnProjectUpdateListener {
        public void onProjectUpdated();
    }

}
