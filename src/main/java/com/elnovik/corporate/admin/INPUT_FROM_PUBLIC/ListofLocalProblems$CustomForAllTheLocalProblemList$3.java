/*
 * Fetches call details when clicked and opens the call option dialog. It replaces the host's
 * progress dialog, builds a request URL and fetches and parses the JSON reply. Each object's
 * Status, PriNo, UserNo, password and MobileValidate are copied into fields on the adapter and
 * host. It then posts ListofLocalProblems$CustomForAllTheLocalProblemList$3$1, which reads those
 * fields to build the dialog.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class ListofLocalProblems$CustomForAllTheLocalProblemList$3
  implements View.OnClickListener
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final ViewInputGetSetAdmin item;
  final TextView postView;
  final TextView nameView;

  ListofLocalProblems$CustomForAllTheLocalProblemList$3(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, ViewInputGetSetAdmin item, TextView postView, TextView nameView)
  {
    this.adapter = adapter;
    this.item = item;
    this.postView = postView;
    this.nameView = nameView;
  }

  public void onClick(View view)
  {
    // The item's sender UP id is captured here and passed to the dialog; the Upid query parameter
    // gets the post view's text instead.
    String senderUpId = this.item.getSenderUPID();
    String post = this.postView.getText().toString();
    this.nameView.getText().toString();
    // A new CustomDialogClass replaces the host's progressDialog1, so later show calls elsewhere
    // act on this instance.
    this.adapter.host.progressDialog1 = new CustomDialogClass(this.adapter.activity);
    this.adapter.host.progressDialog1.show(1);
    String url = "http://service.example/Service.aspx?" + this.adapter.host.longAndLscCellId.getProtocolUrlData() + "&Requestfor=42&AppID=" + GlobalValue.AppId + "&Upid=" + post + "&Mode=2";
    try
    {
      this.adapter.host.progressDialog1.show(0);
      // Any failure in fetching or parsing, including a missing key, lands in the outer catch,
      // which does nothing, so no dialog opens and the fields keep what the loop had set.
      String response = new JSONParsing().getJSONStringFromUrl(url);
      JSONArray jsonArray = new JSONArray(response);
      JSONObject jsonObject = new JSONObject();
      // For several objects the last one's values win; an empty array leaves values from any
      // earlier click in place.
      for (int j = 0;j < jsonArray.length(); j++)
      {
        jsonObject = jsonArray.getJSONObject(j);
        this.adapter.optionStatus = jsonObject.getString("Status");
        this.adapter.SenderNo = jsonObject.getString("PriNo");
        this.adapter.Number = jsonObject.getString("UserNo");
        this.adapter.password = jsonObject.getString("password");
        this.adapter.host.mobileValidate = jsonObject.getString("MobileValidate");
      }
      try
      {
        this.adapter.host.progressDialog1.show(0);
        // onClick runs on the UI thread, and runOnUiThread runs the step at once when already on
        // that thread, so the dialog opens before onClick returns.
        this.adapter.activity.runOnUiThread(new ListofLocalProblems$CustomForAllTheLocalProblemList$3$1(this, senderUpId));
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    catch (Exception exception)
    {
    }
  }
}
