/*
 * Part of the stand-in portal server (see PortalServer): the product search over the products'
 * names and the app's download QR image.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.ok;
import static com.priritra.portal.PortalServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class MoreApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_PRODUCT_SEARCH, r -> {
			String keyword = r.get("keyword").trim();
			if (keyword.isEmpty()) {
				return error("请输入关键字");
			}
			JsonArray found = new JsonArray();
			for (JsonElement product : s.list("products")) {
				if (product.getAsJsonObject().get("ProductName").getAsString().contains(keyword)) {
					found.add(product);
				}
			}
			return ok("", page(found, r.page()));
		});
		s.handle(Constants.APP_USER_2WM, r -> ok("", new JsonPrimitive("{base}images/app2wm.png")));
	}
}
