/*
 * Lets the user pick a date and view the public chat history for the current user and app on that
 * date. onCreate puts today's date in dd/MM/yyyy on the date label, opens a DatePickerDialog when
 * that label is tapped and attaches the search handler. A search first loads the plain query URL
 * into the embedded WebView. It then posts the same query to a URL-encoding web service and uses
 * the returned key in a second page URL. Above API level 17 that page opens in an external
 * browser, and on older levels it replaces the WebView content. A non-empty GlobalValue.GlobalLang
 * switches the locale and relabels two views.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PublicChatHistory extends Activity {

    Locale myLocale;
    /**
     * fromDate is a caption relabelled by updateTexts, while fromdate (lower case) holds the
     * chosen date text sent in searches.
     */
    TextView fromDate, fromdate, todate;
    Button Search;
    /**
     * mYear, mMonth and mDay seed the date picker; checkId 1 marks that the date label opened it.
     */
    int mYear, mMonth, mDay, checkId;
    WebView webView;
    static final int DATE_DIALOG_ID = 999;

    ListView chatHistoryList;
    CustomDialogClass progressDialog1;


    /**
     * Needs fromDate and Search already assigned, which is why changeLang is called last in
     * onCreate.
     */
    private void updateTexts() {

        fromDate.setText(R.string.id_from_date);
        Search.setText(R.string.save_profile_info_button);

    }

    /**
     * An empty code keeps the current locale; otherwise it changes both the process default Locale
     * and the base context's resources.
     */
    public void changeLang(String lang) {
        if (lang.equalsIgnoreCase("")) {
        } else {
            myLocale = new Locale(lang);
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            updateTexts();
        }
    }

    View.OnClickListener FromDatepressed = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {

            checkId = 1;
            showDialog(DATE_DIALOG_ID);

        }
    };

    /**
     * Months from the picker are zero-based, so month 2 with day 5 is written as "5/3/" plus the
     * year, without the zero padding of the initial dd/MM/yyyy text.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            mYear = selectedYear;
            mMonth = selectedMonth;
            mDay = selectedDay;

            if (checkId == 1)
                fromdate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));


        }
    };


    View.OnClickListener SearchButtonPressed = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            try {

                // The date is encoded, so "05/03" is sent as "05%2F03".
                String url = "http://portal.example/PublicChatHistoryDisplay.aspx?UPID=" + GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
                        + "&Date=" + URLEncoder.encode(fromdate.getText().toString(), "UTF-8");

                statrtwebview(url);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // One pair named _FK carries the whole query string; the 2 is only the list's
                // initial capacity.
                nameValuePairs.add(new BasicNameValuePair("_FK", "UPID=" + GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId
                                + "&Date=" + URLEncoder.encode(fromdate.getText().toString(), "UTF-8")));

                invokeWS(nameValuePairs);


            } catch (Exception e) {

                Toast.makeText(PublicChatHistory.this, getResources().getString(R.string.please_try_again_later), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    };

    /**
     * The local progressDialog1 hides the field of the same name; it is shown before the POST and
     * closed when the call returns. A null reply shows a check-internet toast, and any other reply
     * becomes the _FK value of the history page URL.
     */
    public void invokeWS(List params) {
        CustomDialogClass progressDialog1 = new CustomDialogClass(this);
        progressDialog1.show(1);
        String str = PostUrlConnection.makePostRequest("http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq", params);
        progressDialog1.show(0);
        if (str != null) {

            String newwebview = Constant.pratinidhi + "PublicChatHistoryDisplay.aspx?_FK=" + str;

            // API levels above JELLY_BEAN_MR1 (17) open the page outside the app; lower levels
            // load it into the WebView.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                openSpecificUrl(newwebview);

            } else {
                statrtwebview(newwebview);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Looks for a text/html viewer whose activity name matches either listed name; if one exists
     * the page opens in that explicit component, otherwise a store page is opened, and any
     * exception while starting either is logged.
     */
    public void openSpecificUrl(String url) {
        try {
            final String uri = url;

            Intent i = new Intent(Intent.ACTION_VIEW);
            PackageManager manager = getPackageManager();
            i.setDataAndType(Uri.parse(uri), "text/html");
            List<ResolveInfo> infos = manager.queryIntentActivities(i, 0);
            boolean checkChrome = false;
            for (ResolveInfo info : infos) {
                String name = info.activityInfo.name;
                if (name.contains("chrome.Main") || name.contains("chrome.ChromeMobileApplication")) {
                    checkChrome = true;
                }
            }

            if (checkChrome) {
                Uri webpage = Uri.parse(uri);
                i = new Intent(Intent.ACTION_VIEW);
                i.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
                i.setDataAndType(webpage, "text/html");
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(i);
            } else {
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
                startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void statrtwebview(String Url) {

        // progressDialog1 is never reset here, so a dialog is created only on the first resource
        // load in the activity's life, and it is closed right after being shown.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, final String url) {
                if (progressDialog1 == null) {
                    progressDialog1 = new CustomDialogClass(PublicChatHistory.this);
                    progressDialog1.show(1);
                    progressDialog1.show(0);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.loadUrl(Url);
    }

    @Override
    public void onBackPressed() {

        // Back moves through WebView history first and leaves the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_history_new_custome);

        final Calendar c = Calendar.getInstance();
        // Uses the default locale, which changeLang may change later but only after this text is
        // set.
        SimpleDateFormat dateformatter2 = new SimpleDateFormat("dd/MM/yyyy");
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);

        fromdate = (TextView) findViewById(R.id.from);
        fromdate.setText(dateformatter2.format(c.getTime()));

        webView = (WebView) findViewById(R.id.chat_web_view);

        fromdate.setOnClickListener(FromDatepressed);

        Search = (Button) findViewById(R.id.search);
        Search.setOnClickListener(SearchButtonPressed);

        fromDate = (TextView) findViewById(R.id.fromdate);

        changeLang(GlobalValue.GlobalLang);

    }


    /**
     * The activity keeps a dialog created through showDialog and reuses it, so this runs on the
     * first request for DATE_DIALOG_ID; any other id gets null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {

            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);

        }
        return null;
    }


}
