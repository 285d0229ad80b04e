/*
 * Read-only record of a company's account id, name, display flag, logo, contacts and description,
 * all as Strings. Without setters or a filling constructor, its values come only from
 * reflection-based reading such as Gson, so the field names must match the JSON keys.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A member company of the portal.
 */
public class Company extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String accountId;
	private String accountUserName;
	private String accountUserIsDisTop;
	private String userCompanyLogo;
	private String userLinkAddress;
	private String userLinkMobileNum;
	private String userLinkTelNum;
	private String userLinkName;
	private String userCompanyDesc;


	public String getAccountId() {
		return accountId;
	}

	public String getAccountUserName() {
		return accountUserName;
	}

	/**
	 * The flag is kept as text, so callers compare strings rather than booleans.
	 */
	public String getAccountUserIsDisTop() {
		return accountUserIsDisTop;
	}

	public String getUserCompanyLogo() {
		return userCompanyLogo;
	}

	public String getUserLinkAddress() {
		return userLinkAddress;
	}

	public String getUserLinkMobileNum() {
		return userLinkMobileNum;
	}

	public String getUserLinkTelNum() {
		return userLinkTelNum;
	}

	public String getUserLinkName() {
		return userLinkName;
	}

	public String getUserCompanyDesc() {
		return userCompanyDesc;
	}
}
