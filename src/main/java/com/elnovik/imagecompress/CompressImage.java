package com.elnovik.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes a smaller copy of a picture picked from the gallery before it is uploaded: at most
 * 1024 pixels on the longer side, saved as JPEG in the app's cache folder.
 */
public class CompressImage {

	private static final int MAX_SIDE = 1024;
	private Context context;

	public CompressImage(Context context) {
		this.context = context;
	}

	/**
	 * Returns the path of the smaller copy, or the given path when the picture is already small,
	 * cannot be read or cannot be written. A null path gives null.
	 */
	public String resizeImage(String path) {
		if (path == null) {
			return null;
		}
		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, bounds);
			int longer = Math.max(bounds.outWidth, bounds.outHeight);
			if (longer <= MAX_SIDE) {
				return path;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
				options.inSampleSize *= 2;
			}
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap == null) {
				return path;
			}
			float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
			if (scale < 1) {
				bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
						Math.round(bitmap.getHeight() * scale), true);
			}
			File out = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream stream = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
			stream.close();
			return out.getAbsolutePath();
		} catch (Exception e) {
			Log.e("CompressImage", "resize failed", e);
			return path;
		}
	}
}
