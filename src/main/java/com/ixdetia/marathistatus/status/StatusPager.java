/*
 * Supplies ViewPager pages by index: getItem makes a new category fragment for each position and
 * getCount reports the tab count passed in by the caller. As a FragmentStatePagerAdapter it can
 * drop pages that are out of view and call getItem again later, so each call builds a fresh
 * instance.
 */
package com.ixdetia.marathistatus.status;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class StatusPager extends FragmentStatePagerAdapter {

    /**
     * Page count set by the constructor; StatusActivity passes the number of tabs it created, 25.
     */
    int tabCount;

    public StatusPager(FragmentManager fm, int tabCount)
    {
        super(fm);
        this.tabCount=tabCount;
    }


    @Override
    public Fragment getItem(int position) {

        // Case numbers follow the tab order in StatusActivity: position 10 is the Sorry tab and
        // yields SorryFragment, position 24 is the last tab.
        switch (position)
        {
            case 0:
                return  new AttitudeFragment();

            case 1:
                return  new LoveFragment();

            case 2:
                return  new LifeFragment();

            case 3:
                return  new SadFragment();

            case 4:
                return new FriendshipFragment();

            case 5:
                return  new FunnyFragment();

            case 6:
                return  new BirthdayFragment();

            case 7:
                return  new GanpatiFragment();

            case 8:
                return  new TeacherFragment();

            case 9:
                return  new AainBabaFragment();

            case 10:
                return  new SorryFragment();

            case 11:
                return  new ShivajiFragment();

            case 12:
                return  new BabaSahebFragment();

            case 13:
                return  new SingleFragment();

            case 14:
                return  new MorningFragment();

            case 15:
                return  new NightFragment();

            case 16:
                return  new BreakupFragment();

            case 17:
                return  new AnniversaryFragment();

            case 18:
                return  new FamilyFragment();

            case 19:
                return  new RomanticFragment();

            case 20:
                return  new CoolFragment();

            case 21:
                return  new EmotionalFragment();

            case 22:
                return  new MotivationFragment();

            case 23:
                return  new InspirationFragment();

            case 24:
                return  new ValentineFragment();

            // Positions outside 0 to 24 return null, so tabCount must not exceed 25.
            default: return null;
        }

    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
