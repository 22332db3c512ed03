/*
 * Acts on a choice from a row's options spinner by comparing the selected text with localized
 * resource strings. Block and unblock send a Requestfor=41 request with Mode 2 or 3 for the row's
 * UPID; on success they clear the admin list and call start(). Forward and social-site choices
 * start activities with the post id. Profile detail opens a ProfileDetailUser dialog with a Mode 1
 * URL. The checks run in order, the first match decides the action, and text matching none does
 * nothing.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class MessageAdmin$CustomForAllTheLocalProblemList$7 implements AdapterView.OnItemSelectedListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;
    final TextView postId;
    final TextView post;
    final ViewInputGetSetAdmin item;

    MessageAdmin$CustomForAllTheLocalProblemList$7(MessageAdmin$CustomForAllTheLocalProblemList outerList,
                                                   TextView postIdView, TextView postView, ViewInputGetSetAdmin inputItem)
    {
        this.outer = outerList;
        this.postId = postIdView;
        this.post = postView;
        this.item = inputItem;
    }

    /**
     * Android also calls this when the spinner first sets its initial selection. The entry at
     * position 0 therefore runs its action unless its text matches none of the labels below.
     */
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Matching is on displayed text, compared case-insensitively with the current resource
        // strings. A spinner entry whose text differs from those resources triggers nothing.
        String selected = adapterView.getItemAtPosition(position).toString();
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.blockedUser))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.blockedUser))))
        {
            // Set to 1 before a block request. The unblock branch sets 10 instead.
            this.outer.flag = 1;
            Log.e("", "BlockUser==========================================<BlockUser>>>>>>>>>>>>>>>>.................................");
            // The spinner's parent must be a LinearLayout holding txt_senderUpId and senderName.
            // Block, unblock and profile detail read the UPID from there, while forward and
            // social-site read the captured postId view.
            LinearLayout blockParent = (LinearLayout)adapterView.getParent();
            String blockId = ((TextView)blockParent.findViewById(R.id.txt_senderUpId)).getText().toString();
            Log.e("VCalue", "==========Id=========>" + blockId);
            String blockName = ((TextView)blockParent.findViewById(R.id.senderName)).getText().toString();
            Log.e("VCalue", "==========Name=========>" + blockName);
            String blockUrl = ("http://service-host.example/Service.aspx?" + this.outer.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=2&Upid=" + blockId);
            // On true, the ListView's adapter is detached before movieList is cleared, and
            // admin.start() is called last. On false, only the try-again toast is shown.
            if (this.outer.optionListUrl(blockUrl))
            {
                this.outer.admin.list.setAdapter(null);
                this.outer.admin.movieList.clear();
                this.outer.admin.start();
                return;
            }
            Toast.makeText(this.outer.activity, this.outer.admin.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.Unblock))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.Unblock))))
        {
            Log.i("", "UnBlockUser");
            Log.e("UnBlockUser", "==========UnBlockUser=========>");
            // Unblock stores 10 in the list's flag, where block stored 1.
            this.outer.flag = 10;
            LinearLayout unblockParent = (LinearLayout)adapterView.getParent();
            String unblockId = ((TextView)unblockParent.findViewById(R.id.txt_senderUpId)).getText().toString();
            Log.i("VCalue", "==========Id=========>" + unblockId);
            ((TextView)unblockParent.findViewById(R.id.senderName)).getText().toString();
            String unblockUrl = ("http://service-host.example/Service.aspx?" + this.outer.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + unblockId);
            if (this.outer.optionListUrl(unblockUrl))
            {
                this.outer.admin.list.setAdapter(null);
                this.outer.admin.movieList.clear();
                this.outer.admin.start();
                return;
            }
            Toast.makeText(this.outer.activity, this.outer.admin.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.Forword))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.Forword))))
        {
            // Forward sends the postId text as Id with Mode "1" to InputfromPublicInvitaionForAll.
            String forwardId = this.postId.getText().toString();
            Intent forwardIntent = new Intent(this.outer.admin, InputfromPublicInvitaionForAll.class);
            forwardIntent.putExtra("Id", forwardId);
            forwardIntent.putExtra("Mode", "1");
            this.outer.activity.startActivity(forwardIntent);
            Log.e("Forward", "==========Forward=========>" + forwardId);
            return;
        }
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.post_at_social_site))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.post_at_social_site))))
        {
            String sendId = this.postId.getText().toString();
            Log.i("postId", "==========postId=========>" + sendId);
            // The post view's text is forwarded as PostBy alongside the post id, with Mode "6", to
            // ForwordMessage.
            String postBy = this.post.getText().toString();
            Log.i("postId", "==========postId=========>" + sendId);
            Log.e("Post at Social Site", "==========Post at Social Site=========>");
            Intent sendIntent = new Intent(this.outer.admin, ForwordMessage.class);
            sendIntent.putExtra("Id", sendId);
            sendIntent.putExtra("Mode", "6");
            sendIntent.putExtra("PostBy", postBy);
            this.outer.activity.startActivity(sendIntent);
            return;
        }
        if ((selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.profile_detail))) || (selected.equalsIgnoreCase(this.outer.admin.getResources().getString(R.string.profile_detail))))
        {
            Log.e("Profile Detail", "==========Profile Detail=========>");
            LinearLayout profileParent = (LinearLayout)adapterView.getParent();
            String profileId = ((TextView)profileParent.findViewById(R.id.txt_senderUpId)).getText().toString();
            Log.i("VCalue", "==========Id=========>" + profileId);
            String profileName = ((TextView)profileParent.findViewById(R.id.senderName)).getText().toString();
            Log.i("VCalue", "==========Name=========>" + profileName);
            String url = ("http://service-host.example/Service.aspx?" + this.outer.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=1&Upid=" + profileId);
            Log.i("Url", "=========================>" + url);
            // The URL is only built and passed to init here, along with the constant 5, the item's
            // IsBlocked value, RequestType, the sender name and the UPID. No request is sent in
            // this method.
            ProfileDetailUser profiledetailUser = new ProfileDetailUser(this.outer.admin);
            profiledetailUser.init(this.outer.admin, url, 5, this.item.getIsBlocked(), this.outer.admin.RequestType, profileName, profileId);
            profiledetailUser.show();
        }
    }

    /**
     * Clearing the selection triggers no action.
     */
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }
}
