/*
 * Wires the options of a media-picker dialog to MediaCapture launches. showDialog finds eight
 * LinearLayout rows in the supplied Dialog, so that Dialog must already hold a layout with those
 * ids. Each row starts its capture or pick through one shared MediaCapture and then dismisses the
 * dialog. Callers get that MediaCapture back through getMediaCapture to resolve the activity
 * result, since it holds the stored camera photo URI.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import com.elnovik.coporate.videothumbnail.Utility;

public class MediaCaptureDialog implements Parcelable {
    /**
     * Null until showDialog runs; each call replaces it, dropping any photo URI the previous
     * instance held.
     */
    MediaCapture mediaCapture;
    Dialog mediaCaptureDialog;
    Context context;

    public MediaCaptureDialog(Context context, Dialog dialog) {
        this.context = context;
        this.mediaCaptureDialog = dialog;

    }
    private int mData;


    /**
     * Only mediaCapture and mData come back from a Parcel; context and dialog stay null, so
     * showDialog needs a freshly constructed instance.
     */
    protected MediaCaptureDialog(Parcel in) {
        mediaCapture = in.readParcelable(MediaCapture.class.getClassLoader());
        mData = in.readInt();
    }

    /**
     * Returns the instance created by the latest showDialog, or null before the first call.
     */
    public MediaCapture getMediaCapture() {
        return mediaCapture;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public MediaCaptureDialog createFromParcel(Parcel in) {
            return new MediaCaptureDialog(in);
        }

        @Override
        public MediaCaptureDialog[] newArray(int size) {
            return new MediaCaptureDialog[size];
        }
    };

    public void showDialog() {
        LinearLayout layoutCamera = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutImageCapture);
        LinearLayout layoutAudio = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutAudioCapture);
        LinearLayout layoutVideo = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutVideoCapture);
        LinearLayout layoutImageGallery = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutCameraGallery);
        LinearLayout layoutAudioGallery = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutAudioGallery);
        LinearLayout layoutVideoGallery = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutVideoGallery);
        LinearLayout layoutCancel = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutCancel);
        LinearLayout layoutOtherMedia = (LinearLayout) mediaCaptureDialog.findViewById(R.id.layoutOtherMediaType);

        // A new MediaCapture is made on every show, bound to this context, which must be an
        // Activity for its launches.
        mediaCapture = new MediaCapture(context);

        layoutImageGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is checked here and again inside openCamera; either false result
                // skips the launch, but the dialog is dismissed regardless.
                if (Utility.checkPermission(context))
                    mediaCapture.openCamera(MediaCapture.IMAGE_CAPTURE_REQUEST_FROM_GALLERY);
                mediaCaptureDialog.dismiss();
            }
        });

        layoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Launches and then dismisses; startActivityForResult returns at once, so
                // dismissal does not wait for the camera.
                mediaCapture.openCamera(MediaCapture.IMAGE_CAPTURE_REQUEST);
                mediaCaptureDialog.dismiss();

            }
        });
        layoutAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mediaCapture.openCamera(MediaCapture.AUDIO_CAPTURE_REQUEST);
                mediaCaptureDialog.dismiss();

            }
        });
        layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mediaCapture.openCamera(MediaCapture.VIDEO_CAPTURE_REQUEST);
                mediaCaptureDialog.dismiss();
            }
        });

        layoutAudioGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaCapture.openCamera(MediaCapture.AUDIO_CAPTURE_REQUEST_FROM_GALLERY);
                mediaCaptureDialog.dismiss();
            }
        });
        layoutVideoGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaCapture.openCamera(MediaCapture.VIDEO_CAPTURE_REQUEST_FROM_GALLERY);
                mediaCaptureDialog.dismiss();
            }
        });
        layoutOtherMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaCapture.openCamera(MediaCapture.OTHER_MEDIA_TYPE);
                mediaCaptureDialog.dismiss();
            }
        });
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses, leaving the fresh MediaCapture without a stored URI.
                mediaCaptureDialog.dismiss();
            }
        });

        mediaCaptureDialog.show();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the MediaCapture, which parcels its own URI, and then mData, in the order the
        // Parcel constructor reads them.
        dest.writeParcelable(mediaCapture, flags);
        dest.writeInt(mData);
    }
}
