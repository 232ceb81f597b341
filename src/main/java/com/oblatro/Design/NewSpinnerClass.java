package com.oblatro.Design;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

// Spinner that notifies its listener even when the already selected position is selected again.
public class NewSpinnerClass extends Spinner {
    public NewSpinnerClass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // The comparison is taken before super.setSelection, because afterwards the two would
        // always match.
        boolean sameSelected = position == this.getSelectedItemPosition();
        super.setSelection(position);
        // Spinner skips the callback for an unchanged position, so it is invoked here by hand,
        // when a listener is set.
        if (sameSelected && this.getOnItemSelectedListener() != null) {
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }

    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == this.getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && this.getOnItemSelectedListener() != null) {
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }

    }
}
