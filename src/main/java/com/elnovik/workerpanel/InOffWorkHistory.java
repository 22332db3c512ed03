/*
 * Shows a paged list of worker history records loaded as JSON arrays from a web service. onCreate
 * reads a mode and a base URL from the launching Intent. Modes "12" and "13" hide the date search
 * and load pages straight from that URL. Other modes load nothing until the user picks from/to
 * dates and presses search, which builds a query URL. Every request goes through URl, which checks
 * the network, to ResponceUrl, which appends rows to listValue, rebuilds the adapter and decides
 * whether more pages exist; the scroll listener then asks for the next page, with pageNumber,
 * itemCount and listValue as the shared paging state.
 */
package com.elnovik.workerpanel;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InOffWorkHistory extends Activity implements View.OnClickListener {

    /**
     * value holds the "Mode" extra and chooses the header text, the row layout and whether paging
     * uses url or the date query; ProfilePic is overwritten by each parsed row.
     */
    String ProfilePic, value;
    LinearLayout layout_no_record,layout_linear_search_by_date;
    ListView listdata;
    TextView edt_date_initial, edt_date_final, haeder_actiontaken;
    private TextView txt_from, txt_to;
    CustomClassOfDuty adapter1;
    SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private Button btn_seach_by_date;
    private TextView txt_header;
    /**
     * Rows accumulate here across pages and are cleared only by a new date search.
     */
    List listValue;
    /**
     * Page numbers start at 1; the scroll listener raises this before a request and the error
     * listener lowers it again after a failure.
     */
    int pageNumber = 1;
    /**
     * Base URL for modes 12 and 13; the page number is concatenated directly onto its end, so page
     * 2 becomes url + "2".
     */
    String url = "";
    /**
     * Counts every array element received across all pages, including skipped sentinel rows and
     * rows that fail to parse; it is compared with the last visible position and checked against
     * multiples of 20.
     */
    int itemCount;
    /**
     * True only when the last response left itemCount at a non-zero multiple of 20, which is taken
     * to mean a full page and possibly more.
     */
    boolean isScrollable = false;

    /**
     * Returns true only when both date fields are non-blank after trimming; the format and the
     * order of the two dates are not checked.
     */
    private boolean checkDate() {
        if (edt_date_initial.getText().toString().trim().equals("") || edt_date_final.getText().toString().trim().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    private CustomDialogClass progressDialog1;

    /**
     * show(0) is what this dialog class is given to close it; clearing the reference makes later
     * calls from the response, error or onDestroy paths do nothing.
     */
    final void hidePDialog() {
        if (progressDialog1 != null) {
            progressDialog1.show(0);
            progressDialog1 = null;
        }
    }

    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads more only when scrolling stops at the last row; with 20 rows loaded, itemCount
            // is 20 and a last visible position of 19 triggers the next page.
            if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= itemCount - 1 && isScrollable) {
                if (ConnectionCheck.isNetworkAvailable(InOffWorkHistory.this)) {
                    // Raised before the URL is built so the request carries the next page; a
                    // failed request steps it back.
                    pageNumber = pageNumber + 1;

                    // The executor only posts the request back to the UI thread, so the Volley
                    // request is still queued from the main thread; shutdown lets the executor's
                    // thread end once that single task has run.
                    if (value.equals("12") || value.equals("13")) {
                        layout_linear_search_by_date.setVisibility(View.GONE);
                        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                        newSingleThreadExecutor.submit(new Runnable() {
                            @Override
                            public void run() {
                                InOffWorkHistory.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run () {

                                        URl(url+pageNumber);
                                    }
                                });
                            }
                        });
                        newSingleThreadExecutor.shutdown();
                    } else {
                        try {
                            // The query is rebuilt from whatever the date fields show now, so
                            // dates changed without pressing search apply to the next page;
                            // encoding is needed because dd/MM/yyyy contains slashes.
                            String urlWorkHistory = "http://panel-service.example/service.aspx?Requestfor=66&Mode=" + value + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&fromdate=" + URLEncoder.encode(edt_date_initial.getText().toString(), "UTF-8") + "&todate=" + URLEncoder.encode(edt_date_final.getText().toString(), "UTF-8") + "&PageNo=" + pageNumber;

                            URl(urlWorkHistory);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a network, pageNumber is left unchanged, so a later scroll retries
                    // the same page.
                    Toast.makeText(InOffWorkHistory.this, getResources().getString(R.string.urInternetIsNotWorking), Toast.LENGTH_SHORT).show();
                }
            }
        }


        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };


    /**
     * Both fields start at today so a search works without opening a picker; dateFormatter must
     * already be set.
     */
    private void setCurrentDate() {
        final Date currentDate = new Date(System.currentTimeMillis());
        String displayDate = dateFormatter.format(currentDate);
        edt_date_initial.setText(displayDate);
        edt_date_final.setText(displayDate);

    }

    /**
     * Both pickers open on today's date; the chosen month is zero-based, as Calendar.set expects,
     * so it is passed through unchanged.
     */
    private void setDateTimeField() {
        final Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_date_initial.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_date_final.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worker_regulation_pending);

        Intent intent = getIntent();
        // getExtras() is used without a check, and a missing "Mode" extra makes the later
        // value.equals calls throw.
        value = intent.getExtras().getString("Mode");
        url= intent.getExtras().getString("URL");



        intent.getExtras().getString("BannerName");
        layout_linear_search_by_date = (LinearLayout) findViewById(R.id.layout_linear_search_by_date);
        listdata = (ListView) findViewById(R.id.googleMap);

        edt_date_initial = (TextView) findViewById(R.id.edt_date_initial);

        edt_date_final = (TextView) findViewById(R.id.edt_date_final);
        txt_from = (TextView) findViewById(R.id.txt_from);
        txt_to = (TextView) findViewById(R.id.txt_to);
        btn_seach_by_date = (Button) findViewById(R.id.btn_seach_by_date);
        txt_header = (TextView) findViewById(R.id.haeder_actiontaken);
        layout_no_record = (LinearLayout) findViewById(R.id.layout_no_record);
        listValue = new ArrayList();


        txt_from.setText(R.string.wrkr_dash_From);
        txt_to.setText(R.string.wrkr_dash_To);
        btn_seach_by_date.setText(R.string.search);


        // Any mode not listed here keeps the header text from the layout.
        if (value.equals("8")) {
            txt_header.setText(R.string.lv_approve);
        } else if (value.equals("9")) {
            txt_header.setText(R.string.lv_disapprove);
        } else if (value.equals("10")) {
            txt_header.setText(R.string.lv_pending);
        } else if (value.equals("11")) {
            txt_header.setText(R.string.lv_approve);
        } else if (value.equals("12")) {
            txt_header.setText(R.string.exp_pending);
        } else if (value.equals("13")) {
            txt_header.setText(R.string.Iworkworker);
        }


        // Must be created before setCurrentDate and setDateTimeField, which both format dates with
        // it.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        setCurrentDate();        //Setting Current Date to EditText View
        setDateTimeField();

        edt_date_initial.setOnClickListener(this);
        edt_date_final.setOnClickListener(this);
        btn_seach_by_date.setOnClickListener(this);

        // Only modes 12 and 13 load at start, always from page 1.
        if (value.equals("12") || value.equals("13")) {
            layout_linear_search_by_date.setVisibility(View.GONE);
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            newSingleThreadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    InOffWorkHistory.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run () {
                            pageNumber = 1;
                            URl(url + pageNumber);
                        }
                    });
                }
            });
            newSingleThreadExecutor.shutdown();
        }

        listdata.setOnScrollListener(listScrollListener);
    }

    public void ResponceUrl(String url) {

        Log.e("UrlSearch", "Url===================>>>>>>>>>>>>>" + url);

        // A new dialog is made for each request; a previous one still referenced is replaced, not
        // closed.
        progressDialog1 = new CustomDialogClass(InOffWorkHistory.this);
        progressDialog1.show(1);
        JsonArrayRequest jsonVolleyRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response) {

                hidePDialog();
                for (int i = 0; i < response.length(); i++) {

                    try {
                        // Counted before getJSONObject, so an element that fails to parse still
                        // counts toward itemCount.
                        itemCount++;
                        JSONObject obj = response.getJSONObject(i);
                        ProfilePic = obj.getString("ProfilePic");
                        String post = obj.getString("UserName");
                        String UserDate = obj.getString("Date_time");
                        String actiontaken = obj.getString("status");
                        String uPID = obj.getString("UPID");
                        String id = obj.getString("Id");


                        // A first element whose five fields all read "No Record" marks an empty
                        // result. On page 1, itemCount goes back to 0 so the empty layout appears.
                        // On a later page it keeps its increment: 20 becomes 21, which is not a
                        // multiple of 20, so paging stops.
                        if (i == 0 && ProfilePic.equalsIgnoreCase("No Record") && post.equalsIgnoreCase("No Record")
                                && UserDate.equalsIgnoreCase("No Record") && actiontaken.equalsIgnoreCase("No Record") && id.equalsIgnoreCase("No Record")) {

                            if(pageNumber==1)
                                itemCount = 0;
                        } else {
                            GetSetterForWorker setValue = new GetSetterForWorker(ProfilePic, UserDate, actiontaken, post, "", "", uPID, id, "");
                            listValue.add(setValue);
                            Log.e("WORKER List", "Check List value------------->>>>>>>>>>" + setValue);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                try {
                    // The adapter is rebuilt from the whole list on every response, and the first
                    // visible position is restored so the list does not jump back to the top.
                    int currentPosition = listdata.getFirstVisiblePosition();

                    // Modes 8 and 9 use the regulation row layout; all other modes use the
                    // out-of-duty layout.
                    if (value.trim().equals("8") || value.trim().equals("9") ) {
                        adapter1 = new CustomClassOfDuty(InOffWorkHistory.this, R.layout.custom_layout_regulation_pendings, listValue);
                    }
                    else {
                        adapter1 = new CustomClassOfDuty(InOffWorkHistory.this, R.layout.custom_layout_out_of_duty, listValue);
                    }

                    listdata.setAdapter(adapter1);

                    listdata.setSelectionFromTop(currentPosition, 0);

                    // With 20 rows per page, itemCount 40 keeps paging on and 47 turns it off; 0
                    // on page 1 shows the no-record layout, which only a new search hides again.
                    if(itemCount>=1) {
                        if (itemCount % 20 == 0) {
                            isScrollable = true;
                        } else {
                            isScrollable = false;
                        }
                    }else{
                        if(itemCount == 0 && pageNumber == 1) {
                            layout_no_record.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is closed on failure too, otherwise it would stay visible with
                // nothing left to close it.
                hidePDialog();
                if (pageNumber > 1)
                    pageNumber--;   // the next scroll asks for the failed page again
                Toast.makeText(InOffWorkHistory.this, getResources().getString(R.string.Internet_speed_is_slow), Toast.LENGTH_SHORT).show();
            }
        });

        AppController.getInstance().addToRequestQueue(jsonVolleyRequest);
    }


    /**
     * Checks the network first; an exception while building or queuing the request is reported
     * with the slow-internet message rather than propagated.
     */
    public void URl(String url) {
        if (ConnectionCheck.isNetworkAvailable(this)) {
            try {
                ResponceUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getResources().getString(R.string.Internet_speed_is_slow), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.urInternetIsNotWorking), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            //-----------------------Date Picker-----------------------------------------
            case R.id.edt_date_initial:
                fromDatePickerDialog.show();
                break;

            case R.id.edt_date_final:
                toDatePickerDialog.show();
                break;

            case R.id.btn_seach_by_date:
                if (new ConnectionCheck(InOffWorkHistory.this).checkConnection()) {
                    if (checkDate()) {
                        layout_no_record.setVisibility(View.GONE);
                        // A new search resets all paging state and detaches the adapter so old
                        // rows vanish before the first page of the new range arrives.
                        listValue.clear();
                        pageNumber =1;
                        itemCount = 0;
                        listdata.setAdapter(null);
                        try {
                            String urlWorkHistory = "http://panel-service.example/service.aspx?Requestfor=66&Mode=" + value + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&fromdate=" + URLEncoder.encode(edt_date_initial.getText().toString(), "UTF-8") + "&todate=" + URLEncoder.encode(edt_date_final.getText().toString(), "UTF-8") + "&PageNo=" + pageNumber;
                            URl(urlWorkHistory);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showToast(getResources().getString(R.string.ur_please_enter_valid_date));
                    }
                } else {
                    showToast(getResources().getString(R.string.urInternetIsNotWorking));
                }

                break;
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still referenced when a request has not yet finished.
        hidePDialog();
    }
}
