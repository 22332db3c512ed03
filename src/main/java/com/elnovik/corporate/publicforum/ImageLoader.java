package com.elnovik.corporate.publicforum;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a picture from its URL into an ImageView (ImageViewDialog's loader), through Picasso.
 */
public class ImageLoader {
	final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	/** Shows the placeholder, then the picture at the URL once it has loaded. */
	public void DisplayImage(String url, int placeholder, ImageView imageView) {
		Picasso.with(context).load(url).placeholder(placeholder).into(imageView);
	}
}
