/*
 * Part of the stand-in portal server (see PortalServer): the image uploads, kept and served at
 * the address answered as "message", the published supplies and the members' added products.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.find;
import static com.priritra.portal.PortalServer.ok;

import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class PublishApis {

	static void register(PortalServer s) {
		PortalServer.Api upload = r -> {
			byte[] image = r.files.get("file");
			return image == null || image.length == 0 ? error("没有上传图片") : ok(s.keepUpload(image), null);
		};
		s.handle(Constants.APP_REG_ACCOUNT_IMAGE_UPLOAD, upload);
		s.handle(Constants.APP_ACCOUNT_PRODUCT_IMAGE_UPLOAD, upload);
		s.handle(Constants.APP_PUBLISH_SUPPLY, r -> {
			if (find(s.list("members"), "AccountId", r.get("accountId")) == null) {
				return error("请先登录");
			}
			if (r.get("productName").trim().isEmpty()) {
				return error("名称不能为空");
			}
			JsonObject supply = new JsonObject();
			synchronized (s) {
				supply.addProperty("SMessageID", s.nextId("supplies"));
				supply.addProperty("Type", r.get("productType"));
				supply.addProperty("SMessageTitle", r.get("productName"));
				supply.addProperty("SMessageContent", r.get("productDesc"));
				supply.addProperty("SMessageImage", r.get("imagePath"));
				// The list pages rows in data order: the newest goes first.
				s.list("supplies").asList().add(0, supply);
			}
			return ok("发布成功", null);
		});
		s.handle(Constants.APP_ADD_ACCOUNT_PRODUCT, r -> {
			if (r.get("productName").trim().isEmpty()) {
				return error("产品名称不能为空");
			}
			JsonObject product = new JsonObject();
			synchronized (s) {
				product.addProperty("ProductID", s.nextId("products"));
				product.addProperty("AccountId", r.get("accountId"));
				product.addProperty("ProductName", r.get("productName"));
				product.addProperty("ProductPrice", r.get("productPrice"));
				product.addProperty("ProductDesc", r.get("productDesc"));
				product.addProperty("ProductImage", r.get("imagePath"));
				s.list("products").add(product);
			}
			return ok("添加成功", null);
		});
	}
}
