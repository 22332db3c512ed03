/*
 * Handles a successful Volley response that holds one page of posts. It hides the progress dialog,
 * advances current_page, turns each JSON object into a ListOfPublicPost appended to the shared
 * movieList, and then rebuilds the list adapter. PostId and SubjectId are written on the activity
 * for each item, so after the loop they hold the last item's values, and a PostId of "No Record"
 * is read as an empty result. Paging state is left in isScrollable, which the scroll listener
 * checks before it requests the next page.
 */
package com.elnovik.corporate.uses;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.elnovik.corporate.admin.ADAPTER.ListOfPublicPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PublicPost$13 implements Response.Listener<JSONArray> {
	final PublicPost publicPost;

	PublicPost$13(PublicPost publicPost) {
		this.publicPost = publicPost;
	}
	
    public void onResponse(JSONArray response) {
        Log.d(PublicPost.TAG, response.toString());           
        publicPost.hidePDialog();           
        publicPost.current_page +=1;
        // Parsing json
        for (int i = 0; i < response.length(); i++) {
            try {
            	
                // A JSONException on any field, such as a missing key, skips only that item. The
                // loop goes on with the next one.
                JSONObject obj = response.getJSONObject(i);
                    	// Kept on the activity rather than in a local, so the value outlives the
                    	// loop and drives the "No Record" check below.
                    	publicPost.PostId =  obj.getString("PostID");
                    	String Content =  obj.getString("Content");
                    	Log.i("Message","Message"+obj.getString("Content"));
                    	publicPost.SubjectId =  obj.getString("SubjectID");
                    	Log.i("SubjectID","SubjectId"+obj.getString("SubjectID"));
                    	String SenderId =  obj.getString("SenderUPID");
                    	Log.i("SubjectID","SubjectId"+obj.getString("SubjectID"));
                    	 String TopicId = obj.getString("TopicID");
                         Log.i("TopicID","TopicID"+obj.getString("TopicID"));
                         String ContentType = obj.getString("ContentType");
                         Log.i("ContentType","ContentType"+obj.getString("ContentType"));
                         String ProfilePic = obj.getString("Profilepic");
                         Log.i("Url",obj.getString("Profilepic"));
                         Log.i("deleteCode","deleteCode"+obj.getString("DeletePermision"));
                         String contentUrl = obj.getString("ContentUrl");
                         Log.i("ContentUrl","------------------------------------------------------------>"+obj.getString("ContentUrl"));
                         String Following = obj.getString("Following");
                         Log.i("followCount","Getting data from server ffdf"+Following);
                         Log.i("ContentUrl","------------------------------------------------------------>"+obj.getString("ContentUrl"));
                         String followCount = obj.getString("followCount");
                         Log.i("followCount",""+followCount);
                         String PostDateTime = obj.getString("PostDateTime");
                         String trail=obj.getString("Trail");
                         // The argument order here must match the ListOfPublicPost constructor's
                         // parameter order, since every argument is a String.
                         ListOfPublicPost movie = new ListOfPublicPost(SenderId,Content,TopicId,ProfilePic,contentUrl,ContentType,publicPost.PostId,Following,publicPost.SubjectId,Following,followCount,trail);
                         movie.setDate(PostDateTime);
                    	
                        // This listener never clears movieList, so each page extends the rows
                        // loaded by earlier pages.
                        publicPost.movieList.add(movie);
                        }catch (JSONException e) {
                			e.printStackTrace();
                		}
        }
        try {
        	if(publicPost.PostId.equalsIgnoreCase("No Record")){
        		// The server signals no posts with a PostId of "No Record". The placeholder is
        		// shown only for the first page, because on later pages earlier rows are already
        		// on screen.
        		if(publicPost.pageNo > 1){
        			publicPost.NoRecord.setVisibility(View.GONE);
        		}else{
        			publicPost.NoRecord.setVisibility(View.VISIBLE);
        		}
        		
        	}else{
        		// notifying list adapter about data changes
        		// so that it renders the list view with updated data
        		int currentPosition = publicPost.listView.getFirstVisiblePosition();
        		// Both branches build a fresh adapter over the whole movieList. The load branch
        		// also resets the flag that the scroll listener set.
        		if(publicPost.load){
                	publicPost.load = false;
                	publicPost.adapter = new PublicPost$CustomListAdapter(publicPost,publicPost,publicPost.movieList,publicPost.metrics);
            		publicPost.listView.setAdapter(publicPost.adapter);
                	
                }else{
                	publicPost.adapter = new PublicPost$CustomListAdapter(publicPost,publicPost,publicPost.movieList,publicPost.metrics);
            		publicPost.listView.setAdapter(publicPost.adapter);
                }
        		// a full page of 20 means more pages may follow
        		if(response.length() > 0 && (response.length()%20) == 0){
        			// For example, 20 or 40 items keep paging on, while 13 items or 0 items turn
        			// it off. The length > 0 test is needed because 0 % 20 is also 0.
        			publicPost.isScrollable = true;
        			// Restores the position captured before the adapter swap, so the user stays
        			// near the row they scrolled to.
        			publicPost.listView.setSelectionFromTop(currentPosition,0);
        		}else{
        			publicPost.isScrollable = false;
        		}
        		
        		
        		publicPost.adapter.notifyDataSetChanged();
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    }
}
