package com.priritra.app769499575441a3e5b9228093c82eba57.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the file to upload from a saved picture: scaled down to at most MAX_SIZE pixels a side
 * and written as a JPEG of QUALITY.
 */
public final class CompressUtils {

	private static final int MAX_SIZE = 480;
	private static final int QUALITY = 80;

	/** The folder the photo steps keep their files in; UploadImage sets it. */
	static File photoDir;

	/**
	 * The compressed file's path for the picture saved under fileName, or null when it can't be
	 * read or written.
	 */
	public static String createCompressPath(String fileName) {
		Bitmap bitmap = BitmapFactory.decodeFile(new File(photoDir, fileName).getPath());
		if (bitmap == null) {
			return null;
		}
		float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
		File file = new File(photoDir, fileName + "-compress.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
			out.close();
		} catch (IOException e) {
			return null;
		}
		return file.getPath();
	}
}
