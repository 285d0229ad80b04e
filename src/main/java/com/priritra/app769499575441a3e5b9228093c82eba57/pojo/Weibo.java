package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A business-circle post; WeiBoSource 0 is Sina, 1 Tencent, others other. WeiBoUrl is the
 * address of its source page, empty when it has none.
 */
public class Weibo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String weiBoID;
	private String weiBoContent;
	private int weiBoSource;
	private String weiBoAddTime;
	private String weiBoIsDisTop;
	private String weiBoImage;
	private String weiBoUrl;


	public String getWeiBoID() {
		return weiBoID;
	}

	public String getWeiBoContent() {
		return weiBoContent;
	}

	public int getWeiBoSource() {
		return weiBoSource;
	}

	public String getWeiBoAddTime() {
		return weiBoAddTime;
	}

	public String getWeiBoIsDisTop() {
		return weiBoIsDisTop;
	}

	public String getWeiBoImage() {
		return weiBoImage;
	}

	public String getWeiBoUrl() {
		return weiBoUrl;
	}
}
