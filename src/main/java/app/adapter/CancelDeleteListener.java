/*
 * Handles the No button of the shape delete dialog that DeleteClickListener builds. It only
 * dismisses the dialog, so the list and stored data stay as they were.
 */
package app.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final DeleteClickListener deleteListener;

    CancelDeleteListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
