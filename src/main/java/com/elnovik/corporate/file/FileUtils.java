package com.elnovik.corporate.file;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Local copies of picked content.
 */
public class FileUtils {

    /**
     * Copies what the Uri points at into the app's cache directory under name and returns that
     * file, or null when it cannot be copied.
     */
    public static File saveTempFile(String name, Context context, Uri uri) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (Exception e) {
            Log.e("FileUtils", "cannot copy " + uri, e);
            return null;
        }
    }

    /** Closes c when it is there, printing a failure to close instead of throwing it. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
