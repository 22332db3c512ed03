/*
 * Holds one date's calendar activity values as strings, set by the five-argument constructor or
 * the setters and read back through the getters.
 */
package com.elnovik.coporate.CalendarEvent;

public class CalendraGetSetter {
/**
 * Neither constructor sets Total, so it stays null until setTotal is called.
 */
String AppointmentActivity,BirthdayActivity,Date,InvitaionActivity,PublicActivity,Total;
public CalendraGetSetter()
{
	
}
/**
 * Takes Date first, unlike the field order, so callers must pass arguments in this parameter
 * order.
 */
public CalendraGetSetter(String Date,String BirthdayActivity,String AppointmentActivity,String InvitaionActivity,String PublicActivity)
{
	this.AppointmentActivity=AppointmentActivity;
	this.BirthdayActivity=BirthdayActivity;
	this.InvitaionActivity=InvitaionActivity;
	this.PublicActivity=PublicActivity;
	this.Date=Date;
	
	
}
public String getAppointmentActivity() {
	return AppointmentActivity;
}
public String getBirthdayActivity() {
	return BirthdayActivity;
}
public String getDate() {
	return Date;
}
public String getInvitaionActivity() {
	return InvitaionActivity;
}
public String getPublicActivity() {
	return PublicActivity;
}
public String getTotal() {
	return Total;
}
public void setAppointmentActivity(String appointmentActivity) {
	AppointmentActivity = appointmentActivity;
}
public void setBirthdayActivity(String birthdayActivity) {
	BirthdayActivity = birthdayActivity;
}
public void setDate(String date) {
	Date = date;
}
public void setInvitaionActivity(String invitaionActivity) {
	InvitaionActivity = invitaionActivity;
}
public void setPublicActivity(String publicActivity) {
	PublicActivity = publicActivity;
}
public void setTotal(String total) {
	Total = total;
}

}
