package com.elnovik.coporate.videothumbnail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Permission check before taking a photo, audio or video or picking one from the gallery.
 */
public class Utility {

    public static final int MY_PERMISSIONS_REQUEST_MEDIA = 123;

    /**
     * True when the camera and storage may be used; otherwise asks for them (the context is the
     * Activity that receives the answer) and returns false.
     */
    public static boolean checkPermission(Context context) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, permissions, MY_PERMISSIONS_REQUEST_MEDIA);
                return false;
            }
        }
        return true;
    }
}
