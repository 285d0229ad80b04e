/*
 * Supplies the company pieces of the paged main-page list: the adapter, the shared company ad
 * list, the Gson type for each page, and the request that loads a page for one company type. The
 * base class parses each reply through respHandler into the adapter and advances mPage after each
 * successful page. This subclass only picks which page to ask for and what happens when a row is
 * tapped or a request fails.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.company.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.CompanyListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseMainPageListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Company;

import java.util.List;

public class CompanyListFragment extends
    BaseMainPageListFragment<Company> {

  /**
   * The base onCreate reads the type id from the arguments bundle without a null check, so
   * instances need to come from here rather than from the bare constructor.
   */
  public static final CompanyListFragment newInstance(String typeId) {
    CompanyListFragment f = new CompanyListFragment();

    Bundle b = new Bundle();
    b.putString(KEY_TYPE_ID, typeId);

    f.setArguments(b);

    return f;
  }

  @Override
  public CommonAdapter<Company> createAdapter() {
    return new CompanyListAdapter(getActivity());
  }

  @Override
  public List<Ad> getAdList() {
    return Globals.companyAdList;
  }

  @Override
  public TypeToken<List<Company>> getTypeToken() {
    return new TypeToken<List<Company>>() {
    };
  }

  @Override
  public void onItemClick(Object data) {
    // Rows that give no Company, such as the ad header, open nothing; a Company opens its details
    // by account id.
    if (data != null && data instanceof Company) {
      Company item = (Company) data;
      ActivityJumper.jumpToCompanyDetailsActivity(getActivity(),
          item.getAccountId());
    }
  }

  @Override
  public void onPullDownToRefresh() {
    // Resetting to 1 makes the base onReqSuccess clear the adapter before adding the reply,
    // instead of appending to it.
    mPage = 1;
    AppModelHttpClient.getCompanyList(mTypeId, mPage, respHandler);
  }

  @Override
  public void onPullUpToRefresh() {
    // Asks for mPage as the last successful load left it; the base raises it only on success, so a
    // failed load-more asks for the same page again.
    AppModelHttpClient.getCompanyList(mTypeId, mPage, respHandler);
  }

  @Override
  public void onReqFailure(Throwable error, String content) {
    super.onReqFailure(error, content);
    // The toast comes after the base hook, which does nothing in the shown base class.
    getRealActivity().showShortToast(R.string.request_company_fail);
  }

}
