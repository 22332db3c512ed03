/*
 * Process-wide static fields that any class can read or write. The notification row id is set when
 * the screen turns on, and device, user and location values are kept here as strings.
 */
package com.elnovik.corporate.tracking;

import android.app.ProgressDialog;

public class Global_Values 
{
	
	public static ProgressDialog dialog;
	public static String jabberRegistrationAddress="jabber.example";
	/**
	 * Set by LightOnNotification to column 0 of the first pending notification row before the
	 * tracking request screen is opened, so that screen can find the row.
	 */
	public static  String rowID="";
	public static long TimeSyncVariable=0;
	
	public static String Imei_No="";
	 public static String Imsi_No="";
	 public static String IpAddress="";
	 public static String Mnc="";
	 public static String Mcc="";
     
	 public static String Id="";
	 
	 public static String User_Id="";
	 public static String Lat="";
	 public static String Long="";
	 public static String Status="";
	
}
