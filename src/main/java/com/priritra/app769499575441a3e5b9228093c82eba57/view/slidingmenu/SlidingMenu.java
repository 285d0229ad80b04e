package com.priritra.app769499575441a3e5b9228093c82eba57.view.slidingmenu;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A left and a right menu behind the content. The content slides aside to show a menu, by
 * showMenu / showSecondaryMenu or by a horizontal drag, leaving the behind offset of it in view.
 */
public class SlidingMenu extends FrameLayout {

	/** Modes: which menus there are. */
	public static final int LEFT = 0, RIGHT = 1, LEFT_RIGHT = 2;
	/** Touch modes: where a drag may start. */
	public static final int TOUCHMODE_MARGIN = 0, TOUCHMODE_FULLSCREEN = 1, TOUCHMODE_NONE = 2;
	/** attachToActivity: slide the whole window, or the content below the title. */
	public static final int SLIDING_WINDOW = 0, SLIDING_CONTENT = 1;

	/** Told when an open menu has closed. */
	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout mAbove;
	private View mMenu;
	private View mSecondaryMenu;
	private int mMode = LEFT;
	private int mTouchModeAbove = TOUCHMODE_MARGIN;
	private int mTouchModeBehind = TOUCHMODE_MARGIN;
	private int mBehindOffset;
	private OnClosedListener mOnClosedListener;
	private final List<View> mIgnoredViews = new ArrayList<View>();

	private final int mTouchSlop;
	private final int mMarginWidth;
	private float mDownX, mDownY, mDownOffset;
	private boolean mDragging, mMayDrag;

	public SlidingMenu(Activity activity) {
		super(activity);
		mAbove = new FrameLayout(activity);
		addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		mMarginWidth = (int) (48 * getResources().getDisplayMetrics().density);
	}

	/**
	 * Moves the activity's content (or whole window) into the sliding content and takes its place.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) (slideStyle == SLIDING_WINDOW
				? activity.getWindow().getDecorView()
				: activity.findViewById(android.R.id.content));
		while (parent.getChildCount() > 0) {
			View child = parent.getChildAt(0);
			parent.removeViewAt(0);
			mAbove.addView(child);
		}
		parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layoutResId) {
		mMenu = addMenu(layoutResId, android.view.Gravity.LEFT);
	}

	public void setSecondaryMenu(int layoutResId) {
		mSecondaryMenu = addMenu(layoutResId, android.view.Gravity.RIGHT);
	}

	private View addMenu(int layoutResId, int gravity) {
		View menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		menu.setVisibility(View.INVISIBLE);
		addView(menu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
		return menu;
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		mTouchModeAbove = touchMode;
	}

	public void setTouchModeBehind(int touchMode) {
		mTouchModeBehind = touchMode;
	}

	public void setBehindOffsetRes(int dimenResId) {
		mBehindOffset = getResources().getDimensionPixelSize(dimenResId);
		requestLayout();
	}

	public void setOnClosedListener(OnClosedListener listener) {
		mOnClosedListener = listener;
	}

	/** A drag that starts on an ignored view is left to that view. */
	public void addIgnoredView(View v) {
		mIgnoredViews.add(v);
	}

	public void removeIgnoredView(View v) {
		mIgnoredViews.remove(v);
	}

	public boolean isMenuShowing() {
		return mAbove.getTranslationX() != 0;
	}

	public void showMenu() {
		if (mMode != RIGHT && mMenu != null) {
			setOffset(menuWidth());
		}
	}

	public void showSecondaryMenu() {
		if (mMode != LEFT && mSecondaryMenu != null) {
			setOffset(-menuWidth());
		}
	}

	public void showContent() {
		setOffset(0);
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - mBehindOffset);
	}

	/**
	 * Slides the content to offset (positive shows the left menu) and tells the listener when an
	 * open menu closes.
	 */
	private void setOffset(float offset) {
		boolean wasShowing = isMenuShowing();
		moveTo(offset);
		if (wasShowing && offset == 0 && mOnClosedListener != null) {
			mOnClosedListener.onClosed();
		}
	}

	/** Slides the content to offset and shows the menu on that side. */
	private void moveTo(float offset) {
		mAbove.setTranslationX(offset);
		if (mMenu != null) {
			mMenu.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
		}
		if (mSecondaryMenu != null) {
			mSecondaryMenu.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - mBehindOffset);
		for (View menu : new View[] { mMenu, mSecondaryMenu }) {
			if (menu != null) {
				menu.getLayoutParams().width = width;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float offset = mAbove.getTranslationX();
		if (offset != 0) {
			setOffset(offset > 0 ? menuWidth() : -menuWidth());
		}
	}

	private boolean isOnIgnoredView(MotionEvent ev) {
		Rect rect = new Rect();
		for (View v : mIgnoredViews) {
			if (v.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
				return true;
			}
		}
		return false;
	}

	/** Whether a drag may start where ev went down, by the touch mode in force. */
	private boolean mayStartDrag(MotionEvent ev) {
		boolean showing = isMenuShowing();
		int touchMode = showing ? mTouchModeBehind : mTouchModeAbove;
		if (touchMode == TOUCHMODE_NONE || (!showing && isOnIgnoredView(ev))) {
			return false;
		}
		if (touchMode == TOUCHMODE_MARGIN && !showing) {
			return ev.getX() < mMarginWidth || ev.getX() > getWidth() - mMarginWidth;
		}
		return true;
	}

	/** The offset a drag may reach, by mode: the left menu lies at plus, the right at minus. */
	private float clampOffset(float offset) {
		float max = mMode != RIGHT && mMenu != null ? menuWidth() : 0;
		float min = mMode != LEFT && mSecondaryMenu != null ? -menuWidth() : 0;
		return Math.max(min, Math.min(max, offset));
	}

	/** Whether ev is on the part of the content that shows beside an open menu. */
	private boolean isOnOpenContent(MotionEvent ev) {
		float offset = mAbove.getTranslationX();
		return offset > 0 ? ev.getX() >= offset : ev.getX() <= getWidth() + offset;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDownOffset = mAbove.getTranslationX();
			mDragging = false;
			mMayDrag = mayStartDrag(ev);
			// A touch on the content beside an open menu is the menu's to close.
			return isMenuShowing() && isOnOpenContent(ev);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (mMayDrag && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)
					&& clampOffset(mDownOffset + dx) != mDownOffset) {
				mDragging = true;
			}
			return mDragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Reached when no child took the touch: a drag may still start here.
			return mMayDrag || isMenuShowing();
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (!mDragging && mMayDrag && Math.abs(dx) > mTouchSlop) {
				mDragging = true;
			}
			if (mDragging) {
				moveTo(clampOffset(mDownOffset + dx));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float offset = mAbove.getTranslationX();
			// Without a drag, a tap beside an open menu closes it; a drag settles on the nearer side.
			if (!mDragging || Math.abs(offset) < menuWidth() / 2f) {
				if (mDownOffset == 0 && !mDragging) {
					return true;
				}
				moveTo(mDownOffset);
				showContent();
			} else {
				setOffset(offset > 0 ? menuWidth() : -menuWidth());
			}
			mDragging = false;
			return true;
		default:
			return true;
		}
	}
}
