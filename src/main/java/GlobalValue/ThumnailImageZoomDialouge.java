/*
 * Shows a borderless dialog holding an image downloaded from a link and scaled to the screen.
 * showDialouge stores its Context in the static ctx, shows the dialog at once, and starts an
 * AsyncTask whose background step downloads through getBitmapFromURL and sizes through resize
 * using display dimensions read from ctx. On the UI thread the result is added as a 600x600
 * ImageView, while a CustomDialogClass is shown with 1 before the task and 0 after it. ctx must be
 * an Activity, and a later call replaces ctx for any task still running.
 */
package GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.Display;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ThumnailImageZoomDialouge {

    /**
     * Written by showDialouge on the UI thread and read by scaleBitmap on the background thread.
     */
    static Context ctx;

    /**
     * To download Bitmap From Url
     */
    private static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            URL url = new URL(src);
            // A MalformedURLException is an IOException, so a bad link also ends in the catch and
            // returns null.
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so callers must
            // handle null even without an exception.
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * To sacle the bitmap it will return same aspect ratio res bitmap which
     * will fill screen.
     */
    private static Bitmap resize(Bitmap bm, int newWidth, int newHeight) {
        // A null bitmap passes through as null, and a non-positive target size returns the
        // original unscaled.
        if (bm == null || newHeight <= 0 || newWidth <= 0) {
            return bm;
        } else {
            int width = bm.getWidth();
            int height = bm.getHeight();

            // calculate the scale
            float scale = (float) width / height;

            // The branch follows the screen's shape: on 1920x1080 an 800x600 bitmap (scale 1.333)
            // becomes 1440x1080; on 1080x1920 it becomes 1080x810.
            if ((float) newWidth / newHeight > 1.0f) {
                newWidth = (int) (newHeight * scale);
            } else {
                newHeight = (int) (newWidth / scale);
            }
            return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        }

    }

    /**
     * Scaling bitmap according to device screen size.
     */
    static Bitmap scaleBitmap(String link) {
        Bitmap bm = null;
        bm = getBitmapFromURL(link);
        Display display = ((Activity) ctx).getWindowManager()
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        bm = resize(bm, size.x, size.y);
        return bm;
    }

    /**
     * To show dialog for zoom image.
     */
    public static final void showDialouge(Context ctx, final String link) {
        ThumnailImageZoomDialouge.ctx = ctx;
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialog.dismiss();
            }
        });
        final CustomDialogClass cdd = new CustomDialogClass(ctx);
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return scaleBitmap(link);
            }


            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    ImageView iv = new ImageView(ctx);
                    iv.setImageBitmap(result);
                    // Added only when the download succeeded, otherwise the dialog stays empty;
                    // the view uses a fixed 600x600 layout regardless of the scaled bitmap size.
                    dialog.addContentView(iv, new RelativeLayout.LayoutParams(600,
                            600));
                }
                // Called with 0 whether or not an image arrived, ending the state set by show(1).
                cdd.show(0);
            }

            @Override
            protected void onPreExecute() {

                cdd.show(1);

            }

        }.execute();
        // Shown before the download finishes; the image is added to the already visible dialog
        // later.
        dialog.show();
    }
}
