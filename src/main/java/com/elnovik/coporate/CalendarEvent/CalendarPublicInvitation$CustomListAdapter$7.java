package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ForwordMessage;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.InputfromPublicInvitaionForAll;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.ProfileDetailUser;

/**
 * Reacts to a choice in a row's options spinner by matching the chosen text, ignoring case,
 * against string resources and running the matching action. Block and unblock send request 41 for
 * the sender. When the adapter's optionListUrl returns true, they empty db, movie and the list
 * view and reload from this$0.url. Hide and unhide swap slot 4 of the model's option list and the
 * hidden icon. Profile, forward and social-post choices open a dialog or an activity. A choice
 * that matches nothing does nothing.
 */
class CalendarPublicInvitation$CustomListAdapter$7
  implements AdapterView.OnItemSelectedListener
{
  final CalendarPublicInvitation$CustomListAdapter adapter;
  final TextView senderIdView;
  final TextView senderNameView;
  final TextView idView;
  final CalendarPublicInvitationModel model;

  CalendarPublicInvitation$CustomListAdapter$7(CalendarPublicInvitation$CustomListAdapter adapter, TextView senderIdView, TextView senderNameView, TextView idView, CalendarPublicInvitationModel model)
  {
    this.adapter = adapter;
    this.senderIdView = senderIdView;
    this.senderNameView = senderNameView;
    this.idView = idView;
    this.model = model;
  }
  
  public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId)
  {
    // Matching uses the item's text rather than its position, so it depends on the resource
    // strings of the current language.
    String selected = parent.getItemAtPosition(position).toString();
    // Both start empty, so if reading the TextViews throws, the URLs below are sent with an empty
    // Upid.
    String postId = "";String postBy = "";
    try
    {
      postId = senderIdView.getText().toString();
      postBy = senderNameView.getText().toString();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.blockedUser))) || (selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.blockedUser))))
    {
      String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=2&Upid=" + postId;
      // optionListUrl's result gates the refresh; on false the list is left untouched.
      if (adapter.optionListUrl(url))
      {
        // Local data, the backing list and the list view are emptied first. Then a new
        // CalendarPublicInvitation$ListFromServer_Async is created and run with this$0.url to
        // refill them.
        adapter.this$0.db.recreate();
        adapter.this$0.movie.clear();
        adapter.this$0.lv.setAdapter(null);
        adapter.this$0.updatetask = new CalendarPublicInvitation$ListFromServer_Async(adapter.this$0);
        adapter.this$0.updatetask.execute(new String[] { adapter.this$0.url });
      }
    }
    else if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.Unblock))) || (selected.equalsIgnoreCase("अनब्लॉक उपयोगकर्ता")))
    {
      // Same as blocking except Mode=3; the refresh steps are identical.
      String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + postId;
      if (adapter.optionListUrl(url))
      {
        adapter.this$0.db.recreate();
        adapter.this$0.movie.clear();
        adapter.this$0.lv.setAdapter(null);
        adapter.this$0.updatetask = new CalendarPublicInvitation$ListFromServer_Async(adapter.this$0);
        adapter.this$0.updatetask.execute(new String[] { adapter.this$0.url });
      }
    }
    else if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.hidepost))) || (selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.hidepost))))
    {
      // Uses request 40 with Mode 7, the row's PostId taken from idView, and Flg=2.
      String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=7" + "&PostId=" + idView.getText().toString() + "&Flg=2";
      if (adapter.optionListUrl(url))
      {
        // Slot 4 is taken to hold the hide/unhide entry, and remove then add at 4 swaps its label
        // in place. A list shorter than five entries makes remove(4) throw, and nothing here
        // catches it.
        model.getOptionlist().remove(4);
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
          model.getOptionlist().add(4, adapter.this$0.getResources().getString(R.string.unhidepost));
        } else {
          model.getOptionlist().add(4, adapter.this$0.getResources().getString(R.string.unhidepost));
        }
        // After the hidden status is set to "Yes" and the hidden icon is shown on the holder,
        // notifyDataSetChanged redraws the rows.
        model.setHiddenstatus("Yes");
        ArrayAdapter<String> adp1 = new ArrayAdapter(adapter.this$0, android.R.layout.simple_spinner_item, adapter.holder.arraylist);
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The image is cleared to 0 before the hidden-post icon is set.
        adapter.holder.userhide.setImageResource(0);
        adapter.holder.userhide.setImageResource(R.drawable.post_hidden_icon);
        adapter.holder.userhide.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
      }
    }
    else if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.unhidepost))) || (selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.unhidepost))))
    {
      String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=40&AppID=" + GlobalValue.AppId + "&Mode=7" + "&PostId=" + idView.getText().toString() + "&Flg=2";
      if (adapter.optionListUrl(url))
      {
        // Swaps slot 4 back to the hide label, sets the hidden status to "No" and removes the icon
        // from layout with GONE.
        model.getOptionlist().remove(4);
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi")) {
          model.getOptionlist().add(4, adapter.this$0.getResources().getString(R.string.hidepost));
        } else {
          model.getOptionlist().add(4, adapter.this$0.getResources().getString(R.string.hidepost));
        }
        model.setHiddenstatus("No");
        ArrayAdapter<String> adp1 = new ArrayAdapter(adapter.this$0, android.R.layout.simple_spinner_item, adapter.holder.arraylist);
        adp1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.holder.userhide.setImageResource(0);
        adapter.holder.userhide.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
      }
    }
    else if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.profile_detail))) || (selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.profile_detail))))
    {
      // Request 41 with Mode 1 for the sender. The URL, the value 10, the model's blockstatus,
      // RequestType and the sender's name and id go to ProfileDetailUser, which is then shown.
      String url = "http://service.example/Service.aspx?" + adapter.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=1" + "&Upid=" + postId;
      ProfileDetailUser cdd = new ProfileDetailUser(adapter.this$0);
      cdd.init(adapter.this$0, url, 10, model.blockstatus, adapter.this$0.RequestType, postBy, postId);
      cdd.show();
    }
    else if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.Forword))) || (selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.Forword))))
    {
      // Forwarding takes the id from the model, not from idView, and sends Mode "7".
      String id = model.getId();
      Intent i = new Intent(adapter.this$0, InputfromPublicInvitaionForAll.class);
      i.putExtra("Id", id);
      i.putExtra("Mode", "7");
      adapter.activity.startActivity(i);
    }
    else if ((selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.post_at_social_site))) || (selected.equalsIgnoreCase(adapter.this$0.getResources().getString(R.string.post_at_social_site))))
    {
      // The post id comes from idView and the sender id is passed as "PostBy" with Mode "5".
      String postid=idView.getText().toString();
      String postby = senderIdView.getText().toString();
			Intent intent = new Intent(adapter.this$0,ForwordMessage.class);
			intent.putExtra("Id", postid);
			intent.putExtra("Mode", "5");
			intent.putExtra("PostBy", postby);
			adapter.activity.startActivity(intent);
    }
  }


/**
 * Clearing the selection needs no action.
 */
public void onNothingSelected(AdapterView<?> parent) {}
}
