/*
 * Holds a recommended contact's user name, recommender, mobile number and address as strings. Only
 * the default constructor exists, so every field starts null until its setter is called.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetSetRecommendList {

	String userName,recommendby,mobileno,address;

	public String getAddress() {
		return address;
	}

	public String getMobileno() {
		return mobileno;
	}

	public String getRecommendby() {
		return recommendby;
	}

	public String getUserName() {
		return userName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setRecommendby(String recommendby) {
		this.recommendby = recommendby;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
		
}
