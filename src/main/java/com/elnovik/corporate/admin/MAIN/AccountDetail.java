/*
 * Shows a page in an embedded WebView whose address comes from the launching intent's "url" extra,
 * after applying the global language setting to the header text. onCreate finds the header, calls
 * changeLang, and then calls OpenWebView, which configures the view and passes the address to
 * WebView(url) for loading. The inner myWebClient keeps link navigation inside the view and uses
 * the shared progressDialog1 field, calling show(1) when a page starts and show(0) when it
 * finishes.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;

import java.util.Locale;

public class AccountDetail extends Activity {
    WebView webView;
    private TextView header;
    String language_url,Mode,PostId,PostBy;
    CustomDialogClass progressDialog1;

    private void updateTexts() {
        header.setText(R.string.title_account_details);
    }
    public void OpenWebView()
    {
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        try {
            language_url = "http://portal.example/CcAccountDetails.aspx?APPID=" + GlobalValue.AppId;
            // If the intent has no extras, this throws, the catch below prints the trace, and
            // nothing is loaded.
            String ActivityName = getIntent().getExtras().getString("url");
            WebView(ActivityName);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public void WebView(String url)
    {
        Log.i("URl", "url" + url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new myWebClient());
    }
    public class myWebClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {

            view.loadUrl(newUrl);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            // The null check means repeated starts, such as redirects, create only one dialog;
            // onPageFinished sets the field back to null so the next page gets a fresh one.
            if(progressDialog1==null){
                progressDialog1 = new CustomDialogClass(AccountDetail.this);
                progressDialog1.show(1);
            }

        }
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            try {
                progressDialog1.show(0);
                progressDialog1 = null;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void changeLang(String lang) {
        // An empty code leaves the locale and header untouched; "hi", for example, becomes the
        // default locale and is pushed into the resources before the header is re-read.
        if (!lang.equalsIgnoreCase(""))
            {
                    Locale locale = new Locale(lang);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                    updateTexts();

            }
    }
    @Override
    public void onBackPressed() {
        // Either branch leaves the activity, so Back never steps back through earlier pages in the
        // view.
        if (webView.canGoBack()) {
            webView.clearHistory();
            this.finish();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_report);
        // The header must be found before changeLang, because updateTexts writes to it.
        header=(TextView)findViewById(R.id.txt_header);
        changeLang(GlobalValue.GlobalLang);
        OpenWebView();
    }
}
