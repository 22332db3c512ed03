/*
 * Fetches a JSON array from one URL and turns each element into a VoiceFile. The URL is fixed when
 * the object is built, and download fetches the text through JSONParsing, parses it and maps fixed
 * keys to VoiceFile setters. There are three outcomes: an empty list when no text comes back, null
 * when the first element's FileUrl reads "No Record", and otherwise one VoiceFile per element in
 * array order.
 */
package com.elnovik.corporate.admin.MAIN;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceFilesDownloader {

    private String url;

    /**
     * Constructor
     *
     * @param url url to be used for downloading voice files data
     */
    public VoiceFilesDownloader(final String url) {
        this.url = url;
    }

    /**
     * Downloads Voice file details
     *
     * @return downloaded voice files
     */
    public List download() throws JSONException {
    	Log.e("voice file url",""+url);
        List files = new ArrayList();
        JSONParsing jsonParser = new JSONParsing();
        String jsonStr = jsonParser.getJSONStringFromUrl(url);
        Log.e("untagged response",""+jsonStr);
        JSONArray jarray = null;
        JSONObject jobj = null;
        if (jsonStr != null) {
        	Log.e("untagged response",""+jsonStr);
            jarray = new JSONArray(jsonStr);
            jobj = new JSONObject();
        }
        else{
        	return files;
        }
            if (jarray == null) {
                return files;
            } else {
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject oneObject = jarray.getJSONObject(i);
                    // Only the first element is checked for the marker; the test trims and ignores
                    // case, so " no record " also returns null.
                    if (i == 0) {
                        String FileUrl = oneObject.getString("FileUrl");
                        if (FileUrl.trim().equalsIgnoreCase("No Record")) {
                            return null;
                        }
                    }
                    VoiceFile voiceFile = new VoiceFile();

                    voiceFile.setFileId(oneObject.getString("IvrFileName"));
                    voiceFile.setFileUrl(oneObject.getString("FileUrl"));
                    voiceFile.setCallingNumber(oneObject.getString("CallingNo"));
                    voiceFile.setDateTime(oneObject.getString("Datetime"));
                    voiceFile.setAppPresent(oneObject.getString("AppOrExe"));
                    voiceFile.setNumberOfCalls(oneObject.getString("TotalNo"));
                    String commNumber = oneObject.getString("CommNo");
                    voiceFile.setCallerName(oneObject.getString("Name"));
                    voiceFile.setDetails(oneObject.getString("Detail"));


                    Log.i("IvrFileName", "IvrFileName   " + oneObject.getString("IvrFileName"));
                    Log.i("FileUrl", "FileUrl   " + oneObject.getString("FileUrl"));
                    Log.i("CallingNo", "CallingNo   " + oneObject.getString("CallingNo"));
                    Log.i("Datetime", "Datetime   " + oneObject.getString("Datetime"));
                    Log.i("AppOrExe", "AppOrExe   " + oneObject.getString("AppOrExe"));
                    Log.i("TotalNo", "TotalNo   " + oneObject.getString("TotalNo"));
                    Log.i("CommNo", "CommNo   " + oneObject.getString("CommNo"));
                    Log.i("Name", "Name   " + oneObject.getString("Name"));
                    Log.i("Detail", "Detail   " + oneObject.getString("Detail"));

                    // String.split drops trailing empty parts and does not trim, so "a, b," gives
                    // ["a", " b"], and an empty CommNo gives a single empty string; Arrays.asList
                    // returns a fixed-size list.
                    List communicationNumbers = Arrays.asList(commNumber.split(","));
                    voiceFile.setCommunicationNumbers(communicationNumbers);
                    files.add(voiceFile);
                }
            }

        return files;
    }
}
