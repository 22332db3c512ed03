package com.elnovik.corporate.tracking;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One snapshot of where the device is: latitude and longitude of the last location fix, and the
 * location area code and cell id of the serving cell (each "" when unknown).
 */
public class LatLongAndLscCellId {

    final String latitude;
    final String longitude;
    final String lac;
    final String cellId;

    LatLongAndLscCellId(String latitude, String longitude, String lac, String cellId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.lac = lac;
        this.cellId = cellId;
    }

    /**
     * The snapshot as URL-encoded query parameters with no leading or trailing '&', e.g.
     * "CurLat=28.61&CurLong=77.2&LAC=1042&CellID=20311". Callers put it right after
     * "Service.aspx?" and follow it with "&Requestfor=...".
     */
    public String getProtocolUrlData() {
        return "CurLat=" + encode(latitude) + "&CurLong=" + encode(longitude)
                + "&LAC=" + encode(lac) + "&CellID=" + encode(cellId);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
