/*
 * Shows one advertisement as a full-width image that opens the ad's link in a browser when tapped.
 * The Ad comes in through the arguments bundle set by newInstance and is read in onCreate.
 * onCreateView then builds the ImageView with a placeholder, onActivityCreated starts the image
 * load, and onClick reads the link. With no Ad, the placeholder stays and taps do nothing.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.LogUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;

public class AdFragment extends BaseFragment implements View.OnClickListener {

  public static final String KEY_AD = "Ad";

  /**
   * The Ad is stored as a Serializable in the arguments, so it comes back with them when the
   * framework re-creates the fragment.
   */
  public static Fragment newInstance(Ad ad) {
    Fragment f = new AdFragment();

    Bundle b = new Bundle();
    b.putSerializable(KEY_AD, ad);
    f.setArguments(b);

    return f;
  }

  /**
   * Set in onCreateView; loadImage draws into it, so loading has to wait until the view exists.
   */
  private ImageView view;
  private Ad mAd;

  /**
   * Options are built on each call: cached in memory and on disk, decoded with an integer sample
   * factor at RGB_565 (two bytes per pixel), and showing the default ad drawable while loading,
   * for an empty uri and on failure. resetViewBeforeLoading clears the old image first, and the
   * rounded displayer takes its corner radius from an integer resource.
   */
  public void loadImage() {
    String uri = mAd != null ? mAd.getImageAdd() : null;

    DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheInMemory(true).cacheOnDisc(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .showStubImage(R.drawable.ic_ad_image_default)
        .showImageForEmptyUri(R.drawable.ic_ad_image_default)
        .showImageOnFail(R.drawable.ic_ad_image_default)
        .resetViewBeforeLoading(true)
        .displayer(new RoundedBitmapDisplayer(getActivity().getResources().getInteger(R.integer.ad_image_round_radius)))
        .build();

    // With no Ad the uri is null, which shows the empty-uri drawable.
    Globals.imageLoader.displayImage(uri, view, options);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Loading starts here because the view is built and getActivity() is available for the
    // resources the options need.
    loadImage();
  }

  @Override
  public void onClick(View v) {
    String uri = mAd != null ? mAd.getLinkAdd() : null;
    LogUtil.error("AdFragment", "open ad link --- uri: " + (uri == null ? "null"
        : uri));
    // A null or empty link opens nothing, so an ad without a target does nothing when tapped.
    if (!TextUtils.isEmpty(uri)) {
      ActivityJumper.jumpToBrowser(getActivity(), uri);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      Serializable serializable = bundle.getSerializable(KEY_AD);
      // Anything else stored under KEY_AD is ignored, which leaves mAd null.
      if (serializable != null && serializable instanceof Ad) {
        mAd = (Ad) serializable;
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Built in code rather than inflated; its height is the same ad panel dimension the list
    // header uses, and FIT_XY stretches the image along both axes to fill it.
    view = new ImageView(getActivity());
    view.setImageResource(R.drawable.ic_ad_image_default);
    view.setBackgroundResource(R.drawable.bg_ad_image);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.ad_panel_height)));
    view.setAdjustViewBounds(true);
    view.setScaleType(ImageView.ScaleType.FIT_XY);

    // The fragment itself handles taps, reading the link only at click time.
    view.setOnClickListener(this);

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

}
