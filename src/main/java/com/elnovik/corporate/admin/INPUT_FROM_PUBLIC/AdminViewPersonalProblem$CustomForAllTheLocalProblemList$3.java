/*
 * Click handler for the reply control of a post row. The row's trail-id text picks one of two
 * paths. A respond dialog is seeded with the post id, the poster text and the activity's mode. A
 * ReplyList screen gets the trail id together with the activity's mode and request type and the
 * item's sender UPID and post id.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.uses.ReplyList;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$3
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final TextView viewTrailId;
  final TextView postIdView;
  final TextView post;
  final ViewInputGetSetAdmin item;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$3(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, TextView viewTrailId, TextView postIdView, TextView post, ViewInputGetSetAdmin item)
  {
    this.problemList = problemList;
    this.viewTrailId = viewTrailId;
    this.postIdView = postIdView;
    this.post = post;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    String trailId = this.viewTrailId.getText().toString();
    Log.i("ViewId", "==============================>>>>" + trailId);
    // No reply trail yet: open the respond dialog, otherwise show the replies
    if (trailId.equalsIgnoreCase("0"))
    {
      // init is called before show, so the dialog already holds the post id, text, activity and
      // mode when it appears.
      Respond_User respondUser = new Respond_User(this.problemList.admin);
      respondUser.init(this.problemList.admin, this.postIdView.getText().toString(), this.post.getText().toString(), this.problemList.activity, this.problemList.admin.mode);
      respondUser.show();
      // Returning here keeps ReplyList from also starting for a post that has no trail.
      return;
    }
    Intent intent = new Intent(this.problemList.activity, ReplyList.class);
    // These extra keys must match the names ReplyList reads. The trail id goes under "Id", and the
    // item's own id goes under "postId".
    intent.putExtra("Id", trailId);
    intent.putExtra("via", "ADMIN");
    intent.putExtra("Mode", this.problemList.admin.mode);
    intent.putExtra("RequestType", this.problemList.admin.RequestType);
    intent.putExtra("senderupid", this.item.getSenderUPID());
    intent.putExtra("postId", this.item.getID());
    this.problemList.activity.startActivity(intent);
  }
}
