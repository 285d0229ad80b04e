/*
 * Part of the stand-in portal server (see PortalServer): the business-circle list and its
 * comments.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.ok;
import static com.priritra.portal.PortalServer.page;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class WeiboApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_WEIBO_LIST, r -> ok("", page(s.list("weibos"), r.page())));
		PortalApis.comments(s, "weibo", Constants.APP_WEIBO_COMMENT_LIST, Constants.APP_PUBLISH_WEIBO_COMMENT);
	}
}
