package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.util.Log;

import com.elnovik.corporate.admin.POST_TO_ALL.MediaUploader;

import org.json.JSONArray;

import java.net.URLEncoder;

/**
 * Uploads one audio or video file to the admin's gallery (Requestfor=64, mode 2). The file goes
 * as the multipart part "userfile"; ContentType is "2" for audio and "3" for video.
 */
public class GalleryFileUploader {

    private static final String UPLOAD_URL = "http://api.example/Service.aspx?Requestfor=64&mode=2";
    private String filePath;
    private String contentType;

    public GalleryFileUploader(String filePath, String contentType) {
        this.filePath = filePath;
        this.contentType = contentType;
    }

    /**
     * Blocks until the server answers and returns the Status of its reply ("Success" when the
     * file was stored). Network and parse failures throw.
     */
    public String upload() throws Exception {
        String url = UPLOAD_URL + "&senderupid=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
                + "&appid=" + GlobalValue.AppId + "&ContentType=" + contentType;
        String result = MediaUploader.postFile(url, filePath);
        Log.e("upload result", "" + result);
        JSONArray jsonArray = new JSONArray(result);
        String status = null;
        for (int i = 0; i < jsonArray.length(); i++) {
            status = jsonArray.getJSONObject(i).getString("Status");
        }
        return status;
    }
}
