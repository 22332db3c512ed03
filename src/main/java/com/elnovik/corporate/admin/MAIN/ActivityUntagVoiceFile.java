/*
 * Lists untagged voice files recorded between two dd/MM/yyyy dates, fetched one page at a time
 * from a service URL. The search button checks the dates and connectivity, resets the shared list
 * and page counter, and requests page 1 through downloadVoiceFiles. That method runs
 * VoiceFilesDownloader off the UI thread, appends the result to ivrFiles, and rebuilds the
 * adapter. The scroll listener requests the next page when the list comes to rest on its last row
 * and the previous page was full. The fields ivrFiles, pageNumber, isScrollable and
 * progressDialog1 are shared by these paths.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class ActivityUntagVoiceFile extends Activity implements View.OnClickListener {
    private Button btn_search_by_date;
    private TextView txt_from;
    private TextView txt_to;
    TextView edt_date_initial, edt_date_final;
    private DatePickerDialog btnDateInitial;
    private DatePickerDialog btnDateFinal;
    SimpleDateFormat dateFormatter;
    /**
     * Being static final with a non-constant part, this is built once when the class initializes,
     * using the AppId value at that moment.
     */
    static final String UNTAGGED_VOICE_FILES_PRIMARY_URL = "http://portal.example/service.aspx?Requestfor=67&Mode=1&AppID=" + GlobalValue.AppId;
    ListView list_untagged_voice_files;
    CustomDialogClass progressDialog1;
    /**
     * The page counter always starts at 1; it is set back to 1 on each new search and raised by
     * one for each scroll-triggered request.
     */
    volatile int pageNumber = 1;
    List ivrFiles;
    private TextView haeder_publicpost;
    private LinearLayout banner;
    LinearLayout layout_no_record;

    Context context;
    ConnectionCheck connetion;

    /**
     * Stays false until a page with exactly 20 items arrives, so scrolling fetches nothing before
     * a successful full first page.
     */
    boolean isScrollable = false;

    AbsListView.OnScrollListener listScrollListner = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // State 0 is the idle state. For example, with 20 rows loaded, a last visible position
            // of 19 meets 19 >= 19, so if the last page was full, page 2 is requested.
            if (scrollState == 0 && view.getLastVisiblePosition() >= ivrFiles.size() - 1 && isScrollable) {
                pageNumber = pageNumber + 1;
                try {
                    // URLEncoder turns each "/" in the dates into "%2F". The empty IvrFileName and
                    // PostType parameters are sent as-is.
                    String url = UNTAGGED_VOICE_FILES_PRIMARY_URL + "&fromdate=" + URLEncoder.encode(edt_date_initial.getText().toString().trim(), "UTF-8") + "&todate=" + URLEncoder.encode(edt_date_final.getText().toString().trim(), "UTF-8") + "&IvrFileName=" + "&PostType=" + "&Page=" + pageNumber;
                    if (connetion.checkConnection()) {
                        downloadVoiceFiles(url);
                    } else {
                        showToast("Connect to internet");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    showToast("Invalid url request");
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Only checks that both fields are non-empty; the order of the two dates is not compared.
     */
    private boolean checkDate() {
        String fromDate = edt_date_initial.getText().toString().trim();
        String toDate = edt_date_final.getText().toString().trim();
        return (!fromDate.equals("") && !toDate.equals(""));
    }

    /**
     * Appends to ivrFiles, so the search click must have created that list before any call.
     */
    final void downloadVoiceFiles(final String url) {
        Log.e("Tag", "untagged voice files url" + url);
        new AsyncTask<Void, Void, List>() {

            @Override
            protected void onPreExecute() {
                progressDialog1 = new CustomDialogClass(context);
                progressDialog1.show(1);
            }

            @Override
            protected List doInBackground(Void... arg0) {
                List list;
                try {
                    list = new VoiceFilesDownloader(url).download();
                } catch (JSONException e) {
                    e.printStackTrace();
                    list = null;
                }
                return list;
            }

            @Override
            protected void onPostExecute(List list) {
                if (list != null) {
                    ivrFiles.addAll(list);
                    // The last visible position is read before the adapter is replaced. Selecting
                    // the position after it puts the first new row at the top; for example, after
                    // 20 rows with row 19 visible, row 20 of the 40 is shown first.
                    int lastVisiblePosition = list_untagged_voice_files.getLastVisiblePosition();
                    UntagVoiceListAdapter adapter = new UntagVoiceListAdapter(context, R.layout.untag_voice_row, ivrFiles);
                    list_untagged_voice_files.setAdapter(adapter);
                    list_untagged_voice_files.setSelectionFromTop(lastVisiblePosition + 1, 0);
                    // A full page of 20 items means more pages may follow
                    isScrollable = list.size() == 20;
                } else {
                    // A failed or empty fetch stops further paging. The no-record panel is shown
                    // only for page 1, while the toast appears on every page.
                    isScrollable = false;
                    if (pageNumber == 1) {
                        layout_no_record.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.noListAvailable), Toast.LENGTH_SHORT).show();
                }
                // The dialog created in onPreExecute is the one given show(0) here.
                progressDialog1.show(0);
            }

        }.execute(new Void[0]);
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        edt_date_initial = (TextView) findViewById(R.id.edt_date_initial);
        edt_date_final = (TextView) findViewById(R.id.edt_date_final);
        txt_from = (TextView) findViewById(R.id.txt_from);
        txt_to = (TextView) findViewById(R.id.txt_to);
        btn_search_by_date = (Button) findViewById(R.id.btn_search_by_date);
        list_untagged_voice_files = (ListView) findViewById(R.id.list_untagged_voice_files);
        layout_no_record = (LinearLayout) findViewById(R.id.layout_no_record);
        haeder_publicpost = (TextView) findViewById(R.id.txt_header);
        haeder_publicpost.setText(getResources().getString(R.string.title_activity_mail_box));
        banner = (LinearLayout) findViewById(R.id.banner);
        banner.setVisibility(View.GONE);
        context = ActivityUntagVoiceFile.this;
        connetion = new ConnectionCheck(context);
        list_untagged_voice_files.setOnScrollListener(listScrollListner);
        // Hindi labels are used only when the global language equals "hi", ignoring case;
        // otherwise the layout's own texts remain.
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
            txt_from.setText(R.string.txt_from_hi);
            txt_to.setText(R.string.txt_to_hi);
            btn_search_by_date.setText(R.string.btn_search_date_hi);
        }

        // Locale.ENGLISH keeps the date text in the same form whatever the device's default locale
        // is, since the text is sent to the server.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        setCurrentDate();
        setDateTimeField();
    }

    /**
     * Both fields start at today, so searching without picking any dates covers the current day
     * only.
     */
    private void setCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        String currentDate = dateFormatter.format(date);
        Log.e("current date", currentDate);
        edt_date_initial.setText(currentDate);
        edt_date_final.setText(currentDate);
    }

    /**
     * This method creates the date pickers for the initial date and the
     * final date.
     */
    private void setDateTimeField() {
        // Both pickers are built once and open on today's date.
        Calendar calendar = Calendar.getInstance();
        btnDateInitial = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, like Calendar's, so it can be passed straight
                // in.
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_date_initial.setText(dateFormatter.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        btnDateFinal = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_date_final.setText(dateFormatter.format(newDate.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * This method handles all click events.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.edt_date_initial:
                btnDateInitial.show();
                break;
            case R.id.edt_date_final:
                btnDateFinal.show();
                break;
            case R.id.btn_search_by_date:
                if (checkDate()) {
                    if (connetion.checkConnection()) {
                        // Hiding the empty panel, clearing the adapter and creating a new list
                        // discard the previous search results. pageNumber is reset before the URL
                        // is built because the URL includes it.
                        layout_no_record.setVisibility(View.GONE);
                        list_untagged_voice_files.setAdapter(null);
                        ivrFiles = new ArrayList();
                        pageNumber = 1;
                        try {
                            String url = UNTAGGED_VOICE_FILES_PRIMARY_URL + "&fromdate=" + URLEncoder.encode(edt_date_initial.getText().toString().trim(), "UTF-8") + "&todate=" + URLEncoder.encode(edt_date_final.getText().toString().trim(), "UTF-8") + "&IvrFileName=" + "&PostType=" + "&Page=" + pageNumber;
                            downloadVoiceFiles(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("Bad url request");
                        }
                    } else {
                        showToast("Connect to internet");
                    }
                } else {
                    showToast("Enter date");
                }
                break;
            default:
                break;
        }
    }

    /**
     * This method display messages to user as Toast.
     *
     * @param message string message for toast.
     */
    final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_untag_voice_file);
        // init must run before the listeners are attached, since it looks up the views they are
        // set on.
        init();
        edt_date_initial.setOnClickListener(this);
        edt_date_final.setOnClickListener(this);
        btn_search_by_date.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With nothing loaded, the counter goes back to 1 so that the next request starts from the
        // first page.
        if (ivrFiles == null || ivrFiles.isEmpty()) {
            pageNumber = 1;
        }

    }

}
