/*
 * Part of the stand-in portal server (see PortalServer): product categories (a row's "Parent" is
 * its parent's id), products of a last-level category (their "Mid"), details and comments.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.filter;
import static com.priritra.portal.PortalServer.find;
import static com.priritra.portal.PortalServer.ok;
import static com.priritra.portal.PortalServer.page;

import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class ProductApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_PRODUCT_TYPE, r -> ok("", s.list("productTypes")));
		categories(s, Constants.APP_PRODUCT_CATEGORY, "2");
		categories(s, Constants.APP_PRODUCT_CATEGORY_L3, "3");
		categories(s, Constants.APP_PRODUCT_CATEGORY_L4, "4");
		categories(s, Constants.APP_PRODUCT_CATEGORY_L5, "5");
		s.handle(Constants.APP_PRODUCT_LIST, r -> ok("",
				page(filter(s.list("products"), "Mid", r.get("mid")), r.page())));
		s.handle(Constants.APP_PRODUCT_DETAILS, r -> {
			JsonObject product = find(s.list("products"), "ProductID", r.get("productId"));
			return product == null ? error("产品不存在") : ok("", product);
		});
		PortalApis.comments(s, "product", Constants.APP_PRODUCT_COMMENT_LIST,
				Constants.APP_PUBLISH_PRODUCT_COMMENT);
	}

	/** The categories of the level under the category "mid" names, all in one piece. */
	private static void categories(PortalServer s, String interfaceName, String level) {
		s.handle(interfaceName, r -> ok("",
				filter(filter(s.list("categories"), "MDLevel", level), "Parent", r.get("mid"))));
	}
}
