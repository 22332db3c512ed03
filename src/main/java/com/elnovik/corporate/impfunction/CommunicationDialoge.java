package com.elnovik.corporate.impfunction;

import android.app.Activity;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.parsingposturl.PostUrlConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

/**
 * Opens the web page of one communication (complaint) number: the caller's "_FK" pair (UserId,
 * Type) gets the number and the request code ("101" public forum, "102" forwarded list) added,
 * is turned into a token by UrlEncoder.asmx/SetUrlReq and the page opens in the browser.
 */
public class CommunicationDialoge {

    private final Activity activity;

    public CommunicationDialoge(Activity activity) {
        this.activity = activity;
    }

    public void init(List nameValuePairs, String communicationNo, String requestFor) {
        final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        for (Object pair : nameValuePairs) {
            NameValuePair nameValue = (NameValuePair) pair;
            if (nameValue.getName().equals("_FK")) {
                pairs.add(new BasicNameValuePair("_FK", nameValue.getValue() + "&Comno="
                        + communicationNo + "&Requestfor=" + requestFor));
            } else {
                pairs.add(nameValue);
            }
        }
        final CustomDialogClass progress = new CustomDialogClass(activity);
        progress.show(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final String token = PostUrlConnection.makePostRequest(
                        "http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq", pairs);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.show(0);
                        if (token != null && token.length() > 0) {
                            new BrowserPageOpen(activity).openSpecificUrl(
                                    Constant.pratinidhi + "CommunicationDetail.aspx?_FK=" + token);
                        } else {
                            Toast.makeText(activity, "Network problem, please try again",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        executor.shutdown();
    }
}
