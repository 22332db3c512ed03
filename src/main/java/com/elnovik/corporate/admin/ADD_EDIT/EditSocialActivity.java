/*
 * Loads one piece of social-activity text from the service, shows it in a text view, and lets the
 * user edit and resubmit it. onCreate wires the views and starts the fetch; tapping the text swaps
 * it for an edit box, and the submit button sends the edited text back. Both requests run on a
 * throwaway single-thread executor and hand their results back through runOnUiThread, so the
 * editContent and status fields are shared between worker and UI threads. A successful submit
 * passes the returned content to DataStore and restores the read-only view.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.DataStore;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class EditSocialActivity extends Activity {

    /**
     * Holds the latest content: worker threads set it from the service's "content" field, and
     * after a successful update the UI thread overwrites it with the text the user submitted.
     */
    String editContent;
    Button btnCancel, submit_to_server;
    ProgressDialog progress, progressGet;
    TextView listSocialActivity;
    EditText updateSocialText;
    ConnectionCheck check;
    DataStore db;
    LatLongAndLscCellId longAndLscCellId;
    /**
     * Written by the submit worker from the response's "Status" field and read on the UI thread to
     * choose between the success and retry toasts.
     */
    String status;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_social_media_activity);

        // Read before any request is built, because both request URLs start with its protocol
        // data.
        longAndLscCellId = LocationAndTrackerService
                .getCurrentLocationValues();
        db = new DataStore(EditSocialActivity.this);
        btnCancel = (Button) findViewById(R.id.edit_social_cancel);
        submit_to_server = (Button) findViewById(R.id.submit_to_server_social);
        listSocialActivity = (TextView) findViewById(R.id.list_social_activity);
        updateSocialText = (EditText) findViewById(R.id.edit_update_social_activity);
        check = new ConnectionCheck(EditSocialActivity.this);
        // The editor starts hidden; only a tap on the text view reveals it.
        updateSocialText.setVisibility(View.GONE);
        // Runs after check and longAndLscCellId are assigned, since the fetch needs both.
        getDataFromServer();
        listSocialActivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Swaps the read-only text for the editor, pre-filled with the last fetched
                // content so the user edits it rather than retyping it.
                updateSocialText.setVisibility(View.VISIBLE);
                listSocialActivity.setVisibility(View.GONE);
                updateSocialText.setText(editContent);

            }
        });
        submit_to_server.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String content = updateSocialText.getText().toString();
                // Blank input is rejected here with a toast, and no request is sent.
                if (content.equals("")) {
                    Toast.makeText(
                            EditSocialActivity.this,
                            getResources().getString(
                                    R.string.social_activities_empty_bar),
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (check.checkConnection() == true) {
                        // The last argument false makes the dialog non-cancelable, so it stays
                        // until the worker or one of its error paths dismisses it.
                        progress = ProgressDialog.show(EditSocialActivity.this,
                                getResources().getString(R.string.please_wait),
                                getResources().getString(R.string.uploading), false);
                        try {
                            // Mode=3 with Content sends the update; the text is URL-encoded, so
                            // for example "a&b c" goes out as "a%26b+c" and cannot split into
                            // extra query parameters.
                            urlAnswer("http://service.example/Service.aspx?"
                                    + longAndLscCellId.getProtocolUrlData()
                                    + "&Requestfor=4&AppID="
                                    + GlobalValue.AppId + "&UPID="
                                    + GlobalValue.User_Id + "&Mode=3"
                                    + "&Content="
                                    + URLEncoder.encode(content, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                        }
                    } else {

                        Toast.makeText(EditSocialActivity.this, getResources().getString(R.string.enable_internet),
                                Toast.LENGTH_SHORT).show();

                    }

                }
            }

            // Sends the update on a fresh single-thread executor; the call returns at once and the
            // result is applied later on the UI thread.
            private void urlAnswer(final String string) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                @SuppressWarnings("rawtypes")
                Future task = executor.submit(new Runnable() {
                    public void run() {
                        try {
                            JSONParsing jParser = new JSONParsing();
                            String result = jParser.getJSONStringFromUrl(string);
                            JSONArray jdata = new JSONArray(result);
                            JSONObject json = new JSONObject();
                            // If the array holds several objects, the last one's content and
                            // Status are the values that remain.
                            for (int i = 0; i < jdata.length(); i++) {

                                json = jdata.getJSONObject(i);
                                editContent = json.getString("content");
                                status = json.getString("Status");

                            }

                            try {
                                runOnUiThread(new Runnable() {
                                    public void run() {

                                        progress.dismiss();
                                        if (status.equalsIgnoreCase("Success")) {
                                            // On success, db.newdata receives "1007" and the
                                            // content returned by the server; only after that is
                                            // editContent replaced by the text the user typed.
                                            db.newdata(
                                                    "1007",
                                                    editContent);
                                            // Resetting editContent makes the next tap on the text
                                            // view pre-fill the editor with what was just
                                            // submitted.
                                            editContent = updateSocialText
                                                    .getText().toString();
                                            listSocialActivity
                                                    .setText(editContent);
                                            updateSocialText.setText("");
                                            updateSocialText
                                                    .setVisibility(View.GONE);
                                            listSocialActivity
                                                    .setVisibility(View.VISIBLE);
                                            Toast.makeText(
                                                    EditSocialActivity.this,
                                                    getResources()
                                                            .getString(
                                                                    R.string.content_updated),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        else{
                                            Toast.makeText(
                                                    EditSocialActivity.this,
                                                    getResources()
                                                            .getString(
                                                                    R.string.please_try_again),
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                // Dismisses the dialog if posting to the UI thread fails, so it
                                // does not stay on screen.
                                progress.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Network and JSON failures are logged, the dialog is dismissed, and
                            // the editor keeps the user's text for another try.
                            progress.dismiss();
                        }
                    };
                });
                // shutdown lets the queued task finish but accepts no more work, so the executor's
                // thread ends after this one request.
                executor.shutdown();

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the screen without sending anything.
                EditSocialActivity.this.finish();

            }

        });
    }

    /**
     * Fetches with Mode=0 when a connection exists; otherwise only a toast is shown and the text
     * view keeps its layout text.
     */
    private void getDataFromServer() {
        if (check.checkConnection()) {
            progressGet = ProgressDialog.show(EditSocialActivity.this, getResources().getString(R.string.please_wait), getResources().getString(R.string.wait), false);
            // Unlike the upload dialog, this one can be dismissed by the user while the fetch
            // runs.
            progressGet.setCancelable(true);
            urlgetData("http://service.example/Service.aspx?"
                    + longAndLscCellId.getProtocolUrlData() +
                    "&Requestfor=4&AppID=" + GlobalValue.AppId + "&UPID=" +
                    GlobalValue.User_Id + "&Mode=0");
        } else {

            Toast.makeText(EditSocialActivity.this, getResources().getString(R.string.enable_internet),
                    Toast.LENGTH_SHORT).show();

        }
    }

    private void urlgetData(final String url) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        @SuppressWarnings("rawtypes")
        Future task = executor.submit(new Runnable() {
            public void run() {
                try {
                    JSONParsing jParser = new JSONParsing();
                    String result = jParser.getJSONStringFromUrl(url);
                    JSONArray jdata = new JSONArray(result);
                    JSONObject json = new JSONObject();
                    // As with the update, the last object's content is the one shown.
                    for (int i = 0; i < jdata.length(); i++) {

                        json = jdata.getJSONObject(i);

                        editContent = json.getString("content");
                    }

                    try {
                        runOnUiThread(new Runnable() {
                            public void run() {

                                // An empty content string counts as nothing to edit: the user is
                                // told and the screen closes.
                                if (editContent.equals("")) {
                                    Toast.makeText(EditSocialActivity.this, getResources().getString(R.string.empty_content), Toast.LENGTH_LONG).show();
                                    progressGet.dismiss();
                                    EditSocialActivity.this.finish();
                                } else {

                                    listSocialActivity.setText(editContent);
                                    progressGet.dismiss();
                                }

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressGet.dismiss();
                    }

                } catch (Exception e) {
                    // Fetch and parse failures are logged here.
                    e.printStackTrace();
                }
            }

            ;
        });
        executor.shutdown();


    }

}
