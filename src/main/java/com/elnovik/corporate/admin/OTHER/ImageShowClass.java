package com.elnovik.corporate.admin.OTHER;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Full-screen view of the image whose URL comes in the extra "ContentUrl".
 */
public class ImageShowClass extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkImageView image = new NetworkImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(image);
        image.setImageUrl(getIntent().getStringExtra("ContentUrl"),
                AppController.getInstance().getImageLoader());
    }
}
