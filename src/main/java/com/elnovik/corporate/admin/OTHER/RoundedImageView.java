package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView (Picasso loads into it) that draws its image inside the largest circle that fits
 * the view.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(circleOf(this));
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * The largest circle centred in the view; ImageViewRounded clips to it as well.
     */
    static Path circleOf(View view) {
        Path circle = new Path();
        circle.addCircle(view.getWidth() / 2f, view.getHeight() / 2f,
                Math.min(view.getWidth(), view.getHeight()) / 2f, Path.Direction.CW);
        return circle;
    }
}
