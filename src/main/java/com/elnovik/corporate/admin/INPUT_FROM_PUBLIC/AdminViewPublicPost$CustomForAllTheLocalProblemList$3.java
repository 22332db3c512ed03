/*
 * Click handler for a row's reply control, driven by the trail id shown in the row. A trail id of
 * "0" opens a Respond_User dialog prefilled with the post id and text. Any other value starts the
 * ReplyList activity for that trail, passing the admin mode, request type, sender UPID and post id
 * as extras.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.uses.ReplyList;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$3
        implements View.OnClickListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;
    final TextView ViewTrailId;
    final TextView postid;
    final TextView Post;
    final ViewInputGetSetAdmin m;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$3(AdminViewPublicPost$CustomForAllTheLocalProblemList list, TextView ViewTrailId, TextView postid, TextView Post, ViewInputGetSetAdmin m) {
        this.list = list;
        this.ViewTrailId = ViewTrailId;
        this.postid = postid;
        this.Post = Post;
        this.m = m;
    }

    public void onClick(View view)
    {
        // The trail id comes from the row's view text rather than from the model m, so it reflects
        // what was bound into that row.
        String trailId = this.ViewTrailId.getText().toString();
        // No reply trail yet: open the respond dialog instead of the reply list
        if (trailId.equalsIgnoreCase("0"))
        {
            Respond_User respondUser = new Respond_User(this.list.adminViewPublicPost);
            // The final "2" is passed through unchanged; its meaning lies inside Respond_User.
            respondUser.init(this.list.adminViewPublicPost, this.postid.getText().toString(), this.Post.getText().toString(), this.list.activity, "2");
            respondUser.show();
        }
        else
        {
            Intent intent = new Intent(this.list.activity, ReplyList.class);
            intent.putExtra("Id", trailId);
            // From this screen, via is always the literal ADMIN, while Mode and RequestType come
            // from the activity's current fields.
            intent.putExtra("via", "ADMIN");
            intent.putExtra("Mode", this.list.adminViewPublicPost.mode);
            intent.putExtra("RequestType", this.list.adminViewPublicPost.RequestType);
            intent.putExtra("senderupid", this.m.getSenderUPID());
            intent.putExtra("postId", this.m.getID());
            this.list.activity.startActivity(intent);
        }
    }
}
