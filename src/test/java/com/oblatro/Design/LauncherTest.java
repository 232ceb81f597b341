/*
 * Walks the launcher's button panel in order. It checks each button's label against LABELS and
 * checks that tapping the button starts the activity at the same index of SCREENS. Each started
 * screen is then built from that exact intent and set up, so a screen that cannot start from its
 * launch intent fails this test.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.view.ViewGroup;

import com.oblatro.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher, taps each button in turn and starts the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Labels in the order the buttons sit as children of the panel; index i here must match index
	 * i in SCREENS.
	 */
	static final List<String> LABELS = Arrays.asList("Beam", "Channel", "Equal Angle", "Unequal Angle", "Projects", "Round Bar",
			"Square Bar", "Rectangle Bar", "Hexagon Bar", "Tee Bar", "Round Pipe", "Square Hollow Bar", "Sheet");
	static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Activity_Beam.class, Activity_Channel.class,
			Activity_EqualAngle.class, Activity_UnequalAngle.class, Activity_Project.class, Activity_WeightCalculator_RoundBar.class,
			Activity_WeightCalculator_SquareBar.class, Activity_WeightCalculator_RectangleBar.class, Activity_WeightCalculator_HexagonBar.class,
			Activity_WeightCalculator_TeeBar.class, Activity_WeightCalculator_RoundPipe.class, Activity_WeightCalculator_SquareHollowBar.class,
			Activity_WeightCalculator_Sheet.class);

	@Test
	public void eachButtonOpensItsScreen() {
		Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
		ViewGroup buttons = main.findViewById(R.id.activity_main_buttons);
		// A button added to or removed from the launcher must also be added to or removed from
		// both lists.
		assertEquals(LABELS.size(), buttons.getChildCount());
		for (int i = 0; i < LABELS.size(); i++) {
			Button button = (Button) buttons.getChildAt(i);
			assertEquals(LABELS.get(i), button.getText().toString());
			button.performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(SCREENS.get(i).getName(), intent.getComponent().getClassName());
			// Runs create, start and resume with the real intent, so each screen's startup code
			// runs too.
			Robolectric.buildActivity(SCREENS.get(i), intent).setup();
		}
	}
}
