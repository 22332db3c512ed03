/*
 * Shows a paged list of public forum posts fetched as JSON arrays from a web service, with a
 * subject spinner, a two-entry filter spinner, per-post like buttons and media thumbnails, and a
 * panel of pie charts built from a separate request. onCreate wires the views, builds the filter
 * spinner through changeLang and, when online, loads subjects with getSubjects; offline it replays
 * the cached first page through parseJson. Page requests go through getUrl, whose Volley callback
 * hands the array to parseJson, which appends rows to movieList and rebuilds CustomListAdapter.
 * The fields movieList, j, pageno, scrollbale, code and progressDialog1 are shared by the spinner
 * listeners, the scroll listener and parseJson, so they must be reset together whenever the filter
 * changes.
 */
package com.elnovik.corporate.publicforum;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialog;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.OTHER.RoundedImageView;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.corporate.uses.ReplyList;
import com.elnovik.coporate.videothumbnail.ThumbnailExtractor;
import com.cyrazo.network.CheckNetworkState;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicPost extends Activity {
    /**
     * Last page URL built by the filter spinner, onCreate or the scroll listener; it is static, so
     * its value is shared by every instance of this activity.
     */
    static String url;
    private static final String TAG = MainActivity.class.getSimpleName();
    LinearLayout layout_data_analyser;
    /**
     * Clickable panels of the data analyser view; panel k opens the pie chart for entry k of
     * AllList and TopicAllList, from 0 for innerNewStep to 6 for innerDuty_negligence.
     */
    RelativeLayout innerNewStep,innerWellMaitained,innerDutifel,innerCurruption,innerDisturbance,innerBadly_maitained,
                    innerDuty_negligence;

    TextView publicHeader;
    TextView FollowCountInner;

    /**
     * AllList and TopicAllList are parallel lists filled by getResponse: entry k of AllList holds
     * the percentage values of one subject and entry k of TopicAllList holds the matching topic
     * names. Both stay null until the first getResponse result arrives on the UI thread.
     */
    ArrayList AllList,Topic;
    ArrayList Subject;
    List TopicAllList;

    LinearLayout NoRecord;
    Button Btnneg;
    Spinner sp;
    /**
     * value1 is the selected position of the filter spinner (0 or 1, since changeLang gives it two
     * entries) and is sent as the Type parameter; pageno is the 1-based page number sent with each
     * page request.
     */
    int value1, pageno;
    String PostId;

    List movieList;
    /**
     * Running count of rows parsed since the last filter change, including rows marked "No Record"
     * and rows whose fields failed to parse; parseJson uses it to decide whether more pages may
     * exist, and the scroll listener compares it with the last visible position.
     */
    int j = 0;
    ListView listView;
    private CustomListAdapter adapter=null;
    ArrayList value;

    /**
     * Selects the URL the scroll listener uses for the next page: 1 after the filter spinner has
     * issued a request, -1 for the negative query, and any other value for the subject chosen in
     * spn_selct_subject.
     */
    int code=0 ;
    /**
     * Lets SpinnerItemSelect skip its first callback: at 1 that callback only increments it to 2
     * and loads nothing; every later selection reloads the list.
     */
    int pageStart=1;
    String IsFollowing;

    ConnectionCheck check;
    Context context;
    /**
     * Captured once when the activity object is created; every request URL in this class embeds
     * its protocol data, so it must be available at construction time.
     */
    final LatLongAndLscCellId longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();

    ArrayList list;
    String Result=null;
    int current_page=1;

    Spinner spn_selct_subject;
    ArrayList subjects;
    /**
     * Built during construction, so it uses the values of GlobalValue.AppId and the location data
     * as they are at that moment, not when getSubjects runs.
     */
    final String SUBJECT_TYPE_URL="http://forum-service.example/Service.aspx?" +longAndLscCellId.getProtocolUrlData() + "&Requestfor=1&AppID=" + GlobalValue.AppId;
    CustomDialogClass progressDialog1;

    /**
     * Set by parseJson when the row count j is a multiple of 20, which the scroll listener treats
     * as meaning another page may be waiting.
     */
    boolean scrollbale=false;

     ImageView img;


    AdapterView.OnItemSelectedListener ListItemClicked = new AdapterView.OnItemSelectedListener() {
        @Override
        public  void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            String item = (String)adapterView.getItemAtPosition(i);
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Reacts to the show-all / show-negative spinner by clearing the list and requesting page 1
     * with the selected position as Type.
     */
    AdapterView.OnItemSelectedListener SpinnerItemSelect = new AdapterView.OnItemSelectedListener() {
        @Override
        public  void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            value1 = sp.getSelectedItemPosition();  //POS
            if (check.checkConnection()) {
                // The first callback (pageStart still 1) only increments the counter, so attaching
                // the adapter in changeLang does not trigger a second load alongside the
                // subject-based one.
                if(pageStart>1) {
                    listView.setVisibility(View.VISIBLE);
                    layout_data_analyser.setVisibility(View.GONE);
                    code = 1;
                    pageno = 1;
                    // The list, the row counter j and pageno are reset together so that parseJson
                    // and the scroll listener count from the start of the new result set.
                    movieList.clear();
                    listView.setAdapter(null);
                    j = 0;
                    url = "http://forum-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=0&PageNo=" + pageno + "&Type=" + value1 + "&Behave=pos";
                    getUrl(url);
                } else {
                    pageStart++;
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Opens the data analyser: shows the progress dialog and starts getResponse, whose UI-thread
     * step later switches the screen from the list to the chart panels.
     */
    View.OnClickListener BtnNegativePressed = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
                progressDialog1 = new CustomDialogClass(context);
                progressDialog1.show(1);
                getResponse();
        }
    };

    private DisplayMetrics metrics;
    Locale myLocale;
    /**
     * Reloads the list for the chosen subject: clears the rows, resets j and pageno, and requests
     * page 1 with the subject id as Behave. When offline it only shows a toast and leaves the
     * current rows in place.
     */
    AdapterView.OnItemSelectedListener subjectSelectionListener = new AdapterView.OnItemSelectedListener() {

        public  void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if (check.checkConnection())
            {
                movieList.clear();
                j=0;
                pageno=1;
                listView.setAdapter(null);
                listView.setVisibility(View.VISIBLE);
                layout_data_analyser.setVisibility(View.GONE);

                // The subject id goes into the Behave parameter with Type fixed at 0; for example,
                // a subject with id "all" produces "&Type=0&Behave=all".
                final String url1 = "http://forum-service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=7&AppID="+ GlobalValue.AppId +"&UPID="+GlobalValue.User_Id+"&Mode=0" +
                        "&PageNo="+ pageno +
                        "&Type=0&Behave="+((Subject) subjects.get(position)).getSubjectId();
                getUrl(url1);

            } else  {

                Toast.makeText(context, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
  }
        }

        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Each of the seven panel listeners opens the chart for one fixed index. If getResponse has
     * not finished, AllList is null; if the response had fewer subjects, the index is out of
     * range. In both cases the exception is caught and a no-record toast is shown.
     */
    View.OnClickListener NewStepListiner=new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            try {
                openChart((ArrayList) AllList.get(0), (ArrayList) TopicAllList.get(0));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }
    };

    View.OnClickListener WellMaitainedListiner=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            try {
                openChart((ArrayList) AllList.get(1), (ArrayList) TopicAllList.get(1));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }
    };
    View.OnClickListener DutifulListinerListiner=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            try {
                openChart((ArrayList) AllList.get(2), (ArrayList) TopicAllList.get(2));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }

    };

    View.OnClickListener CorruptionListiner=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            try {
                openChart((ArrayList) AllList.get(3), (ArrayList) TopicAllList.get(3));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }

    };
    View.OnClickListener DisturbanceListiner=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            try {
                openChart((ArrayList) AllList.get(4), (ArrayList) TopicAllList.get(4));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }

    };
    View.OnClickListener BadlyListiner=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            try {
                openChart((ArrayList) AllList.get(5), (ArrayList) TopicAllList.get(5));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }

    };
    View.OnClickListener DutyNegligence=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            try {
                openChart((ArrayList) AllList.get(6), (ArrayList) TopicAllList.get(6));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, getResources().getString(R.string.there_are_no_reccord_to_show), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Looks up the seven analyser panels; onCreate calls it before attaching the panel listeners,
     * which would otherwise be set on null references.
     */
    private void createIds() {

        innerNewStep= (RelativeLayout) findViewById(R.id.innerNewStep);
        innerWellMaitained= (RelativeLayout) findViewById(R.id.innerWellMaitained);
        innerDutifel= (RelativeLayout) findViewById(R.id.innerDutiful);
        innerCurruption= (RelativeLayout) findViewById(R.id.innerCorruption);
        innerDisturbance= (RelativeLayout) findViewById(R.id.innerDisturbance);
        innerBadly_maitained= (RelativeLayout) findViewById(R.id.innerBadly_Maitained);
        innerDuty_negligence= (RelativeLayout) findViewById(R.id.innerduty_negligence);

    }


    /**
     * Fetches the chart data on a one-thread executor and parses it off the UI thread, then
     * publishes the result on the UI thread. Each array element must have a SubjectName and a
     * ListPerTopic array of objects with Percentage and TopicName, and element k becomes entry k
     * of AllList and TopicAllList.
     */
    final void getResponse() {

        final String requestUrl= "http://forum-service.example/Service.aspx?" +longAndLscCellId.getProtocolUrlData() + "&Requestfor=20&AppID=" + GlobalValue.AppId+"&UPID=" + GlobalValue.User_Id;

        // A new executor is created per call, and shutdown() after submit lets the queued task
        // finish before its thread ends.
        ExecutorService executor= Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {

                // Blocking network call, which is why it runs on the executor thread rather than
                // the UI thread.
                String Response=new JSONParsing().getJSONStringFromUrl(requestUrl);

                final ArrayList allList = new ArrayList();
                final List topicAllList = new ArrayList();
                ArrayList Topic=new ArrayList();
                ArrayList list;

                JSONArray jarray_parent = null;
                JSONObject jobj_parent;
                try {
                    // If the response is null or not a JSON array, the exception is caught below,
                    // and the UI step still runs with whatever lists were filled so far, possibly
                    // empty.
                    jarray_parent = new JSONArray(Response);
                    jobj_parent = new JSONObject();
                    ArrayList Subject = new ArrayList();
                    for (int url_parent=0;url_parent<jarray_parent.length();url_parent++) {
                        jobj_parent=  jarray_parent.getJSONObject(url_parent);
                        Subject.add(jobj_parent.getString("SubjectName").toString());


                        // The nested list is read as a string and parsed again as its own array;
                        // for example, two topics with Percentage 40 and 60 give [40.0, 60.0] in
                        // list and the two topic names in Topic.
                        String child=jobj_parent.getString("ListPerTopic");
                        JSONArray jarray_child = new JSONArray(child);
                        JSONObject jobj_child=new JSONObject();
                        list = new ArrayList();
                        Topic = new ArrayList();
                        for(int url_child=0;url_child<jarray_child.length();url_child++)
                        {
                            jobj_child=jarray_child.getJSONObject(url_child);
                            list.add(jobj_child.getDouble("Percentage"));
                            Topic.add(jobj_child.getString("TopicName"));
                        }
                        try
                        {
                            allList.add(list);
                            topicAllList.add(Topic);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }}

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The shared fields and the views are only touched here on the UI thread. The
                // panel is shown even when parsing failed, in which case the panel listeners show
                // their no-record toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AllList = allList;
                        TopicAllList = topicAllList;
                        if(progressDialog1!=null){
                            progressDialog1.show(0);
                        }
                        listView.setVisibility(View.GONE);
                        NoRecord.setVisibility(View.GONE);
                        layout_data_analyser.setVisibility(View.VISIBLE);

                    }
                });
            }
        });
        executor.shutdown();

    }


    ///////////////////////////////////////
    ///////LOAD SUBJECT DATA///////////////
    //////////////////////////////////////
    final void getSubjects() {

        // Loads the subject list in an AsyncTask, fills spn_selct_subject and moves the selection
        // to the subject whose id equals "all" (ignoring case). On failure it offers a dialog
        // whose button calls getSubjects again, so retries can repeat indefinitely.
        new AsyncTask<Void, Void, ArrayList>() {

            @Override
            protected ArrayList doInBackground(Void... params) {
                ArrayList arrList;
                try {
                    Log.e(getClass().getCanonicalName(), "URL\n" + SUBJECT_TYPE_URL);
                    // A JSONException yields null, which onPostExecute treats as failure and
                    // answers with the retry dialog.
                    arrList = new SubjectsDownloader(SUBJECT_TYPE_URL).getSubjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                    arrList = null;
                }
                return arrList;
            }

            @Override
            protected void onPostExecute(ArrayList arrayList) {

                if(arrayList!=null) {

                    subjects = arrayList;
                    final CustomSubjectSpinnerAdapter dataAdapter = new CustomSubjectSpinnerAdapter(context,
                            R.layout.no_text_spinner,subjects);
                    spn_selct_subject.setAdapter(dataAdapter);
                    // If several subjects have the id "all", the last one found stays selected
                    // because each match calls setSelection again.
                    for(int i=0;i<subjects.size();i++) {

                        if(((Subject) subjects.get(i)).getSubjectId().equalsIgnoreCase("all"))
                        {
                            spn_selct_subject.setSelection(i);
                        }
                    }
                    progressDialog1.show(0);

                }
                else
                {   progressDialog1.show(0);
                    AlertDialog alertDialogAllow = new AlertDialog.Builder(context).create();
                    alertDialogAllow.setMessage(PublicPost.this.getResources().getString(R.string.allow_dialog_to_refresh));
                    alertDialogAllow.setButton(AlertDialog.BUTTON_POSITIVE,PublicPost.this.getResources().getString(R.string.allow_refresh),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    getSubjects();
                                }
                            });
                    alertDialogAllow.show();
                }
            }

            // Runs on the UI thread before doInBackground, so the dialog exists by the time
            // onPostExecute calls show(0) on it.
            @Override
            protected void onPreExecute() {
                progressDialog1 = new CustomDialogClass(context);
                progressDialog1.show(1);
            }
        }.execute();
    }



    /**
     * Calls show(0) on the current dialog and drops the reference, so calling it again (as
     * onResponse and parseJson both do for one response) does nothing the second time.
     */
    final void hidePDialog() {
        if (progressDialog1 != null) {
            progressDialog1.show(0);
            progressDialog1 = null;
        }
    }

    /**
     * Builds a pie chart from one subject's values and topic names and starts the chart activity.
     * Slice i pairs TopicAllList1.get(i) with AllList1.get(i), so the topic list must be at least
     * as long as the value list.
     */
    final void openChart(ArrayList AllList1, ArrayList TopicAllList1) {

        // Color list
        int[] colors = new int[]{Color.BLUE, Color.MAGENTA, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW,Color.BLUE,
                Color.MAGENTA, Color.GREEN, Color.CYAN, Color.RED, Color.YELLOW,Color.GREEN};

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries(
                " Android version distribution as on October 1, 2012");
        // Values arrive as Double because getResponse stores the result of getDouble; any other
        // element type would fail the cast here.
        for (int i = 0; i < AllList1.size(); i++) {
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(((String) TopicAllList1.get(i)), (Double) AllList1.get(i));

        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer = new DefaultRenderer();
        for (int i = 0; i < AllList1.size(); i++) {
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            // Colours repeat every 13 slices: slice 13 gets index 0 (BLUE) again, slice 14 gets
            // MAGENTA.
            seriesRenderer.setColor(colors[i % colors.length]);
            seriesRenderer.setDisplayChartValues(true);
            // Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        defaultRenderer.setChartTitle(getResources().getString(R.string.in_percentage));
        defaultRenderer.setChartTitleTextSize(22);
        defaultRenderer.setApplyBackgroundColor(true);
        defaultRenderer.setBackgroundColor(Color.BLACK);
        defaultRenderer.setZoomButtonsVisible(true);
        defaultRenderer.setPanEnabled(false);
        defaultRenderer.setLabelsTextSize(18);
        defaultRenderer.setLegendTextSize(20);
        defaultRenderer.setDisplayValues(true);
        // achartengine supplies an Intent for its own chart activity; the last argument is the
        // title shown for that screen.
        startActivity(ChartFactory.getPieChartIntent(PublicPost.this, distributionSeries,
                defaultRenderer, getResources().getString(R.string.charts)));

    }


    /**
     * Appends one page of posts to movieList and rebuilds the adapter. It is called with Volley
     * responses and with cached text from onCreate, so a null argument (no cache yet) leaves the
     * screen unchanged.
     */
    final void parseJson(final String jsonstr) throws JSONException {


        if(jsonstr!=null) {

            // Only the first page is cached, which is what onCreate replays when there is no
            // connection.
            if (pageno == 1)
                CacheJason.saveData(this, jsonstr, "publicPost.json");

            JSONArray jarray_parent = null;
            JSONObject jobj_parent;

            jarray_parent = new JSONArray(jsonstr);
            hidePDialog();
            current_page++;
            // Each element becomes one ListOfPublicPost. A missing required key throws inside the
            // loop and skips only that row, while optString lets FileType be absent and yields an
            // empty string.
            for (int url_child = 0; url_child < jarray_parent.length(); url_child++) {
                try {
                    // j is incremented before parsing, so skipped and "No Record" rows still count
                    // towards the paging test below.
                    j++;
                    jobj_parent = jarray_parent.getJSONObject(url_child);
                    PostId = jobj_parent.getString("PostID");
                    String Content = jobj_parent.getString("Content");
                    String SubjectId = jobj_parent.getString("SubjectID");
                    String SenderUpid = jobj_parent.getString("SenderUPID");
                    String TopicId = jobj_parent.getString("TopicID");
                    String ContentType = jobj_parent.getString("ContentType");
                    String Profilepic = jobj_parent.getString("Profilepic");
                    String DeletePermision = jobj_parent.getString("DeletePermision");
                    String ContentUrl = jobj_parent.getString("ContentUrl");
                    String following = jobj_parent.getString("Following");
                    String postid = jobj_parent.getString("PostID");
                    String followCount = jobj_parent.getString("followCount");
                    String trail = jobj_parent.getString("Trail");
                    String dateString = jobj_parent.getString("PostDateTime");
                    String fileType = jobj_parent.optString("FileType");

                    ListOfPublicPost listOfPublicPost = new ListOfPublicPost(SenderUpid, Content, TopicId, Profilepic,
                            ContentUrl, ContentType, postid, followCount, SubjectId, dateString, following, trail, fileType);
                    // The server marks an empty result with a row whose PostID is "No Record";
                    // such a row is never added to the list.
                    if(!PostId.equalsIgnoreCase("No Record"))
                    movieList.add(listOfPublicPost);

                    // On page 1 the empty marker hides the list and shows the NoRecord view; on
                    // later pages it only hides NoRecord, so the rows already loaded stay visible.
                    if (PostId.contains("No Record")) {
                        if (pageno > 1) {
                            NoRecord.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            NoRecord.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            // Example: page 1 with 20 rows gives j = 20 and keeps paging on; a page 2 with 15 rows
            // gives j = 35 and stops it. An empty array leaves j at a multiple of 20, so paging
            // stays on.
            if (j % 20 == 0) {
                scrollbale = true;
            } else {
                scrollbale = false;
            }
            // A new adapter is built over the same movieList on each page, and the first visible
            // position is restored so the list does not jump back to the top.
            try {
                int index = listView.getFirstVisiblePosition();
                adapter = new CustomListAdapter(this, movieList, metrics);
                listView.setAdapter(adapter);
                listView.setSelectionFromTop(index, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapter.notifyDataSetChanged();

        }

    }



    /**
     * Reapplies the two localized labels after changeLang has replaced the resource configuration.
     */
    private void updateTexts() {

        Btnneg.setText(R.string.open_chart_button_text);
        publicHeader.setText(R.string.public_post_header);
    }

    /**
     * Switches the app locale for any language other than "English" (ignoring case) and rebuilds
     * the filter spinner. onCreate passes "hi" or "en", so the locale code is always applied from
     * there.
     */
    public void changeLang(String lang) {

        if (lang.equalsIgnoreCase("English"))
            return;
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        updateTexts();

        // Both branches build the same two entries: position 0 shows all posts and position 1
        // shows negative posts. The spinner position is what SpinnerItemSelect sends as Type.
        value = new ArrayList();
        if (lang.equalsIgnoreCase("hi")) {

            value.add(PublicPost.this.getResources().getString(R.string.show_all_post));
            value.add(PublicPost.this.getResources().getString(R.string.show_all_negative));

        } else {

            value.add(PublicPost.this.getResources().getString(R.string.show_all_post));
            value.add(PublicPost.this.getResources().getString(R.string.show_all_negative));
        }
        // A new adapter and listener are attached on each call, which triggers SpinnerItemSelect;
        // pageStart keeps that first callback from loading anything.
        sp = (Spinner) findViewById(R.id.spinner_hide_negative);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.custom_spinner_item, value);
        sp.setAdapter(dataAdapter2);
         sp.setOnItemSelectedListener(SpinnerItemSelect);
    }

    // Request a JSON response from the provided URL.
    public void getUrl(final String url12) {
        // Issues one page request through the shared Volley queue. A new progress dialog is
        // created for each call, and the previous reference is replaced.
        Log.e(getClass().getCanonicalName(), "URL1\n" + url12);

        // The NoRecord view is hidden before each request so it only reappears if parseJson sees
        // the empty marker again.
        NoRecord.setVisibility(View.GONE);
        progressDialog1 = new CustomDialogClass(this);
        progressDialog1.show(1);
        // Volley delivers both callbacks on the main thread, so parseJson can update views
        // directly from here.
        JsonArrayRequest postRequestUrlCode = new JsonArrayRequest(url12,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jobj_parent) {
                        // checking response
                        hidePDialog();
                        try {
                            parseJson(jobj_parent.toString());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolling back pageno after a failed later page lets the next idle scroll at the
                // bottom request the same page again instead of skipping it.
                if (pageno > 1)
                    pageno--;
                hidePDialog();
            }
        });
        AppController.getInstance().addToRequestQueue(postRequestUrlCode);

    }


    // Custom ListView Adapter
    class CustomListAdapter extends BaseAdapter {

        /**
         * Per-adapter state written by the like handler: the last clicked like button, its post-id
         * Button, its Following text and a progress dialog.
         */
        Button PostId;
        private LayoutInflater inflater;
        private List movieItems;
        ProgressDialog progressbar;
        String ValueofFollow;
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        Activity activity;
        ImageView Followed;

        private DisplayMetrics metrics;

        /**
         * The adapter keeps a reference to the activity's movieList, so parseJson's appends become
         * visible once the adapter is rebuilt or notified.
         */
        public CustomListAdapter(Activity activity, List movieItems, DisplayMetrics metrics) {
            super();
            this.activity = activity;
            this.movieItems = movieItems;
            this.metrics=metrics;
        }

        @Override
        public int getCount() {
            return movieItems.size();
        }

        @Override
        public Object getItem(int location) {
            return movieItems.get(location);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type means positions 0 to 499 never share a recycled
         * row with another position, and rows from 500 onward are not recycled at all.
         */
        @Override
        public int getItemViewType(int position) {


            return position < getViewTypeCount() ? position : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            return 500;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The inflater is created lazily on the first bind from the activity passed in.
            if (inflater == null)
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ViewHolder holder;
            // The holder caches only the follow count and the like button; the other views are
            // looked up again on every bind.
            if (convertView == null) {

                holder=new ViewHolder();
                convertView = inflater.inflate(R.layout.list_of_public_posts, null);
                holder.FollowCount= (TextView) convertView.findViewById(R.id.followcount);
                holder. btn_video = (ImageView) convertView.findViewById(R.id.btn_video);
                convertView.setTag(holder);

                }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (imageLoader == null)
                imageLoader = AppController.getInstance().getImageLoader();

            final ImageView imageThumbNail = (ImageView) convertView.findViewById(R.id.thumbnail_image_avl);
            final RoundedImageView thumbnailImage = (RoundedImageView) convertView.findViewById(R.id.thumbnail_img);
            final ImageView thumbNailVideo = (ImageView) convertView.findViewById(R.id.thumbnail_image);
            TextView subjectTopc = (TextView) convertView.findViewById(R.id.subjectName);
            final TextView thumbnailUrlVideoText = (TextView) convertView.findViewById(R.id.thumbnailUrlvideo);
            TextView senderUpId = (TextView) convertView.findViewById(R.id.senderUPId);
            TextView message = (ExpandableTextView) convertView.findViewById(R.id.messageText);
            TextView fileType = (TextView) convertView.findViewById(R.id.fileType_public);
            TextView trail = (TextView) convertView.findViewById(R.id.Trail_public);
            TextView postId = (TextView) convertView.findViewById(R.id.PostId);
            TextView trailText = (TextView) convertView.findViewById(R.id.Trail);
            TextView contentType = (TextView) convertView.findViewById(R.id.ContentType);
            TextView date = (TextView) convertView.findViewById(R.id.date);
            TextView messageText = (TextView) convertView.findViewById(R.id.messageText);


            Button Following = (Button) convertView.findViewById(R.id.Following);
            Button PostId_Original = (Button) convertView.findViewById(R.id.PostId_Original);

            ImageView video_image = (ImageView) convertView.findViewById(R.id.video_image);
            // The Trail text is read when the user clicks, not when the listener is set, so it
            // reflects whatever trailText shows at that moment. It is sent with Mode "2" and via
            // "USES" to ReplyList.
            trail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String messageId = trailText.getText().toString();

                    Intent i = new Intent(activity, ReplyList.class);
                    i.putExtra("Id", messageId);
                    i.putExtra("Mode", "2");
                    i.putExtra("via", "USES");
                    i.putExtra("senderupid", Global_Values.User_Id);
                    activity.startActivity(i);

                }
            });
            // The model object is captured final so the click handlers below read and update the
            // row that was bound here.
            final ListOfPublicPost m = (ListOfPublicPost) movieItems.get(position);
            fileType.setText(m.getFileType());
            // Profile picture, loaded only when its URL is not empty.
            if (!m.getThumbnailUrl().toString().equals("")) {
                Picasso.with(activity).load(m.getThumbnailUrl()).into(thumbnailImage);
            }
        if (m.getContent_Type().equalsIgnoreCase("Video")) {
            video_image.setVisibility(View.VISIBLE);
        }
        else
            video_image.setVisibility(View.GONE);
        // An empty content URL leaves both thumbnail views as the layout or an earlier bind left
        // them.
        if (!m.getThumbnailUrlVideo().equals("")) {
            final String videoUrl = m.getThumbnailUrlVideo();

            // Extension matching uses contains, so "clip.mp4?x=1" also matches. The video branch
            // is used only when the content type is also Video; a Video post without a listed
            // extension falls through the chain below unchanged.
            if ((videoUrl.contains(".mp4") || videoUrl.contains(".webm") || videoUrl.contains(".mkv")
                    || videoUrl.contains(".flv") || videoUrl.contains(".vob") || videoUrl.contains(".ogg")
                    || videoUrl.contains(".drc") || videoUrl.contains(".mng") || videoUrl.contains(".avi")
                    || videoUrl.contains(".mov") || videoUrl.contains(".qt") || videoUrl.contains(".wmv")
                    || videoUrl.contains(".yuv") || videoUrl.contains(".rm") || videoUrl.contains(".rmvb")
                    || videoUrl.contains(".asf") || videoUrl.contains(".mpeg") || videoUrl.contains(".m4v")
                    || videoUrl.contains(".svi") || videoUrl.contains(".3gp") || videoUrl.contains(".3g2")
                    || videoUrl.contains(".mxf") || videoUrl.contains(".nsv") || videoUrl.contains(".roq")
                    || videoUrl.contains(".mp2") || videoUrl.contains(".mpg"))
                    && m.getContent_Type().trim().equalsIgnoreCase("Video")) {

                // The frame is extracted off the UI thread on every bind, and the result goes into
                // the captured view, falling back to a "no video" drawable when extraction returns
                // null.
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return new ThumbnailExtractor(videoUrl).createVideoThumbnail();
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageThumbNail.setImageBitmap(bitmap);
                            imageThumbNail.setVisibility(View.VISIBLE);
                        } else {
                            imageThumbNail.setBackgroundResource(R.drawable.now_playing_phone_off_novideo);
                            imageThumbNail.setVisibility(View.VISIBLE);
                        }
                        thumbNailVideo.setVisibility(View.GONE);
                    }
                }.execute();

            }

            else if (m.getContent_Type().equalsIgnoreCase("Image")) {
                // Images are loaded into the second thumbnail view, which opens the zoom dialog
                // when tapped.
                Picasso.with(activity).load(videoUrl).into(thumbNailVideo);
                thumbNailVideo.setVisibility(View.VISIBLE);
                imageThumbNail.setVisibility(View.GONE);
            } else if (m.getContent_Type().equalsIgnoreCase("Audio")) {
                imageThumbNail.setBackgroundResource(R.drawable.ic_play_circle_outline_black_48d);
                imageThumbNail.setVisibility(View.VISIBLE);
                thumbNailVideo.setVisibility(View.GONE);
            } else if (m.getContent_Type().equalsIgnoreCase("Other")) {
                imageThumbNail.setBackgroundResource(R.drawable.ic_attachment_black_48d);
                imageThumbNail.setVisibility(View.VISIBLE);
                thumbNailVideo.setVisibility(View.GONE);
            }
        }

    //for likes and dislikes
    if(m.getFollowing().contains("Yes")) {
        // The like icon follows the Following text: values containing "Yes" use the coloured icon
        // and values containing "No" use the white one; other values leave the icon unchanged.
        holder.btn_video.setBackgroundResource(0);
        holder.btn_video.setBackgroundResource(R.drawable.like_color);
    }
    else if(m.getFollowing().contains("No")) {
        holder.btn_video.setBackgroundResource(0);
        holder.btn_video.setBackgroundResource(R.drawable.like_white);
    }

        //for trails
        if(m.getTrail().equalsIgnoreCase("0"))
        {
            // INVISIBLE keeps the trail control's space in the layout when the post has a trail
            // count of "0".
            trail.setVisibility(View.INVISIBLE);
        } else {
            trail.setVisibility(View.VISIBLE);
        }

        // Stored in a field and read further down in this same getView call to enable or disable
        // the like button.
        IsFollowing = m.getFollowing();
        // Tapping the follow count sends the post id from the PostId text view to
        // PublicPost_UserList_GetDataServer with Mode=7.
        holder.FollowCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String PostId = postId.getText().toString();
                final String urlFollowCount = "http://forum-service.example/Service.aspx?" +
                        longAndLscCellId.getProtocolUrlData() +
                        "&Requestfor=7&" +
                        "AppID=" + GlobalValue.AppId +
                        "&UPID=" + GlobalValue.User_Id +
                        "&Mode=7" +
                        "&PostID=" + PostId;
                PublicPost_UserList_GetDataServer markLikeServer = new PublicPost_UserList_GetDataServer(PublicPost.this, urlFollowCount, activity);
                markLikeServer.init(activity, urlFollowCount);
            }
        });

        // The like handler reads its post id and current Following value from sibling views in the
        // button's parent, so the like button must stay a direct child of a RelativeLayout that
        // also holds PostId_Original and Following.
        holder. btn_video.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

            RelativeLayout parent = (RelativeLayout) v.getParent();
            Followed= (ImageView) parent.findViewById(R.id.btn_video);
            PostId= (Button) parent.findViewById(R.id.PostId_Original);
            String postId = PostId.getText().toString();
            FollowCountInner= (TextView) parent.findViewById(R.id.Following);

            ValueofFollow=FollowCountInner.getText().toString();
            // Only a Following value of exactly "No" sends a like; any other value just shows the
            // already-liked message.
            if(ValueofFollow.equals("No")) {


                try {
                    progressbar = new ProgressDialog(activity);
                    progressbar.show();

                    final String followUrl = "http://forum-service.example/Service.aspx?" +
                            longAndLscCellId.getProtocolUrlData() +
                            "&Requestfor=7&" +
                            "AppID=" + GlobalValue.AppId +
                            "&UPID=" + GlobalValue.User_Id +
                            "&Mode=4&" +
                            "PostID=" + postId;

                    progressbar.dismiss();
                    // The like request runs on a plain thread because getJSONStringFromUrl blocks;
                    // view changes are posted back with runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                    try {
                        String Response = new JSONParsing().getJSONStringFromUrl(followUrl);
                        JSONArray jarray = new JSONArray(Response);
                        JSONObject jobject = new JSONObject();

                        // If the array holds several objects, the Status of the last one is the
                        // one checked below.
                        for (int i = 0; i < jarray.length(); i++) {
                            jobject = jarray.getJSONObject(i);
                            Result = jobject.getString("Status");
                        }

                        if (Result.equalsIgnoreCase("Success")) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    progressbar.dismiss();
                                    // The count is increased locally instead of being fetched
                                    // again: a follow count of "4" becomes 5, both on screen and
                                    // in the model, so later binds of this row keep 5 and the
                                    // liked state.
                                    int followCount= Integer.parseInt(m.getFollow())+1;
                                    holder.FollowCount.setText(String.valueOf(followCount));
                                    holder. btn_video.setBackgroundResource(0);
                                    holder. btn_video.setBackgroundResource(R.drawable.like_color);
                                    m.setFollow(String.valueOf(followCount));
                                    m.setFollowing("Yes");
                                    notifyDataSetChanged();

                                }
                            });
                        }

                        else if (Result.equalsIgnoreCase("Already Liked")) {
                            // "Already Liked" re-enables the button and shows a message but does
                            // not change the count.
                            progressbar.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.btn_video.setEnabled(true);
                                    holder.btn_video.setClickable(true);
                                    Toast.makeText(activity, getResources().getString( R.string.already_like), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        else {
                            progressbar.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                        }
                    }).start();

                } catch (Exception e) {
                }
            }

            else
            {
                // Reached when the hidden Following text is not "No", which means the post is
                // already marked as liked.
                Toast.makeText(getApplicationContext(),""+getResources().getString(R.string.already_like),Toast.LENGTH_SHORT).show();
            }
            }
        });


        // Each media view checks the network before opening its viewer: the generic thumbnail
        // opens CustomDialog with the content URL and type, and the other two open the zoom
        // dialog.
        imageThumbNail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CheckNetworkState.isNetworkAvailable(PublicPost.this))
                new CustomDialog().showAlertDialog(activity, m.getThumbnailUrlVideo(), m.getContent_Type());
                else
                    Toast.makeText(PublicPost.this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
        thumbNailVideo.setOnClickListener((new View.OnClickListener() { //image or screenshot
            @Override
            public void onClick(View v) {
                if (CheckNetworkState.isNetworkAvailable(PublicPost.this))

                    ThumnailImageZoomDialouge.showDialouge(PublicPost.this,m.getThumbnailUrlVideo());
                else
                Toast.makeText(PublicPost.this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();

            }
        }));
        thumbnailImage.setOnClickListener(new View.OnClickListener() { //public image
            @Override
            public void onClick(View v) {
                if (CheckNetworkState.isNetworkAvailable(PublicPost.this))

                    ThumnailImageZoomDialouge.showDialouge(PublicPost.this,m.getThumbnailUrl());
                else
                    Toast.makeText(PublicPost.this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();

            }
        });

        // The model is attached as a tag to the message view and to the hidden URL view so other
        // code can reach the row's data from either view.
        messageText.setTag(m);

        thumbnailUrlVideoText.setText(m.getThumbnailUrlVideo());
        PostId_Original.setText(m.getPostId());
        thumbnailUrlVideoText.setTag(m);
        String ContentType = m.getContent_Type();
        // A post already marked "Yes" cannot be liked again from its button; "No" re-enables it,
        // because a recycled row may carry the disabled state from another post.
        if (IsFollowing.equalsIgnoreCase("Yes")) {
            holder.btn_video.setEnabled(false);
            holder.btn_video.setClickable(false);
        }
        else if (IsFollowing.equalsIgnoreCase("No"))
        {
            holder.btn_video.setEnabled(true);
            holder.btn_video.setClickable(true);
        }

        // Text posts hide both media views, overriding any thumbnail state set above.
        if(ContentType.equalsIgnoreCase("Text"))
        {
            thumbNailVideo.setVisibility(View.GONE);
            imageThumbNail.setVisibility(View.GONE);
        }
        //Animation start
                Animation a = AnimationUtils.loadAnimation(PublicPost.this.context ,R.anim.error_x);
        // The animation restarts every time a row is bound, including when recycled rows scroll
        // back into view.
        convertView.startAnimation(a);
         //Animation end
        Following.setText(m.getFollowing());
        subjectTopc.setText(m.getSubject()+"/"+m.getTopic());

       postId.setText(m.getPostId());
        trailText.setText(m.getTrail());
        messageText.setText(m.getMessage());
        date.setText(m.getDate());

        // The stored count is shown, which after a successful like already includes the local
        // increment.
        holder.FollowCount.setText(m.getFollow());

        senderUpId.setText(m.getSenderUpId());
        message.setText(m.getMessage());
        contentType.setText(m.getContent_Type());


            return convertView;
        }
    }

    /**
     * Static holder kept in each row's tag, so the follow count and like button are found once per
     * inflated row.
     */
    static class ViewHolder{
        TextView FollowCount;
        ImageView btn_video;

    }

    /**
     * Sets up the screen and starts the first load. findViewById calls need setContentView first,
     * createIds must run before the panel listeners are attached, and movieList must exist before
     * the offline parseJson call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; window features cannot be requested after the content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_public);

        context = PublicPost.this;
        pageno=1;
        // Initial positive-filter URL for page 1, kept in the static url field; the requests in
        // this method go through getSubjects or the cache instead.
        url =  "http://forum-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=0&PageNo=" + pageno + "&Type=0&Behave=pos";
        publicHeader=(TextView)findViewById(R.id.publicHeader);
        createIds();
        check = new ConnectionCheck(this);
        listView = (ListView) findViewById(R.id.NewPost);
        spn_selct_subject = (Spinner) findViewById(R.id.spinner2);
        spn_selct_subject.setOnItemSelectedListener(subjectSelectionListener);
        Btnneg= (Button) findViewById(R.id.btnNeg);
        Btnneg.setOnClickListener(BtnNegativePressed);
        layout_data_analyser= (LinearLayout) findViewById(R.id.layout_data_analyser);
        Btnneg.setTextColor(Color.parseColor("#ffffff"));

        NoRecord=(LinearLayout)findViewById(R.id.norecord);
        NoRecord.setVisibility(View.GONE);
        innerNewStep.setOnClickListener(NewStepListiner);
        innerWellMaitained.setOnClickListener(WellMaitainedListiner);
        innerDutifel.setOnClickListener(DutifulListinerListiner);
        innerCurruption.setOnClickListener(CorruptionListiner);
        innerDisturbance.setOnClickListener(DisturbanceListiner);
        innerBadly_maitained.setOnClickListener(BadlyListiner);
        innerDuty_negligence.setOnClickListener(DutyNegligence);
        listView.setOnItemSelectedListener(ListItemClicked);
        movieList = new ArrayList();
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // changeLang runs after Btnneg and publicHeader are bound because updateTexts writes to
        // both.
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
            changeLang("hi");
        else
            changeLang("en");


        img = (ImageView) findViewById(R.id.image);
        // An optional background image is read from the app's folder on external storage; when the
        // file is missing, the layout's own background stays.
        String localImageFile = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images/public_postfinal.jpg";
        boolean exists = (new File(localImageFile).exists());

        if (exists) {
           Drawable  fileBackground = new BitmapDrawable(getResources(), localImageFile);
            img.setBackgroundDrawable(fileBackground);
        }



        // Online, only the subjects are loaded here; the post list is requested later by the
        // spinner listeners.
        if(check.checkConnection()) {
            pageStart=1;


            try{
            getSubjects();
            }catch(Exception e)
            {e.printStackTrace();}

        }
        else
        {
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            // Offline, the cached first page is shown. With no cache the value is null and
            // parseJson does nothing.
            String jsonstr = CacheJason.getData(PublicPost.this, "publicPost.json");
            try {
                parseJson(jsonstr);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The scroll listener is attached last, after the list and its initial state exist.
        listView.setOnScrollListener(listScrollListener);

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still held in progressDialog1 when the activity is destroyed, for
        // example while a request is still in progress.
        hidePDialog();
    }

    /**
     * Requests the next page when scrolling stops at the end of the loaded rows and the last page
     * looked full.
     */
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Example: with j = 20, reaching position 19 (the 20th row) triggers loading page
                // 2.
                if (listView.getLastVisiblePosition() >= j - 1) {
                    // scrollbale is false once a page returned a count that left j off a multiple
                    // of 20, which ends paging until a filter change resets j.
                    if ((scrollbale)) {
                        if (check.checkConnection()) {
                            // pageno is increased before the request; getUrl's error handler takes
                            // it back if the request fails.
                            pageno++;
                            try {

                                // code chooses the query: after the filter spinner it always asks
                                // for positive posts with Type 0, whatever the spinner position,
                                // and otherwise it asks for the subject currently selected in
                                // spn_selct_subject.
                                if (code == 1) {
                                    url = "http://forum-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=0&Type=0&Behave=pos&PageNo=" + pageno;
                                } else if (code == -1) {
                                    url = "http://forum-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=0&Type=0&Behave=neg&PageNo=" + pageno;
                                } else {
                                    url = "http://forum-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=0&Type=0&Behave=" + ((Subject) subjects.get(spn_selct_subject.getSelectedItemPosition())).getSubjectId() + "&PageNo=" + pageno;
                                }
                                getUrl(url);
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            // When offline, the page counter is left unchanged so the same page
                            // can be requested after reconnecting.
                            String error = getResources().getString( R.string.internet_connection);
                            Toast.makeText(PublicPost.this, error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

}
