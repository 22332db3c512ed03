/*
 * Click handler for a row's call action. It takes the sender id from m and the id shown in the
 * Post text view, then requests Requestfor=42 for that id through JSONParsing while a
 * CustomDialogClass progress dialog is shown. Each object in the returned JSON array overwrites
 * the adapter's optionStatus, SenderNo, Number and password and the outer mobileValidate. It then
 * posts the $11$1 runnable to the UI thread with the sender id, and that runnable opens the call
 * option list from those fields. Any fetch or parse failure is only logged, and then no list
 * opens.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$11
  implements View.OnClickListener
{
  final AdminViewPublicPost$CustomForAllTheLocalProblemList this$1;
  final ViewInputGetSetAdmin m;
  final TextView Post;
  final TextView Name;
  
  AdminViewPublicPost$CustomForAllTheLocalProblemList$11(AdminViewPublicPost$CustomForAllTheLocalProblemList list, ViewInputGetSetAdmin admin, TextView post, TextView name)
  {
    this$1 = list;
    m = admin;
    Post = post;
    Name = name;
  }
  
  @Override
  public void onClick(View view)
  {
    String senderUPID = this.m.getSenderUPID();
    String postUpid = this.Post.getText().toString();
    this.Name.getText().toString();
    this.this$1.this$0.progressDialog1 = new CustomDialogClass(this.this$1.activity);
    this.this$1.this$0.progressDialog1.show(1);
    // The Post view's text, not m's sender id, is the Upid sent here; the sender id goes only to
    // the runnable.
    String url = "http://api.example/Service.aspx?" + this.this$1.this$0.longAndLscCellId.getProtocolUrlData() + "&Requestfor=42&AppID=" + GlobalValue.AppId + "&Upid=" + postUpid + "&Mode=2";
    try
    {
      this.this$1.this$0.progressDialog1.show(0);
      String jsonString = new JSONParsing().getJSONStringFromUrl(url);
      JSONArray jsonArray = new JSONArray(jsonString);
      new JSONObject();
      // Later entries overwrite earlier ones, so the last entry wins; for example, with Status
      // values "A" then "B", optionStatus ends as "B".
      for (int i = 0; i < jsonArray.length(); i++)
      {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        // getString throws if a key is missing, which skips the outer try's remaining steps, so
        // the runnable is never posted.
        this.this$1.optionStatus = jsonObject.getString("Status");
        this.this$1.SenderNo = jsonObject.getString("PriNo");
        this.this$1.Number = jsonObject.getString("UserNo");
        this.this$1.password = jsonObject.getString("password");
        this.this$1.this$0.mobileValidate = jsonObject.getString("MobileValidate");
      }
      try
      {
        this.this$1.this$0.progressDialog1.show(0);
        // Posted only after the loop finishes, so the runnable sees every field the response set.
        this.this$1.activity.runOnUiThread(new AdminViewPublicPost$CustomForAllTheLocalProblemList$11$1(this, senderUPID));
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
