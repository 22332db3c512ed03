/*
 * Immutable holder that pairs a numeric codec id with its name and description, set once in the
 * constructor and read back through getters.
 */
package com.cyrazo.gettersetter;

public class CodecItem {

	private int codecId;
	private String codecName;
	private String description;
	
	public CodecItem(int codecId, String codecName, String description) {
		this.codecId = codecId;
		this.codecName = codecName;
		this.description = description;
	}
	
	public int getCodecId() {
		return codecId;
	}
	
	public String getCodecName() {
		return codecName;
	}
	
	public String getDescription() {
		return description;
	}
}
