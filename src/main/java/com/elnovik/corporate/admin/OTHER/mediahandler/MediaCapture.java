/*
 * Starts camera, recorder and picker activities for images, audio, video and other files, then
 * turns the returned Intent into a local file path. openCamera launches the activity with one of
 * the request-code constants, and the caller's onActivityResult passes the same code to
 * getSelectedMediaFilePath. For a camera photo the output file URI is chosen and stored before
 * launch, so the result must be resolved by the same instance, or one rebuilt from its Parcel,
 * which carries that URI. The context must be an Activity, since launches cast it to one.
 */
package com.elnovik.corporate.admin.OTHER.mediahandler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.elnovik.coporate.videothumbnail.Utility;
import com.elnovik.corporate.admin.OTHER.SelectedFilePath;
import com.elnovik.imagecompress.CompressImage;

import java.io.File;

public class MediaCapture implements Parcelable
{
    /**
     * Request codes double as the startActivityForResult codes and as the switch keys in both
     * openCamera and getSelectedMediaFilePath, so a new media type needs a constant, a launch case
     * and a result case.
     */
    public static final int IMAGE_CAPTURE_REQUEST_FROM_GALLERY = 500;
    public static final int IMAGE_CAPTURE_REQUEST = 1000;
    public static final int AUDIO_CAPTURE_REQUEST = 1500;
    public static final int VIDEO_CAPTURE_REQUEST = 2000;
    public static final int AUDIO_CAPTURE_REQUEST_FROM_GALLERY = 2500;
    public static final int VIDEO_CAPTURE_REQUEST_FROM_GALLERY = 3000;
    public static final int OTHER_MEDIA_TYPE = 3500;
    private Context context;
    /**
     * Target of the last camera photo, set by setCapturedMediaUri and read back when the result
     * arrives; it is the only state written to the Parcel besides mData.
     */
    private Uri capturedMediaUri;

    private int mData;

    public MediaCapture(Context context) {
        this.context = context;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; context is not parceled, so a
     * restored instance has no Context of its own.
     */
    protected MediaCapture(Parcel in) {
        capturedMediaUri = in.readParcelable(Uri.class.getClassLoader());
        mData = in.readInt();
    }


    public static final Creator CREATOR = new Creator() {
        @Override
        public MediaCapture createFromParcel(Parcel in) {
            return new MediaCapture(in);
        }

        @Override
        public MediaCapture[] newArray(int size) {
            return new MediaCapture[size];
        }
    };

    /**
     * Creates a captured folder at the root of external storage if it is missing, then builds a
     * timestamped file name for the code, such as IMG_ followed by the current milliseconds and
     * .jpg; the shown code calls it only with IMAGE_CAPTURE_REQUEST.
     */
    private void setCapturedMediaUri(int requestCode) {
        File savedMediaUri = new File(Environment.getExternalStorageDirectory(), "captured");
        File filePath = null;
        if (!savedMediaUri.exists()) {
            savedMediaUri.mkdir();
            savedMediaUri.setWritable(true);
            savedMediaUri.setReadable(true);
        }
        switch (requestCode) {
            case IMAGE_CAPTURE_REQUEST:
                filePath = new File(savedMediaUri.getPath() + File.separator +
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                break;
            case AUDIO_CAPTURE_REQUEST:
                filePath = new File(savedMediaUri.getPath() + File.separator +
                        "AUD_" + System.currentTimeMillis() + ".mp3");
                break;
            case VIDEO_CAPTURE_REQUEST:
                filePath = new File(savedMediaUri.getPath() + File.separator +
                        "VID_" + System.currentTimeMillis() + ".mp4");
                break;
        }
        capturedMediaUri = Uri.fromFile(filePath);

    }

    /**
     * Resolves the result Intent to a file path by request code through SelectedFilePath; gallery
     * images are also resized by CompressImage and that output path is returned, a camera photo
     * uses the stored capturedMediaUri rather than the Intent, and an unknown code returns null.
     */
    public String getSelectedMediaFilePath(Intent data, int requestCode, Context context) {
        String mediaSelectedFileSsPath = null;
        CompressImage compressImage = new CompressImage(context);
        switch (requestCode) {
            case IMAGE_CAPTURE_REQUEST_FROM_GALLERY:
                SelectedFilePath selectedImageFromGallery = new SelectedFilePath(data, "image", context);
                mediaSelectedFileSsPath = selectedImageFromGallery.getSelectedFilePath();
                mediaSelectedFileSsPath = compressImage.resizeImage(mediaSelectedFileSsPath);
                break;
            case IMAGE_CAPTURE_REQUEST:
                SelectedFilePath selectedImage = new SelectedFilePath(data, "image", context);
                mediaSelectedFileSsPath = selectedImage.getCapturedFilePath(capturedMediaUri);
                break;
            case AUDIO_CAPTURE_REQUEST:
                SelectedFilePath selectedOtherMediaType = new SelectedFilePath(data, "image", context);
                mediaSelectedFileSsPath = selectedOtherMediaType.getSelectedOtherMediaTypeFilePath();
                break;
            case VIDEO_CAPTURE_REQUEST:
                SelectedFilePath selectedVideo = new SelectedFilePath(data, "image", context);
                mediaSelectedFileSsPath = selectedVideo.getSelectedFilePath();
                break;
            case AUDIO_CAPTURE_REQUEST_FROM_GALLERY:
                SelectedFilePath selectedAudio = new SelectedFilePath(data, "audio", context);
                mediaSelectedFileSsPath = selectedAudio.getSelectedFilePath();
                break;
            case VIDEO_CAPTURE_REQUEST_FROM_GALLERY:
                SelectedFilePath selectedVideoFromGallery = new SelectedFilePath(data, "video", context);
                mediaSelectedFileSsPath = selectedVideoFromGallery.getSelectedFilePath();
                break;
            case OTHER_MEDIA_TYPE:
                SelectedFilePath selectedVideoOtherMediaType = new SelectedFilePath(data, "other", context);
                mediaSelectedFileSsPath = selectedVideoOtherMediaType.getSelectedOtherMediaTypeFilePath();
                break;
        }
        return mediaSelectedFileSsPath;
    }

    public void openCamera(int requestCode) {

        // Nothing is launched when Utility.checkPermission returns false.
        if (Utility.checkPermission(context)) {
            Intent captureIntent;
            switch (requestCode) {
                case IMAGE_CAPTURE_REQUEST_FROM_GALLERY:
                    captureIntent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((Activity) context).startActivityForResult(captureIntent, IMAGE_CAPTURE_REQUEST_FROM_GALLERY);
                    break;
                case IMAGE_CAPTURE_REQUEST:
                    captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The URI must be stored before launch because the camera writes to it and the
                    // result handler reads it back; the camera receives it wrapped by FileProvider
                    // under the authority package name plus .fileprovider, which must match the
                    // provider declared in the manifest.
                    setCapturedMediaUri(IMAGE_CAPTURE_REQUEST);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(capturedMediaUri.getPath())));
                    ((Activity) context).startActivityForResult(captureIntent, IMAGE_CAPTURE_REQUEST);
                    break;
                case AUDIO_CAPTURE_REQUEST:
                    // Audio recording uses the RECORD_SOUND action string; on a device without a
                    // handler the ActivityNotFoundException is only logged and nothing opens.
                    captureIntent = new Intent("android.provider.MediaStore.RECORD_SOUND");
                    try {
                        ((Activity) context).startActivityForResult(captureIntent, AUDIO_CAPTURE_REQUEST);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                    break;
                case VIDEO_CAPTURE_REQUEST:
                    // Video capture gives no output URI, so the result path comes from the
                    // returned Intent.
                    captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    ((Activity) context).startActivityForResult(captureIntent, VIDEO_CAPTURE_REQUEST);
                    break;

                case AUDIO_CAPTURE_REQUEST_FROM_GALLERY:
                    captureIntent = new Intent(Intent.ACTION_PICK);
                    captureIntent.setType("audio/*");
                    // setAction replaces ACTION_PICK with ACTION_GET_CONTENT, so the type filter
                    // applies to a content chooser.
                    captureIntent.setAction(Intent.ACTION_GET_CONTENT);
                    ((Activity) context).startActivityForResult(captureIntent, AUDIO_CAPTURE_REQUEST_FROM_GALLERY);
                    break;

                case VIDEO_CAPTURE_REQUEST_FROM_GALLERY:
                    captureIntent = new Intent(Intent.ACTION_PICK);
                    captureIntent.setType("video/*");
                    captureIntent.setAction(Intent.ACTION_GET_CONTENT);
                    ((Activity) context).startActivityForResult(captureIntent, VIDEO_CAPTURE_REQUEST_FROM_GALLERY);
                    break;
                case OTHER_MEDIA_TYPE:
                    captureIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    captureIntent.setType("application/*");
                    captureIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    try {
                        ((Activity) context).startActivityForResult(Intent.createChooser(captureIntent, "Select a File to Upload"), OTHER_MEDIA_TYPE);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                default:
                    break;
            }


        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes capturedMediaUri then mData, the order the Parcel constructor reads.
        dest.writeParcelable(capturedMediaUri, flags);
        dest.writeInt(mData);
    }
}
