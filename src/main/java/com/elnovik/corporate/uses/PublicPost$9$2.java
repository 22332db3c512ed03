/*
 * Background job that fetches url and reads a status. It parses the reply as a JSON array, keeps a
 * "Status" value in status1, and posts PublicPost$9$2$1 to the UI thread. A parse failure posts
 * PublicPost$9$2$2 instead, and a null reply or any other exception posts PublicPost$9$2$3. Both
 * fallbacks end in sendSms(200).
 */
package com.elnovik.corporate.uses;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import org.json.JSONArray;
import org.json.JSONObject;

class PublicPost$9$2 implements Runnable {
	final PublicPost$9 parent;
	final String url;

	PublicPost$9$2(PublicPost$9 public_post_9,String url) {
		this.parent = public_post_9;
		this.url = url;
	}
    public void run() {
		try {		
			String jsonData = new JSONParsing().getJSONStringFromUrl(url);
			if(jsonData != null){
		    	try {		
		    		JSONArray array = new JSONArray(jsonData);
		    		if(array !=null){
		    			for(int i = 0;i<array.length();i++){
		    	    		JSONObject jsonobject = array.getJSONObject(i);
		    	    		// Each element overwrites status1, so only the last one counts. An
		    	    		// empty array leaves status1 with its earlier value.
		    	    		parent.publicPost.status1 = jsonobject.getString("Status");
		    			} 
		    		}
		  
		    		parent.publicPost.runOnUiThread(new PublicPost$9$2$1(this));  
				}catch(Exception e){
					e.printStackTrace();
					parent.publicPost.runOnUiThread(new PublicPost$9$2$2(this));  
				}
			}else{
				parent.publicPost.runOnUiThread(new PublicPost$9$2$3(this));
			}
			}catch(Exception e){
				e.printStackTrace();
				parent.publicPost.runOnUiThread(new PublicPost$9$2$3(this));  
			}
	}
}
