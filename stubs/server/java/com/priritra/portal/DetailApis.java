/*
 * Part of the stand-in portal server (see PortalServer).
 */
package com.priritra.portal;

final class DetailApis {

	static void register(PortalServer s) {
	}
}
