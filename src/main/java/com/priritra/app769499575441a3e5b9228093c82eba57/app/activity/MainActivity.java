/*
 * The main screen hosts content fragments under a sliding menu, with a left navigation panel and a
 * right "more" panel. Left menu clicks arrive through onLeftMenuItemClick. It swaps fragments in
 * R.id.container by class-name tag and records the current one, so activity results and
 * menu-closed events can be passed on to it. The logo and bottom ad come from static Globals
 * filled during loading. The back key closes the menu or asks to quit. Destroying the activity
 * outside a configuration change ends the process.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragmentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.MenuListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.MoreListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.OnVisibilityChangedListener;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.view.slidingmenu.SlidingMenu;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, SlidingMenu.OnClosedListener,
        MenuListFragment.OnLeftMenuItemClickListener {

    private SlidingMenu mSlidingMenu;
    private Fragment mCurrContentFragment;

    private ImageView logoImage;
    private ImageView bottomAdImage;
    private View bottomAdLayout;

    /**
     * Returns the menu built in onCreate; it is null before onCreate runs.
     */
    public final SlidingMenu getSlidingmenu() {
        return mSlidingMenu;
    }

    /**
     * Each image is skipped when its Global is null. The logo view is cleared before loading. The
     * bottom ad shows a default drawable while loading, on an empty URI and on failure.
     */
    public void imageLoadOpertion() {
        // 加载logo
        if (Globals.companyLogo != null) {

            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                    .resetViewBeforeLoading(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            Globals.imageLoader.displayImage(Globals.companyLogo, logoImage, options);
        }

        // 加载底部广告
        if (Globals.bottomAd != null) {

            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageForEmptyUri(R.drawable.ic_bottom_ad_image_default)
                    .showImageOnFail(R.drawable.ic_bottom_ad_image_default)
                    .showStubImage(R.drawable.ic_bottom_ad_image_default)
                    .build();

            Globals.imageLoader.displayImage(Globals.bottomAd.getImageAdd(), bottomAdImage, options);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the current content fragment receives results, and super is not called.
        if (mCurrContentFragment != null) {
            mCurrContentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Every click switches from the LEFT mode set in onCreate to LEFT_RIGHT before a menu is
        // shown.
        mSlidingMenu.setMode(SlidingMenu.LEFT_RIGHT);
        switch (v.getId()) {
            case R.id.btn_navi:
                mSlidingMenu.showMenu();
                break;
            case R.id.btn_more:
                mSlidingMenu.showSecondaryMenu();
                break;
            case R.id.bottomAdImage:
                if (Globals.bottomAd != null) {
                    String url = Globals.bottomAd.getLinkAdd();
                    if (!TextUtils.isEmpty(url)) {
                        ActivityJumper.jumpToBrowser(this, url);
                    }
                }
                break;
            case R.id.cancelAdBtn:
                bottomAdLayout.setVisibility(View.GONE);
                // Releases the ad bitmap once the banner is hidden.
                bottomAdImage.setImageBitmap(null);
                break;
        }
    }

    @Override
    public void onClosed() {
        // instanceof already rules out null. The fragment is told it is visible again once the
        // menu closes.
        if (mCurrContentFragment != null && mCurrContentFragment instanceof OnVisibilityChangedListener) {
            ((OnVisibilityChangedListener) mCurrContentFragment).onVisibilityChanged(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing null stops saved fragment state from being restored, so both menu fragments are
        // created fresh below.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        mSlidingMenu = new SlidingMenu(this);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSlidingMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setMenu(R.layout.menu_container_left);
        mSlidingMenu.setSecondaryMenu(R.layout.menu_container_right);
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setOnClosedListener(this);
        // The menu wraps the activity's content view, so setContentView must already have run.
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        findViewById(R.id.btn_navi).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);

        logoImage = (ImageView) findViewById(R.id.logoImage);
        bottomAdLayout = findViewById(R.id.bottomAdLayout);
        bottomAdImage = (ImageView) findViewById(R.id.bottomAdImage);
        bottomAdImage.setOnClickListener(this);
        findViewById(R.id.cancelAdBtn).setOnClickListener(this);
        // The banner shows only when the loading screen parsed a bottom ad.
        if (Globals.bottomAd != null) {
            bottomAdLayout.setVisibility(View.VISIBLE);
        } else {
            bottomAdLayout.setVisibility(View.GONE);
        }


        imageLoadOpertion();

        getSupportFragmentManager().beginTransaction().replace(R.id.menu_container_left, new MenuListFragment())
                .commit();

        getSupportFragmentManager().beginTransaction().replace(R.id.menu_container_right, new MoreListFragment())
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change makes the screen again, so the app stays. Otherwise the shared
        // image loader is destroyed, then the whole process ends. Static Globals therefore start
        // over on the next launch.
        if (isChangingConfigurations()) {
            return;
        }
        // Runs only when the activity is really finishing, which the confirm-quit dialog's finish
        // leads to.
        Globals.imageLoader.destroy();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When a menu is open, back closes it. Otherwise a confirmation dialog asks before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mSlidingMenu.isMenuShowing()) {
                mSlidingMenu.showContent();
            } else {
                new AlertDialog.Builder(this).setMessage(R.string.tip_confirm_quit)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setNegativeButton(android.R.string.cancel, null).show();
            }
            return true;
        } else {
            // Every other key-up is consumed too, so none reaches the default handling.
            return true;
        }
    }

    @Override
    public void onLeftMenuItemClick(final AbsNaviMenu oldMenu, AbsNaviMenu newMenu) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (oldMenu != null) {
            // The old fragment must have been added earlier under its class-name tag.
            transaction.detach(fm.findFragmentByTag(oldMenu.getClazz().getName()));
        }
        Fragment f;
        // The first visit to a menu instantiates and adds its fragment, and later visits reattach
        // it. For example A→B→A adds A, detaches A and adds B, then detaches B and reattaches the
        // same A instance.
        if ((f = fm.findFragmentByTag(newMenu.getClazz().getName())) == null) {
            f = Fragment.instantiate(this, newMenu.getClazz().getName());
            transaction.add(R.id.container, f, newMenu.getClazz().getName());
        } else {
            transaction.attach(f);
        }
        transaction.commit();

        // This is recorded now, although commit runs asynchronously.
        mCurrContentFragment = f;
        // 延迟显示出内容
        new Handler().postDelayed(new Runnable() {
            // Closes the menu 500 ms later, giving the transaction time to run first.
            public void run() {
                mSlidingMenu.showContent();
            }
        }, 500);
    }


}
