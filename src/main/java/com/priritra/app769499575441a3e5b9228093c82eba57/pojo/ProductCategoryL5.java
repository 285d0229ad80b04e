/*
 * Read-only fifth-level category. Its id and name come from the "Five" keys, while the end flag
 * and the level use the keys shared by the other levels. @SerializedName maps each capitalised key
 * to its field.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A level-5 product category; IsEndProductMdType "1" marks the last level.
 */
public class ProductCategoryL5 extends BaseBean {

	private static final long serialVersionUID = 1L;

	@SerializedName("ProductMdTypeFiveID")
	private String productMdTypeFiveID;
	@SerializedName("ProductMdTypeFiveName")
	private String productMdTypeFiveName;
	@SerializedName("IsEndProductMdType")
	private String isEndProductMdType;
	/**
	 * The level is text, taken as received.
	 */
	@SerializedName("MDLevel")
	private String mDLevel;


	public String getProductMdTypeFiveID() {
		return productMdTypeFiveID;
	}

	public String getProductMdTypeFiveName() {
		return productMdTypeFiveName;
	}

	public String getIsEndProductMdType() {
		return isEndProductMdType;
	}

	public String getMDLevel() {
		return mDLevel;
	}
}
