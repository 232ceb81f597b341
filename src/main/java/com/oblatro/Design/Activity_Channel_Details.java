/*
 * Shows one channel as a Details tab and a Calculate tab in a swipeable pager. The channel is
 * chosen by the strClickedChannelID extra of the launching intent. Tapping the cover image opens
 * Activity_Cover with id "2", which that screen maps to the channel cover picture.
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

public class Activity_Channel_Details extends AppCompatActivity {
	/**
	 * Static, so all instances share it, and it holds the id from the most recently created
	 * channel details screen.
	 */
	static String clickedChannelId;
	TabLayout tabLayout;
	ViewPager viewPager;
	SectionsPagerAdapter pagerAdapter;
	ImageView coverImage;


	static String selectedChannelName;
	static String selectedChannelWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_details);

		// Read before the pages are created, so the id is in place when the pager is built.
		clickedChannelId = getIntent().getStringExtra("strClickedChannelID");

		tabLayout = findViewById(R.id.channeldetails_tablayout);
		viewPager = findViewById(R.id.channeldetails_viewpager);
		coverImage = findViewById(R.id.channeldetails_iv_cover);

		coverImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent coverImg = new Intent(Activity_Channel_Details.this, Activity_Cover.class);
				coverImg.putExtra("id", "2");
				startActivity(coverImg);
			}
		});
		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		// Pages appear in the order added: Details first, then Calculate.
		pagerAdapter.addFragment(new ChannelDetailsFragment(), "Details");
		pagerAdapter.addFragment(new ChannelCalculateFragment(), "Calculate");

		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}
}
