/*
 * Shows a full cover picture chosen by the "id" string extra: 1 for beam, 2 for channel, 3 for
 * equal angle and 4 for unequal angle.
 */
package com.oblatro.Design;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatro.R;

public class Activity_Cover extends AppCompatActivity {
	ImageView coverImage;
	int coverId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cover);
		coverImage = findViewById(R.id.cover_iv);
		// A missing or non-numeric extra makes parseInt throw, and any number outside 1 to 4
		// leaves the image view as the layout set it.
		coverId = Integer.parseInt(getIntent().getExtras().getString("id"));
		if(coverId == 1){
			coverImage.setImageResource(R.drawable.cover_beam);
		} else if(coverId == 2){
			coverImage.setImageResource(R.drawable.cover_channel);
		} else if(coverId == 3){
			coverImage.setImageResource(R.drawable.cover_equalangle);
		} else if(coverId == 4){
			coverImage.setImageResource(R.drawable.cover_unequalangle);
		}
	}

}
