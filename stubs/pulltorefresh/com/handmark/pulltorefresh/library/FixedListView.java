/*
 * Stand-in for outside code that no registry serves: the pull-to-refresh list view that the
 * app's paged lists use. A plain ListView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FixedListView extends ListView {

	public FixedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
