/*
 * Supplies the tabs of a company screen: one CompanyListFragment per company type fetched from the
 * server, behind a leading "all" tab whose type id is null. onActivityCreated requests the types
 * only while the list is empty. The response handler fills mCompanyTypeList and then calls the
 * base notifyDataSetChanged, so the pager and indicator rebuild from getCount, getItem and
 * getPageTitle. If the list was empty, a failed request or a status other than "0" still leaves
 * the "all" tab.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.company.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.CompanyType;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompanyTabsFragment extends BaseTabsFragment {

  /**
   * Backs every pager callback and lives as long as the fragment instance, so a rebuilt view
   * reuses the loaded types without a new request.
   */
  private List<CompanyType> mCompanyTypeList = new ArrayList<CompanyType>();

  /**
   * onStart and onFinish show and dismiss dialog 0 around the request.
   */
  private AsyncHttpResponseHandler companyTypesHandler = new SimpleJsonHttpResponseHandler() {

    @Override
    public void onFailure(Throwable error, String content) {
      getRealActivity().showShortToast(R.string.request_company_type_fail);
      // Types that are already loaded stay; only an empty list gets the lone "all" entry, so a
      // failed first load still leaves one tab.
      if (mCompanyTypeList.isEmpty()) {
        mCompanyTypeList.add(0,
            new CompanyType(null, getString(R.string.all)));
      }
      notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
      getRealActivity().dismissDialog(0);
    }

    @Override
    public void onStart() {
      getRealActivity().showDialog(0);
    }

    @Override
    public void onSuccess(JSONObject response) {
      super.onSuccess(response);
      try {
        String status = response.optString("status");
        // Any status other than "0" shows the server message and keeps the current list, adding
        // "all" only when the list is empty; the finally block still refreshes the tabs.
        if (!status.equals("0")) {
          String desc = response.optString("message");
          getRealActivity().showShortToast(desc);
          if (mCompanyTypeList.isEmpty()) {
            mCompanyTypeList.add(0,
                new CompanyType(null, getString(R.string.all)));
          }
          return;
        }
        String data = response.optString("data");

        TypeToken<List<CompanyType>> typeToken = new TypeToken<List<CompanyType>>() {
        };
        List<CompanyType> list = Globals.gson.fromJson(data,
            typeToken.getType());
        // The list is rebuilt from scratch so a repeated success cannot duplicate tabs, and "all"
        // goes in first so position 0 is always the all-types tab.
        mCompanyTypeList.clear();
        mCompanyTypeList.add(0,
            new CompanyType(null, getString(R.string.all)));
        mCompanyTypeList.addAll(list);

      } finally {
        // Runs on every way out of the try, including the early return above.
        notifyDataSetChanged();
      }
    }

  };

  @Override
  public int getCount() {
    return mCompanyTypeList.size();
  }

  @Override
  public Fragment getItem(int position) {
    // Each position gets a new list fragment for that type's id; the base adapter records it so
    // visibility changes can reach it.
    return CompanyListFragment.newInstance(mCompanyTypeList.get(position)
        .getcTypeId());
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mCompanyTypeList.get(position).getcTypeName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The first creation fetches the types; once the list has entries, the tabs are rebuilt from
    // it with no request.
    if (mCompanyTypeList.isEmpty()) {
      AppModelHttpClient.getCompanyTypes(companyTypesHandler);
    } else {
      notifyDataSetChanged();
    }
  }

}
