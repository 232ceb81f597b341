/*
 * Shows the beam browsing screen. It is a tab strip over a swipeable pager with a List page and a
 * Search page, each a fragment added to a SectionsPagerAdapter in that order. The tabs are bound
 * to the pager, so tapping a tab and swiping stay in step.
 */
package com.oblatro.Design;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.oblatro.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.SectionsPagerAdapter;
import app.search.BeamNameFragment;
import app.search.BeamSearchFragment;

public class Activity_Beam extends AppCompatActivity {
	TabLayout tabLayout;
	ViewPager viewPager;
	SectionsPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beam);

		tabLayout = findViewById(R.id.activity_beam_tablayout);
		viewPager = findViewById(R.id.activity_beam_viewPager);

		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(new BeamNameFragment(), "List");
		pagerAdapter.addFragment(new BeamSearchFragment(), "Search");

		viewPager.setAdapter(pagerAdapter);
		// The binding comes after the adapter is set, so the tab strip has pages to reflect.
		tabLayout.setupWithViewPager(viewPager);
		// getSupportActionBar returns null when the theme gives no action bar, and this call would
		// then throw.
		getSupportActionBar().setTitle("Beam");
	}
}
