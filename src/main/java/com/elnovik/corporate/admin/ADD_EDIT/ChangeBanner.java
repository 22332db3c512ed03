/*
 * Lists the banners that a JSON service returns for the current app and user, and lets the admin
 * open one for editing or enlarge its image. onCreate sets up the layout and locale, checks
 * connectivity and calls getUrl. getUrl shows a progress dialog and queues a Volley JSON array
 * request; on response it turns each row into a GetSetBannerchange item and binds the list through
 * the inner CustomListAdapter. Tapping a row's edit text closes this screen and opens
 * ChangeBannerUpload with that row's id, name and URL, while tapping the image opens a zoom
 * dialog.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.elnovik.corporate.admin.ADAPTER.GetSetBannerchange;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChangeBanner extends Activity {

    ListView listOfBannerChange;
    private CustomDialogClass progressDialog1;
    private TextView header;
    JsonArrayRequest movieReq;
    /**
     * Holds the RowID of the last row parsed, which decides between the no-record toast and
     * showing the list.
     */
    String Rowid;
    /**
     * Raw list of GetSetBannerchange items; getUrl replaces it on each call, and the adapter is
     * given this same list.
     */
    List movieList = new ArrayList();
    ConnectionCheck check;
    DisplayMetrics metrics;
    /**
     * Built once when the activity instance is constructed, so it uses the GlobalValue app and
     * user ids as they were at that moment.
     */
    String urlQuery = "http://service.example/Service.aspx?Requestfor=15&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=" + "1";
    CustomListAdapter adapter = null;

    /**
     * Passes 0 to the dialog and then drops the reference, so later calls from the response, error
     * or onDestroy paths do nothing.
     */
    final void hidePDialog() {
        if (progressDialog1 != null) {
            progressDialog1.show(0);
            progressDialog1 = null;
        }

    }

    private void updateTexts() {
        header.setText(R.string.ChangeBannerTitle);
    }

    /**
     * An empty code returns early and keeps the current locale. updateTexts writes to header, so
     * this must run after header is looked up in onCreate.
     */
    public void changeLang(String lang) {
        if (lang.equalsIgnoreCase(""))
            return;
        Locale myLocale = new Locale(lang); //Set Selected Locale
        Locale.setDefault(myLocale); //set new locale as default
        Configuration config = new Configuration(); //get Configuration
        config.locale = myLocale; //set config locale as selected locale
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());//Update the config
        updateTexts();

    }

    public void getUrl(String url) {
        // A fresh list on each call keeps rows from an earlier load out of this one.
        movieList = new ArrayList();
        progressDialog1 = new CustomDialogClass(this);
        progressDialog1.show(1);

        movieReq = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        hidePDialog();
                        // A row that fails to parse is printed and skipped, and the remaining rows
                        // are still added.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject movieObj = response.getJSONObject(i);
                                Rowid = movieObj.getString("RowID");
                                String BannerName = movieObj.getString("BannerName");
                                String BannerUrl = movieObj.getString("BannerUrl");
                                GetSetBannerchange Obj = new GetSetBannerchange(BannerUrl, Rowid, BannerName);
                                movieList.add(Obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty array on a first load leaves Rowid null, and a row
                                // whose RowID is "No Record" also ends up here. Either case shows
                                // the toast instead of binding the list.
                                if (Rowid == null || Rowid.equalsIgnoreCase("No Record")) {
                                    Toast.makeText(ChangeBanner.this, getResources().getString(R.string.norecord), Toast.LENGTH_SHORT).show();
                                } else {
                                    // A new adapter is built over movieList and metrics each time
                                    // a response arrives.
                                    adapter = new CustomListAdapter(ChangeBanner.this, movieList, metrics);
                                    listOfBannerChange.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or parse error, the dialog is closed and a connection error toast
                // is shown, and the list is left as it was.
                hidePDialog();
                Toast.makeText(ChangeBanner.this, getResources().getString(R.string.connerror), Toast.LENGTH_SHORT).show();
            }
        });
        // The request runs asynchronously on the shared AppController queue, so getUrl returns
        // before any rows exist.
        AppController.getInstance().addToRequestQueue(movieReq);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.generallistbodey);
        header = (TextView) findViewById(R.id.header);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        listOfBannerChange = (ListView) findViewById(R.id.listofDocumentManagement);
        check = new ConnectionCheck(this);
        changeLang(GlobalValue.GlobalLang);
        // If the check reports no connection, a connection error toast is shown. An exception
        // thrown while checking or queuing instead shows the no-internet toast.
        try {
            if (check.checkConnection() == true)
                getUrl(urlQuery);
            else
                Toast.makeText(this, getResources().getString(R.string.connerror), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.nointernetconnection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the progress dialog through hidePDialog if a request is still pending when the
        // activity is destroyed.
        hidePDialog();
        finish();
    }

    /**
     * Binds each GetSetBannerchange item to a listfordocument row, with the banner image, the
     * banner name and a tappable edit text.
     */
    class CustomListAdapter extends BaseAdapter {

        Activity activity;
        private List movieItems;
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        private LayoutInflater inflater;
        private DisplayMetrics metrics;


        public CustomListAdapter(Activity activity, List movieItems, DisplayMetrics metrics) {
            super();
            this.activity = activity;
            this.movieItems = movieItems;
            this.metrics = metrics;
            imageLoader = AppController.getInstance().getImageLoader();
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
            // Uses the position as the id, since items carry no numeric id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            // The animation is loaded on every call and started on the row, so each row that is
            // bound, recycled ones included, animates again.
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom);
            imageLoader = AppController.getInstance().getImageLoader();
            // getting movie data for the row
            final GetSetBannerchange m = (GetSetBannerchange) movieItems.get(position);

            if (inflater == null) inflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Recycled rows keep their old listeners and tags, which is why both are set again
            // below for the current item.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listfordocument, null);
            }
            if (imageLoader == null) imageLoader = AppController.getInstance().getImageLoader();
            imageLoader = AppController.getInstance().getImageLoader();
            final NetworkImageView Banner = (NetworkImageView) convertView
                    .findViewById(R.id.documentIcon);
            TextView edit = (TextView) convertView.findViewById(R.id.doc_Date);
            TextView text = (TextView) convertView.findViewById(R.id.doc_Title);

            // Reads the item from the view's tag, set below, rather than from the captured m.
            edit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GetSetBannerchange cl = (GetSetBannerchange) ((TextView) v).getTag();
                    String RowId = cl.getRowID();
                    String Url = cl.getBannerUrl();
                    String Name = cl.getBannerName();
                    String urlBack = cl.getBannerUrl();
                    // Closes this list before starting the upload screen, so a fresh list is built
                    // the next time it opens.
                    ChangeBanner.this.finish();
                    Intent intent = new Intent(ChangeBanner.this, ChangeBannerUpload.class);
                    intent.putExtra("RowId", RowId);
                    intent.putExtra("Name", Name);
                    intent.putExtra("Url", urlBack);
                    // CLEAR_TOP together with NEW_TASK starts ChangeBannerUpload, passing the
                    // row's id, name and URL as extras.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                    ChangeBanner.this.startActivity(intent);

                }
            });

            // Opens the zoom dialog for this row's banner URL, captured in m when the row was
            // bound.
            Banner.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ThumnailImageZoomDialouge.showDialouge(activity, m.getBannerUrl());
                }
            });
            // Removes any cached response for this URL from the request queue's cache before
            // loading. A banner replaced under the same URL is then fetched again rather than read
            // from that cache.
            AppController.getInstance().getRequestQueue().getCache().remove(m.getBannerUrl());
            Banner.setImageUrl(m.getBannerUrl(), imageLoader);
            edit.setTag(m);
            text.setTag(m);
            text.setText(m.getBannerName());
            convertView.startAnimation(animation);
            return convertView;
        }
    }

}
