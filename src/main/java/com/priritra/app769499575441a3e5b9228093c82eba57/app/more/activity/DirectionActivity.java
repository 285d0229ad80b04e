/*
 * Shows the first-launch guide as a ViewPager built in code, one page for each drawable and text
 * pair. Pages are inflated on demand and removed when the pager drops them. Only the last page
 * shows the start button, which opens the main screen and closes the guide.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;

/**
 * The first-launch guide: full-screen pages in a ViewPager; the last page's button goes on to the
 * main screen.
 */
public class DirectionActivity extends BaseActivity {

	/**
	 * IMAGES and TEXTS are indexed by the same position and getCount uses IMAGES.length, so the
	 * two arrays must stay the same length.
	 */
	private static final int[] IMAGES = { R.drawable.direction_1, R.drawable.direction_2, R.drawable.direction_3 };
	private static final int[] TEXTS = { R.string.direction_page_1, R.string.direction_page_2,
			R.string.direction_page_3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewPager pager = new ViewPager(this);
		// The pager is built in code rather than inflated, so it gets its id here; view state
		// saving uses that id.
		pager.setId(R.id.pager);
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return IMAGES.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getLayoutInflater().inflate(R.layout.direction_page, container, false);
				page.setBackgroundResource(IMAGES[position]);
				((TextView) page.findViewById(R.id.directionText)).setText(TEXTS[position]);
				// Only the last position shows the start button: with three pages, that is
				// position 2.
				if (position == IMAGES.length - 1) {
					View start = page.findViewById(R.id.directionStartBtn);
					start.setVisibility(View.VISIBLE);
					start.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							ActivityJumper.jumpToMainActivity(DirectionActivity.this);
							// Finishing removes the guide from the back stack, so Back from the
							// main screen does not return to it.
							finish();
						}
					});
				}
				// The page must be added to the container and returned; isViewFromObject then
				// matches the page by identity.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		setContentView(pager);
	}
}
