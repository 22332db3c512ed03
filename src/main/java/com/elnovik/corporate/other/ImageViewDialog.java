/*
 * Shows one image from a URL in a title-less dialog; a caller constructs it and must then call
 * init, which sets the layout and hands the URL to ImageLoader with a loading placeholder.
 */
package com.elnovik.corporate.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.elnovik.corporate.R;
import com.elnovik.corporate.publicforum.ImageLoader;

public class ImageViewDialog extends Dialog{

	 Activity c;
	 ImageView image;
	 Context ctx;
	
	public ImageViewDialog(Context context) {
		super(context);
	}
	
	/**
	 * Must run before show, since requestWindowFeature has to come before setContentView and the
	 * image view exists only after it.
	 */
	public void init(Activity activity,String imageUrl,Context ctx){
		this.ctx=ctx;
		this.c=activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_view_image);
		image=(ImageView) findViewById(R.id.iv);
		
		ImageLoader imgLoader=new ImageLoader(ctx);
		imgLoader.DisplayImage(imageUrl, R.drawable.loading,image);
					
	}
	
}
