package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A supply (type 0) or wanted (type 1) message.
 */
public class Supply extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String sMessageID;
	private String sMessageTitle;
	private String sMessageContent;


	public String getsMessageID() {
		return sMessageID;
	}

	public String getsMessageTitle() {
		return sMessageTitle;
	}

	public String getsMessageContent() {
		return sMessageContent;
	}
}
