/*
 * Base for a paged pull-to-refresh list on a main page, with an optional auto-sliding ad header.
 * Subclasses supply the adapter, the ads, the Gson type, item clicks and the page requests. Each
 * request reports to respHandler, which checks the JSON status and passes the data text to
 * onReqSuccess; a page-1 reply replaces the adapter contents, and every reply appends and raises
 * mPage. The first load runs the first time the fragment becomes visible, and visibility also
 * starts and stops the ad slide and image loading.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.view.AdPanelView;
import com.handmark.pulltorefresh.library.FixedListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshFixedListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseMainPageListFragment<DATA> extends MainBaseFragment
    implements OnVisibilityChangedListener,
    PullToRefreshBase.OnRefreshListener2<FixedListView>, AdapterView.OnItemClickListener {

  /**
   * Subclass newInstance methods store the type id under this key, and onCreate reads it back.
   */
  public static final String KEY_TYPE_ID = "typeId";

  protected PullToRefreshFixedListView mPullRefreshListView;
  protected CommonAdapter<DATA> mAdapter;

  /**
   * Next page to request; while it is 1, the next reply replaces the list. Only onReqSuccess
   * raises it.
   */
  protected int mPage;
  protected String mTypeId;

  /**
   * Stays true until the first visible callback starts the initial load; while it is true,
   * onCreateView also shows the refreshing indicator.
   */
  private boolean isFirstVisible;
  private PauseOnScrollListener mPauseOnScrollListener;
  private List<Ad> mAdList;

  private AdPanelView mAdPanelView;

  public abstract CommonAdapter<DATA> createAdapter();

  public abstract List<Ad> getAdList();

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The ad panel is set as an ignored view of the sliding menu, so swiping the ads does not drag
    // the menu; onDestroyView removes it again.
    if (mAdPanelView != null)
      getRealActivity().getSlidingmenu().addIgnoredView(mAdPanelView);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Order matters: onCreateView uses mAdList and mAdapter, and getArguments() has to be non-null
    // here.
    mAdList = getAdList();
    mAdapter = createAdapter();
    mTypeId = getArguments().getString(KEY_TYPE_ID);
    // Pauses image loading while the list scrolls and while it flings, and resumes it when
    // scrolling stops.
    mPauseOnScrollListener = new PauseOnScrollListener(Globals.imageLoader,
        true, true);
    mPage = 1;
    isFirstVisible = true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.ptr_fixed_list, container, false);

    mPullRefreshListView = (PullToRefreshFixedListView) v
        .findViewById(R.id.pull_refresh_list);
    if (isFirstVisible) {
      mPullRefreshListView.setRefreshing();
    }
    mPullRefreshListView.setOnScrollListener(mPauseOnScrollListener);
    mPullRefreshListView.setOnRefreshListener(this);
    mPullRefreshListView.setOnItemClickListener(this);

    ListView listView = mPullRefreshListView.getRefreshableView();
    listView.setDivider(null);

    // The header goes in only when there are ads, and before setAdapter, which older ListView
    // versions require for header views.
    if (!mAdList.isEmpty()) {
      int id;
      // The panel's view id is R.id.adViewPager for a null type id and otherwise the type id
      // parsed as an int, e.g. "12" gives 12; the type id therefore has to be a numeric string.
      if (mTypeId == null) {
        id = R.id.adViewPager;
      } else {
        id = Integer.parseInt(mTypeId);
      }
      mAdPanelView = new AdPanelView(getActivity(), id);
      mAdPanelView
          .setLayoutParams(new AbsListView.LayoutParams(
              AbsListView.LayoutParams.MATCH_PARENT,
              getResources().getDimensionPixelSize(
                  R.dimen.ad_panel_height)));
      mAdPanelView.setData(mAdList);
      mPullRefreshListView.getRefreshableView().addHeaderView(mAdPanelView);
    }

    listView.setAdapter(mAdapter);

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the shared loader's tasks, which covers every image in flight, not only this list's.
    Globals.imageLoader.stop();
    if (mAdPanelView != null) {
      // Stops the slide timer, empties the panel, and detaches it from the list and the sliding
      // menu. Dropping the reference makes onVisibilityChanged skip the panel until the next
      // onCreateView builds a new one.
      mAdPanelView.stopAutoSlide();
      mAdPanelView.setData(Collections.<Ad> emptyList());
      mPullRefreshListView.getRefreshableView().removeHeaderView(mAdPanelView);
      getRealActivity().getSlidingmenu().removeIgnoredView(mAdPanelView);
      mAdPanelView = null;
    }
    // Set to null so respHandler.onFinish skips onRefreshComplete for a reply that arrives after
    // the view is gone.
    mPullRefreshListView = null;
  }

  @Override
  public void onItemClick(AdapterView<?> adapter, View view, int position,
      long id) {
    // Positions go through the wrapped adapter, so they count header rows; header rows give null,
    // and subclasses receive whatever getItem returns.
    onItemClick(adapter.getAdapter().getItem(position));
  }

  public abstract void onItemClick(Object data);

  public abstract void onPullDownToRefresh();

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<FixedListView> refreshView) {
    // Stamps the pull-down header with the current date and time, abbreviated, before the subclass
    // request starts.
    String label = DateUtils
        .formatDateTime(getActivity(), System.currentTimeMillis(),
            DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_ABBREV_ALL);

    // Update the LastUpdatedLabel
    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

    onPullDownToRefresh();
  }

  public abstract void onPullUpToRefresh();

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<FixedListView> refreshView) {
    onPullUpToRefresh();
  }

  public abstract TypeToken<List<DATA>> getTypeToken();

  /**
   * Shared by every page request of the subclass; onFinish runs after success or failure and ends
   * the refresh animation.
   */
  protected final AsyncHttpResponseHandler respHandler = new SimpleJsonHttpResponseHandler() {

    @Override
    public void onFailure(Throwable error, String content) {
      super.onFailure(error, content);
      onReqFailure(error, content);
    }

    @Override
    public void onFinish() {
      if (mPullRefreshListView != null)
        mPullRefreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(JSONObject response) {

      String status = response.optString("status");
      // Status "0" means success; any other status shows the server message and leaves both the
      // list and mPage unchanged.
      if (!status.equals("0")) {
        String desc = response.optString("message");
        getRealActivity().showShortToast(desc);
        return;
      }

      String data = response.optString("data");

      onReqSuccess(data);
    }

  };

  public void onReqFailure(Throwable error, String content) {
  }

  /**
   * Example: after a pull-down, mPage is 1, so the adapter is cleared, page 1 is added and mPage
   * becomes 2. A pull-up then asks for page 2, appends it and leaves mPage at 3.
   */
  public void onReqSuccess(String data) {

    List<DATA> list = Globals.gson.fromJson(data, getTypeToken()
        .getType());
    if (mPage == 1) {
      mAdapter.clearData();
    }
    mAdapter.addData(list);
    mAdapter.notifyDataSetChanged();
    mPage++;
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    if (visible) {
      // Only the first visible call loads page 1; later calls only restart the ad slide.
      if (isFirstVisible) {
        onPullDownToRefresh();
        isFirstVisible = false;
      }
      if (mAdPanelView != null)
        mAdPanelView.startAutoSlide();
    } else {
      // On hiding, shared image loading and the slide both stop.
      Globals.imageLoader.stop();
      if (mAdPanelView != null)
        mAdPanelView.stopAutoSlide();
    }
  }

}
