/*
 * Fetches a JSON array of categories from the URL given at construction and turns each element's
 * "Id" and "Name" strings into a PersonCategory. It returns null when no text comes back or the
 * first element is the "No Record" marker. An empty array gives an empty list, and malformed text
 * or a missing key throws JSONException.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonCategoryDownloader {
    private String url;

    public PersonCategoryDownloader(String url){
        this.url=url;
    }
    public ArrayList download() throws JSONException {
        JSONArray jArray;
        ArrayList categories;
        JSONObject jObject;
        PersonCategory category;
        JSONParsing jsonParsing = new JSONParsing();
        String jsonData = jsonParsing.getJSONStringFromUrl(url);
        if (jsonData != null){
            jArray = new JSONArray(jsonData);
            if(jArray !=null){
                categories = new ArrayList();
                for (int i=0; i<jArray.length(); i++){
                    jObject = new JSONObject();
                    jObject = jArray.getJSONObject(i);
                    // the server marks an empty result with a "No Record" first entry
                    if (i==0 && jObject.getString("Id").trim().equalsIgnoreCase("No Record")){
                        return null;
                    }
                    else{
                        category = new PersonCategory();
                        category.setCategoryId(jObject.getString("Id"));
                        category.setCategoryName(jObject.getString("Name"));
                        categories.add(category);

                    }
                }
                return categories;

            }

        }
        return null;
    }
}
