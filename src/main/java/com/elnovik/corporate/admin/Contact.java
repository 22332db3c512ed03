/*
 * Plain holder of string values for three kinds of record: an invitation entry, a set of contact
 * details, and a question with up to eight options and its answers. Each constructor fills only
 * its own group and leaves every other field null. The no-argument constructor leaves all fields
 * null so they can be filled by setters. InvitationDatabase.addContact reads the invitation group
 * and takes the status from status1. Getters and setters are plain field access with no checks.
 */
package com.elnovik.corporate.admin;

public class Contact {
	/**
	 * Invitation fields, set by the ten-argument constructor.
	 */
	String app_id;
	String content;
	String content_id;
	String date;
	String lat;
	String lon;
	String person;
	/**
	 * status1 belongs to the invitation group and status to the question group. The two
	 * constructors that take a status argument write it to different fields.
	 */
	String status1;
	String status;
	/**
	 * No constructor sets statusimage, so it stays null until setStatusimage is called.
	 */
	String statusimage;
	String time;
	/**
	 * venue belongs to the invitation group. The g_, o_ and v_ fields are contact details filled
	 * by the eleven-argument constructor.
	 */
	String venue,g_mobileperson,g_email,g_emailname,o_mobile,o_mobileperson,o_email,o_emailname;
	/**
	 * From question onward these are the question record fields. option1 to option8 hold the
	 * answer choices, and noofoption is stored as given, as text.
	 */
	String g_mobile,v_venue,v_phone,v_fax,question,senderid,datetime,setting,q_class,area,noofoption,questiontext,option1,option2,option3,option4,option5,option6,option7,option8,language;
	/**
	 * lastupdate and rowid are set only by their setters. choice, count and response come from the
	 * question constructor.
	 */
	String lastupdate,rowid,choice,count,response;

	
	/**
	 * Leaves every field null. Callers fill the record through setters.
	 */
	public  Contact(){}


	/**
	 * The parameter order differs from the field order: content_id comes first, and the last
	 * argument, status, is stored in status1. So with a final argument of "open", getStatus1()
	 * returns "open" and getStatus() returns null.
	 */
	public Contact(String content_id,String app_id,String lat,String lon,String content,String date,String time,String venue,String person,String status) {
		this.content_id = content_id;
		this.app_id=app_id;
		this.lat=lat;
		this.lon=lon;
		this.content = content;
		this.date = date;
		this.time=time;
		this.venue=venue;
		this.person = person;
		this.status1=status;
		
	}
	
	/**
	 * Fills only the contact-detail fields. The invitation and question fields stay null.
	 */
	public Contact(String g_mobile,String g_mobileperson,String g_email,String g_emailname,String o_mobile,String o_mobileperson,String o_email,String o_emailname,String v_venue,String v_phone,String v_fax) {
		
		this.g_mobile = g_mobile;
		this.g_mobileperson=g_mobileperson;
		this.g_email=g_email;
		this.g_emailname=g_emailname;
		this.o_mobile=o_mobile;
		this.o_mobileperson = o_mobileperson;
		this.o_email=o_email;
		this.o_emailname=o_emailname;
		this.v_venue=v_venue;
		this.v_phone=v_phone;
		this.v_fax=v_fax;
			
	}
	
	
	/**
	 * Takes twenty-one values in the order they are assigned. Its status argument goes to status,
	 * so getStatus1() stays null for such a record.
	 */
	public Contact(String question,String senderid,String datetime,String setting,String q_class,String area,String noofoption,String questiontext,String option1,String option2,String option3,String option4,String option5,String option6,String option7,String option8,String language,String choice,String status,String count,String response) {
		this.question = question;
		this.senderid=senderid;
		this.datetime=datetime;
		this.setting = setting;
		this.q_class = q_class;
		this.area=area;
		this.noofoption=noofoption;
		this.questiontext = questiontext;
		this.option1=option1;
		this.option2 = option2;
		this.option3=option3;
		this.option4=option4;
		this.option5=option5;
		this.option6=option6;
		this.option7=option7;
		this.option8=option8;
		this.language=language;
		this.choice=choice;
		this.status=status;
		this.count=count;
		this.response=response;
	}


	/**
	 * Each getter returns its field directly. The result is null when no constructor or setter has
	 * set it.
	 */
	public String getApp_id() {
		return app_id;
	}


	public String getArea() {
		return area;
	}


	public String getChoice() {
		return choice;
	}


	public String getContent() {
		return content;
	}


	public String getContent_id() {
		return content_id;
	}


	public String getCount() {
		return count;
	}


	public String getDate() {
		return date;
	}


	public String getDatetime() {
		return datetime;
	}


	public String getG_email() {
		return g_email;
	}


	public String getG_emailname() {
		return g_emailname;
	}


	public String getG_mobile() {
		return g_mobile;
	}


	public String getG_mobileperson() {
		return g_mobileperson;
	}


	public String getLanguage() {
		return language;
	}


	/**
	 * Returns null unless setLastupdate was called.
	 */
	public String getLastupdate() {
		return lastupdate;
	}


	public String getLat() {
		return lat;
	}


	/**
	 * InvitationDatabase stores this value in the lon column, and getAll returns it under the key
	 * long.
	 */
	public String getLon() {
		return lon;
	}


	public String getNoofoption() {
		return noofoption;
	}


	public String getO_email() {
		return o_email;
	}


	public String getO_emailname() {
		return o_emailname;
	}


	public String getO_mobile() {
		return o_mobile;
	}


	public String getO_mobileperson() {
		return o_mobileperson;
	}


	public String getOption1() {
		return option1;
	}


	public String getOption2() {
		return option2;
	}


	public String getOption3() {
		return option3;
	}


	public String getOption4() {
		return option4;
	}


	public String getOption5() {
		return option5;
	}


	public String getOption6() {
		return option6;
	}


	public String getOption7() {
		return option7;
	}


	public String getOption8() {
		return option8;
	}


	public String getPerson() {
		return person;
	}


	public String getQ_class() {
		return q_class;
	}


	public String getQuestion() {
		return question;
	}


	public String getQuestiontext() {
		return questiontext;
	}


	public String getResponse() {
		return response;
	}


	/**
	 * Returns null unless setRowid was called.
	 */
	public String getRowid() {
		return rowid;
	}


	public String getSenderid() {
		return senderid;
	}


	public String getSetting() {
		return setting;
	}


	/**
	 * Set only by the question constructor or setStatus. Invitation records keep their status in
	 * status1.
	 */
	public String getStatus() {
		return status;
	}


	/**
	 * InvitationDatabase.addContact reads this as the value of the status column.
	 */
	public String getStatus1() {
		return status1;
	}


	public String getStatusimage() {
		return statusimage;
	}


	public String getTime() {
		return time;
	}


	public String getV_fax() {
		return v_fax;
	}


	public String getV_phone() {
		return v_phone;
	}


	public String getV_venue() {
		return v_venue;
	}


	public String getVenue() {
		return venue;
	}


	/**
	 * Setters assign the value as given, with no validation. Null is accepted and overwrites any
	 * earlier value.
	 */
	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}


	public void setArea(String area) {
		this.area = area;
	}


	public void setChoice(String choice) {
		this.choice = choice;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}


	public void setCount(String count) {
		this.count = count;
	}


	public void setDate(String date) {
		this.date = date;
	}


	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}


	public void setG_email(String g_email) {
		this.g_email = g_email;
	}


	public void setG_emailname(String g_emailname) {
		this.g_emailname = g_emailname;
	}


	public void setG_mobile(String g_mobile) {
		this.g_mobile = g_mobile;
	}


	public void setG_mobileperson(String g_mobileperson) {
		this.g_mobileperson = g_mobileperson;
	}


	public void setLanguage(String language) {
		this.language = language;
	}


	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}


	public void setLat(String lat) {
		this.lat = lat;
	}


	public void setLon(String lon) {
		this.lon = lon;
	}


	public void setNoofoption(String noofoption) {
		this.noofoption = noofoption;
	}


	public void setO_email(String o_email) {
		this.o_email = o_email;
	}


	public void setO_emailname(String o_emailname) {
		this.o_emailname = o_emailname;
	}


	public void setO_mobile(String o_mobile) {
		this.o_mobile = o_mobile;
	}


	public void setO_mobileperson(String o_mobileperson) {
		this.o_mobileperson = o_mobileperson;
	}


	public void setOption1(String option1) {
		this.option1 = option1;
	}


	public void setOption2(String option2) {
		this.option2 = option2;
	}


	public void setOption3(String option3) {
		this.option3 = option3;
	}


	public void setOption4(String option4) {
		this.option4 = option4;
	}


	public void setOption5(String option5) {
		this.option5 = option5;
	}


	public void setOption6(String option6) {
		this.option6 = option6;
	}


	public void setOption7(String option7) {
		this.option7 = option7;
	}


	public void setOption8(String option8) {
		this.option8 = option8;
	}


	public void setPerson(String person) {
		this.person = person;
	}


	public void setQ_class(String q_class) {
		this.q_class = q_class;
	}


	public void setQuestion(String question) {
		this.question = question;
	}


	public void setQuestiontext(String questiontext) {
		this.questiontext = questiontext;
	}


	public void setResponse(String response) {
		this.response = response;
	}


	public void setRowid(String rowid) {
		this.rowid = rowid;
	}


	public void setSenderid(String senderid) {
		this.senderid = senderid;
	}


	public void setSetting(String setting) {
		this.setting = setting;
	}


	/**
	 * Changing this does not change what addContact stores, which comes from status1.
	 */
	public void setStatus(String status) {
		this.status = status;
	}


	public void setStatus1(String status1) {
		this.status1 = status1;
	}


	public void setStatusimage(String statusimage) {
		this.statusimage = statusimage;
	}


	public void setTime(String time) {
		this.time = time;
	}


	public void setV_fax(String v_fax) {
		this.v_fax = v_fax;
	}


	public void setV_phone(String v_phone) {
		this.v_phone = v_phone;
	}


	public void setV_venue(String v_venue) {
		this.v_venue = v_venue;
	}


	public void setVenue(String venue) {
		this.venue = venue;
	}
	
	
}
