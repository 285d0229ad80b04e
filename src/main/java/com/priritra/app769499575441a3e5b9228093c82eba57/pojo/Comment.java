/*
 * Holds a comment's author name and image and its text and time as Strings. With no setters and no
 * constructor taking values, the private fields can only be filled by a reflection-based reader
 * such as Gson, which matches JSON keys to field names.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

/**
 * A comment on a news, weibo, product or supply.
 */
public class Comment extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String accountUserName;
	private String accountUserImage;
	private String commentText;
	/**
	 * The time is kept as raw text, not parsed into a date.
	 */
	private String commentAddTime;


	public String getAccountUserName() {
		return accountUserName;
	}

	public String getAccountUserImage() {
		return accountUserImage;
	}

	public String getCommentText() {
		return commentText;
	}

	public String getCommentAddTime() {
		return commentAddTime;
	}
}
