package com.elnovik.corporate.change;

/**
 * One area row (state, constituency, panchayat or police station) of the "State" database:
 * name and id.
 */
public class UserGetter {
	String name;
	String id;

	public UserGetter(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}
}
