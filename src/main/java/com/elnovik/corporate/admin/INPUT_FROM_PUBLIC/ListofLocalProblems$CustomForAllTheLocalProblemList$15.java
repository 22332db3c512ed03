/*
 * Toggles a post's shortlisted state through a server request when clicked. It builds a request
 * URL from the post id and hands it to the adapter's optionListUrl. If that returns true, it flips
 * the item's IsShortlisted value and keeps itemChecked[position] and the holder's sorting checkbox
 * in step. It then asks the list to rebind. If the call returns false, only a failure toast is
 * shown and nothing is changed.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class ListofLocalProblems$CustomForAllTheLocalProblemList$15
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final TextView postIdView;
  final int position;
  final ViewInputGetSetAdmin item;

  ListofLocalProblems$CustomForAllTheLocalProblemList$15(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView postIdView, int position, ViewInputGetSetAdmin item)
  {
    this.adapter = adapter;
    this.postIdView = postIdView;
    this.position = position;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    String postId = this.postIdView.getText().toString();
    // The post id is read from the row view at click time and goes in as PostId; the protocol data
    // comes from the host's longAndLscCellId.
    String url = "http://service.example/Service.aspx?" + this.adapter.host.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=3&PostId=" + postId + "&Flg=1";
    if (this.adapter.optionListUrl(url))
    {
      Toast.makeText(this.adapter.host.getApplicationContext(), this.adapter.host.getResources().getString(R.string.success),Toast.LENGTH_SHORT).show();
      String.valueOf(this.adapter.itemChecked[this.position]);
      // Toggle the shortlisted state of the post
      if (this.item.getIsShortlisted().equalsIgnoreCase("Yes"))
      {
        // Only Yes or No (any case) are flipped; any other stored value leaves the item, array and
        // checkbox as they were, although the success toast has already shown.
        this.item.setIsShortlisted("No");
        this.adapter.itemChecked[this.position] = false;
        this.adapter.holder.sorting.setChecked(false);        
      }
      else if (this.item.getIsShortlisted().equalsIgnoreCase("No"))
      {
        this.item.setIsShortlisted("Yes");
        this.adapter.itemChecked[this.position] = true;
        this.adapter.holder.sorting.setChecked(true);
      }
      // Rebinding is needed so the rows pick up the changed item and itemChecked values.
      this.adapter.notifyDataSetChanged();
    }
    else
    {
      Toast.makeText(this.adapter.host.getApplicationContext(), this.adapter.host.getResources().getString(R.string.fail),Toast.LENGTH_SHORT).show();
    }
  }
}
