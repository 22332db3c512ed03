/*
 * Handles a click inside a list row and chooses between replying and opening a reply trail. It
 * reads the sender UPID and name from views beside the clicked view, and reads the post id and
 * trail id from TextViews captured when the listener was created. A trail id of "0" opens a
 * Respond_User dialog. Any other trail id starts ReplyList, using the admin object's mode and
 * RequestType.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.uses.ReplyList;

class MessageAdmin$CustomForAllTheLocalProblemList$3 implements View.OnClickListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;
    final TextView postId;
    final TextView viewTrailId;
    final ViewInputGetSetAdmin item;

    MessageAdmin$CustomForAllTheLocalProblemList$3(MessageAdmin$CustomForAllTheLocalProblemList outerList,
                                                   TextView postIdView, TextView viewTrailIdView, ViewInputGetSetAdmin inputItem)
    {
        this.outer = outerList;
        this.postId = postIdView;
        this.viewTrailId = viewTrailIdView;
        this.item = inputItem;
    }

    public void onClick(View view)
    {
        // The clicked view's parent must be a LinearLayout holding txt_senderUpId and senderName.
        // Otherwise the cast throws, or findViewById returns null and getText throws.
        LinearLayout parent = (LinearLayout)view.getParent();
        String ticketId = ((TextView)parent.findViewById(R.id.txt_senderUpId)).getText().toString();
        Log.i("VCalue", "==========Id=========>" + ticketId);
        String name = ((TextView)parent.findViewById(R.id.senderName)).getText().toString();
        Log.i("name", "==========Id=========>" + name);
        String postIdValue = this.postId.getText().toString();
        Log.i("postId", "==========postId=========>" + postIdValue);
        String trailId = this.viewTrailId.getText().toString();
        Log.i("ViewId", "==============================>>>>" + trailId);
        // When the trail text is "0", the dialog is shown and the method returns before any Intent
        // is built. Every other value, including empty text, goes to ReplyList.
        if (trailId.equalsIgnoreCase("0"))
        {
            Respond_User respondUser = new Respond_User(this.outer.admin, "Message");
            respondUser.init(this.outer.admin, postIdValue, ticketId, this.outer.activity, this.outer.admin.mode);
            respondUser.show();
            return;
        }
        Intent intent = new Intent(this.outer.activity, ReplyList.class);
        intent.putExtra("Id", trailId);
        intent.putExtra("via", "ADMIN");
        intent.putExtra("Mode", this.outer.admin.mode);
        intent.putExtra("RequestType", this.outer.admin.RequestType);
        // senderupid and postId come from the bound item object, not from the on-screen text read
        // above.
        intent.putExtra("senderupid", this.item.getSenderUPID());
        intent.putExtra("postId", this.item.getID());
        this.outer.activity.startActivity(intent);
    }
}
