/*
 * Part of the stand-in portal server (see PortalServer).
 */
package com.priritra.portal;

final class NewsApis {

	static void register(PortalServer s) {
	}
}
