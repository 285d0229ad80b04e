/*
 * Part of the stand-in portal server (see PortalServer): the members' login, registration and
 * changes of account, head image and password.
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.find;
import static com.priritra.portal.PortalServer.ok;

import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class MemberApis {

	static void register(PortalServer s) {
		s.handle(Constants.APP_ACCOUNT_LOGIN, r -> {
			JsonObject member = find(s.list("members"), "Account", r.get("account"));
			if (member == null || !member.get("Password").getAsString().equals(r.get("password"))) {
				return error("账号或密码错误");
			}
			JsonObject data = member.deepCopy();
			data.remove("Password");
			return ok("登录成功", data);
		});
		s.handle(Constants.APP_REGISTER, r -> {
			if (r.get("account").trim().isEmpty() || r.get("password").isEmpty()) {
				return error("账号和密码不能为空");
			}
			synchronized (s) {
				if (find(s.list("members"), "Account", r.get("account")) != null) {
					return error("账号已被注册");
				}
				JsonObject member = new JsonObject();
				member.addProperty("AccountId", s.nextId("members"));
				member.addProperty("Account", r.get("account"));
				member.addProperty("Password", r.get("password"));
				member.addProperty("AccountUserImage", r.get("image"));
				s.list("members").add(member);
			}
			return ok("注册成功", null);
		});
		s.handle(Constants.APP_MODIFY_ACCOUNT, r -> {
			synchronized (s) {
				JsonObject member = find(s.list("members"), "AccountId", r.get("accountId"));
				JsonObject holder = find(s.list("members"), "Account", r.get("account"));
				if (member == null) {
					return error("会员不存在");
				}
				if (r.get("account").trim().isEmpty()) {
					return error("账号不能为空");
				}
				if (holder != null && holder != member) {
					return error("账号已被注册");
				}
				member.addProperty("Account", r.get("account"));
				member.addProperty("AccountUserImage", r.get("image"));
			}
			return ok("修改成功", null);
		});
		s.handle(Constants.APP_MODIFY_PASSWORD, r -> {
			synchronized (s) {
				JsonObject member = find(s.list("members"), "AccountId", r.get("accountId"));
				if (member == null || !member.get("Password").getAsString().equals(r.get("password"))) {
					return error("原密码错误");
				}
				if (r.get("newPassword").isEmpty()) {
					return error("新密码不能为空");
				}
				member.addProperty("Password", r.get("newPassword"));
			}
			return ok("密码修改成功", null);
		});
	}
}
