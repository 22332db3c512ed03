/*
 * Holds one channel as nine string fields that ChannelListParser fills from the JSON keys of one
 * "AllChannel" entry. No field is checked or converted, so each value is exactly the string the
 * server sent.
 */
package com.elnovik.corporate.PratinidhiTesting;

/**
 * A new instance starts with every field null until its setter is called.
 */
public class Channel {
	
	private String channelId;
	private String channelName;
	private String channelLogourl;
	private String channelOurUrl;
	private String channelOfficialUrl;
	/**
	 * Filled from the "Channelstatus" key; kept as text, so any comparison must use string values.
	 */
	private String channelStatus;
	private String programStatus;
	private String channelType;
	/**
	 * Filled from the "ConfID" key of the channel entry.
	 */
	private String conferenceID;
	
	public String getChannelId() {
		return channelId;
	}
	public String getChannelLogourl() {
		return channelLogourl;
	}
	public String getChannelName() {
		return channelName;
	}
	public String getChannelOfficialUrl() {
		return channelOfficialUrl;
	}
	public String getChannelOurUrl() {
		return channelOurUrl;
	}
	public String getChannelStatus() {
		return channelStatus;
	}
	public String getChannelType() {
		return channelType;
	}
	public String getConferenceID() {
		return conferenceID;
	}
	public String getProgramStatus(){
		return programStatus;
	}
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setChannelLogourl(String channelLogourl) {
		this.channelLogourl = channelLogourl;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public void setChannelOfficialUrl(String channelOfficialUrl) {
		this.channelOfficialUrl = channelOfficialUrl;
	}
	public void setChannelOurUrl(String channelOurUrl) {
		this.channelOurUrl = channelOurUrl;
	}
	public void setChannelStatus(String channelStatus) {
		this.channelStatus = channelStatus;
	}
	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}
	public void setConferenceID(String conferenceID) {
		this.conferenceID = conferenceID;
	}
	public void setProgramStatus(String programStatus){
		this.programStatus = programStatus;
	}

}
