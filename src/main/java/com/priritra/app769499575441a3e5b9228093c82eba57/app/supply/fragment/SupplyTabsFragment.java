/*
 * Builds the supply tab pager from three keyed entries that onCreate adds. Keys 0 and 1 become
 * list tabs whose type id is the key as a string, and key 2 becomes the publish form. Each tab's
 * title is the string resource stored under its key. Photo pick and crop results that arrive here
 * are passed on to the publish fragment.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseIntArray;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseTabsFragment;

public class SupplyTabsFragment extends BaseTabsFragment {
    /**
     * Maps each tab key to its title resource. The keys are appended in ascending order, so each
     * tab's position equals its key.
     */
    private SparseIntArray tabsData = new SparseIntArray();
    Fragment publishSupplyFragment;

    @Override
    public int getCount() {
        return tabsData.size();
    }

    @Override
    public Fragment getItem(int position) {
        int key = tabsData.keyAt(position);

        if (2 == key) {
            // Each call creates a new instance and keeps the latest one so that results can be
            // forwarded to it.
            publishSupplyFragment = PublishSupplyFragment.newInstance();

            return publishSupplyFragment;
        } else {
            // Key 0 passes the type id "0" and key 1 passes "1".
            return NewestSupplyListFragment.newInstance("" + key);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getString(tabsData.valueAt(position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // tabsData is already filled by onCreate when this refresh runs.
        notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1 (photo pick) and 2 (its crop) are forwarded, and only after the publish
        // tab has been created.
        if ((1 == requestCode || 2 == requestCode) && null != publishSupplyFragment) {
            publishSupplyFragment.onActivityResult(requestCode, resultCode,
                    data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabsData.append(0, R.string.newest_supply);
        tabsData.append(1, R.string.newest_wanted);
        tabsData.append(2, R.string.publish_supply);
    }
}
