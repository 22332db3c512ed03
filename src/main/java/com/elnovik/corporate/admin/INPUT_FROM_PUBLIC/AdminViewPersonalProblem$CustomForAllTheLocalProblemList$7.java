/*
 * Spinner selection handler for a post row's options menu. It matches the chosen item's text,
 * ignoring case, against resource labels and two literal English labels, and takes one path. It
 * can block or unblock the poster through the service and then reload the whole list, or open a
 * ProfileDetailUser dialog. It can also start InputfromPublicInvitaionForAll or ForwordMessage for
 * the post. A label with no match, including "Talk User", does nothing beyond logging. The
 * poster's UPID and name come from views under the spinner's parent.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

class AdminViewPersonalProblem$CustomForAllTheLocalProblemList$7
  implements AdapterView.OnItemSelectedListener
{
  final AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList;
  final ViewInputGetSetAdmin item;
  final TextView postIdView;
  final TextView post;

  AdminViewPersonalProblem$CustomForAllTheLocalProblemList$7(AdminViewPersonalProblem$CustomForAllTheLocalProblemList problemList, ViewInputGetSetAdmin item, TextView postIdView, TextView post)
  {
    this.problemList = problemList;
    this.item = item;
    this.postIdView = postIdView;
    this.post = post;
  }
  
  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
  {
    // Matching is done on the item's text from toString, so the spinner's items must carry exactly
    // these labels. An Android Spinner also reports its initial selection once laid out, so the
    // default item reaches this method without a tap.
    String selected = adapterView.getItemAtPosition(position).toString();
    // A match on the BlockUser label goes to the else branch at the end. Every other label falls
    // into the checks below, in order.
    if ((!selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.BlockUser))) && (!selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.BlockUser))))
    {
      if (selected.equalsIgnoreCase("Talk User"))
      {
        Log.i("", "TalkUser");
        return;
      }
      if ((selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.Unblock))) || (selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.Unblock))))
      {
        Log.i("", "UnblockUser");
        // The spinner's parent must be a LinearLayout that holds txt_senderUpId and senderName, or
        // the cast or the getText call throws.
        LinearLayout parent = (LinearLayout)adapterView.getParent();
        String upId = ((TextView)parent.findViewById(R.id.txt_senderUpId)).getText().toString();
        Log.i("VCalue", "==========Id=========>" + upId);
        Log.i("VCalue", "==========Name=========>" + ((TextView)parent.findViewById(R.id.senderName)).getText().toString());
        String url = "http://service.example/Service.aspx?" + this.problemList.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + upId;
        // On success the adapter is detached, movieList is cleared, and start() reloads the list,
        // so every row and its listeners are rebuilt. On failure the list stays as it is and a
        // try-again toast appears.
        if (this.problemList.optionListUrl(url))
        {
          this.problemList.admin.list.setAdapter(null);
          this.problemList.admin.movieList.clear();
          this.problemList.admin.start();
          return;
        }
        Toast.makeText(this.problemList.activity, this.problemList.admin.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        return;
      }
      if ((selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.profile_detail))) || (selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.profile_detail))))
      {
        LinearLayout parent = (LinearLayout)adapterView.getParent();
        String upId = ((TextView)parent.findViewById(R.id.txt_senderUpId)).getText().toString();
        Log.i("VCalue", "==========Id=========>" + upId);
        String str1 = ((TextView)parent.findViewById(R.id.senderName)).getText().toString();
        Log.i("VCalue", "==========Name=========>" + str1);
        // This uses the same request type as blocking but Mode=1. The URL is not fetched here; it
        // is handed to ProfileDetailUser, whose init runs before show.
        String url = "http://service.example/Service.aspx?" + this.problemList.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=1&Upid=" + upId;
        Log.i("Url", "=========================>" + url);
        ProfileDetailUser profileDetailUser = new ProfileDetailUser(this.problemList.admin);
        // The dialog also gets the item's blocked flag and the activity's request type, captured
        // at selection time.
        profileDetailUser.init(this.problemList.admin, url, 4, this.item.getIsBlocked(), this.problemList.admin.RequestType, str1, upId);
        profileDetailUser.show();
        return;
      }
      if ((selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.Forword))) || (selected.equalsIgnoreCase(this.problemList.admin.getResources().getString(R.string.Forword))))
      {
        // Both forward paths send the post id as "Id" and the string "4" as "Mode"; the
        // social-site path also sends the poster text as "PostBy".
        String postId = this.postIdView.getText().toString();
        Intent intent = new Intent(this.problemList.admin, InputfromPublicInvitaionForAll.class);
        intent.putExtra("Id", postId);
        intent.putExtra("Mode", "4");
        this.problemList.activity.startActivity(intent);
        return;
      }
      // This literal label is matched in English only, regardless of the resource language.
      if (selected.equalsIgnoreCase("Post at Social Site"))
      {
        String postId = this.postIdView.getText().toString();
        Log.i("postId", "==========postId=========>" + postId);
        String postBy = this.post.getText().toString();
        Log.i("postId", "==========postId=========>" + postId);
        Intent intent = new Intent(this.problemList.admin, ForwordMessage.class);
        intent.putExtra("Id", postId);
        intent.putExtra("Mode", "4");
        intent.putExtra("PostBy", postBy);
        this.problemList.activity.startActivity(intent);
      }
    }
    else
    {
      // Block path: it sends the same request as unblock but with Mode=2, and does the same list
      // reload on success or try-again toast on failure.
      Log.i("", "BlockUser==========================================<BlockUser>>>>>>>>>>>>>>>>.................................");
      LinearLayout parent = (LinearLayout)adapterView.getParent();
      String upId = ((TextView)parent.findViewById(R.id.txt_senderUpId)).getText().toString();
      Log.i("VCalue", "==========Id=========>" + upId);
      Log.i("VCalue", "==========Name=========>" + ((TextView)parent.findViewById(R.id.senderName)).getText().toString());
      String url = "http://service.example/Service.aspx?" + this.problemList.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=2&Upid=" + upId;
      if (this.problemList.optionListUrl(url))
      {
        this.problemList.admin.list.setAdapter(null);
        this.problemList.admin.movieList.clear();
        this.problemList.admin.start();
        return;
      }
      Toast.makeText(this.problemList.activity, this.problemList.admin.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
    }
  }
  
  /**
   * Nothing to do when the selection is cleared.
   */
  public void onNothingSelected(AdapterView<?> adapterView) {}
}
