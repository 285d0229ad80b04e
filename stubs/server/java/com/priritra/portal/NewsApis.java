/*
 * Part of the stand-in portal server (see PortalServer): news types, the news of a type (all
 * news for no type), one news item and the news comments.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.filter;
import static com.priritra.portal.PortalServer.find;
import static com.priritra.portal.PortalServer.ok;
import static com.priritra.portal.PortalServer.page;

import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class NewsApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_NEWS_TYPE, r -> ok("", s.list("newsTypes")));
		s.handle(Constants.APP_NEWS_TYPE_LIST, r -> ok("", page(r.get("typeId").isEmpty()
				? s.list("news") : filter(s.list("news"), "NewsTypeId", r.get("typeId")), r.page())));
		s.handle(Constants.APP_NEWS_DETAILS, r -> {
			JsonObject news = find(s.list("news"), "NewsID", r.get("newsId"));
			return news == null ? error("新闻不存在") : ok("", news);
		});
		PortalApis.comments(s, "news", Constants.APP_NEWS_COMMENT_LIST, Constants.APP_PUBLISH_NEWS_COMMENT);
	}
}
