/*
 * Builds the request pair for the composed message and message type and passes it to invokeWS. It
 * then calls show(0) on the progress dialog and closes the screen.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

class InvokeWsRunnable implements Runnable {
    final PublicPost publicPost;
    final String msgType;

    InvokeWsRunnable(PublicPost publicPost, String msgType) {
        super();
        this.publicPost=publicPost;
        this.msgType=msgType;


    }
    @Override
    public void run() {


        List <BasicNameValuePair>nameValuePairs = new ArrayList<BasicNameValuePair>(2);
        // All values go into one _FK pair as a query string: HeadId is the message type, ID is the
        // composed message, and Requestfor is fixed at 7.
        nameValuePairs.add(new BasicNameValuePair("_FK","HeadId="+msgType+"&UPID="+GlobalValue.User_Id+"&ID="+publicPost.composeMessage+"&Requestfor=7&via="+publicPost.UserStatus));
        publicPost.invokeWS(nameValuePairs,msgType);
        publicPost.progressDialog1.show(0);
        publicPost.finish();

    }}
