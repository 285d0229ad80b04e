/*
 * Part of the stand-in portal server (see PortalServer).
 */
package com.priritra.portal;

final class MemberApis {

	static void register(PortalServer s) {
	}
}
