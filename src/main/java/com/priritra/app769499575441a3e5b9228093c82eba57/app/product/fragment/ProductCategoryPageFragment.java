/*
 * Fills BaseMainPageListFragment for one top category. Its arguments carry pc1's id under
 * KEY_TYPE_ID for the base class and the whole pc1 under "pc1" for clicks. The list is requested
 * whole with getProductCategoryList and no page number, so pull-up repeats pull-down, and both
 * reset mPage to 1. A tap on a second-level row opens the crumb activity with pc1 and that row.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductCategoryL2ListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseMainPageListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL1;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL2;

import java.util.List;

/**
 * A tab of the product screen: the second-level categories of a top category, in one piece.
 */
public class ProductCategoryPageFragment extends
		BaseMainPageListFragment<ProductCategoryL2> {

	private static final String KEY_PC1 = "pc1";

	/**
	 * The id and the object are stored separately: the id under the shared key, and the object
	 * under KEY_PC1 for onItemClick to read back. putSerializable requires ProductCategoryL1 to be
	 * Serializable.
	 */
	public static final ProductCategoryPageFragment newInstance(ProductCategoryL1 pc1) {
		ProductCategoryPageFragment f = new ProductCategoryPageFragment();
		Bundle b = new Bundle();
		b.putString(KEY_TYPE_ID, pc1.getProductMdID());
		b.putSerializable(KEY_PC1, pc1);
		f.setArguments(b);
		return f;
	}

	@Override
	public CommonAdapter<ProductCategoryL2> createAdapter() {
		return new ProductCategoryL2ListAdapter(getActivity());
	}

	@Override
	public List<Ad> getAdList() {
		return Globals.productAdList;
	}

	@Override
	public TypeToken<List<ProductCategoryL2>> getTypeToken() {
		// The anonymous subclass keeps List<ProductCategoryL2> as a runtime type for Gson.
		return new TypeToken<List<ProductCategoryL2>>() {
		};
	}

	@Override
	public void onItemClick(Object data) {
		// Items that are not second-level categories are ignored.
		if (data instanceof ProductCategoryL2) {
			// pc1 is read back from the arguments because the row only holds the second level.
			ActivityJumper.jumpToProductCategoryBreadCrumbsActivity(getActivity(),
					(ProductCategoryL1) getArguments().getSerializable(KEY_PC1),
					(ProductCategoryL2) data);
		}
	}

	@Override
	public void onPullDownToRefresh() {
		mPage = 1;
		// The call takes no page, so each request returns the full list for mTypeId.
		AppModelHttpClient.getProductCategoryList(mTypeId, respHandler);
	}

	@Override
	public void onPullUpToRefresh() {
		// Loading more means reloading the whole list.
		onPullDownToRefresh();
	}

	@Override
	public void onReqFailure(Throwable error, String content) {
		// The base handling runs first, then the category failure toast.
		super.onReqFailure(error, content);
		getRealActivity().showShortToast(R.string.request_product_type_fail);
	}

}
