/*
 * Background runnable that fetches the given URL, parses the body as a JSON array and stores its
 * "Status" field on the activity. It then posts $13$1 to the UI thread to interpret that status.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$13
        implements Runnable {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;
    final String url;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$13(AdminViewPublicPost$CustomForAllTheLocalProblemList list, String url) {
        this.list = list;
        this.url = url;
    }

    public void run() {
        String jsonString = new JSONParsing().getJSONStringFromUrl(this.url);
        try
        {
            JSONArray jsonArray = new JSONArray(jsonString);
            new JSONObject();
            // With several elements the last one's Status wins; an empty array leaves the earlier
            // status in place.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                this.list.adminViewPublicPost.status = jsonObject.getString("Status");
            }
        }
        catch (Exception e)
        {
            // On a fetch or parse failure, status is cleared to an empty string and bool set
            // false; the UI follow-up below still runs.
            e.printStackTrace();
            this.list.adminViewPublicPost.status = "";
            this.list.adminViewPublicPost.bool = false;
        }
        this.list.adminViewPublicPost.runOnUiThread(new AdminViewPublicPost$CustomForAllTheLocalProblemList$13$1(this));
    }
}
