package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A Volley NetworkImageView (setImageUrl(url, AppController's ImageLoader)) that draws its image
 * round, like RoundedImageView.
 */
public class ImageViewRounded extends NetworkImageView {

    public ImageViewRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(RoundedImageView.circleOf(this));
        super.onDraw(canvas);
        canvas.restore();
    }
}
