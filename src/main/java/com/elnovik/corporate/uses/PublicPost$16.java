/*
 * Runnable that submits a composed message. It packs the head id, user id, composeMessage, a fixed
 * Requestfor of 7 and UserStatus into one "_FK" form value, which reads like a query string, and
 * passes it with the message type to invokeWS. It then calls show(0) on the progress dialog and
 * closes the activity.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;

class PublicPost$16 implements Runnable {
	final PublicPost publicPost;
	final String msgType;

	PublicPost$16(PublicPost publicPost,String msgType) {
		this.publicPost = publicPost;
		this.msgType = msgType;
	}
	 public void run() {
	    	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
	        // Building post parameters
	        // key and value pair
	        nameValuePairs
	                .add(new BasicNameValuePair("_FK", "HeadId="+msgType+"&UPID="+GlobalValue.User_Id+"&ID="+publicPost.composeMessage+"&Requestfor=7"+"&via="+publicPost.UserStatus));
	         publicPost.invokeWS(nameValuePairs,msgType);
	         		        
	        publicPost.progressDialog1.show(0);
	    	publicPost.finish();
	    }
}
