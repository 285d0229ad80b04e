/*
 * Shows the navigation menus from Globals.naviMenuList as a single-choice list and reports each
 * change of selection to the hosting MainActivity. onCreate fills the adapter, onCreateView binds
 * the list to that adapter with this fragment as its click listener, and onActivityCreated then
 * simulates a click on row 0, so the first menu starts checked and the host is told about it.
 * mCurrPos and the checked flags on the menu objects together hold the selection state that
 * onItemClick updates.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;

public class MenuListFragment extends MainBaseFragment implements AdapterView.OnItemClickListener {

	private NaviMenuListAdapter mAdapter;
	private ListView mListView;
	/**
	 * -1 means no row has been chosen yet, so the first click has no previous menu to uncheck.
	 */
	private int mCurrPos = -1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs onItemClick for position 0, so the host first receives (null, first menu);
		// mListView already exists because onCreateView runs before this callback.
		mListView.performItemClick(null, 0, 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new NaviMenuListAdapter();
		for (AbsNaviMenu menu : Globals.naviMenuList) {
			mAdapter.add(menu);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_list, null);
		mListView = (ListView) view.findViewById(android.R.id.list);
		mListView.setSelector(android.R.color.transparent);
		mListView.setDivider(null);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A click on the row that is already checked does nothing, so the host is never told about
		// the same menu twice in a row.
		if (position != mCurrPos) {
			AbsNaviMenu oldMenu = null;
			if (-1 != mCurrPos) {
				oldMenu = mAdapter.getItem(mCurrPos);
				oldMenu.setChecked(false);
			}
			AbsNaviMenu newMenu = mAdapter.getItem(position);
			newMenu.setChecked(true);
			// The checked state lives on the menu objects, so the list must redraw for getView to
			// pick up both changed flags.
			mAdapter.notifyDataSetChanged();

			mCurrPos = position;

			// oldMenu is null only on the first selection.
			getRealActivity().onLeftMenuItemClick(oldMenu, newMenu);
		}
	}

	/**
	 * 侧滑列表菜单选择监听接口
	 */
	public interface OnLeftMenuItemClickListener {
		public void onLeftMenuItemClick(AbsNaviMenu oldNaviMenu, AbsNaviMenu newNaviMenu);
	}

	private class NaviMenuListAdapter extends ArrayAdapter<AbsNaviMenu> {

		public NaviMenuListAdapter() {
			// Resource id 0 is passed because getView inflates its own row layout; the adapter is
			// built in onCreate, once the fragment has an activity.
			super(MenuListFragment.this.getActivity(), 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.checkable_text_view, null);
			}

			AbsNaviMenu item = getItem(position);
			// The root of checkable_text_view must be a RadioButton for this cast and for
			// setChecked to show the selection.
			RadioButton naviMenuTextView = (RadioButton) convertView;
			// A non-empty name string takes precedence over the name resource id.
			naviMenuTextView.setText(!TextUtils.isEmpty(item.getName()) ? item.getName() : getString(item.getNameResId()));
			naviMenuTextView.setBackgroundResource(item.getBgResId());
			naviMenuTextView.setChecked(item.isChecked());
			naviMenuTextView.setCompoundDrawablesWithIntrinsicBounds(item.getLeftDrawableResId(), 0, 0, 0);

			return convertView;
		}

	}

}
