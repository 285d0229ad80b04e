/*
 * Read-only second-level category. Each @SerializedName maps a capitalised JSON key onto a
 * lower-camel field, so Gson fills it even though the key and field names differ in case.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A level-2 product category; IsEndProductMdType "1" marks the last level.
 */
public class ProductCategoryL2 extends BaseBean {

	private static final long serialVersionUID = 1L;

	@SerializedName("ProductMdTypeID")
	private String productMdTypeID;
	@SerializedName("ProductMdTypeName")
	private String productMdTypeName;
	@SerializedName("IsEndProductMdType")
	private String isEndProductMdType;
	/**
	 * The level is kept as text, and the product list request sends it as "mdLevel" unchanged.
	 */
	@SerializedName("MDLevel")
	private String mDLevel;


	public String getProductMdTypeID() {
		return productMdTypeID;
	}

	public String getProductMdTypeName() {
		return productMdTypeName;
	}

	public String getIsEndProductMdType() {
		return isEndProductMdType;
	}

	public String getMDLevel() {
		return mDLevel;
	}
}
