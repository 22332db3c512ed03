/*
 * Sends one hand-entered recommendation, built from the name, phone, email and address fields, to
 * the organisations in organisationsIds. With a connection it runs a background task whose result
 * is the service's status string; without one it shows a toast. The recommendation dialog is
 * dismissed in both cases, as soon as the task starts and not when it finishes.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.os.AsyncTask;
import android.view.View;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class Recommend$8 implements View.OnClickListener {
    final Recommend recommend;

    Recommend$8(final Recommend recommend) {
        this.recommend = recommend;
    }

    public void onClick(final View view) {
        if (recommend.connection.checkConnection()) {
            final AsyncTask asyncTask = new AsyncTask<Void, Void, String>() {
                protected String doInBackground(final Void... params) {
                    String result = "";
                    final String name = recommend.edt_name.getEditableText().toString().trim();
                    final String phone = recommend.edt_phone.getEditableText().toString().trim();
                    final String email = recommend.edt_email.getEditableText().toString().trim();
                    final String address = recommend.edt_address.getEditableText().toString().trim();
                    try {
                        // Each field is URL-encoded as UTF-8 before it joins the query; for
                        // example, a name "A B" is sent as A+B.
                        result = URLEncoder.encode(name, "UTF-8");
                        // The request is split in two: baseUrl ends with Id= and query starts with
                        // WhoJoined=O, and RecommendForParticularOrganisations receives both along
                        // with organisationsIds.
                        final String baseUrl = "http://api.example/Service.aspx?" + recommend.longAndLscCellId.getProtocolUrlData() + "&Requestfor=13&AppID=" + recommend.appID + "&UPID=" + GlobalValue.User_Id + "&Mode=2&Id=";
                        final String query = "&WhoJoined=O&Name=" + result + "&Mobile=" + URLEncoder.encode(phone, "UTF-8") + "&address=" + URLEncoder.encode(address, "UTF-8") + "&email=" + URLEncoder.encode(email, "UTF-8");
                        result = new RecommendForParticularOrganisations(baseUrl, query, recommend.organisationsIds).post();
                    }
                    catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        result = "";
                    }
                    return result;
                }

                protected void onPostExecute(final String s) {
                    recommend.progressDialog1.show(0);
                    // A null or empty status, including the empty string set on an encoding
                    // failure, only calls show(0), with no toast and no reset.
                    if (s != null && !s.equals("")) {
                        if (s.equalsIgnoreCase("Success")) {
                            recommend.showToast(recommend.getResources().getString(R.string.successfullyrecommended));
                        } else if (s.equalsIgnoreCase("Already Join")) {
                            recommend.showToast(recommend.getResources().getString(R.string.alreadyrecommended));
                        } else {
                            recommend.showToast(recommend.getResources().getString(R.string.try_again));
                        }
                        recommend.reset();
                    }
                }

                protected void onPreExecute() {
                    recommend.progressDialog1 = new CustomDialogClass(recommend);
                    recommend.progressDialog1.show(1);
                }
            };
            asyncTask.execute( new Void[0]);
        } else {
            recommend.showToast(recommend.getResources().getString(R.string.connect_to_internet));
        }
        recommend.dialog.dismiss();
    }
}
