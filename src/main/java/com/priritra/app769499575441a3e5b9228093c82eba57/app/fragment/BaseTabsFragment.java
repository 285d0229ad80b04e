/*
 * Base for a tabbed page: a ViewPager with a TabPageIndicator whose pages come from a subclass's
 * getCount, getItem and getPageTitle. mCurrPos and mNextPos track the page leaving and the page
 * entering, and when the pager settles those child fragments are told they are hidden or visible.
 * The shared sliding menu is set so a drag opens the left menu on the first tab, the right menu on
 * the last and neither on the middle tabs. That pair is kept in mSlidingMode and applied again
 * each time this fragment becomes visible.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.LogUtil;
import com.priritra.app769499575441a3e5b9228093c82eba57.view.slidingmenu.SlidingMenu;
import com.viewpagerindicator.TabPageIndicator;

public abstract class BaseTabsFragment extends MainBaseFragment implements
    OnVisibilityChangedListener, ViewPager.OnPageChangeListener {

  /**
   * Pager adapter that defers to the outer fragment's abstract methods and remembers which
   * fragment each position got.
   */
  class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled only when getItem creates a fragment. FragmentPagerAdapter reuses fragments restored
     * in the child manager without calling getItem, so those positions stay absent and getFragment
     * returns null for them.
     */
    private SparseArray<Fragment> mFragmentRefMap = new SparseArray<Fragment>();

    public TabsPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return BaseTabsFragment.this.getCount();
    }

    public Fragment getFragment(int pos) {
      return mFragmentRefMap.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
      LogUtil.error("TabsPagerAdapter", "getItem");
      Fragment f = BaseTabsFragment.this.getItem(position);
      mFragmentRefMap.put(position, f);
      return f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return BaseTabsFragment.this.getPageTitle(position);
    }

  }

  private TabsPagerAdapter mPagerAdapter;
  private TabPageIndicator mIndicator;
  private ViewPager mPager;
  private SlidingMenu mSlidingMenu;

  /**
   * -1 means no page yet; onPageScrollStateChanged skips negative positions.
   */
  private int mCurrPos = -1, mNextPos = -1;

  // touch mode above -> sliding menu mode
  private SparseIntArray mSlidingMode = new SparseIntArray();

  private void sendFragmentVisibilityChange(int pos, boolean visible) {
    // A null fragment, or one that is not a listener, fails the instanceof check and gets no
    // notice.
    Fragment f = mPagerAdapter.getFragment(pos);
    if (f instanceof OnVisibilityChangedListener) {
      ((OnVisibilityChangedListener) f).onVisibilityChanged(visible);
    }
  }

  public abstract int getCount();

  public abstract Fragment getItem(int position);

  public abstract CharSequence getPageTitle(int position);

  public void notifyDataSetChanged() {
    // Needs onCreateView (for mIndicator) and onActivityCreated (for mSlidingMenu) to have run
    // first.
    LogUtil.error("BaseTabsFragment", mPagerAdapter.getCount() + "");
    mPagerAdapter.notifyDataSetChanged();
    mIndicator.notifyDataSetChanged();
    // With one tab or none, a drag off the ignored views opens either menu. The pair is stored so
    // onVisibilityChanged applies it again.
    if (getCount() <= 1) {
      mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
      mSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
      mSlidingMode.clear();
      mSlidingMode.put(SlidingMenu.TOUCHMODE_FULLSCREEN, SlidingMenu.LEFT_RIGHT);
    }

    // Posted 500 ms later through a Handler bound to the calling thread; if no fragment is
    // recorded for the current item by then, no notice is sent.
    new Handler().postDelayed(new Runnable() {

      @Override
      public void run() {
        // Also the next page, so a drag that snaps back before any selection keeps it shown.
        mCurrPos = mNextPos = mPager.getCurrentItem();
        sendFragmentVisibilityChange(mCurrPos, true);
      }

    }, 500);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mSlidingMenu = getRealActivity().getSlidingmenu();
    // Applies the stored pair once the menu is known; onCreate seeded it with fullscreen touch and
    // LEFT, matching tab 0.
    onVisibilityChanged(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    LogUtil.error("BaseTabsFragment", "onCreate");
    super.onCreate(savedInstanceState);
    // Seed for the first tab, so onVisibilityChanged has an entry before any page is selected.
    mSlidingMode.put(SlidingMenu.TOUCHMODE_FULLSCREEN, SlidingMenu.LEFT);
    // The child fragment manager keeps the tab fragments nested inside this fragment.
    mPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LogUtil.error("BaseTabsFragment", "onCreateView");
    View v = inflater.inflate(R.layout.simple_tabs, container, false);

    mPager = (ViewPager) v.findViewById(R.id.pager);
    // Keeps one page alive on each side of the current one, so neighbouring lists keep their state
    // while off screen.
    mPager.setOffscreenPageLimit(1);

    mPager.setAdapter(mPagerAdapter);

    mIndicator = (TabPageIndicator) v.findViewById(R.id.indicator);
    mIndicator.setViewPager(mPager);

    // The listener goes on the indicator, not the pager, because TabPageIndicator sets itself as
    // the pager's listener and passes the events on.
    mIndicator.setOnPageChangeListener(this);

    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogUtil.error("BaseTabsFragment", "onDestroy");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    LogUtil.error("BaseTabsFragment", "onDestroyView");
  }

  @Override
  public void onPageScrolled(int position, float positionOffset,
      int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    switch (state) {
    // Example: swiping from tab 0 to 1 sets mNextPos to 1 in onPageSelected; at idle, page 0 is
    // told it is hidden, page 1 that it is visible, and mCurrPos becomes 1. A drag that snaps back
    // leaves both positions equal, so the same page is hidden and then shown again.
    case ViewPager.SCROLL_STATE_IDLE:
      if (mCurrPos >= 0)
        sendFragmentVisibilityChange(mCurrPos, false);
      if (mNextPos >= 0)
        sendFragmentVisibilityChange(mNextPos, true);
      mCurrPos = mNextPos;
      break;
    default:
      break;
    }
  }

  @Override
  public void onPageSelected(int position) {
    // On the first tab a drag opens the left menu, on the last tab the right one, and on the
    // others no drag opens a menu, as it turns the pages. With one tab, the first-tab case wins.
    int touchMode = SlidingMenu.TOUCHMODE_NONE;
    int mode = SlidingMenu.LEFT_RIGHT;
    if (position == 0) {
      touchMode = SlidingMenu.TOUCHMODE_FULLSCREEN;
      mode = SlidingMenu.LEFT;
    } else if (getCount() - 1 == position) {
      touchMode = SlidingMenu.TOUCHMODE_FULLSCREEN;
      mode = SlidingMenu.RIGHT;
    }
    mSlidingMenu.setTouchModeAbove(touchMode);
    mSlidingMenu.setMode(mode);
    // Cleared first so the map keeps exactly one entry, which onVisibilityChanged reads at index
    // 0.
    mSlidingMode.clear();
    mSlidingMode.put(touchMode, mode);

    // Only recorded here; the visibility notices wait until the scroll reaches idle.
    mNextPos = position;
  }

  @Override
  public void onPause() {
    LogUtil.error("BaseTabsFragment", "onPause");
    super.onPause();
  }

  @Override
  public void onResume() {
    LogUtil.error("BaseTabsFragment", "onResume");
    super.onResume();
  }

  @Override
  public void onStart() {
    LogUtil.error("BaseTabsFragment", "onStart");
    super.onStart();
  }

  @Override
  public void onStop() {
    LogUtil.error("BaseTabsFragment", "onStop");
    super.onStop();
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    LogUtil.error("BaseTabsFragment", "onVisibilityChanged");
    if (visible) {
      // The map always has one entry here, since onCreate seeds it and each later update clears it
      // before putting. Hiding leaves the menu unchanged.
      mSlidingMenu.setTouchModeAbove(mSlidingMode.keyAt(0));
      mSlidingMenu.setMode(mSlidingMode.valueAt(0));
    }
  }

}
