/*
 * Confirm half of the project delete dialog opened by ProjectDeleteClickListener. It reads the
 * adapter, project and row index that the listener captured.
 */
package app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import app.data.ProjectDeleter;

/**
 * On confirmation, deletes the project with its stored shapes, then drops the row from the
 * adapter's list.
 */
class ConfirmProjectDeleteListener implements DialogInterface.OnClickListener {

    final ProjectDeleteClickListener deleteListener;

    ConfirmProjectDeleteListener(ProjectDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ProjectDeleter pjDel = new ProjectDeleter(deleteListener.adapter.context);
        // Project id 12 is passed as "12". Storage is deleted before the list changes, so an
        // exception thrown here leaves the row in place.
        pjDel.deleteProject(deleteListener.project.getProjectId()+"");

        deleteListener.adapter.items.remove(deleteListener.position);

        // Rebinding gives every later row a new ProjectDeleteClickListener with its shifted index.
        // After removing index 2, the row that was at 3 is rebound with position 2.
        deleteListener.adapter.notifyDataSetChanged();
        Toast.makeText(deleteListener.adapter.context, "project deleted successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
