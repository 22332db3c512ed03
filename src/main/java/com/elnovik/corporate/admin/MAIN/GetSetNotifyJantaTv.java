package com.elnovik.corporate.admin.MAIN;

/**
 * One Janta TV/Radio programme row of Requestfor=47 (DateTime, Id, Type, Name, Text).
 */
public class GetSetNotifyJantaTv {
	String Date, Id, Schedule, Name, Text, Extra;

	public GetSetNotifyJantaTv(String date, String id, String schedule, String name, String text, String extra) {
		Date = date;
		Id = id;
		Schedule = schedule;
		Name = name;
		Text = text;
		Extra = extra;
	}

	public String getDate() {
		return Date;
	}

	public String getId() {
		return Id;
	}

	public String getSchedule() {
		return Schedule;
	}

	public String getName() {
		return Name;
	}

	public String getText() {
		return Text;
	}
}
