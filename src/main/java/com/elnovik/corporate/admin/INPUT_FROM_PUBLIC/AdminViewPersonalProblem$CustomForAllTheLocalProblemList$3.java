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

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$3(AdminViewPersonalProblem$CustomForAllTheLocalProblemList paramCustomForAllTheLocalProblemList, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, ViewInputGetSetAdmin paramViewInputGetSetAdmin)
  {
    this.problemList = paramCustomForAllTheLocalProblemList;
    this.viewTrailId = paramTextView1;
    this.postIdView = paramTextView2;
    this.post = paramTextView3;
    this.item = paramViewInputGetSetAdmin;
  }
  
  public void onClick(View paramView)
  {
    String trailId = this.viewTrailId.getText().toString();
    Log.i("ViewId", "==============================>>>>" + trailId);
    // No reply trail yet: open the respond dialog, otherwise show the replies
    if (trailId.equalsIgnoreCase("0"))
    {
      Respond_User respondUser = new Respond_User(this.problemList.admin);
      respondUser.init(this.problemList.admin, this.postIdView.getText().toString(), this.post.getText().toString(), this.problemList.activity, this.problemList.admin.mode);
      respondUser.show();
      return;
    }
    Intent localIntent = new Intent(this.problemList.activity, ReplyList.class);
    localIntent.putExtra("Id", trailId);
    localIntent.putExtra("via", "ADMIN");
    localIntent.putExtra("Mode", this.problemList.admin.mode);
    localIntent.putExtra("RequestType", this.problemList.admin.RequestType);
    localIntent.putExtra("senderupid", this.item.getSenderUPID());
    localIntent.putExtra("postId", this.item.getID());
    this.problemList.activity.startActivity(localIntent);
  }
}
