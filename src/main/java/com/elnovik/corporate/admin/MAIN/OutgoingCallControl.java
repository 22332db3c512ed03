/*
 * Shows a call-center history web page inside a WebView, its address built from a fixed base plus
 * GlobalValue.AppId. onCreate sets the layout and address, then OpenWebView configures the view
 * and calls startWebView, whose WebViewClient keeps navigation inside the view and drives a
 * progress dialog through show(1) and show(0). The WebChromeClient sends the page's file-picker
 * requests to a system chooser for audio. onActivityResult passes the picked URI back to whichever
 * pending callback is set.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;

public class OutgoingCallControl extends Activity {

    CustomDialogClass progressDialog1;
    /**
     * Counts in-view navigations and dialog creations and is only ever incremented here, so once
     * it reaches 2, every new dialog made in onLoadResource gets show(0) right after show(1).
     */
    int loadCount=0;
    WebView webview;
    private TextView header;
    static String language_url;
    private final static int FILECHOOSER_RESULTCODE=1;
    /**
     * Single-URI callback stored by the openFileChooser overloads; mFilePathCallback holds the
     * array callback from onShowFileChooser. Both are cleared once a result is delivered.
     */
    ValueCallback mUploadMessage;
    ValueCallback<Uri[]> mFilePathCallback;
    String PostId,Mode,PostBy;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.backbtnwbview);

        header=(TextView)findViewById(R.id.activititle);


        language_url="http://callcenter.example/IVRcallCenHis.aspx?APPID="+ GlobalValue.AppId;
        OpenWebView();
    }
    private void startWebView(String url) {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                // A null dialog means none is active for the current page; onPageFinished sets it
                // back to null, so the next page gets a new dialog on its first resource.
                if (progressDialog1 == null) {
                    Log.d("O", "Rsource");
                    // When the activity is finishing, no dialog is created and the field stays
                    // null, so the next resource load tries again.
                    if (!isFinishing()) {
                        progressDialog1 = new CustomDialogClass(OutgoingCallControl.this);
                        progressDialog1.show(1);
                    }
                    loadCount=loadCount+1;
                    Log.d("2", String.valueOf(loadCount));

                    if (progressDialog1 != null && loadCount >= 2) {
                        progressDialog1.show(0);
                    }
                }

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // If no dialog exists here, for instance because creation was skipped while
                // finishing, the call throws and the exception is only logged.
                try {
                    progressDialog1.show(0);
                    progressDialog1=null;


                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Loading the URL in this same view and returning true keeps every link inside the
                // activity instead of handing it to another app.
                webview.loadUrl(url);
                loadCount=loadCount+1;

                Log.d("1", String.valueOf(loadCount));

                return true;
            }
        });

        webview.loadUrl(url);

    }
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void OpenWebView(){

        try{
            webview=(WebView) findViewById(R.id.engwebview);
            WebSettings ws= webview.getSettings();
            ws.setLoadWithOverviewMode(true);
            ws.setUseWideViewPort(true);
            ws.setBuiltInZoomControls(true);
            ws.setJavaScriptEnabled(true);
            ws.setPluginState(WebSettings.PluginState.ON);

            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            // The settings below this call are applied after the first load has already been
            // started.
            startWebView(language_url);

            ws.setDomStorageEnabled(true);

            ws.setLoadWithOverviewMode(true);

            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    ws.setAllowFileAccess(false);
                    ws.setAllowFileAccessFromFileURLs(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            webview.setWebChromeClient(new WebChromeClient());
            webview.setScrollbarFadingEnabled(true);
            webview.setFilterTouchesWhenObscured(true);
        }catch(Exception e)
        {
            e.printStackTrace();

        }

        // This replaces the plain WebChromeClient set inside the try, because only the last client
        // set is used; it also runs when that setup threw.
        webview.setWebChromeClient(new WebChromeClient(){
            // Older WebView versions call these openFileChooser overloads by name. Each stores the
            // callback, starts from a media pick intent, then switches it to GET_CONTENT for any
            // audio type.
            public void openFileChooser(ValueCallback uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("audio/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(i, "Select File"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser( ValueCallback uploadMsg, String acceptType ) {
                mUploadMessage = uploadMsg;

                Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("audio/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier request still waiting is answered with null before the new callback
                // replaces it, so the page is not left waiting.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("audio/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(i, "Select File"), FILECHOOSER_RESULTCODE);
                // Returning true tells the WebView that this activity will deliver the result
                // through filePathCallback.
                return true;
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setType("audio/*");
                i.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(i, "Select File"), FILECHOOSER_RESULTCODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode==FILECHOOSER_RESULTCODE)
        {
            // If both callbacks are set, only the array callback is answered and mUploadMessage
            // stays pending.
            if (null != mFilePathCallback) {
                Uri[] results = null;
                // A cancelled pick, a missing intent or a result without data leaves results null,
                // which the page reads as no file chosen.
                if (intent != null && resultCode == Activity.RESULT_OK && intent.getData() != null) {
                    results = new Uri[]{intent.getData()};
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
                return;
            }
            // Results arriving with no pending callback are dropped.
            if (null == mUploadMessage) return;
            Uri result=null;
            if(intent!=null)
            {
                if(resultCode==Activity.RESULT_OK) {
                    result = intent.getData();
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage=null;

        }
    }
}
