package com.priritra.app769499575441a3e5b9228093c82eba57.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.AdFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad slider: one AdFragment page per ad in a ViewPager whose id the caller gives, moving on
 * by itself while auto slide runs.
 */
public class AdPanelView extends ViewPager {

	private static final long SLIDE_INTERVAL = 4000;

	private final FragmentManager mFragmentManager;
	private final List<Ad> mAdList = new ArrayList<Ad>();
	private final AdPagerAdapter mAdapter = new AdPagerAdapter();

	private final Runnable mSlideRunnable = new Runnable() {
		@Override
		public void run() {
			if (mAdapter.getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % mAdapter.getCount());
			}
			postDelayed(this, SLIDE_INTERVAL);
		}
	};

	/**
	 * The pages are fragments in the activity's FragmentManager, which takes the pager's id as
	 * their container. That manager reads container id 0 as "no container", so 0 becomes
	 * R.id.adViewPager.
	 */
	public AdPanelView(Context context, int id) {
		super(context);
		setId(id != 0 ? id : R.id.adViewPager);
		mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
		setAdapter(mAdapter);
	}

	public void setData(List<Ad> list) {
		mAdList.clear();
		mAdList.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

	public void startAutoSlide() {
		removeCallbacks(mSlideRunnable);
		postDelayed(mSlideRunnable, SLIDE_INTERVAL);
	}

	public void stopAutoSlide() {
		removeCallbacks(mSlideRunnable);
	}

	/**
	 * Adds a page fragment at once, while the pager is in the window: a transaction waiting in the
	 * same manager may take the pager away first. Removes without waiting, as the panel goes while
	 * a fragment transaction is running (when its list fragment's view goes).
	 */
	private class AdPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mAdList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment f = AdFragment.newInstance(mAdList.get(position));
			mFragmentManager.beginTransaction().add(container.getId(), f).commitNowAllowingStateLoss();
			return f;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			mFragmentManager.beginTransaction().remove((Fragment) object).commitAllowingStateLoss();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return ((Fragment) object).getView() == view;
		}
	}
}
