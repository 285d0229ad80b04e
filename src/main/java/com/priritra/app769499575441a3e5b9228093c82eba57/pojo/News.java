/*
 * Read-only record of a news item's id, title, content, image, display flag and time, all Strings.
 * Without setters, its fields are filled only by reflection-based readers such as Gson, by field
 * name.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A news item; NewsIsDisTop other than "0" marks it as recommended.
 */
public class News extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String newsID;
	private String newsTitle;
	private String newsContent;
	private String newsImage;
	private String newsIsDisTop;
	private String newsAddTime;


	public String getNewsID() {
		return newsID;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getNewsContent() {
		return newsContent;
	}

	public String getNewsImage() {
		return newsImage;
	}

	public String getNewsIsDisTop() {
		return newsIsDisTop;
	}

	public String getNewsAddTime() {
		return newsAddTime;
	}
}
