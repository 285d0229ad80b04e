/*
 * Stand-in for outside code that no registry serves: the served pull-to-refresh library's
 * adapter-view base around a FixedListView, pulled vertically.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshFixedListView extends PullToRefreshAdapterViewBase<FixedListView> {

	public PullToRefreshFixedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

	@Override
	protected FixedListView createRefreshableView(Context context, AttributeSet attrs) {
		FixedListView listView = new FixedListView(context, attrs);
		listView.setId(android.R.id.list);
		return listView;
	}
}
