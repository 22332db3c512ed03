/*
 * Holds a state's id and name together with a parliament id and name as plain strings, set through
 * the four-argument constructor or the setters and read back through the getters.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

public class State {
	String StateID,StateName,ParliamentID,ParliamentName;
	/**
	 * The no-argument constructor leaves all four fields null until the setters run.
	 */
	public State(){
		
	}
	public State(String SID,String SName,String PID,String PName){
		this.StateID=SID;
		this.StateName=SName;
		this.ParliamentID=PID;
		this.ParliamentName=PName;
	}
	public String getParliamentID() {
		return ParliamentID;
	}
	public String getParliamentName() {
		return ParliamentName;
	}
	public String getStateID() {
		return StateID;
	}
	public String getStateName() {
		return StateName;
	}
	public void setParliamentID(String id) {
		this.ParliamentID=id;
	}
	public void setParliamentName(String name) {
		this.ParliamentName=name;
	}
	public void setStateID(String id) {
		this.StateID=id;
	}
	public void setStateName(String name) {
		this.StateName=name;
	}
}
