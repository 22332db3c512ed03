/*
 * Shows the press release and conference history page for GlobalValue.AppId in a WebView with
 * JavaScript, zoom and a wide viewport turned on. A WebViewClient keeps link navigation inside the
 * WebView and drives a progress dialog. The first resource load of a page creates and shows it,
 * and onPageFinished closes it and clears the field so the next page creates a new one. Back steps
 * through WebView history before leaving, and stopping the activity finishes it unless trackFinish
 * was set.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

public class PressReleaseHistory extends Activity {

    WebView engine;
    /**
     * When true, the next onStop clears it and keeps the activity alive; otherwise onStop finishes
     * the activity.
     */
    boolean trackFinish = false;
    Handler handler;
    CustomDialogClass progressDialog1;
    /**
     * Incremented both when a resource load creates a dialog and on every link navigation; once it
     * reaches 2, a newly created dialog is closed right after being shown.
     */
    int loadCount;

    private void startWebView(String url) {

        engine.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView WebView, String url2) {
                // The null check limits each page to one dialog, since onPageFinished resets the
                // field.
                if (progressDialog1 == null) {
                    Log.d("O", "Rsource");
                    progressDialog1 = new CustomDialogClass(PressReleaseHistory.this);
                    progressDialog1.show(1);
                    loadCount++;
                    Log.d("2", String.valueOf(loadCount));
                    if (loadCount >= 2) {
                        progressDialog1.show(0);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // If a page finishes before any resource load created a dialog, progressDialog1 is
                // null and the resulting exception is caught and logged.
                try {
                    progressDialog1.show(0);
                    progressDialog1 = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                loadCount++;
                Log.d("1", String.valueOf(loadCount));
                // Returning false lets the WebView load the link itself instead of handing it to
                // another app.
                return false;
            }
        });
        engine.loadUrl(url);
    }


    public void openWebPage(String url) {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setData(Uri.parse(url));
        startActivity(mapIntent);
    }

    /**
     * Both branches end by finishing this activity.
     */
    public void homePage() {

        if (engine.canGoBack()) {
            engine.goBack();
        } else {
            super.onBackPressed();

        }
        this.finish();
    }

    /**
     * After stepping back or running the default behaviour, it always starts MainActivity and
     * finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (engine.canGoBack()) {
            engine.goBack();
        } else {
            super.onBackPressed();

        }
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pressrelease_history);


        engine = (WebView) findViewById(R.id.webView);
        engine.getSettings().setLoadWithOverviewMode(true);
        engine.getSettings().setUseWideViewPort(true);

        engine.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        engine.setScrollbarFadingEnabled(false);

        engine.getSettings().setBuiltInZoomControls(true);
        engine.getSettings().setJavaScriptEnabled(true);
        engine.getSettings().setPluginState(WebSettings.PluginState.ON);
        engine.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        engine.setWebChromeClient(new WebChromeClient());
        engine.getSettings().setAllowFileAccess(false);

        startWebView("http://portal.example/HisPressRellConf.aspx?APPID=" + GlobalValue.AppId);
        handler = new Handler();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Back steps back in WebView history when possible; otherwise the activity
                // finishes without starting MainActivity.
                case KeyEvent.KEYCODE_BACK:
                    if (engine.canGoBack()) {
                        engine.goBack();

                    } else {
                        finish();
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (trackFinish) {
            trackFinish = false;
        } else {
            finish();
        }
    }

}
