package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A news type: a tab of the news screen. A null id stands for all types.
 */
public class NewsType extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String newsTypeId;
	private String newsTypeName;

	public NewsType(String newsTypeId, String newsTypeName) {
		this.newsTypeId = newsTypeId;
		this.newsTypeName = newsTypeName;
	}

	public String getNewsTypeId() {
		return newsTypeId;
	}

	public String getNewsTypeName() {
		return newsTypeName;
	}
}
