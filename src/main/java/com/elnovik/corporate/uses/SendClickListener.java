/*
 * Submits a new post from the PublicPost screen. onClick copies the message and the selected
 * subject and topic into the screen's fields, then branches on connectivity. Online, a text-only
 * post goes as a Mode=3 GET handled by ResponceGet on a single background thread. A post with an
 * attached file goes as an inline multipart POST when feild is 3, or through
 * PublicPost$UploadFileAsycn otherwise. Both reply handlers keep the last Status in the screen's
 * Result, toast the outcome, close progressDialog1 and finish the screen on "Success". Offline, a
 * text-only message goes to sendSms instead.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SendClickListener implements View.OnClickListener {
    final PublicPost publicPost;

    SendClickListener(PublicPost publicPost) {
        this.publicPost = publicPost;
    }

    /** A post that got no usable answer closes the dialog and asks the user to try again later. */
    private void failed() {
        publicPost.progressDialog1.show(0);
        publicPost.showToast(publicPost.getResources().getString(R.string.try_again_later));
    }

    /**
     * Queues one task that fetches url and handles the reply off the UI thread, then returns at
     * once; shutdown lets that queued task finish before the thread ends.
     */
    private void ResponceGet(final String url) {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONParsing jsonParser = new JSONParsing();
                    String dataResult = jsonParser.getJSONStringFromUrl(url);
                    try {
                        System.out.println("dataResult: " + dataResult);
                        // The reply must be an object with a "Result" array, e.g.
                        // {"Result":[{"Status":"Success"}]} sets Result to "Success"; each element
                        // overwrites Result, so the last one wins.
                        JSONObject jobj = new JSONObject(dataResult);
                        JSONArray countInforation = jobj.getJSONArray("Result");

                        for (int i = 0; i < countInforation.length(); i++) {
                            JSONObject ACCountData = countInforation.getJSONObject(i);
                            publicPost.Result = ACCountData.getString("Status");

                        }
                        // The static PublicPost_Tab flags and status[0] are set before finish(),
                        // so they are already in place when the screen closes.
                        if (publicPost.Result.equalsIgnoreCase("Success")) {
                            PublicPost_Tab.Reload = "reloadInbox";
                            PublicPost_Tab.fromSent = "fromSent";
                            publicPost.status[0] = false;
                            publicPost.showToast(publicPost.getResources().getString(R.string.post_submitted_successfully));

                            publicPost.finish();

                        } else if (publicPost.Result.equalsIgnoreCase("Not Success")) {
                            publicPost.showToast(publicPost.getResources().getString(R.string.try_again_later));
                        } else {

                            publicPost.showToast(publicPost.getResources().getString(R.string.try_again_later));
                        }
                        // The dialog is closed for every status that parsed, after the outcome
                        // toast.
                        publicPost.progressDialog1.show(0);

                        // A second success message is shown only when a file path is set at this
                        // point.
                        if (publicPost.Result.equalsIgnoreCase("Success") && PublicPost.picturePath != null) {
                            publicPost.showToast(publicPost.getResources()
                                    .getString(R.string.read_more_post_submitted_successfully));
                        }

                    } catch (JSONException e) {
                        System.out.println("ERROR " + e.getMessage());
                        failed();

                    } catch (Exception e) {
                        System.out.println("Exception " + e.getMessage());
                        failed();

                    }
                } catch (Exception e) {
                }
            }
        });
        executor.shutdown();
    }

    @Override
    public void onClick(View view) {


        // The inputs are copied first so both the online and offline branches read the same
        // values.
        publicPost.Message = publicPost.messagePost.getText().toString();
        publicPost.Subject = publicPost.subject.getSelectedItem().toString();
        publicPost.Topic = publicPost.topic.getSelectedItem().toString();
        if (publicPost.check.checkConnection()) {
            // A topic of "N/A" is rejected here; userStatusRecord returning "1" or "2" picks the
            // select_add prompt, and any other status picks please_select_one_item.
            if (!publicPost.Topic.equalsIgnoreCase("N/A")) {

                // The subject and topic ids and the message must all be non-empty; the message is
                // not trimmed, so a single space passes.
                if (!publicPost.id_topic.equalsIgnoreCase("") && !publicPost.id_subject.equalsIgnoreCase("") && !publicPost.Message.equalsIgnoreCase("")) {

                    if (PublicPost.picturePath != null) {
                        // With feild equal to 3 the file is uploaded inline below; any other value
                        // hands picturePath to PublicPost$UploadFileAsycn.
                        if (publicPost.feild == 3) {
                            new AsyncTask<Void, Void, String>() {
                                @Override
                                protected String doInBackground(
                                        Void... params) {

                                    // A new client is created for each submission, and its
                                    // connection manager is shut down in the finally block.
                                    HttpClient httpclient = new DefaultHttpClient();
                                    try {

                                        File f = new File(PublicPost.picturePath);
                                        // feild is sent as ContentType, and the message is
                                        // URL-encoded as UTF-8, so "a b" becomes "a+b".
                                        HttpPost httppost = new HttpPost(
                                                "http://app-service.example/Service.aspx?"
                                                        + publicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID="
                                                        + GlobalValue.AppId + "&UPID="
                                                        + GlobalValue.User_Id + "&Mode=3&ContentType="
                                                        + publicPost.feild + "&Content="
                                                        + URLEncoder.encode(publicPost.Message, "UTF-8")
                                                        + "&Language=English&Source=App&SubjectID="
                                                        + publicPost.id_subject
                                                        + "&TopicId="
                                                        + publicPost.id_topic + "&RecieverUPID="
                                                        + GlobalValue.AppId + "&via=" + publicPost.UserStatus);

                                        httppost.setHeader("Cache-Control",
                                                "no-cache");

                                        // The boundary is built from the current time in
                                        // milliseconds after a fixed run of dashes, which makes it
                                        // differ between uploads.
                                        String boundary = "-------------"
                                                + System.currentTimeMillis();

                                        // The entity supplies the multipart Content-Type header with this boundary
                                        MultipartEntity mpEntity = new MultipartEntity(
                                                HttpMultipartMode.BROWSER_COMPATIBLE, boundary, Charset.forName("UTF-8"));
                                        // The file is sent as the "userfile" part with type
                                        // image/jpeg.
                                        ContentBody cbFile = new FileBody(f, "image/jpeg");

                                        mpEntity.addPart("userfile", cbFile);
                                        httppost.setEntity(mpEntity);
                                        HttpResponse response = httpclient.execute(httppost);
                                        HttpEntity resEntity = response.getEntity();

                                        // With no response body, the task does nothing further
                                        // after the request.
                                        if (resEntity != null) {

                                            BufferedReader reader = new BufferedReader(new InputStreamReader(resEntity.getContent(), "UTF-8"));
                                            StringBuilder builder = new StringBuilder();
                                            // The body is read line by line, and a newline is
                                            // appended after each line.
                                            for (String line = null; (line = reader.readLine()) != null; ) {
                                                builder.append(line).append("\n");
                                            }
                                            reader.close();

                                            JSONTokener tokener = new JSONTokener(builder.toString());
                                            JSONObject finalResult = new JSONObject(tokener);

                                            try {
                                                System.out.println("dataResult: " + finalResult);
                                                // This reply is handled the same way as in
                                                // ResponceGet: the last "Status" in the "Result"
                                                // array decides the outcome.
                                                JSONObject jobj = new JSONObject(finalResult.toString());
                                                JSONArray countInforation = jobj.getJSONArray("Result");

                                                for (int i = 0; i < countInforation.length(); i++) {
                                                    JSONObject ACCountData = countInforation.getJSONObject(i);
                                                    publicPost.Result = ACCountData.getString("Status");

                                                }
                                                if (publicPost.Result.equalsIgnoreCase("Success")) {
                                                    PublicPost_Tab.Reload = "reloadInbox";
                                                    PublicPost_Tab.fromSent = "fromSent";
                                                    publicPost.status[0] = false;
                                                    publicPost.showToast(publicPost.getResources().getString(R.string.post_submitted_successfully));

                                                    publicPost.finish();

                                                } else if (publicPost.Result.equalsIgnoreCase("Not Success")) {
                                                    publicPost.showToast(publicPost.getResources().getString(R.string.try_again_later));
                                                } else {

                                                    publicPost.showToast(publicPost.getResources().getString(R.string.try_again_later));
                                                }
                                                publicPost.progressDialog1.show(0);

                                                if (publicPost.Result.equalsIgnoreCase("Success") && PublicPost.picturePath != null) {
                                                    publicPost.showToast(publicPost.getResources().getString(R.string.read_more_post_submitted_successfully));

                                                }

                                            } catch (JSONException e) {
                                                System.out.println("ERROR " + e.getMessage());
                                                failed();

                                            } catch (Exception e) {
                                                System.out.println("Exception " + e.getMessage());
                                                failed();

                                            }

                                        }

                                    } catch (Exception e) {
                                        publicPost.showToast(publicPost.getResources().getString(R.string.try_again_later));
                                    } finally {
                                        httpclient.getConnectionManager().shutdown();
                                    }

                                    // The return value is not read, since this task defines no
                                    // onPostExecute.
                                    return null;

                                }

                            }.execute();

                        } else {
                            // For other feild values, the upload and its dialog are handled by
                            // PublicPost$UploadFileAsycn.
                            new PublicPost$UploadFileAsycn(publicPost)
                                    .execute(PublicPost.picturePath);
                        }

                    } else {
                        try {
                            // The dialog is created before ResponceGet queues its task, because
                            // the reply handler calls progressDialog1.show(0).
                            publicPost.progressDialog1 = new CustomDialogClass(
                                    publicPost);
                            // Text-only posts always send ContentType=1.
                            String newurl = "http://app-service.example/Service.aspx?"
                                    + publicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID="
                                    + GlobalValue.AppId + "&UPID="
                                    + GlobalValue.User_Id + "&Mode=3&ContentType=1"
                                    + "&Content="
                                    + URLEncoder.encode(publicPost.Message, "UTF-8")
                                    + "&Language=English&Source=App&SubjectID="
                                    + publicPost.id_subject + "&TopicId="
                                    + publicPost.id_topic + "&RecieverUPID="
                                    + GlobalValue.AppId + "&via=" + publicPost.UserStatus;

                            ResponceGet(newurl);
                            publicPost.progressDialog1.show(1);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Shown when either id or the message is empty.
                    publicPost.showToast(publicPost.getResources().getString(R.string.EnterMessage));
                }

            } else {

                String status = GlobalValue.userStatusRecord(publicPost);

                if (status.equals("1") || status.equals("2")) {

                    Toast.makeText(
                            publicPost.getApplicationContext(),
                            publicPost.getResources().getString(
                                    R.string.select_add),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(
                            publicPost.getApplicationContext(),
                            publicPost.getResources().getString(
                                    R.string.please_select_one_item),
                            Toast.LENGTH_LONG).show();
                }
            }

        } else {
            // Offline: an empty message gives a toast, a non-blank message with no file goes to
            // sendSms(200), and an attached file asks for a connection. A whitespace-only message
            // with no file matches none of these branches.
            if (!publicPost.Topic.equalsIgnoreCase("N/A")) {
                if (publicPost.Message.equalsIgnoreCase("")) {
                    publicPost.showToast(publicPost.getResources().getString(
                            R.string.message_must_not_be_empty));
                } else if (!publicPost.Message.trim().equals("") && PublicPost.picturePath == null) {
                    publicPost.sendSms(200);

                } else if (PublicPost.picturePath != null) {
                    Toast.makeText(
                            publicPost,
                            publicPost.getString(R.string.connect_to_internet),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                // The "N/A" topic check works the same as in the online branch.
                String status = GlobalValue.userStatusRecord(publicPost);

                if (status.equals("1") || status.equals("2")) {

                    Toast.makeText(
                            publicPost.getApplicationContext(),
                            publicPost.getResources().getString(
                                    R.string.select_add),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(
                            publicPost.getApplicationContext(),
                            publicPost.getResources().getString(
                                    R.string.please_select_one_item),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
