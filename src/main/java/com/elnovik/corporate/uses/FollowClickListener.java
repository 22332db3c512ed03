/*
 * Handles a tap on a post row's follow image. If the post already counts as followed, it only
 * shows a toast. Otherwise it sends a Mode=4 request with the post id and reads the reply as a
 * JSON array. The last element's Status is kept in the screen's shared Result field and decides
 * which runnable goes to the UI thread: FollowSuccessRunnable raises the count and swaps the icon,
 * while AlreadyLikedRunnable re-enables the button and warns. The adapter's ValueofFollow and
 * mProgress fields are shared with those runnables.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;

import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class FollowClickListener implements View.OnClickListener {
    final PublicPost$CustomListAdapter adapter;
    final ListOfPublicPost post;
    final PublicPost$ViewHolder holder;

    FollowClickListener(PublicPost$CustomListAdapter adapter, ListOfPublicPost post, PublicPost$ViewHolder holder) {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    public void onClick(View view) {
        final String UPPostId;


        view.getParent();
        UPPostId = this.post.getPostId();

        // Stored on the adapter rather than locally so FollowSuccessRunnable can log the value
        // read at tap time.
        this.adapter.ValueofFollow = this.post.getIsFollowing();

        Log.e("floowing count", "" + this.adapter.ValueofFollow);

        try {
            // This test is exact and case-sensitive, so only "Yes" blocks the request, while
            // getView matches "yes" in any case when choosing the icon.
            if (this.adapter.ValueofFollow.equals("Yes")) {

                if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
                    this.adapter.publicPost.showToast(this.adapter.publicPost.getResources().getString(R.string.already_followed));
                } else {
                    this.adapter.publicPost.showToast(this.adapter.publicPost.getResources().getString(R.string.already_followed));
                }
            } else {

                this.adapter.mProgress = new CustomDialogClass(this.adapter.activity);
                this.adapter.mProgress.show(1);

                String MainUrl = "http://app-service.example/Service.aspx?"
                        + this.adapter.publicPost.longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=4&PostID=" + UPPostId;
                try {

                    this.adapter.mProgress.show(0);
                    Log.i("url ", "url => " + MainUrl);
                    JSONParsing jsonParsing = new JSONParsing();
                    JSONArray loginInforation = new JSONArray(jsonParsing.getJSONStringFromUrl(MainUrl));
                    JSONObject statusObject = new JSONObject();
                    // Each element overwrites Result, so only the last element's Status decides
                    // the outcome; an empty array leaves Result as an earlier request set it.
                    for (int i = 0; i < loginInforation.length(); i++) {
                        statusObject = loginInforation.getJSONObject(i);
                        this.adapter.publicPost.Result = statusObject.getString("Status");
                    }

                    if (this.adapter.publicPost.Result.equalsIgnoreCase("Success")) {
                        this.adapter.publicPost.runOnUiThread(new FollowSuccessRunnable(this));
                    } else if (this.adapter.publicPost.Result.equalsIgnoreCase("Already Liked")) {
                        this.adapter.mProgress.show(0);

                        this.adapter.publicPost.runOnUiThread(new AlreadyLikedRunnable(this));

                    } else {
                        Log.i("else result data ", "=================");

                        this.adapter.mProgress.show(0);

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.i("", "Some Network Issue");
        }
    }
}
