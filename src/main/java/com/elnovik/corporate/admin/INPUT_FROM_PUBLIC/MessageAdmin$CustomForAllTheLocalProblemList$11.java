/*
 * Toggles a message's shortlist state. It sends the post id from the captured TextView to the
 * service through the adapter's optionListUrl. On success it flips the item's IsShortlisted
 * between "Yes" and "No", mirrors the change in itemChecked[position] and the holder's checkbox,
 * then refreshes the adapter; on failure it shows a fail toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class MessageAdmin$CustomForAllTheLocalProblemList$11
  implements View.OnClickListener
{
  final MessageAdmin$CustomForAllTheLocalProblemList adapter;
  final TextView PostID;
  final int position;
  final ViewInputGetSetAdmin m;

  MessageAdmin$CustomForAllTheLocalProblemList$11(MessageAdmin$CustomForAllTheLocalProblemList adapter, TextView PostID, int position, ViewInputGetSetAdmin m)
  {
    this.adapter = adapter;
    this.PostID = PostID;
    this.position = position;
    this.m = m;
  }

  @Override
  public void onClick(View view)
  {
    String id = this.PostID.getText().toString();
    Log.i("VCalue", "==========Id=========>" + id);
    // The same request (Requestfor=40, Mode=1, Flg=1) is sent in both directions; the new state is
    // decided locally from the item's current value.
    String url = "http://service.example/Service.aspx?" + this.adapter.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=1&PostId=" + id + "&Flg=1";
    if (this.adapter.optionListUrl(url))
    {
      Toast.makeText(this.adapter.admin.getApplicationContext(), this.adapter.admin.getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
      Log.d("itemChecked[position]", String.valueOf(this.adapter.itemChecked[this.position]));
      // Matching ignores case. A value other than Yes or No leaves the state unchanged, though the
      // adapter is still refreshed.
      if (this.m.getIsShortlisted().equalsIgnoreCase("Yes"))
      {
        Log.d("Checked", "Checked");
        this.m.setIsShortlisted("No");
        this.adapter.itemChecked[this.position] = false;
        this.adapter.holder.sorting.setChecked(false);
      }
      else if (this.m.getIsShortlisted().equalsIgnoreCase("No"))
      {
        Log.d("UnChecked", "UnChecked");
        this.m.setIsShortlisted("Yes");
        this.adapter.itemChecked[this.position] = true;
        this.adapter.holder.sorting.setChecked(true);
      }
      // Refreshing the adapter rebinds the visible rows so they pick up the new IsShortlisted
      // value.
      this.adapter.notifyDataSetChanged();
    }
    else
    {
      Toast.makeText(this.adapter.admin.getApplicationContext(), this.adapter.admin.getResources().getString(R.string.fail), Toast.LENGTH_SHORT).show();
    }
  }
}
