package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A top product category: a tab of the product screen.
 */
public class ProductCategoryL1 extends BaseBean {

	private static final long serialVersionUID = 1L;

	@SerializedName("ProductMdID")
	private String productMdID;
	@SerializedName("ProductMdName")
	private String productMdName;


	public String getProductMdID() {
		return productMdID;
	}

	public String getProductMdName() {
		return productMdName;
	}
}
