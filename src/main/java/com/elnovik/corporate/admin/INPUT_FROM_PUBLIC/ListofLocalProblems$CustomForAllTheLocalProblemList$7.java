package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class ListofLocalProblems$CustomForAllTheLocalProblemList$7
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final TextView postView;
  final ViewInputGetSetAdmin item;

  ListofLocalProblems$CustomForAllTheLocalProblemList$7(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, TextView postView, ViewInputGetSetAdmin item)
  {
    this.adapter = adapter;
    this.postView = postView;
    this.item = item;
  }
  
  public void onClick(View view)
  {
    this.adapter.flag = 1;
    String post = this.postView.getText().toString();
    if (ConnectionCheck.isNetworkAvailable(this.adapter.activity))
    {
      String url = "http://service.example/Service.aspx?" + this.adapter.host.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + post;
      if (this.adapter.optionListUrl(url))
      {
        this.item.getOptionlist().remove(1);
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
          this.item.getOptionlist().add(1, this.adapter.host.getResources().getString(R.string.blockedUser));
        } else {
        	this.item.getOptionlist().add(1, this.adapter.host.getResources().getString(R.string.blockedUser));
        }
        this.item.setIsBlocked("No");
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this.adapter.host, android.R.layout.simple_spinner_item, this.adapter.holder.arraylist);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.adapter.notifyDataSetChanged();
        this.adapter.holder.userblock.setVisibility(View.GONE);
        this.adapter.holder.userblock.setImageResource(0);
        this.adapter.holder.userblock.setImageResource(R.drawable.user_unblocked_icon);
        Toast.makeText(this.adapter.activity, this.adapter.host.getResources().getString(R.string.YourRequestProceeded),Toast.LENGTH_SHORT).show();
      }
      else
      {
        Toast.makeText(this.adapter.activity, this.adapter.host.getResources().getString(R.string.try_again),Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      Toast.makeText(this.adapter.activity, this.adapter.host.getResources().getString(R.string.pleaseNetworkConnection),Toast.LENGTH_SHORT).show();
    }
  }
}
