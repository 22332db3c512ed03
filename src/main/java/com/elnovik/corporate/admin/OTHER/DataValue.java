/*
 * Holds one data cell for an app as strings: app id, row id, column name, data, value, status,
 * type and last-update time. Each field except the unused-by-constructor type is set through the
 * constructor, and every field is exposed through getters and setters.
 */
package com.elnovik.corporate.admin.OTHER;

public class DataValue {

	String appid;
	String rowid;
	String value;
	String data;
	String type;
	
	String status;
	
	String lastupdate;
	String columnname;

	/**
	 * The parameter order differs from the field order: status comes fourth and value sixth. type
	 * is not taken here, so it stays null until setType is called.
	 */
	public DataValue(String appid, String rowid, String data, String status, String columnname,  String value, String lastupdate) {
		super();
		this.appid = appid;
		this.rowid = rowid;
		this.data = data;
		this.status = status;
		this.columnname = columnname;
		this.lastupdate = lastupdate;
		this.value=value;
		this.status=status;
	}


	
	public String getAppid() {
		return appid;
	}

	public String getColumnname() {
		return columnname;
	}

	public String getData() {
		return data;
	}

	public String getLastupdate() {
		return lastupdate;
	}

	public String getRowid() {
		return rowid;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

	public void setRowid(String rowid) {
		this.rowid = rowid;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}


}
