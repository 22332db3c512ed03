/*
 * Click handler for a row's support button. It reads the post id and the current support state
 * from the TextViews beside the clicked view, checks connectivity, and when the post is not yet
 * supported sends a Requestfor=7, Mode=4 request for it. The reply's Status is stored in the
 * activity's shared Result field. "Success" posts $5$1 to bump the count, "Already Liked" posts
 * $5$2, and any other value only calls show(0) on the progress dialog.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$5
        implements View.OnClickListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;
    final ViewInputGetSetAdmin m;
    final AdminViewPublicPost$ViewHolder holder;

     AdminViewPublicPost$CustomForAllTheLocalProblemList$5(AdminViewPublicPost$CustomForAllTheLocalProblemList list, ViewInputGetSetAdmin m, AdminViewPublicPost$ViewHolder holder) {
        this.list = list;
        this.m = m;
        this.holder = holder;
    }

    public void onClick(View view) {
        RelativeLayout parentLayout = (RelativeLayout)view.getParent();
        String postid = ((TextView)parentLayout.findViewById(R.id.postid)).getText().toString();
        // A text of "Yes", compared case-insensitively, short-circuits to the Like_Alert toast
        // without any request.
        String GiveSupport = ((TextView)parentLayout.findViewById(R.id.GiveSupport)).getText().toString();
        ConnectionCheck connectionCheck = new ConnectionCheck(this.list.activity);
        if (connectionCheck.checkConnection())
        {
            if (GiveSupport.equalsIgnoreCase("Yes"))
            {
                Toast.makeText(this.list.activity, this.list.adminViewPublicPost.getResources().getString(R.string.Like_Alert), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // A new CustomDialogClass replaces the activity's shared progressDialog1, so the
                // posted follow-ups and other handlers reach this instance.
                this.list.adminViewPublicPost.progressDialog1 = new CustomDialogClass(this.list.activity);
                this.list.adminViewPublicPost.progressDialog1.show(1);
                String url = "http://service.example/Service.aspx?" + this.list.adminViewPublicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=4&PostID=" + postid + "&via=ADMIN";
                try
                {
                    this.list.adminViewPublicPost.progressDialog1.show(0);
                    // The body must parse as a JSON array; as in the other handlers, the last
                    // element's Status is the one kept.
                    String jsonString = new JSONParsing().getJSONStringFromUrl(url);
                    JSONArray jsonArray = new JSONArray(jsonString);
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        jsonObject = jsonArray.getJSONObject(i);
                        this.list.adminViewPublicPost.Result = jsonObject.getString("Status");
                    }
                    if (this.list.adminViewPublicPost.Result.equalsIgnoreCase("Success"))
                    {
                        this.list.adminViewPublicPost.runOnUiThread(new AdminViewPublicPost$CustomForAllTheLocalProblemList$5$1(this));
                    }
                    else if (this.list.adminViewPublicPost.Result.equalsIgnoreCase("Already Liked"))
                    {
                        this.list.adminViewPublicPost.progressDialog1.show(0);
                        this.list.adminViewPublicPost.runOnUiThread(new AdminViewPublicPost$CustomForAllTheLocalProblemList$5$2(this));
                    }
                    else
                    {
                        this.list.adminViewPublicPost.progressDialog1.show(0);
                    }
                }

                catch (Exception e){

                    // A network or JSON error is only logged; the user sees no message for it.
                    e.printStackTrace();
                }
            }
        }
        else
        {
                // Offline, only the ConnectionAlert1 toast is shown and nothing is sent.
                Toast.makeText(this.list.activity, this.list.adminViewPublicPost.getResources().getString(R.string.ConnectionAlert1), Toast.LENGTH_SHORT).show();

        }
    }
}
