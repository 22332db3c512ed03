/*
 * Fetches the subject and topic lists from a URL and fills four parallel lists on the post screen.
 * It then posts LoadSubjectTopicUiRunnable to the UI thread to bind them to spinners. The lists
 * are replaced with new empty ones before the fetch, so each run starts from nothing. The UI step
 * is posted whether the fetch succeeded, returned null, or failed to parse.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadSubjectTopicRunnable implements Runnable {
    final PublicPost publicPost;
    final String url;
    LoadSubjectTopicRunnable(PublicPost publicPost, String url) {
        super();
        this.publicPost=publicPost;

        this.url=url;
    }

    public void run() {

        publicPost.subjectId = new ArrayList<String>();
        publicPost.topicId = new ArrayList<String>();
        publicPost.subjectName = new ArrayList<String>();
        publicPost.topicName = new ArrayList<String>();
        JSONParsing jParser = new JSONParsing();

        String thisNumber = jParser.getJSONStringFromUrl(url);
        // A null body closes the screen. The UI runnable is still posted afterwards and then sees
        // empty lists.
        if (thisNumber == null) {
            publicPost.finish();

        } else {
            try {

                JSONArray ja = new JSONArray(thisNumber);
                JSONObject singleRecord = new JSONObject();
                // Only the first record holds the subject and topic lists
                for (int i = 0; i < 1; i++)
                {
                    // An empty outer array makes getJSONObject(0) throw. The catch then prints a
                    // stack trace and leaves all four lists empty.
                    singleRecord = ja.getJSONObject(i);
                }
                JSONArray thisArray1 = new JSONArray(singleRecord.getString("Subject").toString());
                JSONArray thisArray2 = new JSONArray(singleRecord.getString("Topic").toString());
                for (int j = 0; j < thisArray1.length(); j++) {
                    singleRecord =thisArray1.getJSONObject(j);
                    String sid = singleRecord.getString("id");
                    String  sname = singleRecord.getString("name");
                    // Ids and names are appended in step, so index i of subjectId belongs to index
                    // i of subjectName. The spinner selection listeners rely on this order.
                    publicPost.subjectId.add(sid);
                    publicPost.subjectName.add(sname);

                }
                for (int i = 0; i < thisArray2.length(); i++) {
                    singleRecord = thisArray2.getJSONObject(i);
                    String	sid = singleRecord.getString("id");
                    String	sname = singleRecord.getString("name");
                    publicPost.topicId.add(sid);
                    publicPost.topicName.add(sname);

                 }

            } catch (JSONException e) {
                e.printStackTrace();

            }

        }

        publicPost.runOnUiThread(new LoadSubjectTopicUiRunnable(this));

    }
}
