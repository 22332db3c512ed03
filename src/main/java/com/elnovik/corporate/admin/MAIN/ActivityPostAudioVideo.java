/*
 * Lets a user upload an audio or video file, browse date-filtered lists of audio, video and press
 * items fetched page by page from a web service, and open a recording web page. onCreate wires the
 * views to onClick, which switches tab panels and starts the work. List searches call
 * createSecondaryUrl to fill the two static URL parts, then downloadVideos, which appends each
 * fetched page to the files list and rebuilds the adapter. Uploads begin in onActivityResult,
 * which records the chosen path and a type code, and go through goodToUpload, which compresses
 * videos first, to uploadFile. These steps share buttonPressed, the per-section page counters and
 * the single progressDialog1 field, so a search must set buttonPressed and reset its counter
 * before createSecondaryUrl and downloadVideos run.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCapture;
import com.elnovik.corporate.admin.OTHER.mediahandler.VideoCompressor;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import org.json.JSONException;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivityPostAudioVideo extends Activity implements View.OnClickListener {
    /**
     * Tab buttons (browse, janta darbar, press conference, record), upload controls, the date
     * search button and the radio/TV darbar selectors; init binds them all and onClick handles
     * them by view id.
     */
    private Button btn_janta_darbar, btn_press_conference, btn_browse, btn_record, btn_select_file, btn_cancel, btn_upload,
            btn_search_by_date, btn_radio_darbar, btn_tv_darbar;
    private RelativeLayout layout_select_file;
    /**
     * Checked before every network action in onClick; a failed check shows connect_to_internet and
     * starts no request.
     */
    private ConnectionCheck connection;
    Context context;
    /**
     * Rebuilt from the GlobalValue user and app ids each time createSecondaryUrl runs. It ends
     * in "trackingtype=" so the secondary part must begin with the section
     * value.
     */
    static String DOWNLOAD_VIDEOS_URL_PRIMARY_URL = buildPrimaryUrl();

    /**
     * Puts the ids into the query as their plain string forms, with no encoding, and reads them
     * again on every call.
     */
    private static String buildPrimaryUrl() {
        return "http://api.example/Service.aspx?Requestfor=64&mode=1&senderupid="+GlobalValue.User_Id+"&appid="+GlobalValue.AppId+"&trackingtype=";
    }
    /**
     * Section, date range and a trailing "&PageNumber=" from the last search. The page number is
     * appended at call time, so Load More reuses the dates captured when the search ran, even if
     * the date fields changed since.
     */
    static volatile String DOWNLOAD_VIDEOS_SECONDARY_URL;
    Button btn_load_more;
    /**
     * One page counter per section. Each search resets only its own counter to 1, and Load More
     * increments only the counter of the section in buttonPressed, so the other counters keep
     * their values until their section is searched again.
     */
    volatile int radioDarbarPageNumber = 1, TvDarbarPageNumber = 1, pressConferencePageNumber=1;
    /**
     * Holds one of the three section constants. It is static, so every instance of this activity
     * shares it. It selects the URL branch in createSecondaryUrl, the adapter type in
     * downloadVideos and the counter that Load More advances.
     */
    static volatile String buttonPressed;
    /**
     * Gathers every page loaded for the current search; each search replaces it with a new list
     * and downloadVideos appends to it.
     */
    ArrayList files;
    private final String RADIO_DARBAR = "AUDIO";
    private final String TV_DARBAR = "VIDEO";
    private final String PRESS_CONFERENCE = "PRESS";
    ListView grd_files;
    RadioButton radio_audio, radio_video;
    /**
     * Upload type code set in onActivityResult: "2" for audio (request 2500) and "3" for video
     * (request 3000). goodToUpload compresses only for "3", and uploadFile sends the code as the
     * content type.
     */
    String field = null;
    TextView txt_radio_darbar_initial_date, txt_radio_darbar_final_date;
    LinearLayout layout_no_record;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog toDatePickerDialog;
    private DatePickerDialog fromDatePickerDialogForJantaDarbar;
    private DatePickerDialog toDatePickerDialogForJantaDarbar;
    TextView txt_file_path;
    TextView edt_initial_date,edt_final_date;
    SimpleDateFormat dateFormatter;
    private LinearLayout layout_search_videos_by_date, layout_search_radio_darbar_videos_by_date;
    private LinearLayout layout_serch_darbar_videos;
    /**
     * Path that MediaCapture resolved for the last picked file; goodToUpload does nothing while it
     * is null.
     */
    String picturePath = null;
    private MediaCapture mediaCapture;
    private LinearLayout layout_record_audio, layout_record_video, layout_record;

    /**
     * Each call makes a new MediaCapture and keeps it in mediaCapture, so onActivityResult
     * resolves the result with the same object; the request code comes back in onActivityResult
     * and decides field.
     */
    private void browse(int requestCode) {
        mediaCapture = new MediaCapture(this);
        mediaCapture.openCamera(requestCode);
    }

    /**
     * Clearing the field after show(0) makes a second call do nothing, so uploadFile's
     * onPostExecute can call this without checking whether the dialog was already handled.
     */
    final void closeProgressDialog() {
        if (progressDialog1 != null) {
            progressDialog1.show(0);
            progressDialog1 = null;
        }
    }

    /**
     * Builds the secondary URL part for buttonPressed. Radio and TV darbar read the darbar date
     * fields, and press conference reads the press date fields; each date is trimmed and
     * URL-encoded, so the slashes of dd/MM/yyyy become "%2F". Example for radio darbar: primary +
     * "AUDIO&fromdate=<from>&todate=<to>&PageNumber=" + 1. Any exception, including one from a
     * null buttonPressed, is caught and leaves the earlier secondary URL in place, while the
     * primary URL has already been rebuilt.
     */
    private void createSecondaryUrl() {
        DOWNLOAD_VIDEOS_URL_PRIMARY_URL = buildPrimaryUrl();
        try {
            if (buttonPressed.equalsIgnoreCase(RADIO_DARBAR) || buttonPressed.equalsIgnoreCase(TV_DARBAR)) {
                DOWNLOAD_VIDEOS_SECONDARY_URL = buttonPressed + "&fromdate=" + URLEncoder.encode(txt_radio_darbar_initial_date.getText().toString().trim(), "UTF-8") + "&todate=" + URLEncoder.encode(txt_radio_darbar_final_date.getText().toString().trim(),"UTF-8") + "&PageNumber=";
            } else {
                if (buttonPressed.equalsIgnoreCase(PRESS_CONFERENCE))
                    DOWNLOAD_VIDEOS_SECONDARY_URL = buttonPressed + "&fromdate=" + URLEncoder.encode(edt_initial_date.getText().toString().trim(),"UTF-8") + "&todate=" + URLEncoder.encode(edt_final_date.getText().toString().trim(),"UTF-8") + "&PageNumber=";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page in the background with FilesDownloader and merges it on the UI thread. A
     * JSONException gives a null result, which is handled like an empty response. On each page the
     * adapter is rebuilt over the whole files list, not just the new rows.
     */
    final synchronized void downloadVideos(final String url) {
        Log.e("url in async task", "" + url);
        new AsyncTask<Void, Void, List>() {
            @Override
            protected void onPostExecute(List fileList) {
                if (fileList != null) {
                    files.addAll(fileList);
                    int size = fileList.size();
                    int type = 0;
                    // Adapter type: 4 for press conference, 3 for either darbar section, and 0 if
                    // buttonPressed matches none of them.
                    if (buttonPressed.equalsIgnoreCase(PRESS_CONFERENCE)) {
                        type = 4;
                    } else if (buttonPressed.equalsIgnoreCase(TV_DARBAR) || buttonPressed.equalsIgnoreCase(RADIO_DARBAR)) {
                        type = 3;
                    }
                    FileListAdapter adapter = new FileListAdapter(context, R.layout.post_audio_video_file_row, files, type);
                    // Read before setAdapter, which resets the list to its top.
                    // setSelectionFromTop then puts that row back at the top of the view, so after
                    // Load More the user stays near where they were.
                    int currentPosition = grd_files.getLastVisiblePosition();
                    grd_files.setAdapter(adapter);
                    grd_files.setSelectionFromTop(currentPosition, 0);

                    // a full page of 20 items means more may follow
                    if (size % 20 == 0) {
                        btn_load_more.setVisibility(View.VISIBLE);
                    }
                    else{
                        // A short page ends paging. For example, 7 rows give 7 % 20 = 7, so the
                        // footer is detached and hidden. A page of 40 rows would keep the button,
                        // since 40 % 20 is 0.
                        grd_files.removeFooterView(btn_load_more);
                        btn_load_more.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Log.e("inside", "else block");
                    // The no-records layout appears only when the counter of the section being
                    // loaded is still 1.
                    int page = buttonPressed.equalsIgnoreCase(RADIO_DARBAR) ? radioDarbarPageNumber
                            : buttonPressed.equalsIgnoreCase(TV_DARBAR) ? TvDarbarPageNumber : pressConferencePageNumber;
                    if(page==1) {
                        layout_no_record.setVisibility(View.VISIBLE);
                    }else{
                        Log.e("no data", "on next page");
                        // A null result on a later page ends paging by removing the Load More
                        // footer; the rows already shown stay in the list.
                        grd_files.removeFooterView(btn_load_more);
                        btn_load_more.setVisibility(View.GONE);
                    }
                }
                // Pairs with the show(1) from onPreExecute and runs in both branches, on whatever
                // progressDialog1 holds at that moment.
                progressDialog1.show(0);
            }

            @Override
            protected List doInBackground(Void... params) {
                try {

                    List filesList = new FilesDownloader(url).download();
                    return filesList;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPreExecute() {

                // Replaces progressDialog1 with a new dialog, which becomes the one onPostExecute
                // passes 0 to.
                showProgressDialog(getResources().getString(R.string.Downloading));
            }


        }.execute();
    }

    /**
     * Runs from the upload button once the path text differs from the placeholder. Videos (field
     * "3") are compressed in the background and the compressed path is uploaded. If compression
     * returns null, nothing is uploaded and no toast appears. Audio goes straight to uploadFile
     * with the original path.
     */
    private void goodToUpload() {
        if (picturePath != null) {

            // videos are compressed before they are uploaded
            if (field.equalsIgnoreCase("3")) {
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        String fileCompressedPath = new VideoCompressor().compressVideo(picturePath);
                        return fileCompressedPath;
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // Pairs with the show(1) from onPreExecute. uploadFile then opens its own
                        // dialog through showProgressDialog, which replaces progressDialog1.
                        progressDialog1.show(0);
                        if (s != null) {
                            uploadFile(s, field);

                        }
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog1 = new CustomDialogClass(ActivityPostAudioVideo.this);
                        progressDialog1.show(1);
                    }
                }.execute();
            } else {
                uploadFile(picturePath, field);
            }


        }
    }

    private void hideList() {
        grd_files.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView, because it binds views from that layout. The Load More button
     * is built in code rather than looked up, since each search attaches it as a ListView footer.
     * init ends by filling all four date fields with today and building the press conference
     * pickers; the darbar pickers are built later, when that tab is opened.
     */
    private void init() {

        context = this;

        btn_load_more = new Button(context);
        btn_load_more.setText(getResources().getString(R.string.LoadMore));
        btn_load_more.setTextColor(Color.parseColor("#ffffff"));
        btn_load_more.setBackgroundResource(R.drawable.tab_button_unselected);
        connection = new ConnectionCheck(context);

        btn_browse = (Button) findViewById(R.id.btn_browse);
        btn_janta_darbar = (Button) findViewById(R.id.btn_janta_darbar_press_conference);
        btn_press_conference = (Button) findViewById(R.id.btn_press_conference);
        btn_record = (Button) findViewById(R.id.btn_record);
        grd_files = (ListView) findViewById(R.id.grd_files);

        layout_select_file = (RelativeLayout) findViewById(R.id.layout_upload_audio_video);
        btn_select_file = (Button) findViewById(R.id.layout_upload_audio_video_select_file);
        btn_upload = (Button) findViewById(R.id.btn_upload);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        radio_audio = (RadioButton) findViewById(R.id.radio_audio);
        radio_video = (RadioButton) findViewById(R.id.radio_video);
        txt_file_path = (TextView) findViewById(R.id.txt_file_path);

        layout_serch_darbar_videos = (LinearLayout) findViewById(R.id.layout_serch_darbar_videos);
        edt_initial_date= (TextView) findViewById(R.id.edt_initial_date);
        edt_final_date= (TextView) findViewById(R.id.edt_final_date);
        btn_search_by_date = (Button) findViewById(R.id.btn_search_by_date);

        btn_tv_darbar = (Button) findViewById(R.id.btn_tv_darbar);
        btn_radio_darbar = (Button) findViewById(R.id.btn_radio_darbar);
        layout_record = (LinearLayout) findViewById(R.id.layout_record);
        layout_record_audio = (LinearLayout) findViewById(R.id.layout_record_audio);
        layout_record_video = (LinearLayout) findViewById(R.id.layout_record_video);
        layout_search_videos_by_date = (LinearLayout) findViewById(R.id.layout_search_by_date);

        layout_search_radio_darbar_videos_by_date = (LinearLayout) findViewById(R.id.layout_search_radio_darbar_videos_by_date);
        txt_radio_darbar_initial_date = (TextView) findViewById(R.id.edt_radio_darbar_initial_date);
        txt_radio_darbar_final_date = (TextView) findViewById(R.id.edt_radio_darbar_final_date);
        layout_no_record = (LinearLayout) findViewById(R.id.layout_no_data_available);
        // Shared by setCurrentDate and every date picker, so all four fields hold the same
        // dd/MM/yyyy text that createSecondaryUrl encodes.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        setCurrentDate();
        setDateTimeField();
    }

    /**
     * Sends one pair named "_FK" whose value is a query string holding the user id, the app id,
     * Requestfor=200 and the head id ("Audio" or "Video" from onClick). invokeWS posts it and
     * builds the page URL from the response.
     */
    private void redirectToRecord(String headId) {
        List nameValuePairs = new ArrayList(2);
        nameValuePairs.add(new BasicNameValuePair("_FK", "UPID=" + GlobalValue.User_Id + "&ID=" + GlobalValue.AppId + "&Requestfor=200&HeadId=" + headId));
        invokeWS(nameValuePairs, headId);
    }

    /**
     * All four fields start at today, so a search can run without opening a picker, and the
     * empty-text checks in onClick pass unless the text is cleared.
     */
    private void setCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        String currentDate = dateFormatter.format(date);
        Log.e("current date", currentDate);
        txt_radio_darbar_initial_date.setText(currentDate);
        txt_radio_darbar_final_date.setText(currentDate);
        edt_initial_date.setText(currentDate);
        edt_final_date.setText(currentDate);
    }

    /**
     * Builds the press conference from and to pickers; each opens on the day it was created.
     * DatePicker months are zero-based and Calendar.set takes the same zero-based month, so
     * monthOfYear 2 is passed unchanged and formats as "03".
     */
    private void setDateTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_initial_date.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_final_date.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Does what setDateTimeField does, but for the darbar fields. onClick calls it on every visit
     * to the janta darbar tab, so these pickers are recreated and open on that visit's day.
     */
    private void setDateTimeFieldForJantaDarbar() {

        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialogForJantaDarbar = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                txt_radio_darbar_initial_date.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        toDatePickerDialogForJantaDarbar = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                txt_radio_darbar_final_date.setText(dateFormatter.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Shared by list loading, compression and upload. showProgressDialog and the compression start
     * each replace it, so this field reaches only the most recent dialog.
     */
    CustomDialogClass progressDialog1;

    /**
     * Each call replaces progressDialog1, so a caller must follow it with one later show(0) or
     * closeProgressDialog on the instance held at that time.
     */
    final void showProgressDialog(String message) {
        progressDialog1 = new CustomDialogClass(context);
        progressDialog1.show(1);
    }

    final void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void unhideList() {
        grd_files.setVisibility(View.VISIBLE);
    }

    /**
     * onCreate calls this only when GlobalLang is "hi". It reapplies each label from resources,
     * including the code-built Load More button and the file path placeholder.
     */
    private void updateTextsAccordingToSelectedLanguage() {
        btn_browse.setText(getResources().getString(R.string.attach));
        btn_record.setText(getResources().getString(R.string.record));
        btn_janta_darbar.setText(getResources().getString(R.string.jantaDarbar));
        btn_press_conference.setText(getResources().getString(R.string.from_press_conferrence));
        btn_cancel.setText(getResources().getString(R.string.Cancel));
        btn_radio_darbar.setText(getResources().getString(R.string.radio_darbar));
        btn_select_file.setText(getResources().getString(R.string.Attach));
        btn_tv_darbar.setText(getResources().getString(R.string.tv_darbar));
        btn_upload.setText(getResources().getString(R.string.Upload));
        btn_load_more.setText(getResources().getString(R.string.LoadMore));
        radio_audio.setText(getResources().getString(R.string.audio));
        radio_video.setText(getResources().getString(R.string.video));
        txt_file_path.setText(getResources().getString(R.string.choose_file));
        btn_search_by_date.setText(getResources().getString(R.string.search));
    }

    /**
     * Uploads filePath with contentType ("2" or "3") through GalleryFileUploader in the
     * background, and any exception gives null. A result equal to "Success", ignoring case, shows
     * the success toast and resets the path text to the placeholder, which blocks the upload
     * button until a new file is picked. Any other text shows try_again, and null shows nothing
     * beyond the dialog call.
     */
    final void uploadFile(final String filePath, final String contentType) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPostExecute(String result) {
                closeProgressDialog();
                if (result != null) {
                    if (result.equalsIgnoreCase("Success")) {
                        showToast(getResources().getString(R.string.file_uploaded_successfully));
                        txt_file_path.setText(getResources().getString(R.string.choose_file));
                    } else {
                        showToast(getResources().getString(R.string.try_again));
                    }
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                String response = null;
                try {
                    response = new GalleryFileUploader(filePath, contentType).upload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showProgressDialog(getResources().getString(R.string.uploading_file));
            }
        }.execute();
    }


    public void invokeWS(List nameValuePairs, String headId) {
        // makePostRequest is called directly and its result is used at once (the app permits
        // network on the main thread). The dialog is passed 0 whether or not a response came back.
        final CustomDialogClass dialog = new CustomDialogClass(this);
        dialog.show(1);

        try {
            String url = "http://webservices.example/WebServices/UrlEncoder.asmx/SetUrlReq";
            String request = PostUrlConnection.makePostRequest(url, nameValuePairs);
            dialog.show(0);
            if(request!=null) {
                // With headId "Audio" the page is Constant.userMessageAudioVideos +
                // "RecordAudio.aspx?_FK=" followed by the service response; a null response opens
                // nothing.
                String urlToOpen = Constant.userMessageAudioVideos + "Record" + headId + ".aspx?_FK=" + request;
                new BrowserPageOpen(this).openSpecificUrl(urlToOpen);
            }
        } catch (Exception e) {
            // Failures from the request and from opening the page both land here, so the dialog
            // receives show(0) on either path.
            dialog.show(0);
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves field, picturePath and the path
        // text as they were. A request code other than 2500 or 3000 leaves field unchanged but
        // still resolves a path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2500:
                    field = "2";
                    break;

                case 3000:
                    field = "3";
                    break;
            }
            // mediaCapture is set in browse(), or created here when this instance did not open
            // the picker.
            if (mediaCapture == null) {
                mediaCapture = new MediaCapture(this);
            }
            picturePath = mediaCapture.getSelectedMediaFilePath(data, requestCode, ActivityPostAudioVideo.this);
            // A null path keeps the old text while picturePath is now null, so a later upload tap
            // reaches goodToUpload, which does nothing.
            if (picturePath != null) {
                txt_file_path.setText(picturePath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_browse:
                hideList();
                layout_no_record.setVisibility(View.GONE);
                btn_browse.setBackgroundResource(R.drawable.tab_button_selected);
                btn_browse.setTextColor(Color.parseColor("#08088A"));
                btn_janta_darbar.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_janta_darbar.setTextColor(Color.parseColor("#ffffff"));
                btn_record.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_record.setTextColor(Color.parseColor("#ffffff"));
                btn_press_conference.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_press_conference.setTextColor(Color.parseColor("#ffffff"));
                layout_record.setVisibility(View.GONE);
                layout_select_file.setVisibility(View.VISIBLE);
                layout_search_radio_darbar_videos_by_date.setVisibility(View.GONE);
                layout_serch_darbar_videos.setVisibility(View.GONE);
                layout_search_videos_by_date.setVisibility(View.GONE);
                break;
            case R.id.btn_janta_darbar_press_conference:
                hideList();
                layout_no_record.setVisibility(View.GONE);
                layout_record.setVisibility(View.GONE);
                layout_select_file.setVisibility(View.GONE);
                btn_browse.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_browse.setTextColor(Color.parseColor("#ffffff"));
                btn_janta_darbar.setBackgroundResource(R.drawable.tab_button_selected);
                btn_janta_darbar.setTextColor(Color.parseColor("#08088A"));
                btn_record.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_record.setTextColor(Color.parseColor("#ffffff"));
                btn_press_conference.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_press_conference.setTextColor(Color.parseColor("#ffffff"));
                layout_serch_darbar_videos.setVisibility(View.VISIBLE);

                layout_search_radio_darbar_videos_by_date.setVisibility(View.VISIBLE);
                layout_search_videos_by_date.setVisibility(View.GONE);
                btn_search_by_date.setVisibility(View.GONE);
                // Rebuilt on each visit so the darbar pickers open on the current day; the list
                // itself loads only when radio or TV darbar is pressed.
                setDateTimeFieldForJantaDarbar();
                break;
            case R.id.btn_press_conference:
                // Sets the section and resets its counter without loading anything. The list loads
                // from btn_search_by_date, which is made visible only in this tab.
                buttonPressed = PRESS_CONFERENCE;
                pressConferencePageNumber = 1;
                hideList();
                layout_record.setVisibility(View.GONE);
                layout_no_record.setVisibility(View.GONE);
                layout_select_file.setVisibility(View.GONE);
                layout_serch_darbar_videos.setVisibility(View.GONE);
                layout_search_radio_darbar_videos_by_date.setVisibility(View.GONE);
                layout_search_videos_by_date.setVisibility(View.VISIBLE);
                btn_search_by_date.setVisibility(View.VISIBLE);
                btn_browse.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_browse.setTextColor(Color.parseColor("#ffffff"));
                btn_janta_darbar.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_janta_darbar.setTextColor(Color.parseColor("#ffffff"));
                btn_record.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_record.setTextColor(Color.parseColor("#ffffff"));
                btn_press_conference.setBackgroundResource(R.drawable.tab_button_selected);
                btn_press_conference.setTextColor(Color.parseColor("#08088A"));
                break;
            case R.id.btn_record:
                layout_select_file.setVisibility(View.GONE);
                layout_no_record.setVisibility(View.GONE);
                layout_record.setVisibility(View.VISIBLE);
                hideList();
                btn_browse.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_browse.setTextColor(Color.parseColor("#ffffff"));
                btn_janta_darbar.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_janta_darbar.setTextColor(Color.parseColor("#ffffff"));
                btn_record.setBackgroundResource(R.drawable.tab_button_selected);
                btn_record.setTextColor(Color.parseColor("#08088A"));
                btn_press_conference.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_press_conference.setTextColor(Color.parseColor("#ffffff"));
                layout_serch_darbar_videos.setVisibility(View.GONE);
                layout_search_videos_by_date.setVisibility(View.GONE);
                layout_search_radio_darbar_videos_by_date.setVisibility(View.GONE);
                break;

            // Request code 2500 picks audio and 3000 picks video; onActivityResult maps them to
            // field "2" and "3".
            case R.id.layout_upload_audio_video_select_file:
                if (radio_audio.isChecked()) {
                    browse(2500);
                } else if (radio_video.isChecked()) {
                    browse(3000);
                } else {
                    showToast(getResources().getString(R.string.selectatleastoneradiobutton));
                }
                break;
            case R.id.btn_upload:
                // Upload runs only when the path text is not the choose_file placeholder. The
                // radio listeners keep at most one option checked, so goodToUpload runs at most
                // once per tap, and with neither checked nothing happens.
                if (!txt_file_path.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.choose_file))) {
                    if (connection.checkConnection()) {
                        if (radio_audio.isChecked()) {
                            goodToUpload();
                        }
                        if (radio_video.isChecked()) {
                            goodToUpload();
                        }
                    } else {
                        showToast(getResources().getString(R.string.connect_to_internet));
                    }
                } else {
                    showToast(getResources().getString(R.string.PleaseSelectFile));
                }
                break;
            case R.id.btn_cancel:
                txt_file_path.setText(getResources().getString(R.string.choose_file));
                break;
            case R.id.edt_initial_date:
                fromDatePickerDialog.show();
                break;
            case R.id.edt_final_date:
                toDatePickerDialog.show();
                break;
            case R.id.btn_search_by_date:
                layout_no_record.setVisibility(View.GONE);
                if (edt_initial_date.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.enterinitialdate));
                } else if (edt_final_date.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.enterfinaldate));
                } else {
                    if (connection.checkConnection()) {
                        unhideList();
                        // A new search resets the press counter, rebuilds both URL parts, starts a
                        // fresh files list and clears the adapter. The footer is removed before it
                        // is added, so repeated searches never attach it twice, and it stays
                        // hidden until downloadVideos sees a full page.
                        pressConferencePageNumber = 1;
                        createSecondaryUrl();
                        this.files = new ArrayList();
                        grd_files.setAdapter(null);

                        grd_files.removeFooterView(btn_load_more);
                        btn_load_more.setVisibility(View.GONE);
                        grd_files.addFooterView(btn_load_more);

                        Log.e("url", DOWNLOAD_VIDEOS_SECONDARY_URL);
                        // Example request: primary +
                        // "PRESS&fromdate=<from>&todate=<to>&PageNumber=" + 1.
                        downloadVideos(DOWNLOAD_VIDEOS_URL_PRIMARY_URL + DOWNLOAD_VIDEOS_SECONDARY_URL + pressConferencePageNumber);
                    } else {
                        showToast(getResources().getString(R.string.connect_to_internet));
                    }
                }
                break;

            case R.id.edt_radio_darbar_initial_date:
                fromDatePickerDialogForJantaDarbar.show();
                break;
            case R.id.edt_radio_darbar_final_date:
                toDatePickerDialogForJantaDarbar.show();
                break;
            // Runs the same reset sequence as the press search, but with the radio counter and the
            // darbar date fields. buttonPressed is set first because createSecondaryUrl reads it
            // to choose the AUDIO branch.
            case R.id.btn_radio_darbar:
                buttonPressed = RADIO_DARBAR;
                layout_no_record.setVisibility(View.GONE);
                btn_radio_darbar.setBackgroundResource(R.drawable.tab_button_selected);
                btn_radio_darbar.setTextColor(Color.parseColor("#08088A"));
                btn_tv_darbar.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_tv_darbar.setTextColor(Color.parseColor("#ffffff"));
                if (txt_radio_darbar_initial_date.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.enterinitialdate));
                } else if (txt_radio_darbar_final_date.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.enterfinaldate));
                } else {
                    if (connection.checkConnection()) {
                        files = new ArrayList();
                        unhideList();
                        radioDarbarPageNumber = 1;
                        createSecondaryUrl();
                        grd_files.setAdapter(null);
                        grd_files.removeFooterView(btn_load_more);
                        btn_load_more.setVisibility(View.GONE);
                        grd_files.addFooterView(btn_load_more);
                        downloadVideos(DOWNLOAD_VIDEOS_URL_PRIMARY_URL + DOWNLOAD_VIDEOS_SECONDARY_URL + radioDarbarPageNumber);
                    } else {
                        showToast(getResources().getString(R.string.connect_to_internet));
                    }
                }

                break;
            // Same as radio darbar, using the TV counter and the VIDEO section.
            case R.id.btn_tv_darbar:
                buttonPressed = TV_DARBAR;
                layout_no_record.setVisibility(View.GONE);
                btn_radio_darbar.setBackgroundResource(R.drawable.tab_button_unselected);
                btn_radio_darbar.setTextColor(Color.parseColor("#ffffff"));
                btn_tv_darbar.setBackgroundResource(R.drawable.tab_button_selected);
                btn_tv_darbar.setTextColor(Color.parseColor("#08088A"));

                if (txt_radio_darbar_initial_date.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.enterinitialdate));
                } else if (txt_radio_darbar_final_date.getText().toString().trim().equals("")) {
                    showToast(getResources().getString(R.string.enterfinaldate));
                } else {
                    if (connection.checkConnection()) {
                        unhideList();
                        TvDarbarPageNumber = 1;
                        createSecondaryUrl();
                        files = new ArrayList();
                        grd_files.setAdapter(null);
                        grd_files.removeFooterView(btn_load_more);
                        btn_load_more.setVisibility(View.GONE);
                        grd_files.addFooterView(btn_load_more);
                        downloadVideos(DOWNLOAD_VIDEOS_URL_PRIMARY_URL + DOWNLOAD_VIDEOS_SECONDARY_URL + TvDarbarPageNumber);
                    } else {
                        showToast(getResources().getString(R.string.connect_to_internet));
                    }
                }
                break;

            // Recording pages open through a web service round trip in redirectToRecord; "Audio"
            // or "Video" becomes both the HeadId and part of the page name.
            case R.id.layout_record_audio:
                if (connection.checkConnection()) {
                    redirectToRecord("Audio");
                } else {
                    showToast(getResources().getString(R.string.connect_to_internet));
                }
                break;
            case R.id.layout_record_video:

                if (connection.checkConnection()) {
                    redirectToRecord("Video");
                } else {
                    showToast(getResources().getString(R.string.connect_to_internet));
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_post_audio_video);
        init();
        //select file
        btn_browse.setBackgroundResource(R.drawable.tab_button_selected);
        btn_browse.setTextColor(Color.parseColor("#08088A"));
        //update texts according to selected language
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
            updateTextsAccordingToSelectedLanguage();
        }
        btn_browse.setOnClickListener(this);
        btn_janta_darbar.setOnClickListener(this);
        btn_press_conference.setOnClickListener(this);
        btn_record.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
        btn_select_file.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_search_by_date.setOnClickListener(this);
        btn_radio_darbar.setOnClickListener(this);
        btn_tv_darbar.setOnClickListener(this);
        layout_record_audio.setOnClickListener(this);
        layout_record_video.setOnClickListener(this);
        edt_initial_date.setOnClickListener(this);
        edt_final_date.setOnClickListener(this);
        txt_radio_darbar_initial_date.setOnClickListener(this);
        txt_radio_darbar_final_date.setOnClickListener(this);
        // Load More advances only the counter of the section in buttonPressed and reuses the
        // secondary URL from the last search, so the next page keeps the same section and dates;
        // downloadVideos appends it to files.
        btn_load_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonPressed.equalsIgnoreCase(RADIO_DARBAR)) {
                    radioDarbarPageNumber = radioDarbarPageNumber + 1;
                    downloadVideos(DOWNLOAD_VIDEOS_URL_PRIMARY_URL + DOWNLOAD_VIDEOS_SECONDARY_URL + radioDarbarPageNumber);
                } else if (buttonPressed.equalsIgnoreCase(TV_DARBAR)) {
                    TvDarbarPageNumber = TvDarbarPageNumber + 1;
                    downloadVideos(DOWNLOAD_VIDEOS_URL_PRIMARY_URL + DOWNLOAD_VIDEOS_SECONDARY_URL + TvDarbarPageNumber);
                } else if (buttonPressed.equalsIgnoreCase(PRESS_CONFERENCE)) {
                    pressConferencePageNumber = pressConferencePageNumber+1;
                    downloadVideos(DOWNLOAD_VIDEOS_URL_PRIMARY_URL + DOWNLOAD_VIDEOS_SECONDARY_URL + pressConferencePageNumber);
                }
            }
        });
        // The two radios uncheck each other and reset the path text to the placeholder, so a file
        // picked as one type cannot be uploaded as the other without picking again.
        radio_audio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_video.setChecked(false);
                    txt_file_path.setText(getResources().getString(R.string.choose_file));
                }
            }
        });
        radio_video.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radio_audio.setChecked(false);
                    txt_file_path.setText(getResources().getString(R.string.choose_file));
                }
            }
        });
    }


    /**
     * Queries the activities that handle the URL as text/html and checks whether any class name
     * contains chrome.Main or chrome.ChromeMobileApplication. On a match it launches the explicit
     * Chrome main activity with the URL; otherwise it opens Chrome's store page. It uses context,
     * so init must have run first. Any exception, such as a missing activity, is printed and
     * swallowed.
     */
    public void openSpecificUrl(String url) {
        Log.i("URL ", "URL0000=================>" + url);
        Intent showPage = null;
        try {
            showPage = new Intent(Intent.ACTION_VIEW);
            int flag = 0;
            PackageManager pm = context.getPackageManager();
            showPage.setDataAndType(Uri.parse(url), "text/html");
            List<ResolveInfo> appsList = pm.queryIntentActivities(showPage, 0);

            // flag only ever moves from 0 to 1, so one matching entry among all the handlers is
            // enough.
            for (ResolveInfo ri : appsList) {
                if (ri.activityInfo.name.contains("chrome.Main")
                        || ri.activityInfo.name.contains("chrome.ChromeMobileApplication")) {
                    flag = 1;
                }
            }

            if (flag == 1) {


                Uri address = Uri.parse(url);
                Intent openlink = new Intent(Intent.ACTION_VIEW);
                ComponentName cn = new ComponentName("com.android.chrome",
                        "com.google.android.apps.chrome.Main");
                openlink.setComponent(cn);
                openlink.setDataAndType(address, "text/html");
                openlink.addCategory(Intent.CATEGORY_BROWSABLE);
                context.startActivity(openlink);

            } else {
                // Chrome is missing: send the user to its store page
                showPage = new Intent(Intent.ACTION_VIEW);
                showPage.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
                context.startActivity(showPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
