/*
 * Part of the stand-in portal server (see PortalServer): the index, about-us, company and supply
 * lists, the comments that four screens share, and the registration of every area's interfaces.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.filter;
import static com.priritra.portal.PortalServer.find;
import static com.priritra.portal.PortalServer.ok;
import static com.priritra.portal.PortalServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class PortalApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_INDEX, r -> ok("", s.data.get("index")));
		s.handle(Constants.APP_USER_INFO, r -> ok("", s.data.get("userInfo")));
		s.handle(Constants.APP_COMPANY_TYPE, r -> ok("", s.list("companyTypes")));
		s.handle(Constants.APP_COMPANY_LIST, r -> ok("", page(r.get("typeId").isEmpty()
				? s.list("companies") : filter(s.list("companies"), "CTypeId", r.get("typeId")), r.page())));
		s.handle(Constants.APP_SUPPLY_LIST, r -> {
			if (!r.get("typeId").equals("0") && !r.get("typeId").equals("1")) {
				return error("供求类型错误");
			}
			return ok("", page(filter(s.list("supplies"), "Type", r.get("typeId")), r.page()));
		});
		NewsApis.register(s);
		WeiboApis.register(s);
		ProductApis.register(s);
		MemberApis.register(s);
		DetailApis.register(s);
		PublishApis.register(s);
		MoreApis.register(s);
	}

	/**
	 * The comments of one kind (news, weibo, product, supply): a list interface paging the
	 * comments on the "id" asked, newest first, and a publish interface adding one, under the
	 * member's name and image when "accountId" names a member, else as a tourist (no name).
	 */
	static void comments(PortalServer s, String kind, String listInterface, String publishInterface) {
		s.handle(listInterface, r -> {
			JsonArray rows = filter(s.list("comments"), "Kind", kind);
			JsonArray onId = filter(rows, "Id", r.get("id"));
			JsonArray newestFirst = new JsonArray();
			for (int i = onId.size() - 1; i >= 0; i--) {
				newestFirst.add(onId.get(i));
			}
			return ok("", page(newestFirst, r.page()));
		});
		s.handle(publishInterface, r -> {
			if (r.get("id").isEmpty()) {
				return error("评论对象不存在");
			}
			if (r.get("commentText").trim().isEmpty()) {
				return error("评论内容不能为空");
			}
			JsonObject comment = new JsonObject();
			comment.addProperty("Kind", kind);
			comment.addProperty("Id", r.get("id"));
			JsonObject member = find(s.list("members"), "AccountId", r.get("accountId"));
			if (member != null) {
				comment.addProperty("AccountUserName", member.get("Account").getAsString());
				comment.add("AccountUserImage", member.get("AccountUserImage"));
			}
			comment.addProperty("CommentText", r.get("commentText"));
			comment.addProperty("CommentAddTime", "/Date(" + System.currentTimeMillis() + ")/");
			synchronized (s) {
				s.list("comments").add(comment);
			}
			return ok("评论成功", null);
		});
	}
}
