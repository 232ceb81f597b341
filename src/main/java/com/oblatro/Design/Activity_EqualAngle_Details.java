/*
 * Shows one equal angle as a Details tab and a Calculate tab in a swipeable pager. The angle is
 * chosen by the strClickedEqualAngleID extra of the launching intent. Tapping the cover image
 * opens Activity_Cover with id "3", which that screen maps to the equal angle cover picture.
 */
package com.oblatro.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.oblatro.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.SectionsPagerAdapter;

public class Activity_EqualAngle_Details extends AppCompatActivity {
	/**
	 * Static, so all instances share it, and it holds the id from the most recently created angle
	 * details screen.
	 */
	static String selectedAngle;
	TabLayout tabLayout;
	ViewPager viewPager;
	SectionsPagerAdapter pagerAdapter;
	ImageView coverImage;


	static String shapeName;
	static String unitWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equalangle_details);

		// Read before the pages are created, so the id is in place when the pager is built.
		selectedAngle = getIntent().getStringExtra("strClickedEqualAngleID");

		tabLayout = findViewById(R.id.equalangledetails_tablayout);
		viewPager = findViewById(R.id.equalangledetails_viewpager);
		coverImage = findViewById(R.id.equalangledetails_iv_cover);

		coverImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Activity_EqualAngle_Details.this, Activity_Cover.class);
				intent.putExtra("id", "3");
				startActivity(intent);
			}
		});

		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		// Pages appear in the order added: Details first, then Calculate.
		pagerAdapter.addFragment(new EqualAngleDetailsFragment(), "Details");
		pagerAdapter.addFragment(new EqualAngleCalculateFragment(), "Calculate");

		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}

}
