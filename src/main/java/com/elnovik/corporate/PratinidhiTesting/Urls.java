/*
 * Holds web service endpoint URLs as static strings. The feed and channel-list entries end in an
 * open query parameter, so callers append a value to them.
 */
package com.elnovik.corporate.PratinidhiTesting;

public class Urls {
	public static final String SEND_FEED_TO_CHANNEL = "http://services.example/WebServices/NewsChannelFileUpload.aspx";
	public static final String SEND_RECCORDED_AUDIO_VIDEO_FEED = "https://newsportal.example/NewsChannelSendFeed.aspx?_FK=" ;
	
	public static   String PRIMARY_CHANNEL_LIST_URL = "http://services.example/WebServices/NewsChannelsServices.aspx?Requestfor=1&Mode=1&ChannelType=";
	public static String SECONDRY_CHANNEL_LIST_URL = "&PageNo=";
}
