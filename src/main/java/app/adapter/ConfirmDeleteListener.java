/*
 * Handles the Yes button of the shape delete dialog. It deletes the stored project shape, removes
 * its row from the ProjectDetailsAdapter list and refreshes the list.
 */
package app.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import app.data.ProjectShapeDeleter;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    ConfirmDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        ProjectShapeDeleter pjDel = new ProjectShapeDeleter(deleteListener.adapter.context);
        // The shape's id goes to the deleter as a decimal string, so id 7 becomes "7".
        pjDel.deleteProjectShape(deleteListener.project.getProjectShapeId()+"");

        // Removes at the index captured when the row was bound. Since items is the caller's own
        // list object, the caller sees the removal too.
        deleteListener.adapter.items.remove(deleteListener.position);

        // A full data change makes RecyclerView rebind the visible rows, so each row gets a fresh
        // DeleteClickListener holding its new position.
        deleteListener.adapter.notifyDataSetChanged();
        Toast.makeText(deleteListener.adapter.context, "record deleted successfully", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
