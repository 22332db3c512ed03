package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.mediahandler.FileDetails;
import com.elnovik.corporate.admin.OTHER.mediahandler.FileType;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;
import com.elnovik.corporate.admin.OTHER.mediahandler.MimeTypeVerifier;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.URLEncoder;

/**
 * Sends a post with its file: the Requestfor=7 Mode=3 post with the file as the multipart part
 * "userfile" and ContentType 2 audio, 3 video, 4 picture, 5 document. The reply is
 * {"Result":[{"Status":...}]}, as for the users' posts. Both post screens check the file picked for a post here.
 */
public class MediaUploader {
    final PublicPost publicPost;

    MediaUploader(PublicPost publicPost) {
        this.publicPost = publicPost;
    }

    /**
     * Blocks until the server answers. On "Success" the screen shows the upload toast and closes;
     * otherwise it shows the network-issue toast and keeps the form.
     */
    void upload(String path, String subjectId, String topicId, String message, String type) {
        try {
            String url = "http://service.example/Service.aspx?" + publicPost.longAndLscCellId.getProtocolUrlData()
                    + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
                    + "&Mode=3&ContentType=" + type + "&Content=" + URLEncoder.encode(message, "UTF-8")
                    + "&Language=English&Source=App&SubjectID=" + subjectId + "&TopicId=" + topicId
                    + "&RecieverUPID=" + GlobalValue.AppId + "&via=" + publicPost.UserStatus;
            String result = postFile(url, path);
            Log.e("upload result", "" + result);
            JSONArray status = new JSONObject(result).getJSONArray("Result");
            for (int i = 0; i < status.length(); i++) {
                publicPost.Result = status.getJSONObject(i).getString("Status");
            }
            if ("Success".equalsIgnoreCase(publicPost.Result)) {
                PublicPost.picturePath = null;
                publicPost.runOnUiThread(new ToastAndFinishRunnable(publicPost));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        publicPost.runOnUiThread(new ShowSecondToastRunnable(publicPost));
    }

    /** The post's ContentType for a capture request code (4 picture, 2 audio, 3 video, 5 document), else current. */
    public static int contentType(int requestCode, int current) {
        switch (requestCode) {
            case 500:
            case 1000:
                return 4;
            case 1500:
            case 2500:
                return 2;
            case 2000:
            case 3000:
                return 3;
            case 3500:
                return 5;
            default:
                return current;
        }
    }

    /**
     * The file picked or captured for a post, once it passes sizedFile and, for a document
     * (ContentType 5), of a document type; otherwise null, after the screen has said why.
     */
    public static String acceptedFile(Activity screen, MediaCaptureDialog dialog, Intent data, int requestCode, int type) {
        String path = sizedFile(screen, dialog.getMediaCapture().getSelectedMediaFilePath(data, requestCode, screen));
        if (path == null) {
            return null;
        }
        if (type == 5 && !new MimeTypeVerifier().isDocumentFile(new FileType().getMimeTypeOfFile(data.getData(), screen))) {
            Toast.makeText(screen, screen.getString(R.string.supported_file), Toast.LENGTH_SHORT).show();
            return null;
        }
        return path;
    }

    /** The picked file if it is over MIN_FILE_SIZE and at most MAX_FILE_SIZE MiB; else null, after the size warning. */
    public static String sizedFile(Activity screen, String path) {
        double size = path == null ? 0 : new FileDetails().getFileSize(path);
        if (size > GlobalValue.MIN_FILE_SIZE && size <= GlobalValue.MAX_FILE_SIZE) {
            return path;
        } else if (path != null) {
            Toast.makeText(screen, screen.getString(R.string.filesize_warning), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /** POSTs the file to the url as the multipart part "userfile"; returns the reply body. */
    public static String postFile(String url, String path) throws java.io.IOException {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        mpEntity.addPart("userfile", new FileBody(new File(path)));
        httppost.setEntity(mpEntity);
        try {
            HttpResponse response = httpclient.execute(httppost);
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }
}
