package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A company type: a tab of the company screen. A null id stands for all types.
 */
public class CompanyType extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String cTypeId;
	private String cTypeName;

	public CompanyType(String cTypeId, String cTypeName) {
		this.cTypeId = cTypeId;
		this.cTypeName = cTypeName;
	}

	public String getcTypeId() {
		return cTypeId;
	}

	public String getcTypeName() {
		return cTypeName;
	}
}
