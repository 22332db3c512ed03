/*
 * Click handler that asks the service to change a poster's block status and, on success, updates
 * the row to match. It reads the poster's UPID text and checks the network first. It then sends a
 * Requestfor=41, Mode=3 URL through the adapter's optionListUrl. Only after a true result does it
 * rewrite the item's option list, set its blocked flag to "No", refresh the adapter and change the
 * holder's userblock icon. With no network or a false result, it shows a toast and leaves the item
 * untouched.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$4
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final TextView post;
  final ViewInputGetSetAdmin item;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$4(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, TextView post, ViewInputGetSetAdmin item)
  {
    this.problemList = problemList;
    this.post = post;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    // The flag is set before any check, so it stays 1 even when there is no network or the request
    // fails.
    this.problemList.flag = 1;
    String str1 = this.post.getText().toString();
    if (ConnectionCheck.isNetworkAvailable(this.problemList.activity))
    {
      // The UPID is taken from the post view's text at click time and appended as the last query
      // parameter.
      String url = "http://service.example/Service.aspx?" + this.problemList.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + str1;
      if (this.problemList.optionListUrl(url))
      {
        // The entry at index 1 is replaced with the BlockUser label. Removing and re-adding at 1
        // keeps every other option in place. The list needs at least two entries, or remove(1)
        // throws IndexOutOfBoundsException.
        this.item.getOptionlist().remove(1);
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
          this.item.getOptionlist().add(1, this.problemList.admin.getResources().getString(R.string.BlockUser));
        } else {
          this.item.getOptionlist().add(1, this.problemList.admin.getResources().getString(R.string.BlockUser));
        }
        // The blocked flag is updated before notifyDataSetChanged, so the rebind sees "No".
        this.item.setIsBlocked("No");
        ArrayAdapter adapter = new ArrayAdapter(this.problemList.admin, android.R.layout.simple_spinner_item, this.problemList.holder.arraylist);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.problemList.notifyDataSetChanged();
        // The icon is hidden, its image is cleared with resource 0, and then it is set to the
        // unblocked drawable, so it shows that drawable if made visible again.
        this.problemList.holder.userblock.setVisibility(View.GONE);
        this.problemList.holder.userblock.setImageResource(0);
        this.problemList.holder.userblock.setImageResource(R.drawable.user_unblocked_icon);
        Toast.makeText(this.problemList.activity, this.problemList.admin.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.problemList.activity, "Unable to change block status. Please try again.", Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      Toast.makeText(this.problemList.activity, this.problemList.admin.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
    }
  }
}
