/*
 * Plain holder for one record's values as strings, plus an attached option list. The five
 * constructors each fill a different set of fields, and any field a constructor does not take
 * stays null until its setter is called. Each field has a getter and a setter that only read or
 * assign it, with no checks or conversion. Flags such as IsHidden or IsBlocked therefore remain
 * text, and callers must parse them.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import java.util.ArrayList;

public class ViewInputGetSetAdmin {
	/**
	 * Raw ArrayList with no element type, so anything can be stored and readers must cast. It
	 * holds the caller's list itself, not a copy, so later changes the caller makes to that list
	 * show here too.
	 */
	ArrayList optionlist;
	/**
	 * Every value, including counts, ids and yes/no flags, is kept as a String exactly as given.
	 * Checked and Extra1 to Extra4 stay null under any constructor that does not take them.
	 */
	String ID,
	           AppId,
	           SenderUPID,
	           profilepic,
	           Name,
	           FileType,
	           ContentType,
	           Content,
	           ContentUrl,
	           followCount,
	           Language,
	           DateTime,
	           ResponseType,
	           ResponseID,
	           Source,
	           IsShortlisted,
	           IsHidden,
	           IsBlocked,
	           TopicId,
	           SubjectId,
	           Trail,
	           Extra1,
	           Extra2,
	           Extra3,
	           Checked,Extra4;
	              
	            /**
	             * Sets the 21 core fields; optionlist, Checked and Extra1 to Extra4 stay null.
	             * Every parameter is a String, so two arguments passed in swapped positions still
	             * compile and are silently stored in the wrong fields.
	             */
	            public ViewInputGetSetAdmin (
	            		String ID,
	            		String AppId,
	            		String SenderUPID,
	            		String profilepic,
	            		String Name,
	            		String FileType,
	            		String ContentType,
	            		String Content,
	            		String ContentUrl,
	            		String followCount,
	            		String Language,
	            		String DateTime,
	            		String ResponseType,
	            		String ResponseID,
	            		String Source,
	            		String IsShortlisted,
	            		String IsHidden,
	            		String IsBlocked,
	            		String TopicId,
	            		String SubjectId,
	            		String Trail)
	            		{
	            		
	            		 	this.ID=ID;
	            		 	this.AppId=AppId;
	            		 	this.SenderUPID=SenderUPID;
	            		 	this.profilepic=profilepic;
	            		 	this.Name=Name;
	            		 	this.FileType=FileType;
	            		 	this.ContentType=ContentType;
	            		 	this.Content=Content;
	            		 	this.ContentUrl=ContentUrl;
	            		 	this.followCount=followCount;
	            		 	this.Language=Language;
	            		 	this.DateTime=DateTime;
	            		 	this.ResponseType=ResponseType;
	            		 	this.ResponseID=ResponseID;
	            		 	this.Source=Source;
	            		 	this.IsShortlisted=IsShortlisted;
	            		 	this.IsHidden=IsHidden;
	            		 	this.IsBlocked=IsBlocked;
	            		 	this.TopicId=TopicId;
	            		 	this.SubjectId=SubjectId;
	            		 	this.Trail=Trail;
	            		 	
	            
	            }
	            
	            	            
	            /**
	             * Same as the first constructor plus optionlist, which is stored by reference.
	             * Checked and the extras stay null.
	             */
	            public ViewInputGetSetAdmin (
	            		String ID,
	            		String AppId,
	            		String SenderUPID,
	            		String profilepic,
	            		String Name,
	            		String FileType,
	            		String ContentType,
	            		String Content,
	            		String ContentUrl,
	            		String followCount,
	            		String Language,
	            		String DateTime,
	            		String ResponseType,
	            		String ResponseID,
	            		String Source,
	            		String IsShortlisted,
	            		String IsHidden,
	            		String IsBlocked,
	            		String TopicId,
	            		String SubjectId,
	            		String Trail,ArrayList optionlist)
	            		{
	            		
	            		 	this.ID=ID;
	            		 	this.AppId=AppId;
	            		 	this.SenderUPID=SenderUPID;
	            		 	this.profilepic=profilepic;
	            		 	this.Name=Name;
	            		 	this.FileType=FileType;
	            		 	this.ContentType=ContentType;
	            		 	this.Content=Content;
	            		 	this.ContentUrl=ContentUrl;
	            		 	this.followCount=followCount;
	            		 	this.Language=Language;
	            		 	this.DateTime=DateTime;
	            		 	this.ResponseType=ResponseType;
	            		 	this.ResponseID=ResponseID;
	            		 	this.Source=Source;
	            		 	this.IsShortlisted=IsShortlisted;
	            		 	this.IsHidden=IsHidden;
	            		 	this.IsBlocked=IsBlocked;
	            		 	this.TopicId=TopicId;
	            		 	this.SubjectId=SubjectId;
	            		 	this.Trail=Trail;
	            		 	this.optionlist=optionlist;
	            		 	
	            
	            }
	            
	            
	            /**
	             * Adds Checked after optionlist; Extra1 to Extra4 stay null.
	             */
	            public ViewInputGetSetAdmin (
	            		String ID,
	            		String AppId,
	            		String SenderUPID,
	            		String profilepic,
	            		String Name,
	            		String FileType,
	            		String ContentType,
	            		String Content,
	            		String ContentUrl,
	            		String followCount,
	            		String Language,
	            		String DateTime,
	            		String ResponseType,
	            		String ResponseID,
	            		String Source,
	            		String IsShortlisted,
	            		String IsHidden,
	            		String IsBlocked,
	            		String TopicId,
	            		String SubjectId,
	            		String Trail,ArrayList optionlist,String Checked)
	            		{
	            		
	            		 	this.ID=ID;
	            		 	this.AppId=AppId;
	            		 	this.SenderUPID=SenderUPID;
	            		 	this.profilepic=profilepic;
	            		 	this.Name=Name;
	            		 	this.FileType=FileType;
	            		 	this.ContentType=ContentType;
	            		 	this.Content=Content;
	            		 	this.ContentUrl=ContentUrl;
	            		 	this.followCount=followCount;
	            		 	this.Language=Language;
	            		 	this.DateTime=DateTime;
	            		 	this.ResponseType=ResponseType;
	            		 	this.ResponseID=ResponseID;
	            		 	this.Source=Source;
	            		 	this.IsShortlisted=IsShortlisted;
	            		 	this.IsHidden=IsHidden;
	            		 	this.IsBlocked=IsBlocked;
	            		 	this.TopicId=TopicId;
	            		 	this.SubjectId=SubjectId;
	            		 	this.Trail=Trail;
	            		 	this.optionlist=optionlist;
	            		 	this.Checked=Checked;
	            		 	
	            
	            }
	            
	            
	            
	            /**
	             * Takes Extra1 between optionlist and Checked, a different tail order from the
	             * last constructor's. Extra2 to Extra4 stay null.
	             */
	            public ViewInputGetSetAdmin (
	            		String ID,
	            		String AppId,
	            		String SenderUPID,
	            		String profilepic,
	            		String Name,
	            		String FileType,
	            		String ContentType,
	            		String Content,
	            		String ContentUrl,
	            		String followCount,
	            		String Language,
	            		String DateTime,
	            		String ResponseType,
	            		String ResponseID,
	            		String Source,
	            		String IsShortlisted,
	            		String IsHidden,
	            		String IsBlocked,
	            		String TopicId,
	            		String SubjectId,
	            		String Trail,ArrayList optionlist,String Extra1,String Checked)
	            		{
	            		
	            		 	this.ID=ID;
	            		 	this.AppId=AppId;
	            		 	this.SenderUPID=SenderUPID;
	            		 	this.profilepic=profilepic;
	            		 	this.Name=Name;
	            		 	this.FileType=FileType;
	            		 	this.ContentType=ContentType;
	            		 	this.Content=Content;
	            		 	this.ContentUrl=ContentUrl;
	            		 	this.followCount=followCount;
	            		 	this.Language=Language;
	            		 	this.DateTime=DateTime;
	            		 	this.ResponseType=ResponseType;
	            		 	this.ResponseID=ResponseID;
	            		 	this.Source=Source;
	            		 	this.IsShortlisted=IsShortlisted;
	            		 	this.IsHidden=IsHidden;
	            		 	this.IsBlocked=IsBlocked;
	            		 	this.TopicId=TopicId;
	            		 	this.SubjectId=SubjectId;
	            		 	this.Trail=Trail;
	            		 	this.optionlist=optionlist;
	            		 	this.Extra1 =Extra1;
	            		 	this.Checked=Checked;

	            
	            }
	
	     /**
	      * The only constructor that sets Extra2, Extra3 and Extra4. It places Extra1 to Extra3
	      * before optionlist and Extra4 after Checked, unlike the fourth constructor, so a caller
	      * switching between the two must reorder its arguments.
	      */
	     public ViewInputGetSetAdmin (
			String ID,String AppId,String SenderUPID,String profilepic,String Name,String FileType,String ContentType,
			String Content,String ContentUrl,String followCount,String Language,String DateTime,String ResponseType,
			String ResponseID,String Source,String IsShortlisted,String IsHidden,String IsBlocked,String TopicId,
			String SubjectId,String Trail,String Extra1,String Extra2,String Extra3,ArrayList optionlist,String Checked,String Extra4)
			{
			
			 	this.ID=ID;
			 	this.AppId=AppId;
			 	this.SenderUPID=SenderUPID;
			 	this.profilepic=profilepic;
			 	this.Name=Name;
			 	this.FileType=FileType;
			 	this.ContentType=ContentType;
			 	this.Content=Content;
			 	this.ContentUrl=ContentUrl;
			 	this.followCount=followCount;
			 	this.Language=Language;
			 	this.DateTime=DateTime;
			 	this.ResponseType=ResponseType;
			 	this.ResponseID=ResponseID;
			 	this.Source=Source;
			 	this.IsShortlisted=IsShortlisted;
			 	this.IsHidden=IsHidden;
			 	this.IsBlocked=IsBlocked;
			 	this.TopicId=TopicId;
			 	this.SubjectId=SubjectId;
			 	this.Trail=Trail;
			 	this.Extra1=Extra1;
			 	this.Extra2=Extra2;
			 	this.Extra3=Extra3;
			 	this.optionlist=optionlist;
			 	this.Checked=Checked;
			 	this.Extra4=Extra4;
			 	
	                    }


	                 /**
	                  * Getters return values exactly as stored, which may be null. No getter
	                  * substitutes a default.
	                  */
	                 public String getAppId() {
	                	return AppId;
	                }


	                 /**
	                  * Null unless the third, fourth or fifth constructor or setChecked supplied a
	                  * value.
	                  */
	                 public String getChecked() {
	                	return Checked;
	                }


	                public String getContent() {
	                	return Content;
	                }
	    

	                public String getContentType() {
	                	return ContentType;
	                }


	                public String getContentUrl() {
	                	return ContentUrl;
	                }


	                /**
	                 * Kept as text with no format check, so any date parsing is up to the caller.
	                 */
	                public String getDateTime() {
	                	return DateTime;
	                }


	                /**
	                 * Only the fourth and fifth constructors or setExtra1 give this a value;
	                 * otherwise it is null.
	                 */
	                public String getExtra1() {
	                	return Extra1;
	                }


	                /**
	                 * Only the fifth constructor or setExtra2 gives this a value.
	                 */
	                public String getExtra2() {
	                	return Extra2;
	                }


	                /**
	                 * Same rule as Extra2: null unless the fifth constructor or setExtra3 filled
	                 * it.
	                 */
	                public String getExtra3() {
	                	return Extra3;
	                }


	                /**
	                 * Null unless the fifth constructor or setExtra4 filled it.
	                 */
	                public String getExtra4() {
	                	return Extra4;
	                }


	                public String getFileType() {
	                	return FileType;
	                }


	                /**
	                 * Returned as text, so callers that want a number must parse it and handle
	                 * null or non-numeric values.
	                 */
	                public String getFollowCount() {
	                	return followCount;
	                }


	                public String getID() {
	                	return ID;
	                }


	                /**
	                 * Returned as the raw string; nothing converts it to a boolean, so comparisons
	                 * must match whatever text was stored.
	                 */
	                public String getIsBlocked() {
	                	return IsBlocked;
	                }


	                /**
	                 * Same as IsBlocked: raw text, with no boolean parsing.
	                 */
	                public String getIsHidden() {
	                	return IsHidden;
	                }


	                /**
	                 * Raw text like the other flags, and null if never given.
	                 */
	                public String getIsShortlisted() {
	                	return IsShortlisted;
	                }


	                public String getLanguage() {
	                	return Language;
	                }


	                public String getName() {
	                	return Name;
	                }


	                /**
	                 * Returns the stored list itself, so a caller that modifies it changes this
	                 * object's list. It is null when the first constructor was used and
	                 * setOptionlist was never called.
	                 */
	                public ArrayList getOptionlist() {
	                	return optionlist;
	                }


	               public String getProfilepic() {
	                	return profilepic;
	                }


	               public String getResponseID() {
	                	return ResponseID;
	                }


	               public String getResponseType() {
	                	return ResponseType;
	                }


	               public String getSenderUPID() {
	                	return SenderUPID;
	               }


	               public String getSource() {
	                	return Source;
	               }


	               public String getSubjectId() {
	                	return SubjectId;
	               }


	               public String getTopicId() {
	            	   return TopicId;
	               }


	               public String getTrail() {
	                	return Trail;
	               }


	               /**
	                * Setters assign without checks, so null and empty values are accepted and
	                * replace the old value.
	                */
	               public void setAppId(String appId) {
	            	   AppId = appId;
	               }


	               /**
	                * Lets a record built by a constructor without a Checked parameter get a value
	                * later.
	                */
	               public void setChecked(String checked) {
	            	   Checked = checked;
	               }


	               public void setContent(String content) {
	            	   Content = content;
	               }


	               public void setContentType(String contentType) {
	            	   ContentType = contentType;
	               }


	               public void setContentUrl(String contentUrl) {
	            	   ContentUrl = contentUrl;
	               }


	               public void setDateTime(String dateTime) {
	            	   DateTime = dateTime;
	               }


	               /**
	                * The only way to give Extra1 a value on records from the first three
	                * constructors.
	                */
	               public void setExtra1(String extra1) {
	            	   Extra1 = extra1;
	               }


	               public void setExtra2(String extra2) {
	            	   Extra2 = extra2;
	               }


	               public void setExtra3(String extra3) {
	            	   Extra3 = extra3;
	               }


	               public void setExtra4(String extra4) {
	            	   Extra4 = extra4;
	               }


	               public void setFileType(String fileType) {
	            	   FileType = fileType;
	               }


	             /**
	              * this is needed because the parameter has the same name as the field. Most other
	              * setters use a parameter whose capitalisation differs and assign directly.
	              */
	             public void setFollowCount(String followCount) {
	            	   this.followCount = followCount;
	             }


	            /**
	             * The parameter iD differs from the field ID only in case, which is why the
	             * assignment needs no this. Renaming it to ID without adding this would assign the
	             * parameter to itself.
	             */
	            public void setID(String iD) {
	            	 ID = iD;
	            }


	            public void setIsBlocked(String isBlocked) {
	            	 IsBlocked = isBlocked;
	            }


	            public void setIsHidden(String isHidden) {
	            	 IsHidden = isHidden;
	            }


	            public void setIsShortlisted(String isShortlisted) {
	            	 IsShortlisted = isShortlisted;
	            }


	            public void setLanguage(String language) {
	            	 Language = language;
	            }


	            public void setName(String name) {
	            	 Name = name;
	            }


	            /**
	             * Stores the given list reference and replaces any earlier one; passing null
	             * clears it.
	             */
	            public void setOptionlist(ArrayList optionlist) {
	            	 this.optionlist = optionlist;
	            }


	            /**
	             * Like setFollowCount, this relies on this because the parameter and field share
	             * one name.
	             */
	            public void setProfilepic(String profilepic) {
	            	 this.profilepic = profilepic;
	            }


	            public void setResponseID(String responseID) {
	            	 ResponseID = responseID;
	            }


	            public void setResponseType(String responseType) {
	            	 ResponseType = responseType;
	            }


	            public void setSenderUPID(String senderUPID) {
	            	 SenderUPID = senderUPID;
	            }


	            public void setSource(String source) {
	            	 Source = source;
	            }


	            public void setSubjectId(String subjectId) {
	            	 SubjectId = subjectId;
	            }


	            public void setTopicId(String topicId) {
	            	 TopicId = topicId;
	            }


	            /**
	             * Replaces the whole Trail string; nothing merges it with the old value.
	             */
	            public void setTrail(String trail) {
	             	Trail = trail;
	            }
	
	}
