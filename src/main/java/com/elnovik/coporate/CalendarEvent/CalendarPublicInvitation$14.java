/*
 * Dialog button listener that packs a call request for the user held in upId into a single form
 * pair and passes it to the enclosing screen's invokeWS under the tag "AudioCall".
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.content.DialogInterface;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class CalendarPublicInvitation$14 implements DialogInterface.OnClickListener
{
    final CalendarPublicInvitation invitation;

    // Requests an audio call with the selected user
    @Override
    public void onClick(final DialogInterface dialogInterface, int n) {
        try {
            final List list = new ArrayList(2);
            final StringBuilder append = new StringBuilder().append("HeadId=AudioCallApp&UPID=");
            final String s = URLEncoder.encode(GlobalValue.User_Id, "UTF-8");
            // The whole query travels as the value of one pair named "_FK"; only User_Id is
            // URL-encoded as UTF-8, while upId and AppId are appended as they are.
            list.add(new BasicNameValuePair("_FK", append.append(s).append("&UserUPID=").append(this.invitation.upId).append("&TypeofUser=U&code=Z61&IsSecured=Yes&AppID=").append(GlobalValue.AppId).toString()));
            this.invitation.invokeWS(list, "AudioCall");
        } catch (Exception ex) {
            // On any failure, including in encoding, the request is not sent and the trace is only
            // printed.
            ex.printStackTrace();
        }
    }

    CalendarPublicInvitation$14(final CalendarPublicInvitation invitation) {
        this.invitation = invitation;
    }
}
