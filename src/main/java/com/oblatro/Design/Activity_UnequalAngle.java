/*
 * Hosts two swipeable pages for unequal angle shapes, a name list and a search form, with a tab
 * strip above them. Pages are registered on SectionsPagerAdapter before it is attached to the
 * ViewPager, and the TabLayout then builds its tabs from that adapter.
 */
package com.oblatro.Design;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.oblatro.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.SectionsPagerAdapter;
import app.search.SearchFragment;
import app.search.UnequalAngleNamesFragment;

public class Activity_UnequalAngle extends androidx.appcompat.app.AppCompatActivity
{
    ViewPager                     viewPager;
    SectionsPagerAdapter pagerAdapter;
    TabLayout                     tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unequalangle);

        tabLayout = findViewById(R.id.activity_unequalangle_tablayout);
        viewPager = findViewById(R.id.activity_unequalangle_viewPager);
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Pages appear, and their tabs line up, in the order they are added here.
        pagerAdapter.addFragment(new UnequalAngleNamesFragment(), "List");
        pagerAdapter.addFragment(new SearchFragment(), "Search");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        getSupportActionBar().setTitle("UnequalAngle");
    }
}
