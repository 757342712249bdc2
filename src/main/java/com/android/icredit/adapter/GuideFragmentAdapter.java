/*
 * Supplies the pages of a ViewPager-style guide from a fixed array of four drawables. getCount
 * returns the array length, and getItem builds a GuideViewFragment for the drawable at that
 * position.
 */
package com.android.icredit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.icredit.R;
import com.android.icredit.fragment.GuideViewFragment;

public class GuideFragmentAdapter extends FragmentPagerAdapter{

	int[] guideImages = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4};
	
	public GuideFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return guideImages.length;
	}

	@Override
	public Fragment getItem(int position) {
		// position must be below guideImages.length; the pager only asks for positions under
		// getCount.
		return GuideViewFragment.newInstance(guideImages[position]);
	}

}
