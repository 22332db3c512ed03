/*
 * Holds a key code together with a user name and UpId, all strings set by the constructor and
 * changeable later through setters.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class GetterSetterKeyCode {

	String KeyCode,UserName,UpId;
	
	public GetterSetterKeyCode(String keyCode, String userName, String upId) {
		super();
		KeyCode = keyCode;
		UserName = userName;
		UpId = upId;
	}

	public String getKeyCode() {
		return KeyCode;
	}

	public String getUpId() {
		return UpId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setKeyCode(String keyCode) {
		KeyCode = keyCode;
	}

	public void setUpId(String upId) {
		UpId = upId;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}
	
	
}
