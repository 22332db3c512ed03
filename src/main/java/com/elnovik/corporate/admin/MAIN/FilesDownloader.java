package com.elnovik.corporate.admin.MAIN;

import android.util.Log;

import com.elnovik.corporate.publicinfo.GalleryFile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of posted audio, video or press files (Requestfor=64) and parses it into
 * GalleryFile rows, the same row form the public gallery uses.
 */
public class FilesDownloader {

    private String url;

    public FilesDownloader(final String url) {
        this.url = url;
    }

    /**
     * Returns null when nothing came back or the first row is the "No Record" marker, else the
     * rows of the page. Each row needs AppId, dateTime, URL, Type and ContentType.
     */
    public List download() throws JSONException {
        Log.e("files url", "" + url);
        String jsonStr = new JSONParsing().getJSONStringFromUrl(url);
        if (jsonStr == null) {
            return null;
        }
        JSONArray jarray = new JSONArray(jsonStr);
        List files = new ArrayList();
        for (int i = 0; i < jarray.length(); i++) {
            JSONObject oneObject = jarray.getJSONObject(i);
            if (i == 0 && oneObject.getString("AppId").trim().equalsIgnoreCase("No Record")) {
                return null;
            }
            files.add(new GalleryFile(oneObject.getString("dateTime"), oneObject.getString("URL"),
                    oneObject.getString("Type"), oneObject.getString("ContentType")));
        }
        return files;
    }
}
