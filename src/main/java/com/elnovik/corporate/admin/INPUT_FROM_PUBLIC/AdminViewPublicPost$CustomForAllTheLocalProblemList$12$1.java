/*
 * Click handler nested in the adapter's per-row listener $12 that toggles a post's shortlist flag.
 * It builds a Requestfor=40 URL with the row's postid text and Flg=1 and, when a network is
 * available, passes it to the adapter's optionListUrl. If that returns true, it flips m's
 * IsShortlisted between "Yes" and "No", copies the result into itemChecked at the row position and
 * the holder's Sorting checkbox, and refreshes the adapter.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$12$1
  implements View.OnClickListener
{
  final AdminViewPublicPost$CustomForAllTheLocalProblemList$12 this$2;
  
  AdminViewPublicPost$CustomForAllTheLocalProblemList$12$1(AdminViewPublicPost$CustomForAllTheLocalProblemList$12 listener)
  {
    this$2 = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    String url = "http://api.example/Service.aspx?&Requestfor=40&Mode=2&PostId=" + this.this$2.postid.getText().toString() + "&Flg=1&AppID=" + GlobalValue.AppId;
    if (ConnectionCheck.isNetworkAvailable(this.this$2.list.activity))
    {
      if (this.this$2.list.optionListUrl(url))
      {
        // Toggle the shortlist state of the post
        if (this.this$2.m.getIsShortlisted().equalsIgnoreCase("Yes"))
        {
          this.this$2.m.setIsShortlisted("No");
          // itemChecked is indexed by the position captured with the row's listener, so it must
          // still point at the same row in the data.
          this.this$2.list.itemChecked[this.this$2.position] = false;
          this.this$2.holder.Sorting.setChecked(false);
        }
        else if (this.this$2.m.getIsShortlisted().equalsIgnoreCase("No"))
        {
          this.this$2.m.setIsShortlisted("Yes");
          this.this$2.list.itemChecked[this.this$2.position] = true;
          this.this$2.holder.Sorting.setChecked(true);
        }
        // Redraws the rows so the flipped checkbox state shows at once.
        this.this$2.list.notifyDataSetChanged();
      }
      else
      {
        // When optionListUrl returns false nothing is toggled and this toast shows the success
        // string.
        Toast.makeText(this.this$2.list.outer.getApplicationContext(), this.this$2.list.outer.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      Toast.makeText(this.this$2.list.activity, this.this$2.list.outer.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
