/*
 * Background task that fetches the organisation list for the selected leader and passes it to
 * showListDialog. The request URL joins getProtocolUrlData with the selected appID, the current
 * user id and Mode=1. parseFailed is set in doInBackground and read in onPostExecute, so a thrown
 * exception shows a toast while a null list returned by the parser shows nothing.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;

import org.json.JSONException;

class Recommend$7 extends AsyncTask<Void, Void, ArrayList> {
    final Recommend recommend;
    private boolean parseFailed;

    Recommend$7(final Recommend recommend) {
        this.recommend = recommend;
    }

    @Override
    protected void onPreExecute() {
        recommend.progressDialog1 = new CustomDialogClass(recommend);
        recommend.progressDialog1.show(1);
    }

    @Override
    protected void onPostExecute(final ArrayList orgList) {
        // The progress dialog created in onPreExecute gets show(0) before either branch.
        recommend.progressDialog1.show(0);
        if (orgList != null) {
            recommend.showListDialog(orgList);
        } else if (parseFailed) {
            Toast.makeText(recommend, "Unable to load organisation list.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected ArrayList doInBackground(final Void... params) {
        final String string = "http://api.example/Service.aspx?" + recommend.longAndLscCellId.getProtocolUrlData() + "&Requestfor=13&AppID=" + recommend.appID + "&UPID=" + GlobalValue.User_Id + "&Mode=1&WhoJoined=I";
        ArrayList org = null;
        try {
            org = new OrganisationListParser(string).getOrganisations();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            parseFailed = true;
        }
        return org;
    }
}
