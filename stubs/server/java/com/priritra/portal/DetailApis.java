/*
 * Part of the stand-in portal server (see PortalServer): company and supply details.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.filter;
import static com.priritra.portal.PortalServer.find;
import static com.priritra.portal.PortalServer.ok;
import static com.priritra.portal.PortalServer.page;

import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class DetailApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_COMPANY_DETAILS, r -> {
			JsonObject company = find(s.list("companies"), "AccountId", r.get("accountId"));
			return company == null ? error("会员不存在") : ok("", company);
		});
		s.handle(Constants.APP_COMPANY_PRODUCT_LIST, r -> ok("",
				page(filter(s.list("products"), "AccountId", r.get("accountId")), r.page())));
		s.handle(Constants.APP_SUPPLY_DETAILS, r -> {
			JsonObject supply = find(s.list("supplies"), "SMessageID", r.get("sMessageId"));
			return supply == null ? error("供求信息不存在") : ok("", supply);
		});
		PortalApis.comments(s, "supply", Constants.APP_SUPPLY_COMMENT_LIST,
				Constants.APP_PUBLISH_SUPPLY_COMMENT);
	}
}
