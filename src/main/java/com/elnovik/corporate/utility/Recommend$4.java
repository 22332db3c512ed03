/*
 * Background task that downloads the leaders as a JSON array, builds one LeadersInterestedIn per
 * element from its Name, AppId and ProfilePic fields, and gives the list to the Recommend spinner.
 * onPreExecute creates a CustomDialogClass on Recommend and calls show(1); onPostExecute calls
 * show(0) on it in both branches, so the two run as a pair. A null result, from any exception
 * while parsing, leaves the spinner unchanged and shows a toast.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class Recommend$4 extends AsyncTask<Void, Void, ArrayList> {
    final Recommend recommend;
    final String url;

    Recommend$4(final Recommend recommend, final String url) {
        this.recommend = recommend;
        this.url = url;
    }

    protected ArrayList doInBackground(final Void... params) {
        final ArrayList<LeadersInterestedIn> leaders = new ArrayList<LeadersInterestedIn>();
        final String jsonStringFromUrl = new JSONParsing().getJSONStringFromUrl(this.url);
        try {
            // A missing key or malformed element throws and drops the whole list instead of
            // skipping that element, since the catch returns null.
            final JSONArray jsonArray = new JSONArray(jsonStringFromUrl);
            new JSONObject();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final LeadersInterestedIn leader = new LeadersInterestedIn();
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    leader.setName(jsonObject.getString("Name"));
                    leader.setAppId(jsonObject.getString("AppId"));
                    leader.setImageUrl(jsonObject.getString("ProfilePic"));
                    leaders.add(leader);
                }
                return leaders;
            }
            return null;
        }
        catch (Exception e) {
            Log.e("Recommend", "Failed to load leaders", e);
            return null;
        }
    }
    
    protected void onPostExecute(final ArrayList list) {
        super.onPostExecute(list);
        if (list != null) {
            recommend.leaders = list;
            // recommend.leaders is replaced first so the selection listener reads the same list by
            // position; rows use the downloaded_file_row layout.
            final CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(recommend.context, R.layout.downloaded_file_row, list);
            recommend.spn_leaders.setAdapter(adapter);
            // Preselect the leader of the current app
            for (int i = 0; i < recommend.leaders.size(); ++i) {
                if (recommend.leaders.get(i).getAppId().equals(GlobalValue.AppId)) {
                    recommend.spn_leaders.setSelection(i);
                }
            }
        } else {
            Toast.makeText(recommend.context, "Unable to load leaders", Toast.LENGTH_SHORT).show();
        }
        recommend.progressDialog1.show(0);
    }
    
    protected void onPreExecute() {
        super.onPreExecute();
        recommend.progressDialog1 = new CustomDialogClass(recommend);
        recommend.progressDialog1.show(1);
    }
}
