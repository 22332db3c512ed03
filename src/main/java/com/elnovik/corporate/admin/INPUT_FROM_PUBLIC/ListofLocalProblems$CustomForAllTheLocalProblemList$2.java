/*
 * Opens the reply flow for a post when clicked. A view trail id of "0" (any case) opens the
 * Respond_User dialog to answer the post. Any other id launches ReplyList for that trail, passing
 * the host's mode and request type along with the item's sender and post ids.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.uses.ReplyList;

class ListofLocalProblems$CustomForAllTheLocalProblemList$2
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final TextView viewTrailIdView;
  final TextView postIdView;
  final TextView postView;
  final ViewInputGetSetAdmin item;

  ListofLocalProblems$CustomForAllTheLocalProblemList$2(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView viewTrailIdView, TextView postIdView, TextView postView, ViewInputGetSetAdmin item)
  {
    this.adapter = adapter;
    this.viewTrailIdView = viewTrailIdView;
    this.postIdView = postIdView;
    this.postView = postView;
    this.item = item;
  }

  public void onClick(View view)
  {
    String viewTrailId = this.viewTrailIdView.getText().toString();
    // No reply trail yet: open the respond dialog, otherwise show the reply list
    if (viewTrailId.equalsIgnoreCase("0"))
    {
      // The dialog gets the post id and post text as shown in the row at click time, plus the
      // host's current mode.
      Respond_User respondUser = new Respond_User(this.adapter.host);
      respondUser.init(this.adapter.host, this.postIdView.getText().toString(), this.postView.getText().toString(), this.adapter.activity, this.adapter.host.mode);
      respondUser.show();
    }
    else
    {
      Intent intent = new Intent(this.adapter.activity, ReplyList.class);
      // Id carries the trail id; the post's own id goes separately under postId, taken from the
      // item rather than from a view.
      intent.putExtra("Id", viewTrailId);
      // via is fixed to ADMIN for this list.
      intent.putExtra("via", "ADMIN");
      intent.putExtra("Mode", this.adapter.host.mode);
      intent.putExtra("RequestType", this.adapter.host.RequestType);
      intent.putExtra("senderupid", this.item.getSenderUPID());
      intent.putExtra("postId", this.item.getID());
      this.adapter.activity.startActivity(intent);
    }
  }
}
