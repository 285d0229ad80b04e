package com.priritra.app769499575441a3e5b9228093c82eba57.util;

public final class CompressUtils {

	public static String createCompressPath(String fileName) {
		return null;
	}
}
