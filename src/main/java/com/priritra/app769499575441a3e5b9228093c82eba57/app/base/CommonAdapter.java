/*
 * A generic list adapter that keeps a list of items and a row layout. getView inflates a row once,
 * stores the views found for the ids in mTo as the row's tag, and reuses them when the row is
 * recycled. Then bindView calls the subclass's setViewValue once for each non-null view with the
 * item at that position.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * 功能描述：通用列表适配器，按 View id 绑定数据
 ******************************************************************************/
public abstract class CommonAdapter<DataType> extends BaseAdapter {

	protected Context mContext;

	private int mResource;

	private LayoutInflater mInflater;

	/**
	 * Order matters only for the order of setViewValue calls; each view is identified by its own
	 * id.
	 */
	private int mTo[];

	/**
	 * This list is the one the adapter holds, and getData returns it directly, so changes through
	 * that reference change what the list shows.
	 */
	private List<DataType> mData = new ArrayList<DataType>();

	public CommonAdapter(Context context, int resource, int[] to) {
		super();
		mContext = context;
		mResource = resource;
		mTo = to;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private void bindView(int position, List<View> views) {
		DataType data = mData.get(position);
		// A null item in the list leaves the recycled row showing the values of the item it last
		// displayed.
		if (data == null) {
			return;
		}

		View v;
		for (int i = 0; i < views.size(); i++) {
			v = views.get(i);

			if (v != null) {
				setViewValue(v, data);
			}
		}
	}

	public void addData(List<DataType> list) {
		// Neither addData, clearData nor setData calls notifyDataSetChanged, so callers must call
		// it for the list to redraw.
		mData.addAll(list);
	}

	public void clearData() {
		mData.clear();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	public List<DataType> getData() {
		return mData;
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across setData or clearData.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List<View> holder;

		// A new row is inflated without attaching it to the parent, and its id lookups are done
		// once and cached in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(mResource, parent, false);

			int count = mTo.length;
			holder = new ArrayList<View>();

			for (int i = 0; i < count; i++) {
				View view = convertView.findViewById(mTo[i]);
				holder.add(view);
			}

			convertView.setTag(holder);
		} else {
			// A recycled row reuses its cached views; this cast holds because every row this
			// adapter creates gets a List of views as its tag.
			holder = (List<View>) convertView.getTag();
		}

		bindView(position, holder);

		return convertView;
	}

	public void setData(List<DataType> list) {
		mData.clear();
		mData.addAll(list);
	}

	/** 将数据绑定至View */
	protected abstract void setViewValue(View view, DataType data);

	protected final void simpleSetTextView(TextView view, String text) {
		// Null and empty text both become "", so a recycled row never keeps its previous text.
		text = TextUtils.isEmpty(text) ? "" : text;
		view.setText(text);
	}

	@SuppressWarnings("deprecation")
	protected final void simpleSetTextViewInHtml(TextView view, String text) {
		// Non-empty text is parsed as HTML; null or empty gives "".
		view.setText(TextUtils.isEmpty(text) ? "" : Html.fromHtml(text));
	}
}
