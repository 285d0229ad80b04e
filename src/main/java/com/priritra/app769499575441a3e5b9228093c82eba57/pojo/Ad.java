/*
 * Holds an ad's image address and link address as two Strings. They are set through the
 * two-argument constructor or the setters; the no-argument constructor leaves both null.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * An ad: its image address and the link it opens.
 */
public class Ad extends BaseBean {

	/**
	 * A fixed id keeps the serialized form stable across builds of the class.
	 */
	private static final long serialVersionUID = 1L;

	private String imageAdd;
	private String linkAdd;

	public Ad() {
	}

	public Ad(String imageAdd, String linkAdd) {
		this.imageAdd = imageAdd;
		this.linkAdd = linkAdd;
	}

	public String getImageAdd() {
		return imageAdd;
	}

	public void setImageAdd(String imageAdd) {
		this.imageAdd = imageAdd;
	}

	public String getLinkAdd() {
		return linkAdd;
	}

	public void setLinkAdd(String linkAdd) {
		this.linkAdd = linkAdd;
	}
}
