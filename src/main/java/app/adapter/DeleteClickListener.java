/*
 * Per-row delete handler for ProjectDetailsAdapter. A tap opens a Yes/No confirmation dialog, and
 * both button listeners receive this object, so ConfirmDeleteListener can read the adapter, shape
 * and row index held here.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import model.ProjectShape;

class DeleteClickListener implements View.OnClickListener {

    final ProjectDetailsAdapter adapter;
    final ProjectShape project;
    /**
     * Row index at bind time. ProjectDetailsAdapter creates a new listener on each bind, so this
     * follows the row's latest bound position.
     */
    final int position;

    DeleteClickListener(ProjectDetailsAdapter adapter, ProjectShape project, int position) {
        this.adapter = adapter;
        this.project = project;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(v.getContext())
                .setMessage("Are you sure you want to delete ?")

                .setPositiveButton("Yes", new ConfirmDeleteListener(this))
                .setNegativeButton("No", new CancelDeleteListener(this))
                .create();

        dialog.show();
    }
}
