/*
 * Handles a support click on one post in the admin list. After checking connectivity, it refuses
 * posts already marked as supported. Otherwise it sends a Mode 4 request through the adapter's
 * optionListUrl and, when that returns true, updates the row's count and icon and the item's
 * stored state before asking the adapter to redraw. ResponceUrl is a separate path that fetches a
 * JSON status array and, on "Success", raises the adapter's shared Count and updates the adapter's
 * current holder views.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class ListofLocalProblems$CustomForAllTheLocalProblemList$12 implements View.OnClickListener {
    final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
    final TextView post;
    /**
     * Row data whose Extra1 holds "Yes" or "No" for supported state, and whose FollowCount holds
     * the supporter count as text.
     */
    final ViewInputGetSetAdmin item;

    ListofLocalProblems$CustomForAllTheLocalProblemList$12(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView post, ViewInputGetSetAdmin item) {
        this.adapter = adapter;
        this.post = post;
        this.item = item;
    }

    /**
     * Fetches url with JSONParsing and reads "Status" from each object in the returned array. The
     * status is stored on the adapter rather than locally, so it outlives the call.
     */
    public void ResponceUrl(String url) {
        try {
            this.adapter.outer.progressDialog1.show(0);
            JSONParsing jParser = new JSONParsing();
            String optionListJsonStr = jParser.getJSONStringFromUrl(url);
            JSONArray jsonArray = new JSONArray(optionListJsonStr);
            JSONObject jsonObj = new JSONObject();

            // Each object overwrites Status, so the last one wins; for example, a reply of
            // [{"Status":"Failed"},{"Status":"Success"}] counts as success. An empty array leaves
            // Status as it was.
            for (int i = 0; i < jsonArray.length(); ++i) {
                jsonObj = jsonArray.getJSONObject(i);
                this.adapter.Status = jsonObj.getString("Status");
            }

            try {
                // If Status is still null here, equals throws and the inner catch absorbs it, so
                // the count and views stay unchanged.
                if (this.adapter.Status.equals("Success")) {
                    ++this.adapter.Count;
                    this.adapter.holder.like.setImageResource(R.drawable.support_active);
                    // Shows the incremented adapter-wide Count on the holder currently held by the
                    // adapter, and appends the same number to the success toast.
                    this.adapter.holder.noofcount.setText(String.valueOf(this.adapter.Count).toString());
                    Toast.makeText(this.adapter.activity, this.adapter.outer.getResources().getString(R.string.submitted_successfully) + String.valueOf(this.adapter.Count).toString(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick(View view) {
        String postText = this.post.getText().toString();
        String supported = this.item.getExtra1();
        InvitationGetterSetter tag = (InvitationGetterSetter) ((ImageView) view).getTag();
        String postId = this.item.getID();
        // FollowCount must be a decimal integer string. A value such as "" makes parseInt throw
        // before the connectivity check runs.
        int followCount = Integer.parseInt(this.item.getFollowCount());
        ConnectionCheck check = new ConnectionCheck(this.adapter.activity);
        String supportedState = this.item.getExtra1();
        if (check.checkConnection()) {
            // A post already marked "Yes" (any case) gets only a toast; no request is sent.
            if (supported.equalsIgnoreCase("Yes")) {
                Toast.makeText(this.adapter.activity, this.adapter.outer.getResources().getString(R.string.Alreadyliked), Toast.LENGTH_SHORT).show();
            } else {
                // Mode 4 with via=ADMIN records the support for this PostID. The local state
                // changes below happen only when optionListUrl reports true.
                if (this.adapter.optionListUrl("http://service.example/Service.aspx?" + this.adapter.outer.longAndLscCellId.getProtocolUrlData() + "&Requestfor=" + 10 + "&" + "AppID" + "=" + GlobalValue.AppId + "&" + "UPID" + "=" + GlobalValue.User_Id + "&" + "Mode" + "=" + 4 + "&" + "PostID" + "=" + postId + "&" + "via" + "=" + "ADMIN")) {
                    if (supportedState.equals("Yes") && followCount > 0) {
                        this.adapter.holder.noofcount.setText("" + (followCount - 1));
                        this.adapter.holder.like.setBackgroundResource(0);
                        this.adapter.holder.like.setBackgroundResource(R.drawable.support_inactive);
                        this.item.setFollowCount("" + (followCount - 1));
                        this.item.setExtra1("No");
                        this.adapter.notifyDataSetChanged();
                    } else if (supportedState.equals("No")) {
                        this.adapter.holder.noofcount.setText("" + (followCount + 1));
                        // Clearing the background with 0 before setting the active icon drops the
                        // earlier drawable first.
                        this.adapter.holder.like.setBackgroundResource(0);
                        this.adapter.holder.like.setBackgroundResource(R.drawable.support_active);
                        this.item.setFollowCount("" + (followCount + 1));
                        this.item.setExtra1("Yes");
                        this.adapter.notifyDataSetChanged();
                    }
                }
            }
            // Returning here keeps the offline toast below for the case where checkConnection is
            // false.
            return;
        }
        Toast.makeText(this.adapter.activity, this.adapter.outer.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
    }
}
