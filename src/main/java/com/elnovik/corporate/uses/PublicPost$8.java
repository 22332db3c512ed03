/*
 * Background job that downloads subjects and topics from url into four lists on the activity,
 * where subjectId lines up with subjectName and topicId with topicName, index for index. The reply
 * must be a JSON array whose first object holds "Subject" and "Topic" arrays of id/name objects.
 * It also saves the comma-joined names and ids to the TRACKER preferences, then posts
 * PublicPost$8$1 to the UI thread.
 */
package com.elnovik.corporate.uses;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PublicPost$8 implements Runnable {
	final PublicPost publicPost;
	final String url;
	PublicPost$8(PublicPost publicPost2, String url) {
		this.publicPost = publicPost2;
		this.url = url;
	}
    public void run() {
    		// New lists are created before the request. On a null reply or a parse error they
    		// therefore reach the UI step empty or only partly filled.
    		publicPost.subjectId = new ArrayList<String>();
    		publicPost.topicId = new ArrayList<String>();
    		publicPost.subjectName = new ArrayList<String>();
    		publicPost.topicName = new ArrayList<String>();	
    	String jsonData = new JSONParsing().getJSONStringFromUrl(url);//Get data from server(URL)
    	Log.i("jsonData","=="+jsonData);
    	// A null reply finishes the activity, but the UI step at the end is still posted.
    	if(jsonData==null){
    		publicPost.finish();
    	}else{
    	    	JSONArray Jarray = null;
    	    	JSONObject Jobject1 = null;
    	    	JSONArray Subject = null;
    	    	JSONArray Topic = null;
    	    	JSONObject jobject = null;
    	    	try {	
    	    		Jarray = new JSONArray(jsonData);//org.json.JSONArray
    	    		Jobject1 = new JSONObject();
    	    		Jobject1= Jarray.getJSONObject(0);
    	    		// Each value is read with getString and parsed again, so it parses whether the
    	    		// server sends a nested array or JSON text.
    	    		Subject = new JSONArray(Jobject1.getString("Subject").toString());
    	    		Topic = new JSONArray(Jobject1.getString("Topic").toString());
    	    		jobject = new JSONObject();
    	    		Log.i("array","=="+Subject.length());
    	    		String strSub = "";
    	    		String strSubId = "";
    	    		for(int i = 0;i<Subject.length();i++){
    	    			String id;
    	    			String name;
    	    			jobject = Subject.getJSONObject(i);
    	    			id = jobject.getString("id");
    	    			name = jobject.getString("name");
    	    			   	    			
    	    			publicPost.subjectId.add(id);
    	    			publicPost.subjectName.add(name);
    	    			// Joins without a leading comma. For example, names A, B, C with ids 1, 2,
    	    			// 3 give "A,B,C" and "1,2,3".
    	    			if(i!=0){
    	    				strSub = strSub+","+name;
    	    				strSubId = strSubId +","+id;
    	    			}else{
    	    				strSub = name;
    	    				strSubId = id;
    	    				
    	    			}
    	    		}
    	    		String strTop = "";
    	    		String strTopId = "";
    	    		for(int i = 0;i<Topic.length();i++){
    	    			String id;
    	    			String name;
    	    			jobject = Topic.getJSONObject(i);
    	    			id = jobject.getString("id");
    	    			name = jobject.getString("name");
    	    			publicPost.topicId.add(id);
    	    			publicPost.topicName.add(name);
    	    			if(i != 0){
    	    				strTop = strTop+","+name;
    	    				strTopId = strTopId +","+id;
    	    			}else{
    	    				strTop = name;
    	    				strTopId = id;
    	    				
    	    			}
    	    			// store the comma-separated names and ids
        	    		SharedPreferences pref = publicPost.getSharedPreferences("TRACKER", Activity.MODE_PRIVATE);
        	    		SharedPreferences.Editor edit = pref.edit();
        	    		edit.putString("Subject", ""+strSub);
        	    		edit.putString("SubjectID", ""+strSubId);
        	    		edit.putString("Topic", ""+strTop);
        	    		edit.putString("TopicID", ""+strTopId);
        	    		edit.commit();
    	    		}
    	    		
    	    		
    				
    			} catch (JSONException e) {
    				// A parse error stops both loops where it occurs; entries already added stay
    				// in the lists.
    				e.printStackTrace();
    			}
    	}   
    	publicPost.runOnUiThread(new PublicPost$8$1(this));
    	
    	 

        
    }
};
