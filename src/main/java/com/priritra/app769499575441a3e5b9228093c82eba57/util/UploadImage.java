package com.priritra.app769499575441a3e5b9228093c82eba57.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.IActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class UploadImage {

	private final Activity activity;

	public UploadImage(Activity activity) {
		this.activity = activity;
	}

	public IActivity getActivityContext() {
		return (IActivity) activity;
	}

	public void startCropPicture(Uri uri) {
	}

	public void saveCropPicture(Intent data, String fileName, String suffix) {
	}

	public void upLoadImage(String path, String interfaceName, AsyncHttpResponseHandler handler) {
	}
}
