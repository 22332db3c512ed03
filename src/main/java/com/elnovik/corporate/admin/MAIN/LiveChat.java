/*
 * Shows a live chat page for the signed-in admin and lets the user post messages to it. On
 * creation it sets a background image from external storage if one exists and checks connectivity.
 * It then posts a single `_FK` parameter to a URL-encoding service through `invokeWS`, and appends
 * the returned key to the chat page address. That address opens in an external browser on API
 * levels above 17, or in the embedded WebView otherwise. `SendPressed` sends the typed text as a
 * GET request, and `ResponceUrl` clears the input when the reply reports `Success`.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class LiveChat extends Activity{

    Button Send;
    EditText SendText;
    String Url,Status;
    WebView chatPanel;
    ImageView img;
    /**
     * Location snapshot taken once in `onCreate`; its protocol data is prefixed to every send
     * request.
     */
    LatLongAndLscCellId longAndLscCellId;
    /**
     * Created lazily on the first resource load in `startWebView` and never reset in this class.
     */
    CustomDialogClass progressDialog1;
    Handler updateBarHandler;
    /**
     * Created in `onCreate` before the connection check, so `SendPressed` can rely on it being
     * set.
     */
    com.elnovik.corporate.admin.ConnectionCheck check;
    LinearLayout main_livechat_layout;

    /**
     * Reached only on API 17 and below: installs a client that keeps navigation inside `chatPanel`
     * and briefly shows the custom dialog, then enables JavaScript and loads the url.
     */
    private void startWebView(String url) {

        //Create new webview Client to show progress dialog
        //When opening a url or click on link
        chatPanel.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //If you will not use this method url links are open in new browser not in webview
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps it in `chatPanel`
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Because `progressDialog1` is not cleared here, this block runs once, on the
                // first resource, calling `show(1)` and then `show(0)` straight after.
                if (progressDialog1==null) {
                    progressDialog1 = new CustomDialogClass(LiveChat.this);
                    progressDialog1.show(1);
                    new Thread(new Runnable() {
                        public void run() {
                        }
                    }
                    ).start();
                    progressDialog1.show(0);
                }
            }
        });
        chatPanel.getSettings().setJavaScriptEnabled(true);

        //Load url in webview
        chatPanel.loadUrl(url);
    }

    /**
     * Reads the input. Empty text only prompts the user. Otherwise, when the network is available,
     * it builds the request and passes it to `ResponceUrl`, which runs in the same call.
     */
    View.OnClickListener SendPressed = new View.OnClickListener() {

        public void onClick(View v) {
            String Text = SendText.getText().toString();
            try{
                if(Text.length() > 0){
                    try {
                        if(check.isNetworkAvailable(LiveChat.this)){

                            // The text is URL-encoded as UTF-8 so spaces and ampersands cannot
                            // split the query. For example, `hi & bye` becomes `hi+%26+bye`.
                            String Url = "http://portal.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=28&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&content="+URLEncoder.encode(Text, "UTF-8");
                            ResponceUrl(Url);

                        }else{

                            Toast.makeText(LiveChat.this, "Network Not Avaible..", Toast.LENGTH_SHORT).show();}

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(LiveChat.this, "Some Problem Occurs...", Toast.LENGTH_SHORT).show();
                    }}
                else{
                    Toast.makeText(LiveChat.this, "Please Enter Some Text...", Toast.LENGTH_SHORT).show();
                }
            }catch(Exception e){
                Toast.makeText(LiveChat.this, "Some Network Problem...", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    };

    /**
     * Fetches the reply string through `JSONParsing` and parses it as a JSON array. It keeps the
     * `Status` of the last element only, and clears the input on `Success`.
     */
    public void ResponceUrl(String Url) {
        try {

            Log.i("url","url=>"+Url);

            String json = new JSONParsing().getJSONStringFromUrl(Url);
            JSONArray jsonarray = new JSONArray(json);
            JSONObject jsonobject = new JSONObject();
            // Reset so a previous send's result is never reused. With an empty array it stays
            // null, `Status.equals` throws, and the inner catch shows the same toast.
            Status = null;
            for(int i= 0;i < jsonarray.length();i++){

                jsonobject = jsonarray.getJSONObject(i);
                // `getString` throws if an element has no `Status` key, which lands in the outer
                // catch.
                Status = jsonobject.getString("Status");
                Log.i(Status, Status);
            }
            try {
                if(Status.equals("Success")){
                    SendText.setText("");
                }else{ Toast.makeText(this, "Some Network Problem......", Toast.LENGTH_SHORT).show();}
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Some Network Problem......", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Some Network Problem......", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Posts the pairs and blocks until the reply arrives, with the dialog shown around the call. A
     * null return is treated as a connection failure.
     */
    public void invokeWS(List<NameValuePair> a_nameValuePair_ll){

        //post the parameters to the url encoder service and open the chat page with the returned key
        ProgressDialog progressDialog2 = new ProgressDialog(LiveChat.this);

        progressDialog2.show();

        String redirectUrlParameter=PostUrlConnection.makePostRequest("http://services.example/WebServices/UrlEncoder.asmx/SetUrlReq",a_nameValuePair_ll);
        progressDialog2.dismiss();
        if (redirectUrlParameter!=null) {
            // The service's returned key becomes the `_FK` query value on the page under
            // `Constant.pratinidhi`.
            String Url= Constant.pratinidhi+"PublicChat.aspx?_FK="+redirectUrlParameter;
            // API 18 and above go to an external browser. API 17 and below reveal the chat layout
            // and load the page in `chatPanel`.
            if(Build.VERSION.SDK_INT > 17){
                openSpecificUrl(Url);
            }else{
                main_livechat_layout.setVisibility(View.VISIBLE);
                startWebView(Url);}
        } else {
            Toast.makeText(LiveChat.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first. `chatPanel` is null when the connection
        // check in `onCreate` failed, hence the guard.
        if(chatPanel != null && chatPanel.canGoBack()){
            chatPanel.goBack();
        }else{
            super.onBackPressed();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_live_chat);
        longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
        img=(ImageView)findViewById(R.id.imageViewBackground);
        main_livechat_layout=(LinearLayout)findViewById(R.id.lllivechat_main);
        // The image path is built as `<external storage root>/<AppId>/Images/livechatfinal.jpg`.
        String path = Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/livechatfinal.jpg";

        File imgFile = new  File(path);
        // The background is replaced only when the file exists; otherwise the layout's own
        // background stays.
        if(imgFile.exists()){
            Log.d("FILE ", "FILE ");
            BitmapDrawable icon = new BitmapDrawable(getResources(),path);
            img.setBackgroundDrawable(icon);
        }
        try {
            check = new com.elnovik.corporate.admin.ConnectionCheck(LiveChat.this);
            if(check.checkConnection()){
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // `chatPanel` is bound only on this connected branch, so code elsewhere must allow
                // it to be null.
                chatPanel = (WebView)findViewById(R.id.webview);
                chatPanel.getSettings().setJavaScriptEnabled(true);
                chatPanel.getSettings().setPluginState(WebSettings.PluginState.ON);
                chatPanel.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

                // The single `_FK` value is itself a query-string fragment, with `HeadId` left
                // empty, for the service to turn into a key.
                nameValuePairs.add(new BasicNameValuePair("_FK", "HeadId=&UPID="+GlobalValue.User_Id+"&AppID="+GlobalValue.AppId+"&VIA=ADMIN"));

                invokeWS(nameValuePairs);

            }else{
                Toast.makeText(LiveChat.this,this.getResources().getString(R.string.info), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override

    protected void onStop() {
        super.onStop();
        // Finishing in `onStop` ends the activity as soon as something fully covers it, such as
        // the browser started by `openSpecificUrl`.
        finish();
    }


    //open specific url on google chrome if the device has it, otherwise open chrome's store page
    public void openSpecificUrl(String address){
        // Asks the package manager which activities can view the address as `text/html`. If any
        // activity's class name contains either marker, it sends an explicit intent to the fixed
        // browser component. Otherwise it opens that browser's store listing.
        Uri webpage;
        Intent openUrlIntent;
        try {
            boolean an = false;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            PackageManager pm = getPackageManager();
            intent.setDataAndType(Uri.parse(address), "text/html");
            List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info: list)
            {
                // `activityInfo.name` is the activity class name, not the package name the
                // variable suggests.
                String packageName = info.activityInfo.name;
                if (packageName.contains("chrome.Main") || packageName.contains("chrome.ChromeMobileApplication"))
                    an = true;
            }
            if (an == true){
                webpage = Uri.parse(address);

                openUrlIntent = new Intent(Intent.ACTION_VIEW);
                // The explicit component must exist exactly as named. If `startActivity` fails,
                // the catch below only prints the trace.
                openUrlIntent.setComponent(new ComponentName("com.android.chrome","com.google.android.apps.chrome.Main"));
                openUrlIntent.setDataAndType(webpage, "text/html");
                openUrlIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(openUrlIntent);
            }
            else
            {
                openUrlIntent = new Intent(Intent.ACTION_VIEW);
                openUrlIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
                startActivity(openUrlIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
