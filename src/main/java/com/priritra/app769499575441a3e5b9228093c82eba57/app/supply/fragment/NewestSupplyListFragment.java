/*
 * Shows one type of supply as a paged main-page list. newInstance stores the type id as the
 * KEY_TYPE_ID argument. Both refresh callbacks request a page with mTypeId and mPage and hand the
 * reply to the inherited respHandler. getTypeToken gives the Gson element type List<Supply>, and
 * tapping a row opens that supply's details.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.SupplyListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseMainPageListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Supply;

import java.util.List;

public class NewestSupplyListFragment extends BaseMainPageListFragment<Supply> {
    /**
     * The type id travels to the fragment as the KEY_TYPE_ID argument.
     */
    public static final Fragment newInstance(String typeId) {
        Fragment fragment = new NewestSupplyListFragment();
        Bundle args = new Bundle();

        args.putString(KEY_TYPE_ID, typeId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public CommonAdapter<Supply> createAdapter() {
        return new SupplyListAdapter(getActivity());
    }

    @Override
    public List<Ad> getAdList() {
        return Globals.supplyAdList;
    }

    @Override
    public TypeToken<List<Supply>> getTypeToken() {
        // The anonymous subclass keeps the generic List<Supply> type after erasure, so Gson can
        // read it.
        return new TypeToken<List<Supply>>() {
        };
    }

    @Override
    public void onItemClick(Object item) {
        // Null items and items of other types are ignored.
        if (item != null && item instanceof Supply) {
            Supply supply = (Supply) item;

            ActivityJumper.jumpToSupplyDetailsActivity(getActivity(), supply.getsMessageID());
        }
    }

    @Override
    public void onPullDownToRefresh() {
        // Pulling down starts again from page 1, so the list reloads from its beginning.
        mPage = 1;

        AppModelHttpClient.getSupplyList(mTypeId, mPage, respHandler);
    }

    @Override
    public void onPullUpToRefresh() {
        // Pulling up requests whatever page mPage holds now; this method does not change it.
        AppModelHttpClient.getSupplyList(mTypeId, mPage, respHandler);
    }

    @Override
    public void onReqFailure(Throwable t, String error) {
        // The inherited failure handling runs first, then a supply-specific toast is shown.
        super.onReqFailure(t, error);

        getRealActivity().showShortToast(R.string.request_supply_fail);
    }
}
