package com.priritra.app769499575441a3e5b9228093c82eba57.pojo;

import java.io.Serializable;

/**
 * Root of the pojos, so that each can travel in an Intent or a Bundle.
 */
public class BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
