/*
 * Shows one unequal angle shape in a Details tab and a Calculate tab, with a cover image that
 * opens Activity_Cover. The shape id from the launching intent goes into a static field, so it can
 * be read without a reference to this activity. The tabs are built the same way as on the unequal
 * angle list screen.
 */
package com.oblatro.Design;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.oblatro.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.SectionsPagerAdapter;

public class Activity_UnequalAngle_Details extends androidx.appcompat.app.AppCompatActivity
{
    /**
     * Static, so the value is shared by every instance: opening the details of another angle
     * replaces it for all of them.
     */
    static String unequalAngleId;
    ViewPager                     viewPager;
    SectionsPagerAdapter pagerAdapter;
    TabLayout                     tabLayout;

    ImageView coverImage;

    static String                 unequalAngleName;
    static String                 unequalAngleWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unequalangle_details);

        unequalAngleId = getIntent().getStringExtra("strClickedUnequalAngleID");

        tabLayout = findViewById(R.id.unequalangledetails_tablayout);
        viewPager = findViewById(R.id.unequalangledetails_viewpager);

        coverImage = findViewById(R.id.unequaleangledetails_iv_cover);

        coverImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Activity_UnequalAngle_Details.this, Activity_Cover.class);
                intent.putExtra("id","4");    //id for 4 is for UnequalAngle
                startActivity(intent);
            }
        });

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Details is added first, so it is the page shown on open; tab order follows the order of
        // these calls.
        pagerAdapter.addFragment(new UnequalAngleDetailsFragment(), "Details");
        pagerAdapter.addFragment(new UnequalAngleCalculateFragment(), "Calculate");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
