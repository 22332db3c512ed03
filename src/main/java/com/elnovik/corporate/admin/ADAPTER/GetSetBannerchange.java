/*
 * Holds banner data as strings in two separate shapes: an id and name pair, or a banner URL, row
 * id and banner name. Each shape is filled by its own constructor, and the other shape's fields
 * stay null until a setter runs.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetBannerchange {

	String BannerUrl,BannerName,RowID,id,name;
	
	public GetSetBannerchange(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	/**
	 * The arguments come in the order URL, row id, name, which differs from the field order, so
	 * the name must be passed last.
	 */
	public GetSetBannerchange(String bannerUrl, String rowID, String bannerName) {
		super();
		BannerName = bannerName;
		BannerUrl = bannerUrl;
		RowID = rowID;
	}

	public String getBannerName() {
		return BannerName;
	}

	public String getBannerUrl() {
		return BannerUrl;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getRowID() {
		return RowID;
	}

	public void setBannerName(String bannerName) {
		BannerName = bannerName;
	}

	public void setBannerUrl(String bannerUrl) {
		BannerUrl = bannerUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRowID(String rowID) {
		RowID = rowID;
	}
	
	
}
