package com.elnovik.corporate.admin.MAIN;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET of a URL the caller has already built and encoded. The call blocks, so callers
 * run it off the UI thread (or on a screen that permits network on it).
 */
public class JSONParsing {

    /**
     * Returns the body of the reply as UTF-8 text, or null when the request fails or the server
     * answers with an error status.
     */
    public String getJSONStringFromUrl(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() >= 400) {
                Log.e("JSONParsing", "HTTP " + connection.getResponseCode() + " for " + url);
                return null;
            }
            return readBody(connection.getInputStream());
        } catch (Exception e) {
            Log.e("JSONParsing", "GET failed for " + url, e);
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    static String readBody(InputStream input) throws java.io.IOException {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            return body.toString("UTF-8");
        } finally {
            input.close();
        }
    }
}
