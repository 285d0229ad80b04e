/*
 * Read-only fourth-level category. Its id and name come from the "Four" keys, while the end flag
 * and the level share the same JSON keys as the other levels. @SerializedName does the mapping for
 * Gson.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A level-4 product category; IsEndProductMdType "1" marks the last level.
 */
public class ProductCategoryL4 extends BaseBean {

	private static final long serialVersionUID = 1L;

	@SerializedName("ProductMdTypeFourID")
	private String productMdTypeFourID;
	@SerializedName("ProductMdTypeFourName")
	private String productMdTypeFourName;
	@SerializedName("IsEndProductMdType")
	private String isEndProductMdType;
	/**
	 * The level is text, taken as received.
	 */
	@SerializedName("MDLevel")
	private String mDLevel;


	public String getProductMdTypeFourID() {
		return productMdTypeFourID;
	}

	public String getProductMdTypeFourName() {
		return productMdTypeFourName;
	}

	public String getIsEndProductMdType() {
		return isEndProductMdType;
	}

	public String getMDLevel() {
		return mDLevel;
	}
}
