/*
 * Read-only third-level category, shaped like the second level but with its own id and name keys.
 * @SerializedName ties each capitalised JSON key to its field, and without it Gson would leave
 * these fields null.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A level-3 product category; IsEndProductMdType "1" marks the last level.
 */
public class ProductCategoryL3 extends BaseBean {

	private static final long serialVersionUID = 1L;

	@SerializedName("ProductMdTypeThreeID")
	private String productMdTypeThreeID;
	@SerializedName("ProductMdTypeThreeName")
	private String productMdTypeThreeName;
	@SerializedName("IsEndProductMdType")
	private String isEndProductMdType;
	/**
	 * The level arrives and stays as text, and is never converted to a number.
	 */
	@SerializedName("MDLevel")
	private String mDLevel;


	public String getProductMdTypeThreeID() {
		return productMdTypeThreeID;
	}

	public String getProductMdTypeThreeName() {
		return productMdTypeThreeName;
	}

	public String getIsEndProductMdType() {
		return isEndProductMdType;
	}

	public String getMDLevel() {
		return mDLevel;
	}
}
