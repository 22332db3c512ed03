/*
 * Shows a paged list of planning entries fetched as JSON arrays from a remote service, and lets
 * the user mark interest, see who is interested and open an updates dialog per entry. onCreate
 * builds the first page request, or parses the cached first page when offline. getUrl queues the
 * request through Volley, and parseJson appends the rows to movieList and rebuilds
 * CustomListAdapter. The scroll listener asks for the next page when the list settles at its end
 * and the running item count j is a multiple of 20. pageno, j, scrollable and progressDialog1 are
 * shared by these steps and by the adapter's click handlers.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.GetSetPlanning;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CacheJason;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ExpandableTextView;
import com.elnovik.corporate.admin.POST_TO_ALL.CustomAdapterForPlanningView;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Planning extends Activity {

    /**
     * Rows from every page loaded so far, in arrival order; parseJson only appends and the adapter
     * reads the same list.
     */
    private List movieList;
    ListView planningList;
    CustomDialogClass progressDialog1;
    private CustomListAdapter adapter = null;
    private DisplayMetrics metrics;
    TextView headerPlanning;
    Locale myLocale;
    ImageView img;
    /**
     * Page number of the most recent request; the scroll listener raises it and the Volley error
     * listener lowers it back after a failed page.
     */
    volatile int pageno = 1;
    CustomAdapterForPlanningView Planning = null;
    ConnectionCheck connection, checkConn;
    TextView header;
    LatLongAndLscCellId longAndLscCellId;
    public Context ctx;
    LinearLayout linear_planning, NoRecord;
    String urlQuery;
    int current_page = 1;
    String PlanningName;
    String id = "1";
    int check;

    String Result = "";

    /**
     * Running count of every JSON object seen by parseJson across all pages, including "No Record"
     * rows, compared with the list position to detect the end of the list.
     */
    int j = 0;

    /**
     * Set by parseJson from j; the scroll listener only requests a further page while it is true.
     */
    boolean scrollable = false;

    /**
     * Pairs with the show(1) calls made before each request and drops the reference, so a second
     * call does nothing.
     */
    private void hidePDialog() {
        if (progressDialog1 != null) {
            progressDialog1.show(0);
            progressDialog1 = null;
        }
    }

    /**
     * Only the first page is cached, so the offline path in onCreate can show page one again. Each
     * object becomes a GetSetPlanning row unless its PlanningName contains "No Record". A null
     * string is ignored entirely, which also leaves the progress dialog untouched.
     */
    final void parseJson(final String json) throws JSONException {


        if (json != null) {
            // Later pages are not cached, so the cached file always holds the newest first page.
            if (pageno == 1) {
                CacheJason.saveData(this, json, "planning.json");
            }
            JSONArray jobject = new JSONArray(json);
            current_page++;
            if (jobject != null) {

                for (int i = 0; i < jobject.length(); i++) {
                    // A row missing any of the named keys is skipped by this catch while the other
                    // rows are still read, but j has already been counted for it.
                    try {


                        j++;
                        JSONObject movieObj = jobject.getJSONObject(i);

                        String PlanningPic = movieObj.getString("PlanningPic");

                        String PlanningDesc = movieObj.getString("PlanningDesc");

                        String Beneficiaries = movieObj.getString("Beneficiaries");

                        String NoOfIntrest = movieObj.getString("NoOfIntrest");

                        String CheckValue = movieObj.getString("Intrested");
                        PlanningName = movieObj.getString("PlanningName");


                        String PlanningId = movieObj.getString("PlanningId");

                        String IsUpdate = movieObj.getString("IsUpdates");

                        String IsHidden = movieObj.getString("IsHidden");

                        GetSetPlanning data = new GetSetPlanning(PlanningPic, PlanningDesc, Beneficiaries, NoOfIntrest, PlanningName, CheckValue, PlanningId, IsUpdate, IsHidden);

                        // A "No Record" marker row is never added to movieList; it only controls
                        // the empty-state view.
                        if (!PlanningName.contains("No Record")) {
                            movieList.add(data);
                            NoRecord.setVisibility(View.GONE);
                        }
                        if (PlanningName.contains("No Record")) {
                            // On later pages the marker only means the list has ended, so the
                            // empty view stays hidden over the rows already shown.
                            if (pageno > 1) {
                                NoRecord.setVisibility(View.GONE);
                            } else if (pageno == 1) {
                                NoRecord.setVisibility(View.VISIBLE);
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // a full page of 20 items means more pages may follow
                int xmlDataSize = j;
                // Because j is cumulative, a page of 20 after a first page of 20 gives 40, 40 % 20
                // == 0, so paging continues; a page of 7 gives 27 and stops it. With no objects at
                // all j stays 0, which also counts as a full page.
                if (xmlDataSize % 20 == 0) {
                    scrollable = true;
                } else {
                    scrollable = false;
                }


                try {


                    // The adapter is replaced on every page, so the first visible row is saved
                    // first and restored afterwards to keep the user's place instead of jumping to
                    // the top.
                    int index = this.planningList.getFirstVisiblePosition();
                    this.planningList.setVerticalFadingEdgeEnabled(false);
                    adapter = new CustomListAdapter(this, movieList, metrics);
                    planningList.setAdapter(adapter);
                    this.planningList.setSelectionFromTop(index, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs outside the try, so if building the adapter threw, a null adapter makes
                // this throw out of parseJson to its caller's catch.
                adapter.notifyDataSetChanged();
            }

            hidePDialog();
        }
    }


    private void updateTexts() {
        headerPlanning.setText(R.string.planningg);
    }

    /**
     * "English" returns early because it matches the language the requests already send; any other
     * name becomes the default locale, the resources are updated and the header text is reloaded.
     */
    public void changeLang(String lang) {
        if (lang.equalsIgnoreCase("English"))
            return;
        myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        updateTexts();
    }

    /**
     * Shows a progress dialog, then queues a JSON array request with the app's shared Volley
     * queue; the response is handed to parseJson as a string on the listener callback.
     */
    public void getUrl(String url1) {

        Log.e("planning url", "" + url1);
        progressDialog1 = new CustomDialogClass(Planning.this);
        progressDialog1.show(1);
        JsonArrayRequest movieReq = new JsonArrayRequest(url1, new Response.Listener<JSONArray>() {

            public void onResponse(JSONArray response) {
                try {
                    parseJson(response.toString());
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("", "Error: " + error.getMessage());
                // Undoes the increment made by the scroll listener, so the next scroll at the end
                // retries the same page number instead of skipping it.
                if (pageno > 1) {
                    pageno--;
                }
                hidePDialog();
                Toast.makeText(Planning.this, getResources().getString(R.string.Something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

        AppController.getInstance().addToRequestQueue(movieReq);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
        setContentView(R.layout.planning_layout);
        // Mode 0 is used for the first page; the scroll listener rebuilds this string with Mode 1
        // for later pages, each time with the current pageno.
        urlQuery = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 14 + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + 0 + "&PageNo=" + pageno + "&Source=App&Language=English";


        headerPlanning = (TextView) findViewById(R.id.header_planning);

        movieList = new ArrayList();
        checkConn = new ConnectionCheck(this);

        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        NoRecord = (LinearLayout) findViewById(R.id.Ll_Norecord);
        connection = new ConnectionCheck(this);
        planningList = (ListView) findViewById(R.id.lvMain_planning);

        img = (ImageView) findViewById(R.id.menuIcon);
        header = (TextView) findViewById(R.id.header_planning);
        header.setText(getResources().getString(R.string.Planning));

        checkConn = new ConnectionCheck(this);

        // A saved image, if present on external storage, replaces the menu icon background.
        String fpath3 = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images/contactfinal.jpg";
        File file = new File(fpath3);
        if (file.exists()) {
            Drawable d = new BitmapDrawable(getResources(), fpath3);
            img.setBackgroundDrawable(d);
        }

        try {
            if (ConnectionCheck.isNetworkAvailable(this)) {

                // Both branches below send the same first page request; the extra is read only for
                // this comparison.
                id = getIntent().getExtras().getString("gcmid");

                if (id.equalsIgnoreCase("108")) {


                    getUrl(urlQuery);
                } else {
                    getUrl(urlQuery);
                }

            } else {

                // offline: show the last cached response
                String respo = CacheJason.getData(this, "planning.json");
                try {
                    parseJson(respo);
                } catch (Exception e) {

                    e.printStackTrace();

                }
                Toast.makeText(this, getResources().getString(R.string.No_Internet), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Attached last so paging can only start after the first page has been requested or loaded
        // from the cache.
        planningList.setOnScrollListener(this.listScrollListener);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open when the activity goes away.
        hidePDialog();
    }

    /**
     * Only the settle-to-idle event matters here; onScroll is left empty.
     */
    AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {


                // The last visible position is zero-based while j is a count, so with 20 rows the
                // next page is requested once position 19 is on screen.
                if (planningList.getLastVisiblePosition() >= j - 1) {
                    if (scrollable == true) {
                        if (ConnectionCheck.isNetworkAvailable(Planning.this)) {
                            pageno++;
                            // Mode 1 marks a follow-on page; the raised pageno is already in the
                            // URL when getUrl runs.
                            urlQuery = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 14 + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + 1 + "&PageNo=" + pageno + "&Source=App&Language=English";

                            getUrl(urlQuery);

                        } else {

                            Toast.makeText(Planning.this, getResources().getString(R.string.No_Internet), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /**
     * Binds GetSetPlanning rows into planning_item_list views and holds the per-row actions:
     * liking, listing interested users and the updates dialog.
     */
    class CustomListAdapter extends BaseAdapter {
        Activity activity;
        private LayoutInflater inflater;
        private List movieItems;
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        Activity ctx;
        GetSetPlanning country;
        ConnectionCheck check;
        TextView tv;

        Button cb;
        DisplayMetrics metrics;
        ArrayList value;
        ListView listUpdate;


        public CustomListAdapter(Activity activity, List movieItems, DisplayMetrics metrics) {
            this.activity = activity;
            this.movieItems = movieItems;
            this.ctx = activity;
            this.metrics = metrics;
        }

        /**
         * Fetches the updates for one planning entry on a background task and shows them in
         * listUpdate, so ViewUpdatePlanning must have found listUpdate before this runs.
         */
        private void GetListOfPlan(final String Url) {

            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {

                    Planning.this.progressDialog1 = new CustomDialogClass(Planning.this);
                    Planning.this.progressDialog1.show(1);
                }

                @Override
                protected Void doInBackground(Void... params) {

                    try {
                        JSONParsing jParser = new JSONParsing();

                        // value is replaced with an empty list before the fetch, so if the request
                        // or parsing fails, onPostExecute still shows an empty list instead of
                        // older rows.
                        value = new ArrayList();
                        String result = jParser.getJSONStringFromUrl(Url);


                        if (result != null) {
                            JSONArray jArray = new JSONArray(result);

                            if (jArray != null) {
                                for (int i = 0; i < jArray.length(); i++) {

                                    JSONObject Jobject = jArray.getJSONObject(i);
                                    String RowNo = Jobject.getString("RowNo");
                                    String PlanningId = Jobject.getString("PlanningId");
                                    String Description = Jobject.getString("Description");
                                    String Datetime = Jobject.getString("Datetime");

                                    GetSetPlanning ov2 = new GetSetPlanning(PlanningId, Description, Datetime);
                                    value.add(ov2);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {

                    // onPostExecute runs on the UI thread, which is why the dialog's list adapter
                    // is set here and not in doInBackground.
                    if (value != null) {
                        Planning.this.Planning = new CustomAdapterForPlanningView(Planning.this, value);
                        listUpdate.setAdapter(Planning.this.Planning);
                    }

                    Planning.this.progressDialog1.show(0);

                }
            }.execute();
        }

        /**
         * Sends a request on a single background thread and toasts success or failure from the UI
         * thread, based on the Status field.
         */
        protected void HideUnHideResponceUrl(final String Url) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new Runnable() {
                public void run() {

                    try {


                        JSONParsing jParser = new JSONParsing();
                        String result = jParser.getJSONStringFromUrl(Url);

                        JSONArray jArray = new JSONArray(result);
                        JSONObject json_data = new JSONObject();
                        String line = null;

                        // Only the Status of the last array element is kept; an empty array leaves
                        // line null, the contains call throws into the inner catch and no toast is
                        // shown.
                        for (int i = 0; i < jArray.length(); i++) {
                            json_data = jArray.getJSONObject(i);
                            line = json_data.getString("Status");
                        }
                        try {
                            if (line.contains("Success")) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(Planning.this, Planning.this.getResources().getString(R.string.AdvReq_Success), Toast.LENGTH_SHORT).show();


                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(Planning.this, Planning.this.getResources().getString(R.string.AdvReq_Fail), Toast.LENGTH_SHORT).show();


                                    }
                                });

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            });
            // shutdown lets the submitted task finish but accepts no further tasks, so the thread
            // ends after this one request.
            executor.shutdown();
        }

        /**
         * The dialog is shown before its content is set; listUpdate is looked up from that content
         * and must exist before GetListOfPlan posts its result.
         */
        public void ViewUpdatePlanning(String planningId) {
            final Dialog myDialog23 = new Dialog(Planning.this);

            myDialog23.setTitle(Planning.this.getResources().getString(R.string.Update));

            myDialog23.show();
            myDialog23.setContentView(R.layout.planning_update_dialog);
            listUpdate = (ListView) myDialog23.findViewById(R.id.Lv_Planning_Update);

            // Mode 7 asks for the update entries of the given planning id.
            String urlQuery = "http://service.example/Service.aspx?" + "Requestfor=" + 14 + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + 7 + "&Source=App" + "&PlanningId=" + planningId;
            GetListOfPlan(urlQuery);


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
         * Only the like button and interest count are cached in the ViewHolder; the other child
         * views are looked up on every bind. Each bind also sets fresh click listeners and
         * restarts the slide-in animation.
         */
        @Override


        public View getView(final int position, View convertView, ViewGroup parent) {


            Animation item_anim = AnimationUtils.loadAnimation(activity, R.anim.push_left_in);
            check = new ConnectionCheck(activity);
            if (inflater == null)
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.planning_item_list, null);
                holder.Like = (Button) convertView.findViewById(R.id.cb_like);
                holder.Interest = (TextView) convertView.findViewById(R.id.tv_interests);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (imageLoader == null)
                imageLoader = AppController.getInstance().getImageLoader();

            ImageView ProfilePic = (ImageView) convertView
                    .findViewById(R.id.imageplanning);
            ProgressBar progressBar = (ProgressBar) convertView
                    .findViewById(R.id.ProgressBar_planning);
            final TextView Desc = (ExpandableTextView) convertView.findViewById(R.id.expand_text_view);

            TextView Benfiri = (TextView) convertView.findViewById(R.id.beneficiaries);
            TextView PlanningName = (TextView) convertView.findViewById(R.id.tv_planning);
            convertView.findViewById(R.id.txt_PlanningId);
            RelativeLayout HideUnHide = (RelativeLayout) convertView.findViewById(R.id.RL_HideUnHide);
            TextView IsUpdates = (TextView) convertView.findViewById(R.id.textViewIsUpdates);

            // getting planning data for the row
            final GetSetPlanning planning = (GetSetPlanning) movieItems.get(position);
            final String likeCheck = planning.getCheckValue();


            HideUnHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ViewUpdatePlanning(planning.getPlanningId());
                }
            });

            // Mode 8 requests the list of users interested in the tagged row's planning entry.
            holder.Interest.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    tv = (TextView) view;
                    country = (GetSetPlanning) tv.getTag();
                    String planningId = country.getPlanningId();
                    String url = "http://service.example/Service.aspx?" + "Requestfor=" + 14 + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + 8 + "&PlanningId=" + planningId;

                    new com.elnovik.corporate.admin.POST_TO_ALL.UserList_GetDataServer(Planning.this, url, activity).init(activity, url);

                }
            });

            // "Owner" is drawn the same as an entry the user already liked.
            if (likeCheck.equals("Yes") || likeCheck.equals("Owner")) {
                holder.Like.setBackgroundResource(0);
                holder.Like.setBackgroundResource(R.drawable.like_green);

            } else {
                holder.Like.setBackgroundResource(0);
                holder.Like.setBackgroundResource(R.drawable.like_black);
                // Both branches reset the background first, because a reused row view may still
                // show the other row's drawable.
                holder.Like.setEnabled(true);
            }

            // INVISIBLE keeps the marker's space in the row, so rows with and without updates line
            // up the same.
            if (planning.getIsUpdate().equalsIgnoreCase("0")) {
                IsUpdates.setVisibility(View.INVISIBLE);
            } else {
                IsUpdates.setVisibility(View.VISIBLE);
            }

            planning.getIsHidden();

            // Mode 3 records the user's interest. The request runs on a new thread, and every view
            // change is posted back with runOnUiThread.
            holder.Like.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    cb = (Button) view;
                    country = (GetSetPlanning) cb.getTag();
                    if (check.checkConnection()) {

                        Planning.this.progressDialog1 = new CustomDialogClass(view.getContext());
                        Planning.this.progressDialog1.show(1);
                        try {

                            String planningId = country.getPlanningId();

                            final String urlQuery = "http://service.example/Service.aspx?" + Planning.this.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 14 + "&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + 3 + "&PlanningId=" + planningId;

                            Planning.this.progressDialog1.show(0);
                            new Thread(new Runnable() {
                                public void run() {
                            try {


                                JSONParsing jParser = new JSONParsing();
                                String result = jParser.getJSONStringFromUrl(urlQuery);

                                JSONArray jArray = new JSONArray(result);
                                JSONObject json_data = new JSONObject();


                                // Result is a field of the activity; only the last element's
                                // Status is kept and compared below.
                                for (int i = 0; i < jArray.length(); i++) {
                                    json_data = jArray.getJSONObject(i);

                                    Planning.this.Result = json_data.getString("Status");
                                }


                                if (Planning.this.Result.equalsIgnoreCase("Success")) {
                                    Planning.this.runOnUiThread(new Runnable() {
                                        public void run() {

                                            // The count is raised locally rather than reloaded,
                                            // for example "4" becomes 5. The row object is updated
                                            // too, so a later rebind shows the same value and the
                                            // green like.
                                            int previous_interest = Integer.parseInt(planning.getInterest());
                                            int current_intereste = (previous_interest) + 1;
                                            holder.Interest.setText(String.valueOf(current_intereste));

                                            holder.Like.setBackgroundResource(0);
                                            holder.Like.setBackgroundResource(R.drawable.like_green);
                                            planning.setInterest(String.valueOf(current_intereste));
                                            planning.setCheckValue("Yes");


                                            notifyDataSetChanged();
                                        }
                                    });
                                } else if (Planning.this.Result.equalsIgnoreCase("Already Liked")) {

                                    Planning.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            holder.Like.setEnabled(true);
                                            holder.Like.setClickable(true);
                                            Toast.makeText(activity, Planning.this.getResources().getString(R.string.alredylike), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                                }
                            }).start();

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            Planning.this.progressDialog1.show(0);
                        }
                    } else {
                        Toast.makeText(ctx, Planning.this.getResources().getString(R.string.No_Internet), Toast.LENGTH_SHORT).show();
                    }
                }

            });

            Picasso.with(activity).
                    load(planning.getProfilePic())
                    .into(ProfilePic);

            progressBar.setVisibility(View.GONE);
            ProfilePic.setVisibility(View.VISIBLE);

            Desc.setText(planning.getDescription());
            Benfiri.setText(planning.getBenfiri());
            holder.Interest.setText(planning.getInterest());
            PlanningName.setText(planning.getPlanningName());

            String isLike = planning.getCheckValue();


            // Set on every bind, so a reused view's tag always points at the row it currently
            // shows, which is the row the click handlers act on.
            holder.Like.setTag(planning);
            holder.Interest.setTag(planning);


            ProfilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The zoom dialog loads the full image, so it is opened only when the network
                    // is available.
                    if (ConnectionCheck.isNetworkAvailable(Planning.this)) {
                        ThumnailImageZoomDialouge.showDialouge(Planning.this, planning.getProfilePic());
                    } else {
                        Toast.makeText(Planning.this, Planning.this.getResources().getString(R.string.No_Internet), Toast.LENGTH_SHORT).show();

                    }

                }
            });
            if (position % 2 == 1) {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            }


            convertView.startAnimation(item_anim);

            return convertView;
        }


    }

    /**
     * Static so it holds no reference to the activity; it caches the two row views whose handlers
     * read their tags.
     */
    public static class ViewHolder {

        Button Like;
        TextView Interest;


    }
}
