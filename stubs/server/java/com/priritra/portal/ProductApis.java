/*
 * Part of the stand-in portal server (see PortalServer).
 */
package com.priritra.portal;

final class ProductApis {

	static void register(PortalServer s) {
	}
}
