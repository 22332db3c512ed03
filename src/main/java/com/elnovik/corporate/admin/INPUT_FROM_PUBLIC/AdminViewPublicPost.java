/*
 * Shows an admin a paged list of public posts fetched from a web service, filtered by values saved
 * earlier in the "FilterHeaderData" preferences. onCreate reads those values, shows one button per
 * non-empty filter, and calls start(), which checks the connection, opens a progress dialog and
 * hands txt_urlFilter to getUrl. getUrl downloads and parses a JSON array on a single background
 * thread and turns each object into a ViewInputGetSetAdmin row with an action menu. It then
 * appends the rows to movieList on the UI thread and rebuilds the adapter. Clicking a filter
 * button drops that filter: it resets paging, clears the field, rebuilds the URL from the
 * remaining fields and fetches page 1 again. pageno, itemsLoaded, movieList and txt_urlFilter are
 * shared by all these paths, so a new query must reset them before its URL is built.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import GlobalValue.GlobalValue;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminViewPublicPost extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Built anew from the whole movieList after every successful page, never updated in place.
     */
    AdminViewPublicPost$CustomForAllTheLocalProblemList adapter;
    /**
     * Replaced on every start(); getUrl's UI step calls show(0) on whichever instance the field
     * holds when that step runs.
     */
    CustomDialogClass progressDialog1;
    /**
     * Filter buttons; each is hidden in onCreate when its stored value is empty, and hidden again
     * when clicked to drop that filter.
     */
    Button btn_userId, btn_communcationNumber, btn_Age, btn_areaType, btn_allSource, btn_genderFilter, btn_language, btn_areaCode,
            btn_person, btn_urlFilter, btn_group, btn_maxAge, btn_option, btn_usercall;
    String txt_source, txt_minAge, txt_maxAge, mobileValidate = "";
    /**
     * Set after each page from itemsLoaded % 20; true means the last response could have been a
     * full page.
     */
    boolean isScrollable = false;
    String RequestType;
    /**
     * Page sent as PageNumber; 1 after resetResults and raised by LoadMorePressed. Values above 1
     * keep earlier rows visible when a page reports no record.
     */
    int pageno = 1;
    /**
     * Current filter values sent in the query; an empty string means the filter is off and its
     * button is hidden.
     */
    String txt_userId, txt_communcationNumber, txt_Age, txt_areaType, txt_allSource, txt_genderFilter, txt_language, txt_areaCode, txt_group, txt_personType;
    /**
     * Number of filter buttons still shown; counted once by checkCountLayoutOfVisibleChild and
     * lowered by hideLayout.
     */
    int visibleChildCount = 0;
    /**
     * This is a running total across every page and is reset only when a filter is removed. The page-size
     * test in getUrl uses it: 40 rows after two full pages gives 40 % 20 == 0, so more may follow,
     * while 45 does not.
     */
    int itemsLoaded = 0;
    /**
     * Rows of every page loaded so far for the current filters, in arrival order; cleared only by
     * resetResults.
     */
    List movieList;
    ListView list;
    /**
     * PostID holds the ID of the last row parsed, and the UI step compares it with "No Record" to
     * detect an empty page.
     */
    String Result, PostID, status;
    int spinnerBlockUnblockCheck;
    LinearLayout NoRecord;
    LinearLayout filterdata;
    LatLongAndLscCellId longAndLscCellId;
    /**
     * txt_urlFilter is the full request URL that start() fetches: first the one stored in
     * preferences, then one rebuilt by a filter removal or by LoadMorePressed.
     */
    String txt_fromDate, txt_toDate, txt_areaCodeName, txt_urlFilter, Id;
    ArrayList BLocked, checkedValue;
    HorizontalScrollView horizontalParentLayout;
    private TextView header;
    String value1 = "fromActionTaken", txt_personNameId = "";
    String txt_groupName, checkValue = "";
    boolean bool;
    DisplayMetrics metrics;
    ConnectionCheck check;
    String mode = "2";

    /**
     * Adds one to visibleChildCount for each VISIBLE child of the filter container; GONE and
     * INVISIBLE children add nothing. It does not reset the count first, so it runs once, in
     * onCreate, after the empty filters are hidden: ten children with seven GONE give a count of
     * 3.
     */
    public void checkCountLayoutOfVisibleChild() {
        LinearLayout group = (LinearLayout) findViewById(R.id.horizontalScrollViewCantainerLayout);
        int childCount = group.getChildCount();
        int remainingCount = childCount;
        for (int i = 0; i < childCount; i++) {

            View view = group.getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                remainingCount--;
            } else if (view.getVisibility() == View.VISIBLE) {
                visibleChildCount++;
            }
        }
    }

    /**
     * Downloads src and decodes it into a Bitmap on the calling thread, blocking until done. The
     * nested finally blocks close the stream and then disconnect, even when decoding throws. Any
     * IOException, from a malformed URL to a failed read, gives null; BitmapFactory also returns
     * null for data it cannot decode.
     */
    protected Bitmap getBitmapFromURL(String src) {
        try {
            java.net.URL url = new java.net.URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches and parses ServerURL on a fresh single-thread executor, then posts the outcome to
     * the UI thread; start() has already shown the progress dialog. Rows are appended to movieList
     * rather than replacing it, so a new query must call resetResults first.
     */
    public void getUrl(final String ServerURL) {
        final ExecutorService taskPool = Executors.newSingleThreadExecutor();
        taskPool.submit(new Runnable() {
            @Override
            public void run() {

                try {
                    JSONParsing ruc = new JSONParsing();
                    String BodyContent = ruc.getJSONStringFromUrl(ServerURL);
                    // The body must be a JSON array. Anything else throws a JSONException, which
                    // is caught below, where the dialog is closed and a message is shown.
                    JSONArray json = new JSONArray(BodyContent);

                    JSONObject json_data = new JSONObject();
                    final List rows = new ArrayList();
                    // getString throws when a key is absent. One incomplete row ends the loop, and
                    // the rows parsed so far are discarded.
                    for (int i = 0; i < json.length(); i++) {
                        String SenderId, Content, ContentType = "", ContentUrl, ProfilePic, Date, FileType, followcount1;
                        final String TopicId, SubjectId, Language, ResponseId, ResponseType, Source, Trail, Extra1, Extra2, Extra3, Extra4, IsShortlisted, checked;

                        // Counted per row before its fields are read, so it sums rows across every
                        // page since the last reset.
                        itemsLoaded++;
                        json_data = json.getJSONObject(i);

                        SenderId = json_data.getString("SenderUPID");
                        PostID = json_data.getString("ID");
                        String AppId = json_data.getString("AppId");
                        ProfilePic = json_data.getString("profilepic");
                        FileType = json_data.getString("FileType");
                        ContentType = json_data.getString("ContentType");
                        Content = json_data.getString("Content");
                        ContentUrl = json_data.getString("ContentUrl");
                        followcount1 = json_data.getString("followCount");
                        Date = json_data.getString("DateTime");
                        String Topic = json_data.getString("Name");
                        // Joins name and time: Name "A" and DateTime "B" give the topic "A-B".
                        Topic = Topic + "-" + Date;
                        ResponseId = json_data.getString("ResponseID");
                        Source = json_data.getString("Source");
                        IsShortlisted = json_data.getString("IsShortlisted");
                        String IsHidden = json_data.getString("IsHidden");
                        String IsBlocked = json_data.getString("IsBlocked");
                        SubjectId = json_data.getString("SubjectId");
                        // These values are not kept, but each getString still throws when its key
                        // is missing, so a row without them fails the whole page.
                        json_data.getString("CommunicationNo");
                        json_data.getString("PanchayatId");
                        json_data.getString("AssemblyId");
                        json_data.getString("DistrictId");
                        json_data.getString("StateId");
                        json_data.getString("Age");
                        TopicId = json_data.getString("TopicId");
                        Language = json_data.getString("Language");
                        ResponseType = json_data.getString("ResponseType");
                        Trail = json_data.getString("Trail");
                        Extra1 = json_data.getString("Extra1");
                        Extra2 = json_data.getString("Extra2");
                        Extra3 = json_data.getString("Extra3");
                        Extra4 = json_data.getString("Extra4");
                        checked = json_data.getString("Checked");
                        // Menu entries in order: a header, Block or Unblock, User profile, Create
                        // invitation, Write message. Both branches build the same five positions;
                        // only the source of the header text differs.
                        ArrayList cat_list = new ArrayList();
                        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                            try {
                                cat_list.add(getResources().getString(R.string.menu_option));
                                // IsBlocked "Yes" in any letter case offers Unblock; any other
                                // value offers Block.
                                if (IsBlocked.equalsIgnoreCase("Yes")) {
                                    cat_list.add(getResources().getString(R.string.menu_Unblock));
                                } else {
                                    cat_list.add(getResources().getString(R.string.menu_Block));
                                }
                                cat_list.add(getResources().getString(R.string.UserProfile));
                                cat_list.add(getResources().getString(R.string.CreateInvit));
                                cat_list.add(getResources().getString(R.string.writeMsg));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            cat_list.add("Option");
                            if (IsBlocked.equalsIgnoreCase("Yes")) {
                                cat_list.add(getResources().getString(R.string.menu_Unblock));
                            } else {
                                cat_list.add(getResources().getString(R.string.menu_Block));
                            }
                            cat_list.add(getResources().getString(R.string.UserProfile));
                            cat_list.add(getResources().getString(R.string.CreateInvit));
                            cat_list.add(getResources().getString(R.string.writeMsg));

                        }
                        ViewInputGetSetAdmin select = new ViewInputGetSetAdmin(PostID, AppId, SenderId, ProfilePic, Topic, FileType,
                                ContentType, Content, ContentUrl, followcount1,
                                Language, Date, ResponseType, ResponseId, Source, IsShortlisted,
                                IsHidden, IsBlocked, TopicId, SubjectId, Trail, Extra1, Extra2, Extra3, cat_list, checked, Extra4);
                        rows.add(select);
                    }
                    // View and movieList changes all happen here on the UI thread; rows stays
                    // local until then, so a parse failure leaves movieList unchanged.
                    AdminViewPublicPost.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // show(0) follows the show(1) made in start(), on both the success and
                            // the failure path.
                            progressDialog1.show(0);
                            movieList.addAll(rows);
                            // The check uses the ID of the last row parsed, so a page whose final
                            // row carries "No Record" takes this branch.
                            if (PostID.equalsIgnoreCase("No Record")) {
                                // On later pages the earlier rows are still on screen, so the
                                // empty placeholder is shown only for page 1.
                                if (pageno > 1) {
                                    NoRecord.setVisibility(View.GONE);
                                } else {
                                    NoRecord.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.NoMoreRecord), Toast.LENGTH_SHORT).show();
                            } else {
                                NoRecord.setVisibility(View.GONE);
                                // The first visible position is read before the adapter is
                                // replaced and restored after, so appending a page does not scroll
                                // the list back to the top.
                                final int index = list.getFirstVisiblePosition();
                                list.setVerticalFadingEdgeEnabled(false);
                                // The adapter is rebuilt over the whole movieList rather than told
                                // about the new rows.
                                adapter = new AdminViewPublicPost$CustomForAllTheLocalProblemList(AdminViewPublicPost.this, AdminViewPublicPost.this, movieList, metrics);
                                list.setAdapter(adapter);
                                list.setSelectionFromTop(index, 0);
                                // a full page of 20 items means more may follow
                                if (itemsLoaded % 20 == 0) {
                                    isScrollable = true;
                                } else {
                                    isScrollable = false;
                                }
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AdminViewPublicPost.this.runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog1.show(0);
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.Not_Working), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // shutdown() lets the worker thread end once the submitted task finishes, without
        // cancelling that task.
        taskPool.shutdown();

    }

    /**
     * Called after a filter button has been hidden; when the count reaches zero the whole filter
     * strip is hidden. With three buttons shown, the third removal brings the count to 0.
     */
    public void hideLayout() {
        visibleChildCount--;
        if (visibleChildCount == 0)
            horizontalParentLayout.setVisibility(View.GONE);
    }

    /**
     * Starts a fresh query: page 1, a zero row total and no rows. Filter handlers call it before
     * building the URL, so the PageNumber in that URL is 1.
     */
    void resetResults() {
        pageno = 1;
        itemsLoaded = 0;
        movieList.clear();
    }

    /**
     * Requests the next page with the current filters. resetResults is not called, so the new rows
     * append to movieList; after page 1, pageno becomes 2 and PageNumber=2 is sent.
     */
    View.OnClickListener LoadMorePressed = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The page counter advances only when the connection check below passes.
            if (check.checkConnection()) {
                pageno++;
                try {
                    txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor="+RequestType+"&mode=2&adminupid="
                            + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                            + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                            + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                            + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage="
                            + txt_maxAge + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;
                    // start() checks the connection again before fetching.
                    start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(AdminViewPublicPost.this, getResources().getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.visible_post_list);
        // The location object is read once; every URL built later takes its protocol data from
        // this same instance.
        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        Intent i = getIntent();
        // The launching intent must carry "RequestType"; without it getStringExtra returns null
        // and toString throws, ending onCreate.
        RequestType = i.getStringExtra("RequestType").toString();
        horizontalParentLayout = (HorizontalScrollView) findViewById(R.id.horizontalParentLayout);
        btn_userId = (Button) findViewById(R.id.btn_userId);
        btn_communcationNumber = (Button) findViewById(R.id.btn_communcationNumber);
        btn_Age = (Button) findViewById(R.id.btn_Age);
        NoRecord = (LinearLayout) findViewById(R.id.layNoRecord);
        btn_areaType = (Button) findViewById(R.id.btn_areaType);
        btn_allSource = (Button) findViewById(R.id.btn_allSource);
        btn_genderFilter = (Button) findViewById(R.id.btn_genderFilter);
        btn_language = (Button) findViewById(R.id.btn_language);
        btn_areaCode = (Button) findViewById(R.id.btn_AreaCode);
        btn_group = (Button) findViewById(R.id.btn_group);
        btn_person = (Button) findViewById(R.id.btn_personType);
        header = (TextView) findViewById(R.id.txtView_header);
        header.setText(getResources().getString(R.string.ViewDetail));
        NoRecord.setVisibility(View.GONE);
        // Created before any fetch so that getUrl's UI step can append to it.
        movieList = new ArrayList();
        // Filters come from the "FilterHeaderData" preferences; a missing key reads as an empty
        // string, which means the filter is off.
        SharedPreferences filterData = getSharedPreferences("FilterHeaderData", Context.MODE_PRIVATE);
        txt_personType = filterData.getString("applypersonType", "");
        txt_userId = filterData.getString("userId", "");
        txt_communcationNumber = filterData.getString("communcationNumber", "");
        txt_minAge = filterData.getString("minAge", "");
        txt_maxAge = filterData.getString("maxAge", "");
        // Button text for age, e.g. minAge "18" and maxAge "35" give "18 to 35 year".
        txt_Age = txt_minAge + " to " + txt_maxAge + " year";
        txt_areaType = filterData.getString("areaType", "");
        txt_allSource = filterData.getString("allSource", "");
        txt_genderFilter = filterData.getString("genderFilter", "");
        txt_language = filterData.getString("language", "");
        txt_areaCode = filterData.getString("areaCode", "");
        txt_group = filterData.getString("group", "");
        txt_fromDate = filterData.getString("Fromdate", "");
        txt_toDate = filterData.getString("ToDate", "");
        txt_areaCodeName = filterData.getString("areaCodeName", "");
        txt_groupName = filterData.getString("applyGroupName", "");
        // The first fetch uses this stored URL unchanged; the fields above matter only once a URL
        // is rebuilt.
        txt_urlFilter = filterData.getString("urlFilter", "");
        // txt_personNameId is the value sent as Perscate, while txt_personType serves only as the
        // button's label and its visibility test.
        txt_personNameId = filterData.getString("PersonType", "");
        if (txt_userId.equalsIgnoreCase("")) {
            btn_userId.setVisibility(View.GONE);
        }
        if (txt_communcationNumber.equalsIgnoreCase("")) {
            btn_communcationNumber.setVisibility(View.GONE);
        }
        // The age button depends only on minAge; an empty maxAge alone does not hide it.
        if (filterData.getString("minAge", "").equalsIgnoreCase("")) {
            btn_Age.setVisibility(View.GONE);
        }
        if (txt_areaType.equalsIgnoreCase("")) {
            btn_areaType.setVisibility(View.GONE);
        }
        if (txt_allSource.equalsIgnoreCase("")) {
            btn_allSource.setVisibility(View.GONE);
        }
        if (txt_genderFilter.equalsIgnoreCase("")) {
            btn_genderFilter.setVisibility(View.GONE);
        }
        if (txt_language.equalsIgnoreCase("")) {
            btn_language.setVisibility(View.GONE);
        }
        if (txt_areaCode.equalsIgnoreCase("")) {
            btn_areaCode.setVisibility(View.GONE);
        }
        if (txt_group.equalsIgnoreCase("")) {
            btn_group.setVisibility(View.GONE);
        }
        if (txt_personType.equalsIgnoreCase("")) {
            btn_person.setVisibility(View.GONE);
        }


        btn_userId.setText(txt_userId);
        btn_communcationNumber.setText(txt_communcationNumber);
        btn_Age.setText(txt_Age);
        btn_areaType.setText(txt_areaType);
        btn_allSource.setText(txt_allSource);
        btn_genderFilter.setText(txt_genderFilter);
        btn_language.setText(txt_language);
        // The area and group buttons show names, while their visibility and the query use the
        // codes txt_areaCode and txt_group.
        btn_areaCode.setText(txt_areaCodeName);
        btn_group.setText(txt_groupName);
        btn_person.setText(txt_personType);
        // Counted only after the empty filters are hidden above, so the count equals the buttons
        // left showing.
        checkCountLayoutOfVisibleChild();
        // Each filter handler keeps the same order: reset paging, hide the button, clear the
        // field, rebuild the URL from all remaining fields, empty the list view, fetch, then lower
        // the visible count. Clearing the field before the URL is built is what drops the filter
        // from the query.
        btn_person.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_person.setVisibility(View.GONE);
                txt_personNameId = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                // Clearing the adapter empties the screen at once while the new page loads.
                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_userId.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_userId.setVisibility(View.GONE);
                txt_userId = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });

        btn_communcationNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_communcationNumber.setVisibility(View.GONE);
                txt_communcationNumber = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_Age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_Age.setVisibility(View.GONE);
                // Age is one filter: both bounds are cleared together, so empty minage and maxage
                // are sent.
                txt_minAge = "";
                txt_maxAge = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_areaType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_areaType.setVisibility(View.GONE);
                txt_areaType = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_allSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_allSource.setVisibility(View.GONE);
                txt_allSource = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_genderFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_genderFilter.setVisibility(View.GONE);
                txt_genderFilter = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_allSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_allSource.setVisibility(View.GONE);
                txt_allSource = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate
                        + "&todate=" + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge + "&language="
                        + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_language.setVisibility(View.GONE);
                txt_language = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_areaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_areaCode.setVisibility(View.GONE);
                txt_areaCode = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });
        btn_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resetResults();
                btn_group.setVisibility(View.GONE);
                txt_group = "";
                txt_urlFilter = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + RequestType + "&mode=2&adminupid="
                        + GlobalValue.User_Id + "&appid=" + GlobalValue.AppId + "&frmdate=" + txt_fromDate + "&todate="
                        + txt_toDate + "&PageNumber=" + pageno + "&upid=" + txt_userId + "&communicationno="
                        + txt_communcationNumber + "&source=" + txt_allSource + "&grporg=" + txt_group + "&areatype="
                        + txt_areaType + "&areacode=" + txt_areaCode + "&minage=" + txt_minAge + "&maxage=" + txt_maxAge
                        + "&language=" + txt_language + "&gender=" + txt_genderFilter + "&Perscate=" + txt_personNameId;

                list.setAdapter(null);
                start();
                hideLayout();
            }
        });

        // Lifts the thread policy for this UI thread, so blocking network or disk calls made on
        // it, such as a direct call to getBitmapFromURL, are not flagged; getUrl runs on its own
        // thread anyway.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try {
            // getExtras() returns null when the intent has no extras, and the catch then falls
            // back to "fromActionTaken"; a missing "Id" key gives null instead.
            value1 = getIntent().getExtras().getString("Id");
        } catch (Exception e) {
            value1 = "fromActionTaken";
        }
        // check must exist before start(), which calls checkConnection.
        check = new ConnectionCheck(AdminViewPublicPost.this);
        list = (ListView) findViewById(R.id.listView_visibleProblem);
        list.setOnScrollListener(listScrollListener);


        // The first fetch starts before metrics is filled. The adapter that uses metrics is built
        // only in code posted to the UI thread, which runs after onCreate returns.
        start();

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Both callbacks are empty; the next page is fetched through LoadMorePressed, which builds
     * that page's URL.
     */
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Shows a new progress dialog and fetches txt_urlFilter only when a connection is found.
     * Otherwise only a toast appears, so a filter removal made offline leaves the list empty with
     * paging reset.
     */
    public void start() {
        if (check.checkConnection()) {
            progressDialog1 = new CustomDialogClass(this);
            progressDialog1.show(1);
            try {
                getUrl(txt_urlFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show();
        }

    }

    /** Opens the dialer when the phone dialog cannot be shown. */
    public void Phone() { startActivity(new Intent(Intent.ACTION_DIAL)); }

    /** Tells the admin that the sender's profile cannot be shown. */
    public void PhoneProfile() { Toast.makeText(this, getResources().getString(R.string.Not_Working), Toast.LENGTH_SHORT).show(); }
}
