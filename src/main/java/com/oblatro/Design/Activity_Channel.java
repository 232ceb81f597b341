/*
 * Shows the channel browsing screen. It is a tab strip over a swipeable pager with a List page and
 * a Search page, each a fragment added to a SectionsPagerAdapter in that order. Binding the tabs
 * to the pager keeps tapping and swiping in step.
 */
package com.oblatro.Design;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.oblatro.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.SectionsPagerAdapter;
import app.search.ChannelNameFragment;
import app.search.ChannelSearchFragment;

public class Activity_Channel extends AppCompatActivity {
	TabLayout tabLayout;
	ViewPager viewPager;
	SectionsPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel);

		tabLayout = findViewById(R.id.activity_channel_tablayout);
		viewPager = findViewById(R.id.activity_channel_viewPager);

		pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		pagerAdapter.addFragment(new ChannelNameFragment(), "List");
		pagerAdapter.addFragment(new ChannelSearchFragment(), "Search");

		viewPager.setAdapter(pagerAdapter);
		// The binding comes after the adapter is set, so the tab strip has pages to reflect.
		tabLayout.setupWithViewPager(viewPager);
		// getSupportActionBar is null without an action bar in the theme, and this call would then
		// throw.
		getSupportActionBar().setTitle("Channel");
	}
}
