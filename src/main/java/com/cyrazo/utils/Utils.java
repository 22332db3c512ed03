/*
 * Holds app-wide constants for the SIP connection, NAT traversal and media tags, plus static
 * fields that other classes such as CodecSetter share.
 */
package com.cyrazo.utils;

import GlobalValue.GlobalValue;

import java.util.ArrayList;

public class Utils {
	public static final String SERVER_IP = "sip.example";
	public static final String NAT_STUN_SERVER = "numb.viagenie.ca";
	public static final String NAT_STUN_PORT = "3478";
	public static final String PROTOCOL = "UDP";
	public static final int PORT = 20060;
	public static final String Discovery = "None";
	public static final String ENUM_DOMAIN = "e164.org";
	/**
	 * Computed once, when Utils is first initialized, from GlobalValue.User_Id and
	 * GlobalValue.AppId; later changes to those fields do not update it.
	 */
	public static String NUMBER = GlobalValue.User_Id
			+ GlobalValue.AppId;
	/**
	 * Stays null until CodecSetter.setCodecs assigns a new list.
	 */
	public static ArrayList codecList = null;
	public static ArrayList selectedCodecs = null;

	public static final int MEDIA_TYPE_AUDIO = 1;
	public static final int MEDIA_TYPE_VIDEO = 2;

	public static final float AUDIO_PLAY_LEVEL = (float) 1.0;
	public static final int TAG_WI_FI_AVAILABLE = 1;
	public static final int TAG_MOBILE_DATA_AVAILABLE = 3;
	public static final int TAG_MOBILE_DATA_NOT_AVAILABLE = 4;
}
