package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A business-circle post; WeiBoSource 0 is Sina, 1 Tencent, others other.
 */
public class Weibo extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String weiBoID;
	private String weiBoContent;
	private int weiBoSource;
	private String weiBoAddTime;
	private String weiBoIsDisTop;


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
}
