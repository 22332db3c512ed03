package com.elnovik.coporate.otherLanguage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import GlobalValue.GlobalValue;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

/**
 * Lets the user write in a language the app's keyboard does not offer: opens the web page for
 * translated text (SendTranslatedText.aspx) in the browser and closes. What the page is for comes
 * in the extras (RequestType "2" post, "4" personal problem, "5" invitation, "6" appointment,
 * "7" public invitation, "survey"; Userid), passed on in the page's token request.
 */
public class OpenPageFor extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StringBuilder fk = new StringBuilder("AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
                + "&Lang=" + GlobalValue.GlobalLang + "&Source=App");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                fk.append('&').append(key).append('=').append(extras.get(key));
            }
        }
        final List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("_FK", fk.toString()));

        final CustomDialogClass progress = new CustomDialogClass(this);
        progress.show(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final String token = PostUrlConnection.makePostRequest(
                        "http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq", pairs);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.show(0);
                        if (token != null && token.length() > 0) {
                            new BrowserPageOpen(OpenPageFor.this).openSpecificUrl(
                                    Constant.pratinidhi + "SendTranslatedText.aspx?_FK=" + token);
                        } else {
                            Toast.makeText(OpenPageFor.this, "Network problem, please try again",
                                    Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
            }
        });
        executor.shutdown();
    }
}
