package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Keeps the last JSON reply of a screen in the app's files directory (getFilesDir()/fileName), so
 * the screen can show it when there is no network.
 */
public class CacheJason {

    public static void saveData(Context context, String json, String fileName) {
        try {
            FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                out.write(json.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Log.e("CacheJason", "cannot save " + fileName, e);
        }
    }

    /**
     * Returns the saved text, or null when nothing was saved under that name.
     */
    public static String getData(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists())
            return null;
        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    data.write(buffer, 0, count);
                }
            } finally {
                in.close();
            }
            return data.toString("UTF-8");
        } catch (Exception e) {
            Log.e("CacheJason", "cannot read " + fileName, e);
            return null;
        }
    }
}
