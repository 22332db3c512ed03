/*
 * Turns one page of posts from the server into ListOfPublicPost rows, appends them to movieList
 * and rebuilds the list adapter. A page whose last PostID is No Record instead sets the
 * empty-state view and leaves the list alone. The page length decides whether ListScrollListener
 * may ask for another page.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.view.View;

import com.android.volley.Response;
import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PostListResponseListener implements Response.Listener<JSONArray> {
    final PublicPost publicPost;
    PostListResponseListener(PublicPost publicPost){
        super();
        this.publicPost=publicPost;

    }
    @Override
    public void onResponse(JSONArray response) {
      publicPost. hidePDialog();
        publicPost.current_page++;
        for (int k = 0 ; k <response.length(); k++) {
            try {
                JSONObject thisaristocrat = response.getJSONObject(k);


                // PostId and SubjectId are screen fields, so after the loop they hold the last
                // row's values. The No Record test below therefore looks only at that last row.
                publicPost.PostId = thisaristocrat.getString("PostID");
                String Generated_to = thisaristocrat.getString("Content");
                publicPost.SubjectId=thisaristocrat.getString("SubjectID");



                String mobile = thisaristocrat.getString("SenderUPID");
                String Topic=thisaristocrat.getString("TopicID");
                String ContentType=thisaristocrat.getString("ContentType");
                String profilePic=thisaristocrat.getString("Profilepic");
                String rollNo=thisaristocrat.getString("DeletePermision");
                String contenturl=thisaristocrat.getString("ContentUrl");

                String Status=thisaristocrat.getString("Following");
                String count=thisaristocrat.getString("followCount");
                String  senddate=thisaristocrat.getString("PostDateTime");
                String Trail=thisaristocrat.getString("Trail");
              ListOfPublicPost z = new ListOfPublicPost( mobile, Generated_to, Topic, profilePic, contenturl,
                        ContentType, publicPost.PostId, Status, publicPost.SubjectId,  Status, count,Trail);
                z.setDate(senddate);

                // A No Record row is parsed but not added. A row with a missing key throws, is
                // logged and skipped, and the loop continues with later rows.
                if (!publicPost.PostId.equalsIgnoreCase("No Record")) publicPost.movieList.add(z);




            } catch (JSONException e) {
                e.printStackTrace();

            }

        }
        // With an empty array the loop sets nothing, so this test sees the PostId left by the
        // previous response.
        try
        { if(publicPost.PostId.equalsIgnoreCase("No Record"))
        {
            // On page 1, No Record means there are no posts at all, so the empty view is shown. On
            // later pages the earlier rows stay and the view is hidden.
            if(publicPost.pageNo>1)
            {
                publicPost.NoRecord.setVisibility(View.GONE);
            }
            else
            {
                publicPost.NoRecord.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // setAdapter rebuilds the list, so the first visible position is read before that call
            // and restored below when a full page arrived.
            int currentPosition = publicPost.listView.getFirstVisiblePosition();
            // Both branches build a new adapter over the whole movieList. The load branch also
            // clears the flag set by the scroll listener.
            if(publicPost.load)
            {
                publicPost.load=false;
                publicPost.adapter = new CustomListAdapter( publicPost,publicPost, publicPost.movieList,publicPost.metrics );
                publicPost.listView.setAdapter(publicPost.adapter);
            }
            else
            {
                publicPost.adapter = new CustomListAdapter( publicPost,publicPost, publicPost.movieList,publicPost.metrics );
                publicPost.listView.setAdapter( publicPost.adapter);
            }

            // A full page of 20 means more pages may follow
            if (response.length() > 0 && response.length() % 20 == 0) {
                // Example: 20 or 40 rows set isScrollable, while 7 rows or an empty array clear it
                // and stop further page loads.
                publicPost.isScrollable=true;
                // With 20 rows, the old first visible row stays at the top of the list. An
                // empty page does not pass.
                publicPost.listView.setSelectionFromTop(currentPosition, 0);

            }
            else
            {
                publicPost.isScrollable=false;
            }

            publicPost.adapter.notifyDataSetChanged();

        }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
