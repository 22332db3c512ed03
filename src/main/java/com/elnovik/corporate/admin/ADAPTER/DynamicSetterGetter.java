package com.elnovik.corporate.admin.ADAPTER;

/**
 * One citizen-zone link of Requestfor=29 (Text, Url, Id). getCount gives the row's Id, which the
 * edit and delete requests send back.
 */
public class DynamicSetterGetter {
	String title, link, count;

	public DynamicSetterGetter(String title, String link, String count) {
		this.title = title;
		this.link = link;
		this.count = count;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getCount() {
		return count;
	}
}
