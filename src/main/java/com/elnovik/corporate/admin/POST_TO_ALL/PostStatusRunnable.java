/*
 * Fetches a JSON array from the given URL, keeps the Status of its records in status1, and posts
 * PostStatusUiRunnable to the UI thread to report it.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class PostStatusRunnable implements Runnable {
    final MediaUploader uploader;
    final String url;

    PostStatusRunnable(MediaUploader uploader,String url)
    {
        this.uploader=uploader;
        this.url=url;
    }
    @Override
    public void run() {
        try{
            JSONParsing jParser = new JSONParsing();
            String thisNumber = jParser.getJSONStringFromUrl(url);

            // A body that is not a JSON array throws here, and the catch then skips the UI step
            // entirely.
            JSONArray ja = new JSONArray(thisNumber);
            JSONObject singleRecord = new JSONObject();

            // status1 ends as the Status of the last record. An empty array leaves the earlier
            // value in place.
            for (int i = 0; i < ja.length(); i++)
            {

                singleRecord = ja.getJSONObject(i);
                uploader.publicPost.status1 = singleRecord.getString("Status");
            }
            uploader.publicPost.runOnUiThread(new PostStatusUiRunnable(this));
        }
        catch(Exception expected)
        {

            expected.printStackTrace();
        }

    }

}
