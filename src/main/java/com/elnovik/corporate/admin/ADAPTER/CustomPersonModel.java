/*
 * Holds a person's name and a check status string, both set in the constructor and read or
 * replaced through plain getters and setters.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class CustomPersonModel {
String name;
String checkStatus;

public CustomPersonModel(String name, String checkStatus) {
	this.name = name;
	this.checkStatus = checkStatus;
}


public String getCheckStatus() {
	return checkStatus;
}
public void setCheckStatus(String checkStatus) {
	this.checkStatus = checkStatus;
}
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}

}
