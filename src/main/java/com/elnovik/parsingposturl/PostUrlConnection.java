package com.elnovik.parsingposturl;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Form POST helpers (application/x-www-form-urlencoded). The list holds name/value pairs of either
 * cz.msebera.android.httpclient or org.apache.http, as the callers build them. The calls block.
 */
public class PostUrlConnection {

    /**
     * Posts the pairs and returns the whole reply text, trimmed (for UrlEncoder.asmx/SetUrlReq the
     * token that callers put after "_FK="), or null when the request fails.
     */
    public static String makePostRequest(String url, List<?> nameValuePairs) {
        String reply = post(url, nameValuePairs);
        return reply == null ? null : reply.trim();
    }

    /**
     * Posts the pairs and returns the JSON array of the reply (the text from its first '[' to its
     * last ']', so an array wrapped in a web service's XML string comes out bare), or null when the
     * request fails.
     */
    public static String makePostRequestForJSONARRAY(String url, List<?> nameValuePairs) {
        String reply = post(url, nameValuePairs);
        if (reply == null)
            return null;
        int start = reply.indexOf('[');
        int end = reply.lastIndexOf(']');
        return start >= 0 && end > start ? reply.substring(start, end + 1) : reply.trim();
    }

    private static String post(String url, List<?> nameValuePairs) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Object pair : nameValuePairs) {
                String name, value;
                if (pair instanceof cz.msebera.android.httpclient.NameValuePair) {
                    name = ((cz.msebera.android.httpclient.NameValuePair) pair).getName();
                    value = ((cz.msebera.android.httpclient.NameValuePair) pair).getValue();
                } else {
                    name = ((org.apache.http.NameValuePair) pair).getName();
                    value = ((org.apache.http.NameValuePair) pair).getValue();
                }
                if (form.length() > 0)
                    form.append('&');
                form.append(URLEncoder.encode(name, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            if (connection.getResponseCode() >= 400) {
                Log.e("PostUrlConnection", "HTTP " + connection.getResponseCode() + " for " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                reply.write(buffer, 0, count);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (Exception e) {
            Log.e("PostUrlConnection", "POST failed for " + url, e);
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
