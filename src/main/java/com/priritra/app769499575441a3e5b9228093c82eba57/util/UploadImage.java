package com.priritra.app769499575441a3e5b9228093c82eba57.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.IActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The photo steps: a picked photo (request 1) is cropped by the system (request 2), saved,
 * compressed and uploaded; the interface answers the image's address as "message".
 */
public class UploadImage {

	private static final String FILE_NAME = "Temporary-image";

	private final Activity activity;
	/** The picked photo's path, from request 1 for request 2. */
	private String path;
	/** The last uploaded image's address, null before one. */
	private String imageUrl;

	public UploadImage(Activity activity) {
		this.activity = activity;
		File dir = new File(Constants.PHOTO_DIR);
		dir.mkdirs();
		// Newer systems don't let the shared folder be written: the app's own storage then.
		if (!dir.canWrite()) {
			dir = activity.getExternalFilesDir(null);
			if (dir == null) {
				dir = activity.getCacheDir();
			}
		}
		CompressUtils.photoDir = dir;
	}

	public IActivity getActivityContext() {
		return (IActivity) activity;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/** The crop's result comes back to the activity as request 2. */
	public void startCropPicture(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, 2);
	}

	/** Saves the cropped bitmap as fileName; without one no file is left to upload. */
	public void saveCropPicture(Intent data, String fileName, String suffix) {
		File file = new File(CompressUtils.photoDir, fileName);
		file.delete();
		Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
		if (bitmap != null) {
			try {
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress("png".equalsIgnoreCase(suffix) ? Bitmap.CompressFormat.PNG
						: Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			} catch (IOException e) {
				file.delete();
			}
		}
	}

	/** A null path (no file) reaches handler's onFailure. */
	public void upLoadImage(String path, String interfaceName, AsyncHttpResponseHandler handler) {
		AppModelHttpClient.upLoadImage(interfaceName, new File(path == null ? "" : path), handler);
	}

	/** A screen's photo results; the uploaded image shows in imageView. */
	public void onActivityResult(int requestCode, int resultCode, Intent data,
			String interfaceName, ImageView imageView) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			path = null;
			Cursor cursor = activity.getContentResolver().query(data.getData(), null, null, null, null);
			if (cursor != null) {
				int idx = cursor.getColumnIndex("_data");
				if (idx != -1 && cursor.moveToFirst()) {
					path = cursor.getString(idx);
				}
				cursor.close();
			}
			if (TextUtils.isEmpty(path)) {
				getActivityContext().showShortToast(R.string.select_photo_fail);
			} else {
				startCropPicture(data.getData());
			}
		} else if (requestCode == 2 && path != null) {
			String name = new File(path).getName();
			saveCropPicture(data, FILE_NAME, name.substring(name.lastIndexOf(".") + 1));
			upLoadImage(CompressUtils.createCompressPath(FILE_NAME), interfaceName,
					uploadHandler(imageView));
		}
	}

	private AsyncHttpResponseHandler uploadHandler(final ImageView imageView) {
		return new SimpleJsonHttpResponseHandler() {
			@SuppressWarnings("deprecation")
			@Override
			public void onStart() {
				super.onStart();
				activity.showDialog(0);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFinish() {
				super.onFinish();
				activity.dismissDialog(0);
			}

			@Override
			public void onFailure(Throwable t, String error) {
				getActivityContext().showShortToast(R.string.upload_image_fail);
			}

			@Override
			public void onSuccess(JSONObject json) {
				if (!json.optString("status").equals("0")) {
					getActivityContext().showShortToast(json.optString("message"));
					return;
				}
				getActivityContext().showShortToast(R.string.upload_image_success);
				imageUrl = json.optString("message");
				Globals.imageLoader.displayImage(imageUrl, imageView);
			}
		};
	}
}
