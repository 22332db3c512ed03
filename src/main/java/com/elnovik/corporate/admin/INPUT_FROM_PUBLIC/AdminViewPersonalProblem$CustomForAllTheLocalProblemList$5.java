/*
 * Click handler that loads a poster's call settings from the service and opens AdminCallOptionList
 * with them. It installs and shows a new progress dialog, then fetches a JSON array for the row's
 * UPID with JSONParsing. It copies each entry's fields into shared fields on the adapter and the
 * activity. Finally it posts a UI-thread Runnable that builds the dialog from those fields and the
 * item's sender UPID. A failed fetch or parse is logged and reported with a toast, and no dialog
 * opens.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$5
  implements View.OnClickListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final ViewInputGetSetAdmin item;
  final TextView post;
  final TextView name;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$5(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, ViewInputGetSetAdmin item, TextView post, TextView name)
  {
    this.problemList = problemList;
    this.item = item;
    this.post = post;
    this.name = name;
  }
  
  public void onClick(View view)
  {
    // Kept in a final local so the posted Runnable can pass it to the dialog.
    final String str1 = this.item.getSenderUPID();
    String upId = this.post.getText().toString();
    Log.i("VCalue", "==========Id=========>" + upId);
    String str2 = this.name.getText().toString();
    Log.i("VCalue", "==========Name=========>" + upId);
    // A new CustomDialogClass replaces the activity's progressDialog1. Any later code that reads
    // that field, such as the Runnable that hides the user-call button, then works on this
    // instance.
    this.problemList.admin.progressDialog1 = new CustomDialogClass(this.problemList.activity);
    this.problemList.admin.progressDialog1.show(1);
    String str3 = "http://service.example/Service.aspx?" + this.problemList.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=42&AppID=" + GlobalValue.AppId + "&Upid=" + upId + "&Mode=2";
    try
    {
      this.problemList.admin.progressDialog1.show(0);
      Log.i("url", "url=>" + str3);
      String json = new JSONParsing().getJSONStringFromUrl(str3);
      JSONArray array = new JSONArray(json);
      new JSONObject();
      // Read the call settings of the poster; the last entry wins
      for (int i = 0; i < array.length(); i++)
      {
        // An entry missing any of the five keys makes getString throw JSONException, which goes to
        // the outer catch and opens no dialog. An empty array skips the loop and leaves the fields
        // with their earlier values.
        JSONObject jsonObject = array.getJSONObject(i);
        this.problemList.optionStatus = jsonObject.getString("Status");
        this.problemList.SenderNo = jsonObject.getString("PriNo");
        this.problemList.Number = jsonObject.getString("UserNo");
        this.problemList.password = jsonObject.getString("password");
        this.problemList.admin.mobileValidate = jsonObject.getString("MobileValidate");
      }
      try
      {
        this.problemList.admin.progressDialog1.show(0);
        // runOnUiThread runs the Runnable at once if already on the UI thread and otherwise queues
        // it. The dialog reads the adapter's fields when the Runnable runs, not when it is posted.
        this.problemList.activity.runOnUiThread(new Runnable()
        {
          public void run()
          {
            AdminCallOptionList callOptionList = new AdminCallOptionList(problemList.admin);
            // init receives the shared fields the loop just filled, plus the item's sender UPID
            // captured at click time, and it runs before show.
            callOptionList.init(problemList.admin, problemList.optionStatus, problemList.SenderNo, problemList.Number, problemList.password, problemList.admin.mobileValidate, str1);
            callOptionList.show();
            Toast.makeText(problemList.activity, problemList.admin.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
          }
        });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    catch (Exception e)
    {
      // This catch covers the network fetch, the JSONArray parse and the per-entry reads alike, so
      // one toast covers every failure.
      Log.e("url", "call settings request failed", e);
      Toast.makeText(this.problemList.activity, "Unable to load call settings", Toast.LENGTH_SHORT).show();
    }
  }
}
