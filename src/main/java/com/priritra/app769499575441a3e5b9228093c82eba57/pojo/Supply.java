/*
 * Read-only record of a supply message with seven String fields filled by field name through
 * reflection. SupplyDetailsActivity shows six of them, all except the id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A supply (type 0) or wanted (type 1) message.
 */
public class Supply extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String sMessageID;
	private String sMessageTitle;
	private String sMessageContent;
	/**
	 * The time is kept as raw text. SupplyDetailsActivity passes it through CommonUtils.formatDate
	 * before showing it.
	 */
	private String sMessageAddTime;
	private String sMessageImage;
	private String sMessageLinkName;
	private String sMessageLinkTel;


	public String getsMessageID() {
		return sMessageID;
	}

	public String getsMessageTitle() {
		return sMessageTitle;
	}

	public String getsMessageContent() {
		return sMessageContent;
	}

	public String getsMessageAddTime() {
		return sMessageAddTime;
	}

	public String getsMessageImage() {
		return sMessageImage;
	}

	public String getsMessageLinkName() {
		return sMessageLinkName;
	}

	public String getsMessageLinkTel() {
		return sMessageLinkTel;
	}
}
