/*
 * Read-only record of a product's id, name, description, image, price and display flag. All of
 * them are Strings filled by field name through reflection, since the class has no setters.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A product; its price may be a number or a text.
 */
public class Product extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String productID;
	private String productName;
	private String productDesc;
	private String productImage;
	/**
	 * A String holds the price unchanged whether the portal sends a number or a text.
	 */
	private String productPrice;
	private String productDisTop;


	public String getProductID() {
		return productID;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductDisTop() {
		return productDisTop;
	}
}
