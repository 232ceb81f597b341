/*
 * Per-row delete handler for ProjectNameAdapter. A tap shows a Delete/cancel confirmation dialog
 * and passes itself to both button listeners, so ConfirmProjectDeleteListener can reach the
 * adapter, project and index.
 */
package app.adapter;

import android.app.AlertDialog;
import android.view.View;

import model.ProjectName;

class ProjectDeleteClickListener implements View.OnClickListener {

    final ProjectNameAdapter adapter;
    final ProjectName project;
    /**
     * Index from the bind that created this listener. ProjectNameAdapter makes a new listener on
     * every bind.
     */
    final int position;

    ProjectDeleteClickListener(ProjectNameAdapter adapter, ProjectName project, int position) {
        this.adapter = adapter;
        this.project = project;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(v.getContext())
                .setMessage("Are you sure you want to delete ?")

                .setPositiveButton("Delete", new ConfirmProjectDeleteListener(this))
                .setNegativeButton("cancel", new CancelProjectDeleteListener(this))
                .create();

        dialog.show();
    }
}
