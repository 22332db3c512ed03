package com.elnovik.corporate.PratinidhiTesting;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

/**
 * Full-screen banner preview: the image files of extra "list" (paths), one at a time, starting
 * at extra "position"; a tap shows the next one.
 */
public class ViewFliperImagePreviewDisplay extends Activity {
	ViewFlipper flipper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		flipper = new ViewFlipper(this);
		flipper.setBackgroundColor(Color.BLACK);
		setContentView(flipper);

		ArrayList list = (ArrayList) getIntent().getSerializableExtra("list");
		int position = getIntent().getIntExtra("position", 0);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ImageView image = new ImageView(this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setImageBitmap(BitmapFactory.decodeFile((String) list.get(i)));
				flipper.addView(image);
			}
			if (position >= 0 && position < list.size()) {
				flipper.setDisplayedChild(position);
			}
		}
		flipper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flipper.getChildCount() > 1) {
					flipper.showNext();
				}
			}
		});
	}
}
