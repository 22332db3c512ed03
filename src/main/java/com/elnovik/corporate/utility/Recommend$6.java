/*
 * Calls the recommendation service URL, reads the Status field from the returned JSON array, and
 * reports the outcome on the UI thread. The status is stored in Recommend.gupdate; with several
 * elements the last one's Status wins, and an empty array leaves the previous value. Success and
 * Already Join each get their own message and any other status gets a retry message, after which
 * the form is reset.
 */
package com.elnovik.corporate.utility;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class Recommend$6 implements Runnable {
    final Recommend recommend;
    final String url;

    Recommend$6(final Recommend recommend, final String url) {
        this.recommend = recommend;
        this.url = url;
    }

    public void run() {
        try {
            final String jsonStringFromUrl = new JSONParsing().getJSONStringFromUrl(this.url);
            final JSONArray jsonArray = new JSONArray(jsonStringFromUrl);
            new JSONObject();
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                recommend.gupdate = jsonObject.getString("Status");
            }
            try {
                recommend.runOnUiThread((Runnable) new Runnable() {
                    @Override
                    public void run() {
                        recommend.progressDialog1.show(0);
                        if (recommend.gupdate.equalsIgnoreCase("Success")) {
                            recommend.showToast(recommend.getResources().getString(R.string.successfullyrecommended));
                        }
                        else if (recommend.gupdate.equalsIgnoreCase("Already Join")) {
                            recommend.showToast(recommend.getResources().getString(R.string.alreadyrecommended));
                        }
                        else {
                            recommend.showToast(recommend.getResources().getString(R.string.try_again));
                        }
                        recommend.reset();
                    }
                });
            }
            catch (Exception e) {
                recommend.progressDialog1.show(0);
                e.printStackTrace();
            }
        }
        catch (Exception e) {
            // A download or parse failure still calls show(0) on the progress dialog, but shows no
            // toast and does not call reset.
            recommend.progressDialog1.show(0);
            e.printStackTrace();
        }
    }
}
