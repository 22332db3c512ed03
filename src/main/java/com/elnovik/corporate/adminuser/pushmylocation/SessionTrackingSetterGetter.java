/*
 * Holds one tracking-session record as plain strings: identifiers, tracking code and type,
 * message, remaining and push times, the pushing user's ID and a latitude and longitude pair. Each
 * field has a getter and setter with no checks or conversion.
 */
package com.elnovik.corporate.adminuser.pushmylocation;

public class SessionTrackingSetterGetter {

	/**
	 * Every field starts null until its setter is called.
	 */
	private String mainID;
	private String name;
	private String trackingId;
	private String trackingCode;
	private String message;
	private String remainingTime;
	private String pushTime;
	private String pushUpId;
	private String trackingType;
	/**
	 * The coordinates are kept as text, so callers that need numbers must parse them themselves,
	 * and a null is stored and returned as it is.
	 */
	private String lat;
	private String lng;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getMainID() {
		return mainID;
	}

	public void setMainID(String mainID) {
		this.mainID = mainID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTrackingId() {
		return trackingId;
	}

	public void setTrackingId(String trackingId) {
		this.trackingId = trackingId;
	}

	public String getTrackingCode() {
		return trackingCode;
	}

	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getRemainingTime() {
		return remainingTime;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public String getPushTime() {
		return pushTime;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public String getPushUpId() {
		return pushUpId;
	}

	public void setPushUpId(String pushUpId) {
		this.pushUpId = pushUpId;
	}

	public String getTrackingType() {
		return trackingType;
	}

	public void setTrackingType(String trackingType) {
		this.trackingType = trackingType;
	}

}
