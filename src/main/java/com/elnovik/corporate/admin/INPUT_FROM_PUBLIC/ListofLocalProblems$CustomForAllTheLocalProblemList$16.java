/*
 * Fetches the given URL with JSONParsing and reads a JSON array from the reply. It stores the
 * Status field into the host's status field, then posts the UI step
 * ListofLocalProblems$CustomForAllTheLocalProblemList$16$1 back through runOnUiThread.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class ListofLocalProblems$CustomForAllTheLocalProblemList$16
  implements Runnable
{
  final ListofLocalProblems$CustomForAllTheLocalProblemList adapter;
  final String url;

  ListofLocalProblems$CustomForAllTheLocalProblemList$16(ListofLocalProblems$CustomForAllTheLocalProblemList adapter, String url)
  {
    this.adapter = adapter;
    this.url = url;
  }
  
  public void run()
  {
    String response = new JSONParsing().getJSONStringFromUrl(this.url);
    // Status is preset to Fail, so an unparsable reply or an empty array leaves Fail for the UI
    // step.
    this.adapter.host.status = "Fail";
    try
    {
      JSONArray jsonArray = new JSONArray(response);
      JSONObject jsonObject = new JSONObject();
      // With several objects the last one's Status wins; for example [{Status:A},{Status:B}]
      // leaves B.
      for (int i = 0; i < jsonArray.length(); i++)
      {
        jsonObject = jsonArray.getJSONObject(i);
        this.adapter.host.status = jsonObject.getString("Status");
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    // Posted even after a parse failure, so the UI step always runs after a fetch.
    this.adapter.host.runOnUiThread(new ListofLocalProblems$CustomForAllTheLocalProblemList$16$1(this));
  }
}
