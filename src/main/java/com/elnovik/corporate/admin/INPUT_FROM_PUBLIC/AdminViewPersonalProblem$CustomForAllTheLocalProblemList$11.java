/*
 * Click handler that toggles the shortlist state of one post. It reads the post id from the row
 * view and builds a service URL from the activity's protocol data, the global app id and that id.
 * It sends the URL through the adapter's optionListUrl. Only when that call returns true does it
 * flip the item's Yes/No flag, the adapter's itemChecked slot for this row and the holder's
 * sorting checkbox, and then refresh the list. On false it shows the fail message and changes no
 * state.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$11
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final TextView postIdView;
  final int position;
  final ViewInputGetSetAdmin item;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$11(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, TextView postIdView, int position, ViewInputGetSetAdmin item)
  {
    this.problemList = problemList;
    this.postIdView = postIdView;
    this.position = position;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    String postId = this.postIdView.getText().toString();
    Log.i("VCalue", "==========Id=========>" + postId);
    String str = "http://service.example/Service.aspx?" + this.problemList.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=4&PostId=" + postId + "&Flg=1";
    if (this.problemList.optionListUrl(str))
    {
      Toast.makeText(this.problemList.admin.getApplicationContext(), this.problemList.admin.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
      // position was fixed when this listener was built for the row and must be a valid index into
      // itemChecked, or an ArrayIndexOutOfBoundsException is thrown here.
      Log.d("itemChecked[position]", String.valueOf(this.problemList.itemChecked[this.position]));
      // Toggle the shortlist state of the post
      if (this.item.getIsShortlisted().equalsIgnoreCase("Yes"))
      {
        Log.d("Checked", "Checked");
        this.item.setIsShortlisted("No");
        this.problemList.itemChecked[this.position] = false;
        this.problemList.holder.sorting.setChecked(false);
      }
      else if (this.item.getIsShortlisted().equalsIgnoreCase("No"))
      {
        Log.d("UnChecked", "UnChecked");
        this.item.setIsShortlisted("Yes");
        this.problemList.itemChecked[this.position] = true;
        this.problemList.holder.sorting.setChecked(true);
      }
      // The refresh runs after both branches, even when the flag held neither "Yes" nor "No" (case
      // ignored) and nothing was toggled.
      this.problemList.notifyDataSetChanged();
    }
    else
    {
      Toast.makeText(this.problemList.admin.getApplicationContext(), this.problemList.admin.getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
    }
  }
}
