package com.elnovik.corporate.admin.ADAPTER;

/**
 * One organisation in the join list: name, id, value ("1" checked, else "0") and the checkbox
 * state.
 */
public class DataModelData {
	String name, id, value;
	boolean selected;

	public DataModelData() {
	}

	public DataModelData(String name, String id, String value, boolean selected) {
		this.name = name;
		this.id = id;
		this.value = value;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
