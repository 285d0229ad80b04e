/*
 * Builds the "more" screen: a list of entries from Globals.moreMenuList, with a member header
 * (avatar, then account name or login button) and a logout footer. onStart calls checkLogin each
 * time the fragment starts, so the header and footer follow the login flag in
 * Globals.preferencesUtils, for example after coming back from the login screen. A row click opens
 * that entry's activity class through ActivityJumper, except that the add-product entry first
 * requires a logged-in member. Logout clears the stored member fields and then redraws the header
 * at once.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.AddProductMenu;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class MoreListFragment extends MainBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	private MoreListAdapter mAdapter;
	private Button loginRegBtn;
	private TextView memberText;
	private ImageView memberImage;
	private Button logoutButton;

	/**
	 * Switches header and footer between the logged-in and logged-out states; it touches views
	 * created in onCreateView, which is why it runs from onStart and after logout rather than in
	 * onCreate.
	 */
	private void checkLogin() {
		if (Globals.preferencesUtils.isMemberUserLogin()) {
			logoutButton.setVisibility(View.VISIBLE);
			memberText.setVisibility(View.VISIBLE);
			loginRegBtn.setVisibility(View.GONE);
			memberText.setText(Globals.preferencesUtils.getMemberUserAccount());
			// The avatar is cached in memory and on disk and decoded as RGB_565, with the default
			// logo shown while loading, for an empty URI and on failure; its corners are rounded
			// with a radius of member_image_size pixels.
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.ic_member_logo_default).showImageForEmptyUri(R.drawable.ic_member_logo_default)
					.showImageOnFail(R.drawable.ic_member_logo_default).displayer(new RoundedBitmapDisplayer(getResources().getDimensionPixelSize(R.dimen.member_image_size)))
					.build();
			Globals.imageLoader.displayImage(Globals.preferencesUtils.getMemberUserImage(), memberImage, options);
		} else {
			logoutButton.setVisibility(View.GONE);
			memberText.setVisibility(View.GONE);
			loginRegBtn.setVisibility(View.VISIBLE);
			// Sets the default logo explicitly because the ImageView may still show the previous
			// member's avatar.
			memberImage.setImageResource(R.drawable.ic_member_logo_default);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logoutButton:
			// Clears the flag and stored account, id and image, then checkLogin redraws the
			// logged-out state without leaving the screen.
			Globals.preferencesUtils.setMemberUserLogin(false);
			Globals.preferencesUtils.setMemberUserAccount("");
			Globals.preferencesUtils.setMemberUserAccountId("");
			Globals.preferencesUtils.setMemberUserImage("");
			checkLogin();
			break;
		case R.id.loginRegBtn:
			ActivityJumper.jumpToLoginActivity(getActivity());
			break;
		// The account name is only visible while logged in, so this path is reached only by a
		// logged-in member.
		case R.id.memberText:
			ActivityJumper.jumpToAccountInfoActivity(getActivity());
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAdapter = new MoreListAdapter(getActivity());
		for (AbsMoreMenu menu : Globals.moreMenuList) {
			mAdapter.add(menu);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_list, null);
		ListView listView = (ListView) view.findViewById(android.R.id.list);

		View headView = inflater.inflate(R.layout.member_layout, null);
		memberImage = (ImageView) headView.findViewById(R.id.memberImage);
		loginRegBtn = (Button) headView.findViewById(R.id.loginRegBtn);
		loginRegBtn.setOnClickListener(this);
		memberText = (TextView) headView.findViewById(R.id.memberText);
		memberText.setOnClickListener(this);
		// Header and footer are added before setAdapter, which older Android versions require for
		// addHeaderView.
		listView.addHeaderView(headView);

		View footView = inflater.inflate(R.layout.logout_layout, null);
		logoutButton = (Button) footView.findViewById(R.id.logoutButton);
		logoutButton.setOnClickListener(this);
		listView.addFooterView(footView);
		
		listView.setAdapter(mAdapter);
		listView.setSelector(android.R.color.transparent);
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// parent.getAdapter() wraps mAdapter with the header and footer, so position 0 is the
		// header and the first menu entry is position 1; header and footer were added without
		// data, so their items fail the instanceof check and are ignored.
		Object obj = parent.getAdapter().getItem(position);
		if (obj != null && obj instanceof AbsMoreMenu) {
			AbsMoreMenu more = (AbsMoreMenu) obj;
			// Adding a product needs a login: the user gets a toast and the login screen, and the
			// return stops the target activity from opening.
			if (more instanceof AddProductMenu) {
				if (!Globals.preferencesUtils.isMemberUserLogin()) {
					getRealActivity().showShortToast(R.string.not_login);
					ActivityJumper.jumpToLoginActivity(getActivity());
					return;
				}
			}
			ActivityJumper.jumpTo(getActivity(), more.getClazz());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		checkLogin();
	}

	/**
	 * Static, so it holds no reference to the fragment and uses only the context passed in.
	 */
	private static class MoreListAdapter extends ArrayAdapter<AbsMoreMenu> {

		public MoreListAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.more_list_item, null);
			}

			TextView nameTextView = (TextView) convertView.findViewById(R.id.titleText);
			AbsMoreMenu item = getItem(position);
			// Unlike the navigation adapter, names here come only from resource ids.
			nameTextView.setText(item.getNameResId());
			nameTextView.setCompoundDrawablesWithIntrinsicBounds(item.getLeftDrawableResId(), 0, 0, 0);

			return convertView;
		}

	}

}
