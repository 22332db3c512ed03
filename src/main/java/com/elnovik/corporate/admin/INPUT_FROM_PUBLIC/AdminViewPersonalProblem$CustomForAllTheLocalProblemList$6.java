/*
 * Click handler that opens UserAction for a row's action-taken record. It finds the id in the
 * ActionTakenId TextView under the clicked view's parent, then passes it as "Id" with "Type" set
 * to "L".
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.actiontaken.UserAction;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$6
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$6(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList)
  {
    this.problemList = problemList;
  }
  
  public void onClick(View view)
  {
    // The clicked view's direct parent must be a RelativeLayout that contains the ActionTakenId
    // view. Otherwise the cast throws ClassCastException, or findViewById returns null and getText
    // throws.
    RelativeLayout parent = (RelativeLayout)view.getParent();
    String str = ((TextView)parent.findViewById(R.id.ActionTakenId)).getText().toString();
    Intent intent = new Intent(this.problemList.activity, UserAction.class);
    intent.putExtra("Id", str);
    intent.putExtra("Type", "L");
    this.problemList.activity.startActivity(intent);
  }
}
