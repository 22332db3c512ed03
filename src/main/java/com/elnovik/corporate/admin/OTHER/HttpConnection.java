package com.elnovik.corporate.admin.OTHER;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

/**
 * GET of a built URL, answered as text; the same request as JSONParsing, under the name some
 * screens use.
 */
public class HttpConnection {

    /**
     * Returns the reply body, or null when the request fails.
     */
    public String getJsonResponse(String url) {
        return new JSONParsing().getJSONStringFromUrl(url);
    }
}
