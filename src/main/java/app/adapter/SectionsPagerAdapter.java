/*
 * Keeps two parallel lists, pages and titles, that addFragment appends to in step, so index n in
 * each belongs to the same tab. getItem, getCount and getPageTitle all index these lists, so every
 * page must be added before the adapter is given to the pager; addFragment never calls
 * notifyDataSetChanged.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Backs a tabbed ViewPager: pages come in the order added, each titled by its tab title.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter
{
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    public SectionsPagerAdapter(FragmentManager manager)
    {
        super(manager);
    }

    public void addFragment(Fragment fragment, String title)
    {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}
