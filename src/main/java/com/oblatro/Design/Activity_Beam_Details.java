/*
 * Shows one beam as a Details tab and a Calculate tab in a swipeable pager. The beam is chosen by
 * the strClickedBeamID extra of the launching intent. Tapping the cover image opens Activity_Cover
 * with id "1", which that screen maps to the beam cover picture.
 */
package com.oblatro.Design;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.oblatro.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.SectionsPagerAdapter;

public class Activity_Beam_Details extends AppCompatActivity {
	/**
	 * Static, so all instances share it, and it holds the id read by the most recently created
	 * details screen.
	 */
	static String clickedBeamId;
	TabLayout tabLayout;
	ViewPager viewPager;
	SectionsPagerAdapter pagerAdapter;
	ImageView coverImage;

	static String beamCode;
	static String unitWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beam_details);

		// Read before the pages are created, so the id is in place when the pager is built.
		clickedBeamId = getIntent().getStringExtra("strClickedBeamID");
		Log.d("beamid", clickedBeamId);

		tabLayout = findViewById(R.id.beamdetails_tablayout);
		viewPager = findViewById(R.id.beamdetails_viewpager);
		coverImage = findViewById(R.id.beamdetails_iv_cover);
		coverImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Activity_Beam_Details.this, Activity_Cover.class);
				intent.putExtra("id", "1");
				startActivity(intent);
			}
		});

		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		// Pages appear in the order added: Details first, then Calculate.
		pagerAdapter.addFragment(new BeamDetailsFragment(), "Details");
		pagerAdapter.addFragment(new BeamCalculateFragment(), "Calculate");

		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}


}
