/*
 * Part of the stand-in portal server (see PortalServer).
 */
package com.priritra.portal;

final class WeiboApis {

	static void register(PortalServer s) {
	}
}
