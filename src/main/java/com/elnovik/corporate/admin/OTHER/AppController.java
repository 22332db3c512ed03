package com.elnovik.corporate.admin.OTHER;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application (named in the manifest): holds the one Volley request queue and image
 * loader the screens share, and gives the system services the call screen needs.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            // In-memory bitmap cache of 1/8 of the heap, sized in kilobytes.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
                    (int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount() / 1024;
                }
            };
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public static KeyguardManager getKeyguardManager() {
        return (KeyguardManager) mInstance.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static PowerManager getPowerManager() {
        return (PowerManager) mInstance.getSystemService(Context.POWER_SERVICE);
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) mInstance.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * True when the proximity sensor cannot be used to blank the screen during a call: the device
     * has none.
     */
    public static boolean isBuggyProximitySensor() {
        SensorManager sensorManager = getSensorManager();
        return sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) == null;
    }
}
