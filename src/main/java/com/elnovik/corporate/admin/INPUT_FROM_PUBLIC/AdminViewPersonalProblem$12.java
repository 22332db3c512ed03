/*
 * Downloads one JSON array from url and turns each element into a ViewInputGetSetAdmin appended to
 * the activity's movieList. For each element it bumps the activity counter j, stores the element's
 * ID in PostID and checkValue, builds a five-entry menu, and adds the row only when that ID is
 * usable. The scroll listener compares j with the last visible list position to decide when to
 * fetch the next page, so j and movieList are state shared with the activity.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads one page of items from url, appends each accepted row to movieList, then posts the
 * list update to the UI thread.
 */
class AdminViewPersonalProblem$12
  implements Runnable
{
  final AdminViewPersonalProblem this$0;
  final String url;

  AdminViewPersonalProblem$12(AdminViewPersonalProblem activity, String url)
  {
    this.this$0 = activity;
    this.url = url;
  }
  
  public void run()
  {
    try
    {
      // A body that is not a JSON array throws here into the outer catch, so nothing is added and
      // j is unchanged.
      JSONArray jsonArray = new JSONArray(new JSONParsing().getJSONStringFromUrl(this.url));
      JSONObject jsonObject = new JSONObject();
      for (int i = 0; i < jsonArray.length(); i++)
      {
        // j grows once per element before any field is read, so it also counts rows that are later
        // rejected or fail to parse; 10 elements raise it by 10 even if two of them hold No
        // Record.
        this.this$0.j = (1 + this.this$0.j);
        jsonObject = jsonArray.getJSONObject(i);
        // getString throws when a key is absent, and the outer catch then ends the loop. One
        // malformed element therefore drops itself and every element after it, while rows already
        // added stay in the list.
        String senderUpid = jsonObject.getString("SenderUPID");
        this.this$0.PostID = jsonObject.getString("ID");
        String contentType = jsonObject.getString("ContentType");
        String content = jsonObject.getString("Content");
        String followCount = jsonObject.getString("followCount");
        String dateTime = jsonObject.getString("DateTime");
        String contentUrl = jsonObject.getString("ContentUrl");
        String profilePic = jsonObject.getString("profilepic");
        Log.i("ProfileImage", "==============================>>>>>>" + profilePic);
        String responseId = jsonObject.getString("ResponseID");
        String source = jsonObject.getString("Source");
        String isShortlisted = jsonObject.getString("IsShortlisted");
        String isHidden = jsonObject.getString("IsHidden");
        String isBlocked = jsonObject.getString("IsBlocked");
        jsonObject.getString("CommunicationNo");
        jsonObject.getString("PanchayatId");
        jsonObject.getString("AssemblyId");
        jsonObject.getString("DistrictId");
        jsonObject.getString("StateId");
        jsonObject.getString("Age");
        String subjectId = jsonObject.getString("SubjectId");
        String appId = jsonObject.getString("AppId");
        // Name X and DateTime T give X-T.
        String nameAndDate = jsonObject.getString("Name") + "-" + dateTime;
        String fileType = jsonObject.getString("FileType");
        String language = jsonObject.getString("Language");
        String responseType = jsonObject.getString("ResponseType");
        String topicId = jsonObject.getString("TopicId");
        String trail = jsonObject.getString("Trail");
        String checked = jsonObject.getString("Checked");
        Log.i("Checked", "------------------------ " + checked);
        this.this$0.checkValue = jsonObject.getString("ID");
        // Menu entries for the item; the second one depends on whether the sender is blocked
        ArrayList<String> menuItems = new ArrayList<String>();
        // Both branches add the same five strings in the same order; the second is Unblock when
        // IsBlocked equals Yes in any case, and BlockUser otherwise. Only the Hindi branch catches
        // its own failures: a failed lookup there leaves a shorter menu and the row is still
        // added, while the same failure in the other branch ends the page.
        if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
        {
          try
          {
            menuItems.add(this.this$0.getResources().getString(R.string.options));
            if (isBlocked.equalsIgnoreCase("Yes")) {
              menuItems.add(this.this$0.getResources().getString(R.string.Unblock));
            } else {
              menuItems.add(this.this$0.getResources().getString(R.string.BlockUser));
            }
            menuItems.add(this.this$0.getResources().getString(R.string.profile_detail));
            menuItems.add(this.this$0.getResources().getString(R.string.Forword));
            menuItems.add(this.this$0.getResources().getString(R.string.post_at_social_site));
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        else
        {
          menuItems.add(this.this$0.getResources().getString(R.string.options));
          if (isBlocked.equalsIgnoreCase("Yes")) {
            menuItems.add(this.this$0.getResources().getString(R.string.Unblock));
          } else {
            menuItems.add(this.this$0.getResources().getString(R.string.BlockUser));
          }
          menuItems.add(this.this$0.getResources().getString(R.string.profile_detail));
          menuItems.add(this.this$0.getResources().getString(R.string.Forword));
          menuItems.add(this.this$0.getResources().getString(R.string.post_at_social_site));
        }
        // Rows whose ID is null, empty or contains No Record (case-sensitive) are skipped, but
        // they are still counted in j.
        if ((this.this$0.checkValue != null) && (!this.this$0.checkValue.equalsIgnoreCase("")) && (!this.this$0.checkValue.contains("No Record")))
        {
          ViewInputGetSetAdmin admin = new ViewInputGetSetAdmin(this.this$0.PostID, appId, senderUpid, profilePic, nameAndDate, fileType, contentType, content, contentUrl, followCount, language, dateTime, responseType, responseId, source, isShortlisted, isHidden, isBlocked, topicId, subjectId, trail, menuItems, checked);
          this.this$0.movieList.add(admin);
        }
      }
      // The list update is posted by getUrl once this returns. After a JSONException, rows
      // already added stay in movieList.
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
