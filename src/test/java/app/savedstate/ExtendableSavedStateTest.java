/*
 * Round-trips an ExtendableSavedState through a Parcel: its states map of named Bundles is filled,
 * written with writeToParcel, and rebuilt by CREATOR from the same parcel with every key and value
 * intact.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Writes a saved state with two named bundles to a Parcel and reads it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

	@Test
	public void namedBundlesSurviveParcel() {
		// EMPTY_STATE serves as the super state, so only the named bundles carry data.
		ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
		Bundle section = new Bundle();
		section.putString("name", "ISMB 100");
		Bundle item = new Bundle();
		item.putInt("quantity", 3);
		state.states.put("section", section);
		state.states.put("item", item);

		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		// Writing leaves the position at the end of the data; rewinding to zero lets CREATOR read
		// from the first byte.
		parcel.setDataPosition(0);
		ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
		parcel.recycle();

		assertEquals(2, read.states.size());
		assertEquals("ISMB 100", read.states.get("section").getString("name"));
		assertEquals(3, read.states.get("item").getInt("quantity"));
	}
}
