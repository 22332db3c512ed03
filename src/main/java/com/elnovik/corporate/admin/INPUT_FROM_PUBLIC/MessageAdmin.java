/*
 * Shows a paged list of messages fetched as JSON from a remote service, narrowed by filter values
 * read from the FilterHeaderData shared preferences. onCreate loads the stored filters, shows one
 * button for each non-empty filter, and calls start() with the stored request URL. Clicking a
 * filter button clears that value, rebuilds the query URL for page one and fetches again. getUrl
 * parses the response on a background thread, then on the UI thread appends the rows to movieList,
 * rebuilds the adapter and restores the scroll position. The fields pageno, j and isScrollable
 * decide when scrolling to the end requests the next page, and visibleChildCount decides when the
 * filter strip is hidden.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Admin view listing the public input messages, with a button for every
 * active filter that removes that filter when clicked.
 */
public class MessageAdmin extends Activity {


    private static final String TAG = MainActivity.class.getSimpleName();


    /**
     * Created lazily by start() on the first online fetch and reused after that. getUrl's
     * UI-thread callbacks call show(0) on it; this works because start() creates it before getUrl
     * is called.
     */
    CustomDialogClass progressDialog1;
    /**
     * Bound in onCreate after the filter listeners are registered but before the first start().
     * The filter handlers only touch it when clicked, and by then it is set.
     */
    ListView list;
    /**
     * Empty-state panel. It is made visible only when the first page returns no usable rows, and
     * hidden whenever rows are shown.
     */
    LinearLayout NoRecord;
    /**
     * Accumulates every parsed row across pages. resetPaging empties it so a changed filter starts
     * over, and each response appends to it before the adapter is rebuilt over the whole list.
     */
    List movieList;
    /**
     * Replaced by a new instance over movieList on every response that has rows, rather than
     * updated in place.
     */
    MessageAdmin$CustomForAllTheLocalProblemList adapter;
    ArrayAdapter adapter1;
    Button btn_person,btn_usercall,btn_genderFilter, btn_allSource, btn_language  ;
    Button btn_Age,btn_group,btn_option,btn_areaType,btn_areaCode;
    Button btn_userId,btn_communcationNumber,btn_maxAge,btn_urlFilter;
    private TextView header;
    /**
     * RequestType comes from the launching intent and goes into every URL the filter and paging
     * handlers build. PostID is overwritten by each parsed row on the background thread, so after
     * a response it holds the ID of that page's last row.
     */
    String Url, PostID,RequestType;
    /**
     * Fetched once in onCreate and not refreshed in this class. getProtocolUrlData() supplies the
     * first query parameters of every rebuilt URL.
     */
    LatLongAndLscCellId longAndLscCellId;

    LinearLayout filterdata;

    String txt_source,txt_personType, txt_userId, txt_communcationNumber, txt_minAge, txt_maxAge, txt_Age;
    String txt_areaType, txt_allSource, txt_genderFilter, txt_language, txt_areaCode, txt_group;
    String txt_fromDate,txt_toDate, txt_areaCodeName, txt_groupName, txt_urlFilter;


    /**
     * Scroll container for the filter buttons. hideLayout hides it once visibleChildCount reaches
     * zero.
     */
    HorizontalScrollView horizontalParentLayout;

    ArrayList checkedValue;

    int spinnerBlockUnblockCheck;
    DisplayMetrics metrics;
    //****************************PAGINATION****************************
    int pageno=1;

    /**
     * Number of filter buttons counted as visible by checkCountLayoutOfVisibleChild, minus one for
     * each removal through hideLayout. The count method adds to it without resetting it first.
     */
    int visibleChildCount=0;
    // *****************************************************************

    // ****************************PAGINATION****************************
    /**number of records loaded so far*/

    int j =0;

    /**
     * Replaced in onCreate by the intent's Id extra, or set back to this default when reading the
     * extras throws, as happens when the intent carries none.
     */
    String value1="fromActionTaken";
// *****************************************************************

    ConnectionCheck check; //To check Internet Connection!
    // *****************************************************************

    String mobileValidate="";
    /**
     * Person category sent as the Perscate parameter. It is loaded from the PersonType preference,
     * while the button label comes from applypersonType.
     */
    String txt_personNameId = "";

    /**
     * Holds the ID of the last row of the latest response. An empty value, or one containing No
     * Record, means the page had nothing to show.
     */
    String checkValue="";
    String mode = "1";
    //*******************

    boolean isScrollable=false;

    // requests the next page with the current filters
    View.OnClickListener LoadMorePressed = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Incremented before the URL is rebuilt so the request carries the next page number;
            // for example, 1 becomes 2 after the first scroll to the end.
            pageno++;
            // Rebuilt from the current filter fields instead of reusing the stored URL, so filters
            // already removed by the buttons stay removed on later pages.
            txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                    "&language="+txt_language+
                    "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
            // resetPaging is not called here, so movieList and j keep the earlier rows and the new
            // page is appended after them.
            start();
        }
    };

    // loads the next page once the last row becomes visible
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // True when the last adapter row is on screen. For example, with 20 rows, first
            // visible 12 and 8 visible, 12 + 8 >= 20 triggers a load; with zero rows nothing is
            // requested.
            if (isScrollable && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                // Cleared before the request because onScroll keeps firing while the end stays
                // visible. getUrl sets it true again only when the total loaded count is a
                // multiple of 20.
                isScrollable = false;
                LoadMorePressed.onClick(view);
            }
        }
    };


    /**
     * Walks the children of the filter button row and adds one to visibleChildCount for each
     * VISIBLE child; GONE and INVISIBLE children add nothing. It must run after onCreate hides the
     * unused buttons, or hidden filters would be counted and clicks could never bring the count to
     * zero. Example: with only userId and language set, two buttons stay visible and the count
     * becomes 2.
     */
    public  void checkCountLayoutOfVisibleChild(){
        LinearLayout ll = (LinearLayout)findViewById(R.id.layout_fro_horizontal_layout);
        int i=ll.getChildCount();
        int ij=i;
        for(int ki=0;ki<i;ki++)
        {
            View v= ll.getChildAt(ki);

            if(v.getVisibility()==View.GONE)
            {
                ij--;
            }

            else if (v.getVisibility()==View.VISIBLE)
            {
                visibleChildCount++;
            }
        }

    }


    /**
     * Reads the filters, prepares the filter strip and the list, then issues the first request.
     * That request uses the URL saved under urlFilter, not one rebuilt from the individual fields.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_message_input_user);

        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        Intent loginpage = getIntent();
        // The launching intent must carry a RequestType string extra. Otherwise getStringExtra
        // returns null and the toString call throws.
        RequestType = loginpage.getStringExtra("RequestType").toString();

          /*
          ******************************Filter****************************************
           */
        horizontalParentLayout=(HorizontalScrollView)findViewById(R.id.id_layout_for_horizntal);
        btn_userId=(Button)findViewById(R.id.id_btn_userId);
        btn_communcationNumber=(Button)findViewById(R.id.id_btn_communicationNumber);
        btn_Age=(Button)findViewById(R.id.id_btn_age);
        NoRecord= (LinearLayout)findViewById(R.id.id_lay_for_no_record);


        btn_areaType=(Button)findViewById(R.id.id_btn_areaType);

        btn_allSource=(Button)findViewById(R.id.id_btn_allSource);
        btn_genderFilter=(Button)findViewById(R.id.id_btn_GenderFilter);
        btn_language=(Button)findViewById(R.id.id_btn_language);

        btn_areaCode=(Button)findViewById(R.id.id_btn_areaCode);
        btn_group=(Button)findViewById(R.id.id_btn_group);
        btn_person=(Button)findViewById(R.id.id_btn_personType);

        header = (TextView) findViewById(R.id.id_headr);
        header.setText(getResources().getString(R.string.title_activity_message_admin));
          /*
         ***************************************Filter***********************************************
          */

        metrics = new DisplayMetrics();
        // These metrics are passed to every adapter built in getUrl.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        movieList = new ArrayList();

        // Every read falls back to an empty string. An empty value both hides the matching button
        // and is sent as an empty query parameter when URLs are rebuilt.
        SharedPreferences sharedpreferences=getSharedPreferences("FilterHeaderData",Context.MODE_PRIVATE);
        txt_userId=sharedpreferences.getString("userId", "");
        txt_communcationNumber=sharedpreferences.getString("communcationNumber", "");
        txt_minAge=sharedpreferences.getString("minAge", "");
        txt_maxAge=sharedpreferences.getString("maxAge", "");
        // Label only; for example, minAge 18 and maxAge 30 give "18 to 30 year". It is built even
        // when both values are empty.
        txt_Age=txt_minAge+" to "+txt_maxAge+" year";
        txt_areaType=sharedpreferences.getString("areaType", "");
        txt_allSource=sharedpreferences.getString("allSource", "");
        txt_genderFilter=sharedpreferences.getString("genderFilter", "");
        txt_language=sharedpreferences.getString("language", "");
        txt_areaCode=sharedpreferences.getString("areaCode", "");
        txt_group=sharedpreferences.getString("group", "");
        txt_fromDate = sharedpreferences.getString("Fromdate", "");
        txt_toDate = sharedpreferences.getString("ToDate", "");


        // Area code and group have separate display names: the buttons show these names, while the
        // query uses the codes.
        txt_areaCodeName=sharedpreferences.getString("areaCodeName", "");
        txt_groupName=sharedpreferences.getString("applyGroupName", "");
        // The stored URL used for the first fetch. Each filter handler and the paging handler
        // overwrite it with a rebuilt one.
        txt_urlFilter=sharedpreferences.getString("urlFilter", "");
        txt_personNameId = sharedpreferences.getString("PersonType", "");

        txt_personType=sharedpreferences.getString("applypersonType", "");

        // hide the buttons of the filters that are not set
        if(txt_userId.equalsIgnoreCase(""))
        {
            btn_userId.setVisibility(View.GONE);
        }
        if(txt_communcationNumber.equalsIgnoreCase(""))
        {
            btn_communcationNumber.setVisibility(View.GONE);
        }
        // Age button visibility depends only on minAge, so a stored maxAge without a minAge leaves
        // the age button hidden.
        String min=sharedpreferences.getString("minAge", "");
        if(min.equalsIgnoreCase(""))
        {
            btn_Age.setVisibility(View.GONE);
        }
        if(txt_areaType.equalsIgnoreCase(""))
        {
            btn_areaType.setVisibility(View.GONE);
        }
        if(txt_allSource.equalsIgnoreCase(""))
        {
            btn_allSource.setVisibility(View.GONE);
        }
        if(txt_genderFilter.equalsIgnoreCase(""))
        {
            btn_genderFilter.setVisibility(View.GONE);
        }
        if(txt_language.equalsIgnoreCase(""))
        {
            btn_language.setVisibility(View.GONE);
        }
        if(txt_areaCode.equalsIgnoreCase(""))
        {
            btn_areaCode.setVisibility(View.GONE);
        }
        if(txt_group.equalsIgnoreCase(""))
        {
            btn_group.setVisibility(View.GONE);
        }
        if(txt_personType.equalsIgnoreCase(""))
        {
            btn_person.setVisibility(View.GONE);
        }
        // Labels are set on hidden buttons too; only the non-empty ones are visible.
        btn_userId.setText(txt_userId);
        btn_communcationNumber.setText(txt_communcationNumber);
        btn_Age.setText(txt_Age);
        btn_areaType.setText(txt_areaType);
        btn_allSource.setText(txt_allSource);

        btn_genderFilter.setText(txt_genderFilter);
        btn_language.setText(txt_language);
        btn_areaCode.setText(txt_areaCodeName);
        btn_group.setText(txt_groupName);
        btn_person.setText(txt_personType);

        // Counted only after the empty filters are hidden, so visibleChildCount matches the number
        // of clickable filter buttons.
        checkCountLayoutOfVisibleChild();


        btn_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter handler follows the same order: hide its button, clear its value,
                // reset paging, rebuild the URL with PageNumber 1, drop the adapter, fetch, then
                // update the strip count. Resetting before the URL is built is what puts page 1 in
                // the query.
                btn_person.setVisibility(View.GONE);
                // Clears the Perscate value only; txt_personType, which holds the label, is left
                // as it was.
                txt_personNameId="";
                resetPaging();

                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+ GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                // Detaching the adapter clears the rows immediately. movieList is already empty,
                // and a new adapter is set only if the response has rows.
                list.setAdapter(null);
                start();
                // Decrements visibleChildCount; removing the last visible filter hides the whole
                // strip.
                hideLayout();
            }

        });
        btn_userId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_userId.setVisibility(View.GONE);
                // After this the query sends an empty upid parameter.
                txt_userId="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+ GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_communcationNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_communcationNumber.setVisibility(View.GONE);
                // After this the query sends an empty communicationno parameter.
                txt_communcationNumber="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_Age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_Age.setVisibility(View.GONE);
                // Paging is reset before the ages are cleared. The order does not matter here
                // because both happen before the URL is built.
                resetPaging();
                // Both bounds are cleared together because a single button stands for the whole
                // age range, and the query sends empty minage and maxage.
                txt_minAge="";
                txt_maxAge="";
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });

        btn_areaType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_areaType.setVisibility(View.GONE);
                // After this the query sends an empty areatype parameter.
                txt_areaType="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_allSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_allSource.setVisibility(View.GONE);
                txt_allSource="";

                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_genderFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_genderFilter.setVisibility(View.GONE);
                // After this the query sends an empty gender parameter.
                txt_genderFilter="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_allSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_allSource.setVisibility(View.GONE);
                // After this the query sends an empty source parameter.
                txt_allSource="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });

        btn_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_language.setVisibility(View.GONE);
                // After this the query sends an empty language parameter.
                txt_language="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }

        });

        btn_areaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_areaCode.setVisibility(View.GONE);
                // The code is cleared; the area name shown on the button only mattered for the
                // label.
                txt_areaCode="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_group.setVisibility(View.GONE);
                // The group code is cleared and grporg is sent empty from now on.
                txt_group="";
                resetPaging();
                txt_urlFilter="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor="+ RequestType +"&mode=1&adminupid="+ GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&frmdate="+txt_fromDate+"&todate="+txt_toDate+"&PageNumber="+pageno+"&upid="+txt_userId+"&communicationno="+txt_communcationNumber+"&source="+txt_allSource+"&grporg="+txt_group+"&areatype="+txt_areaType+"&areacode="+txt_areaCode+"&minage="+txt_minAge+"&maxage="+txt_maxAge+"" +
                        "&language="+txt_language+
                        "&gender="+txt_genderFilter+"&Perscate="+txt_personNameId;
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });



        //************** to go to the Internet***************************
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // Allows any operation on the calling thread, which here is the UI thread. The fetch
        // itself still runs on the executor created in getUrl.
        StrictMode.setThreadPolicy(policy);

        //**************Geting the value ID or variable value first

        try {
            Intent i = getIntent();
            // getExtras() returns null when the intent has no extras, which throws here and falls
            // back to the default in the catch.
            value1 = i.getExtras().getString("Id");
        }catch (Exception e){
            value1="fromActionTaken";
        }


        // Must be created before the start() call below, which calls checkConnection on it.
        check = new ConnectionCheck(this); //to check Internet Connection!
        list = (ListView) findViewById(R.id.listView_admin_category);

        //****************************PAGINATION****************************
        list.setOnScrollListener(listScrollListener);
        //*******************************************************************
        start(); //start the program




    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

// ****************************PAGINATION****************************
    public void getUrl(final String url){
        // A new single-thread executor is made for each call. Calling shutdown right after submit
        // lets the submitted task finish and then ends the thread, so each request runs on its own
        // short-lived thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONParsing jsonParser = new JSONParsing();
                    // Fetching and parsing run off the UI thread. Any exception from either,
                    // including a missing key in any row, abandons the whole page and goes to the
                    // outer catch.
                    String json = jsonParser.getJSONStringFromUrl(url);

                    // The response body must be a JSON array; anything else throws into the outer
                    // catch.
                    final JSONArray jsonArray = new JSONArray(json);
                    JSONObject jsonObject = new JSONObject();
                    final ArrayList loaded = new ArrayList();
                    String lastId = "";

                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                        // getString throws if a key is absent, so every row must carry each of the
                        // keys read below.
                        String SenderUPID = jsonObject.getString("SenderUPID");
                        PostID = jsonObject.getString("ID");
                        String ContentType = jsonObject.getString("ContentType");
                        String Content = jsonObject.getString("Content");

                        String followCount = jsonObject.getString("followCount");
                        String DateTime = jsonObject.getString("DateTime");
                        String ContentUrl = jsonObject.getString("ContentUrl");
                        String Profilepic = jsonObject.getString("profilepic");
                        String ResponseID = jsonObject.getString("ResponseID");
                        String Source = jsonObject.getString("Source");
                        String IsShortlisted = jsonObject.getString("IsShortlisted");
                        String IsHidden = jsonObject.getString("IsHidden");
                        String IsBlocked = jsonObject.getString("IsBlocked");
                        String CommunicationNo = jsonObject.getString("CommunicationNo");
                        String PanchayatId = jsonObject.getString("PanchayatId");
                        String AssemblyId = jsonObject.getString("AssemblyId");
                        String DistrictId = jsonObject.getString("DistrictId");
                        String StateId = jsonObject.getString("StateId");
                        String Age = jsonObject.getString("Age");
                        String SubjectId = jsonObject.getString("SubjectId");
                        String AppId = jsonObject.getString("AppId");
                        String Name = jsonObject.getString("Name");
                        String FileType = jsonObject.getString("FileType");
                        String Language = jsonObject.getString("Language");
                        String ResponseType = jsonObject.getString("ResponseType");
                        String TopicId = jsonObject.getString("TopicId");
                        String Trail = jsonObject.getString("Trail");
                        // After the loop this holds the ID of the last row; the UI thread later
                        // tests it as checkValue.
                        lastId=jsonObject.getString("ID");
                        String Checked = jsonObject.getString("Checked");


                        // Action labels for the row, in this order: view profile; Unblock or block
                        // depending on IsBlocked ("Yes", compared ignoring case, gives Unblock);
                        // profile detail; forward; post to a social site.
                        ArrayList temp_mylist = new ArrayList();
                        if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
                            try{

                                temp_mylist.add(getResources().getString(R.string.view_profile));

                                if (IsBlocked.equalsIgnoreCase("Yes")) {
                                    temp_mylist.add(getResources().getString(R.string.Unblock));
                                } else {
                                    temp_mylist.add(getResources().getString(R.string.blockedUser));
                                }

                                temp_mylist.add(getResources().getString(R.string.profile_detail));
                                temp_mylist.add(getResources().getString(R.string.Forword));
                                temp_mylist.add(getResources().getString(R.string.post_at_social_site));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }else{


                            try{

                                temp_mylist.add(getResources().getString(R.string.view_profile));

                                if (IsBlocked.equalsIgnoreCase("Yes")) {
                                    temp_mylist.add(getResources().getString(R.string.Unblock));
                                } else {
                                    temp_mylist.add(getResources().getString(R.string.blockedUser));
                                }

                                temp_mylist.add(getResources().getString(R.string.profile_detail));
                                temp_mylist.add(getResources().getString(R.string.Forword));
                                temp_mylist.add(getResources().getString(R.string.post_at_social_site));
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }




                        // Rows whose ID is empty or contains No Record are not added to the list,
                        // but they still count towards j below.
                        if (lastId == null || lastId.equalsIgnoreCase("") || lastId.contains("No Record")) {

                        } else {
                            ViewInputGetSetAdmin input = new ViewInputGetSetAdmin(PostID, AppId, SenderUPID, Profilepic, Name, FileType, ContentType,
                                    Content, ContentUrl, followCount, Language, DateTime, ResponseType, ResponseID, Source,
                                    IsShortlisted, IsHidden, IsBlocked, TopicId, SubjectId,
                                    Trail, temp_mylist, Checked);
                            loaded.add(input);

                        }

                    }


                    // Copied to a final local so the UI-thread runnable can read it.
                    final String result = lastId;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Runs on the UI thread because it touches views and movieList. The
                            // dialog is called with 0 here, after start() called it with 1.
                            progressDialog1.show(0);
                            checkValue = result;
                            movieList.addAll(loaded);
                            // Counts raw array entries, skipped rows included; for example, two
                            // pages of 20 make j equal to 40.
                            j += jsonArray.length();



                            try {
                                //if response is not blank
                                if (checkValue == null || checkValue.equalsIgnoreCase("") || checkValue.contains("No Record")) {

                                } else {
                                    list.setVisibility(View.VISIBLE);
                                    NoRecord.setVisibility(View.GONE);
                                    //********************Retain scrolling position*****************************
                                    int currentPosition = list.getFirstVisiblePosition();
                                    list.setVerticalFadingEdgeEnabled(false);
                                    // load the data into the list and retain the scroll

                                    adapter = new MessageAdmin$CustomForAllTheLocalProblemList(MessageAdmin.this, MessageAdmin.this, movieList,metrics);

                                    list.setAdapter(adapter);
                                    //******************************************************************************

                                    list.setSelectionFromTop(currentPosition, 0);
                                    //******************************************************************************
                                    if(j % 20 == 0)
                                    {
                                        // A total that is a multiple of 20 is taken as a full last
                                        // page, so more rows may exist. For example, 40 loaded
                                        // rows re-enable loading, while 47 stop it.
                                        isScrollable = true;
                                    }
                                    else
                                    {
                                        isScrollable = false;
                                    }
                                }



                                // The response had nothing usable. A toast is shown on every page,
                                // and the empty panel only on the first.
                                if (checkValue == null || checkValue.equalsIgnoreCase("") || checkValue.contains("No Record")) {


                                    runOnUiThread(new Runnable() {
                                        public void run() {

                                            // pageno above 1 means earlier rows are on screen, so
                                            // the empty panel stays hidden and only the toast
                                            // reports that no more data came back.
                                            if(pageno > 1){
                                                NoRecord.setVisibility(View.GONE);
                                            }else {
                                                NoRecord.setVisibility(View.VISIBLE);
                                            }
                                            String msgId = getResources().getString(R.string.nodata);
                                            Toast.makeText(getBaseContext(), msgId, Toast.LENGTH_SHORT).show();
                                        }
                                    });


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } catch (Exception e) {

                    e.printStackTrace();
                    // On failure the dialog is still called with 0 and the no-data toast is shown.
                    // movieList, j and isScrollable are not touched here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog1.show(0);
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.nodata), Toast.LENGTH_SHORT).show();
                        }
                    });
                }


            }



        });
        executor.shutdown();


    }


    /**
     * Must run before the query URL is rebuilt so that PageNumber is 1. Clearing movieList and j
     * makes the next response replace the old rows, and restarts the multiple-of-20 test from
     * zero.
     */
    void resetPaging() {
        pageno = 1;
        j = 0;
        movieList.clear();
    }

    /**
     * Called once for each removed filter. For example, with three visible buttons, the third
     * removal brings the count to 0 and hides the strip.
     */
    public void hideLayout(){
        visibleChildCount--;
        if(visibleChildCount==0){
            horizontalParentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the given url in Chrome, or the Play Store page of Chrome
     * when Chrome is not installed.
     */

    public void openSpecificUrl(String url){
        // Set when any activity that can view text/html has a class name containing one of the two
        // matched fragments.
        boolean chromeExit =false;
        try {
            Log.i("URL ", "URL0000=================>" + url);

            Intent theIntent = new Intent(Intent.ACTION_VIEW);
            final PackageManager pm = getPackageManager();
            theIntent.setDataAndType(Uri.parse(url), "text/html");
            // Lists every activity that handles a view intent for this URL with type text/html.
            // The loop below only decides whether the matched browser is among them.
            List<ResolveInfo> appList = pm.queryIntentActivities(theIntent, 0);

            for (ResolveInfo temp : appList) {
                String name = temp.activityInfo.name;
                Log.d("AllAppCarrierList", "packageName " + temp.activityInfo.packageName + "   Name " + name);
                if (name.contains("chrome.Main") || name.contains("chrome.ChromeMobileApplication")) {
                    chromeExit = true;
                    Log.i("Chrome Exit", "True=================>");
                } else {
                    Log.i("Chrome Exit", "False++++++++++++++++++++");
                }
            }



            if (chromeExit) {
                Log.i("chromeExistOrNot", "True=================>");
                Log.i("URL ", "URL1111=================>" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Targets the browser component directly, so no app chooser is shown.
                intent.setComponent(new ComponentName("com.android.chrome",
                        "com.google.android.apps.chrome.Main"));
                intent.setDataAndType(uri, "text/html");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } else {
                Log.i("Chrome Exit", "Not Exit================AAAAAAAAAAAAAA111111=>");
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens the browser's store listing instead; the given URL itself is not opened in
                // this branch.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
                startActivity(i);
            }
        }catch (Exception e){
            // Failures, such as no activity being able to handle the intent, are printed and
            // otherwise ignored.
            e.printStackTrace();
        }
    }


    /**
     * Starting point for every fetch. With a connection it creates the dialog on first use, shows
     * it with 1 and passes the current txt_urlFilter to getUrl. Without a connection it only shows
     * a toast and leaves the list and paging fields as they are.
     */
    public void start(){
        if (check.checkConnection()) {
            // show dialog
            if (progressDialog1 == null) {
                progressDialog1 = new CustomDialogClass(this);
            }

            progressDialog1.show(1);
            try {
                getUrl(txt_urlFilter); //hit the link
            }catch(Exception e){
                e.printStackTrace();
            }
        } else {
            //no internet Connection
            Toast.makeText(this, getResources().getString(R.string.help_no_internet), Toast.LENGTH_SHORT).show();
        }


    }
}
