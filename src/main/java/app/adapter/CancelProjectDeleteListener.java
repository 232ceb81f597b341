/*
 * Handles the cancel button of the project delete dialog from ProjectDeleteClickListener by
 * dismissing the dialog. No project is deleted and the adapter's list is unchanged.
 */
package app.adapter;

import android.content.DialogInterface;

class CancelProjectDeleteListener implements DialogInterface.OnClickListener {

    final ProjectDeleteClickListener deleteListener;

    CancelProjectDeleteListener(ProjectDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
