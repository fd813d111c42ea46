/*
 * Gives the main screen's pager a new fragment for each tab position. FragmentPagerAdapter calls
 * getItem only when it does not yet have a fragment for that position.
 */
package com.tortalio.jchaoche.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortalio.jchaoche.fragments.car.CarFragment;
import com.tortalio.jchaoche.fragments.home.HomePageFragment;
import com.tortalio.jchaoche.fragments.me.MeFragment;

/**
 * The main tabs: 0 home, 1 choose car, 2 mine.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new CarFragment();
            case 2:
                return new MeFragment();
            // Position 0, and any position outside 1–2, falls to the home fragment; getCount keeps
            // positions within 0–2.
            default:
                return new HomePageFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
