/*
 * Wires each child of the activity_main_buttons group to start the activity at the same index in
 * SCREENS. The layout's child order and the array order must therefore agree.
 */
package com.oblatro.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatro.R;

/**
 * Launcher. Its buttons, in layout order, open these screens.
 */
public class Activity_Main extends AppCompatActivity {
	/**
	 * A tap on child i opens entry i. If the group has fewer children than entries, getChildAt
	 * returns null and onCreate throws.
	 */
	static final Class<?>[] SCREENS = {Activity_Beam.class, Activity_Channel.class, Activity_EqualAngle.class, Activity_UnequalAngle.class,
			Activity_Project.class, Activity_WeightCalculator_RoundBar.class, Activity_WeightCalculator_SquareBar.class,
			Activity_WeightCalculator_RectangleBar.class, Activity_WeightCalculator_HexagonBar.class, Activity_WeightCalculator_TeeBar.class,
			Activity_WeightCalculator_RoundPipe.class, Activity_WeightCalculator_SquareHollowBar.class, Activity_WeightCalculator_Sheet.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewGroup buttons = findViewById(R.id.activity_main_buttons);
		for (int i = 0; i < SCREENS.length; i++) {
			// Copied to a loop-local so the anonymous listener captures an effectively final value
			// per iteration; i itself cannot be captured.
			Class<?> screen = SCREENS[i];
			buttons.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Activity_Main.this, screen));
				}
			});
		}
	}
}
