/*
 * Parses a JSON array whose elements each hold a "workerreport" and a "workeractivity" array of
 * id/name items. It returns either the reports or the activities as ReportActivityGetterSetter
 * objects, chosen by the flag. Reports accumulate across all elements, but the activity list is
 * rebuilt for each element, so only the last element's activities are returned. Null input gives
 * null either way, and an empty array gives an empty report list or a null activity list.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivityParsing {
    public List mParse(String mJsonString, boolean getWorkerReport) throws JSONException {
        JSONObject jObj;
        JSONObject jItem;
        JSONArray jArray;
        List reportList = null;
        List activityList = null;
        ReportActivityGetterSetter reportActivity;
        JSONArray jArrayReport;
        JSONArray jArrayActivity;

        if(mJsonString!=null){
            jArray=new JSONArray(mJsonString);
            if(jArray!=null){
                reportList = new ArrayList();
                for(int i=0; i<jArray.length();i++){
                    jObj=jArray.getJSONObject(i);
                    if(jObj!=null){
                        jArrayReport=jObj.getJSONArray("workerreport");
                        for(int j=0; j<jArrayReport.length(); j++){
                            jItem=jArrayReport.getJSONObject(j);
                            // A first item whose id is "No Record" marks the element as empty and
                            // sets the result to null while no reports have been collected.
                            if (j == 0 && jItem.getString("id").equalsIgnoreCase("No Record")) {
                                if (reportList != null && reportList.isEmpty()) {
                                    reportList = null;
                                }
                            }
                            else{
                                // The list is recreated after an earlier marker nulled it. For
                                // example, element one "No Record" gives null, then element two's
                                // item B gives [B]. If [A] was already collected, a later marker
                                // is ignored and [A] stays. The marker match here is
                                // case-insensitive but not trimmed.
                                if (reportList == null) {
                                    reportList = new ArrayList();
                                }
                                reportActivity=new ReportActivityGetterSetter();
                                reportActivity.setId(jItem.getString("id"));
                                reportActivity.setName(jItem.getString("name"));
                                reportList.add(reportActivity);
                            }

                        }
                        // Discards the previous element's activities, which is why only the last
                        // element's survive.
                        activityList = new ArrayList();
                        jArrayActivity=jObj.getJSONArray("workeractivity");
                        for(int j=0; j<jArrayActivity.length(); j++){
                            jItem=jArrayActivity.getJSONObject(j);
                            // Only the first item is tested for the marker, and a match makes the
                            // activity result null for this element.
                            if (j == 0 && jItem.getString("id").equalsIgnoreCase("No Record")) {
                                activityList = null;
                            }
                            else{
                                reportActivity=new ReportActivityGetterSetter();
                                reportActivity.setId(jItem.getString("id"));
                                reportActivity.setName(jItem.getString("name"));
                                activityList.add(reportActivity);
                            }
                        }
                    }

                }
            }

        }
        // The flag picks one of the two lists, and the other is parsed but thrown away.
        if(getWorkerReport){ //Returns Report
            return reportList;
        }
        else{ //Returns Activity
            return activityList;
        }

    }
}
