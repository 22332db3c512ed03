/*
 * Launches UserAction when clicked, passing the post view's text under Id, read at click time.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.actiontaken.UserAction;

class ListofLocalProblems$CustomForAllTheLocalProblemList$5
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final TextView postView;

  ListofLocalProblems$CustomForAllTheLocalProblemList$5(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView postView)
  {
    this.adapter = adapter;
    this.postView = postView;
  }
  
  public void onClick(View view)
  {
    String post = this.postView.getText().toString();
    Intent intent = new Intent(this.adapter.activity, UserAction.class);
    intent.putExtra("Id", post);
    // Type is fixed to L for launches from this list.
    intent.putExtra("Type", "L");
    this.adapter.activity.startActivity(intent);
  }
}
