/*
 * Part of the stand-in portal server (see PortalServer): the image uploads, kept and served at
 * the address answered as "message".
 */
package com.priritra.portal;

import static com.priritra.portal.PortalServer.error;
import static com.priritra.portal.PortalServer.ok;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

final class PublishApis {

	static void register(PortalServer s) {
		PortalServer.Api upload = r -> {
			// The core keys a file part by its filename (its pattern takes the last name="..."),
			// so the upload's one file is taken whatever its key.
			byte[] image = r.files.isEmpty() ? null : r.files.values().iterator().next();
			return image == null || image.length == 0 ? error("没有上传图片") : ok(s.keepUpload(image), null);
		};
		s.handle(Constants.APP_REG_ACCOUNT_IMAGE_UPLOAD, upload);
		s.handle(Constants.APP_ACCOUNT_PRODUCT_IMAGE_UPLOAD, upload);
	}
}
