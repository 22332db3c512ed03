package com.elnovik.corporate.admin.MAIN;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends one request whose data is all in the URL (e.g. Requestfor=69 Mode=2 to file a voice
 * message, Requestfor=65 Mode=2/5 to add or rename a person category) and gives back the status
 * text that the callers compare ("Success", "Fail", "Already Exists", ...).
 */
public class FileUploader {

    private final String url;

    public FileUploader(String url) {
        this.url = url;
    }

    /**
     * Returns the reply text, trimmed; a reply in the form [{"Status":"..."}] gives its first
     * Status. Returns "" when the request fails.
     */
    public String uploadFile() throws JSONException {
        String reply = new JSONParsing().getJSONStringFromUrl(url);
        if (reply == null)
            return "";
        reply = reply.trim();
        if (reply.startsWith("["))
            return new JSONArray(reply).getJSONObject(0).getString("Status");
        return reply;
    }
}
