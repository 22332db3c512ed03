package com.elnovik.corporate.PratinidhiTesting;

/**
 * One channel type of the type filter (keys ID and ChannelType), filled by ChannelListParser.
 */
public class ChannelType {
	
	private String id;
	private String name;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
