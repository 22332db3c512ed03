/*
 * Carries one public post as plain strings between the code that builds it and the list code that
 * reads it. Each constructor fills a different subset of the sixteen fields from positional String
 * arguments, and every field it does not take as an argument stays null. The getters return the
 * fields as they are and the setters overwrite them one at a time, so a caller can start from any
 * constructor, or the empty one, and fill in the rest with setters before reading.
 */
package com.elnovik.corporate.admin.ADAPTER;

public class ListOfPublicPost {
	/**
	 * Fields are package-private and start as null; nothing here trims, parses or checks them, so
	 * dates, flags and identifiers all stay in the string form the caller gave.
	 */
	String SenderUpId,Message,Subject,thumbnailUrl,thumbnailUrlVideo,Date,Reply,PostId,QueryID,IsFollowing,Topic,Content_Type;
	String Follow,Following,Trail,fileType;
	
	/**
	 * Leaves every field null until setters fill it.
	 */
	public ListOfPublicPost() {
        
    }
	 /**
	  * Fills sender, message, subject, date and thumbnail; QueryID, like every other field, stays
	  * null until setQueryID is called.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String Subject,String Date,String thumbnailUrl) {
	     this.Message = Message;
	     this.Subject = Subject;
	     this.SenderUpId=SenderUpId;
	     this.thumbnailUrl = thumbnailUrl;
	     this.Date = Date;
	     this.QueryID=QueryID;
	    }
	 
	 /**
	  * Same as the five-argument form, with QueryID as the last argument.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String Subject,String Date,String thumbnailUrl,String QueryID) {
	     this.Message = Message;
	     this.Subject = Subject;
	     this.SenderUpId=SenderUpId;
	     this.thumbnailUrl = thumbnailUrl;
	     this.Date = Date;
	     this.QueryID=QueryID;
	    }
	 /**
	  * Takes no subject, topic, date or reply, so those getters return null for posts built here;
	  * Follow and IsFollowing are the last two arguments.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String thumbnailUrl,String thumbnailUrlVideo,String Content_Type,String PostId,String Follow,String IsFollowing ) {
	     this.SenderUpId=SenderUpId;
	     this.Message = Message;
	     this.thumbnailUrl = thumbnailUrl;
	     this.thumbnailUrlVideo=thumbnailUrlVideo;
	     this.Date = Date;
	     this.Content_Type=Content_Type;
	     this.Reply=Reply;
	     this.PostId=PostId;
	     this.Follow=Follow;
	     this.IsFollowing=IsFollowing;
	     
	    }
	 /**
	  * Subject is the third argument and Topic the fourth, while the ten-, twelve- and
	  * thirteen-argument forms take Topic third and Subject ninth; since every argument is a
	  * String, a mixed-up order still compiles and only shows as wrong text.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String Subject,String Topic,String thumbnailUrl,String thumbnailUrlVideo,String Content_Type,String Reply,String PostId) {
	     this.SenderUpId=SenderUpId;
	     this.Message = Message;
	     this.thumbnailUrl = thumbnailUrl;
	     this.Subject=Subject;
	     this.Topic=Topic;
	     this.thumbnailUrlVideo=thumbnailUrlVideo;
	     this.Date = Date;
	     this.Content_Type=Content_Type;
	     this.Reply=Reply;
	     this.PostId=PostId;
	     
	    }
	 
	 /**
	  * Argument order is sender, message, topic, thumbnail, video thumbnail, content type, post
	  * id, follow, subject, is-following; Reply stays null.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String Topic,String thumbnailUrl,String thumbnailUrlVideo,String Content_Type,String PostId,String Follow,String Subject,String IsFollowing) {
	     this.SenderUpId=SenderUpId;
	     this.Message = Message;
	     this.PostId=PostId;
	     this.thumbnailUrl = thumbnailUrl;
	     this.Topic=Topic;
	     this.thumbnailUrlVideo=thumbnailUrlVideo;
	     this.Date = Date;
	     this.Content_Type=Content_Type;
	    
	     this.Follow=Follow;
	     this.Subject=Subject;
	     this.IsFollowing=IsFollowing;
	    }
	 
	 /**
	  * Extends the ten-argument order with Following and Trail as the eleventh and twelfth
	  * arguments.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String Topic,String thumbnailUrl,String thumbnailUrlVideo,String Content_Type,String PostId,String Follow,String Subject,String IsFollowing,String Following,String Trail) {
	     this.SenderUpId=SenderUpId;
	     this.Message = Message;
	     this.PostId=PostId;
	     this.thumbnailUrl = thumbnailUrl;
	     this.Topic=Topic;
	     this.thumbnailUrlVideo=thumbnailUrlVideo;
	     this.Date = Date;
	     this.Content_Type=Content_Type;
	    
	     this.Follow=Follow;
	     this.Subject=Subject;
	     this.IsFollowing=IsFollowing;
	     this.Following=Following;
	     this.Trail=Trail;
	    }
	 
	 /**
	  * Adds fileType as the thirteenth argument after the twelve-argument order; it is the only
	  * constructor that sets fileType.
	  */
	 public ListOfPublicPost(String SenderUpId, String Message,String Topic,String thumbnailUrl,String thumbnailUrlVideo,String Content_Type,String PostId,String Follow,String Subject,String IsFollowing,String Following,String Trail, String fileType) {
	     this.SenderUpId=SenderUpId;
	     this.Message = Message;
	     this.PostId=PostId;
	     this.thumbnailUrl = thumbnailUrl;
	     this.Topic=Topic;
	     this.thumbnailUrlVideo=thumbnailUrlVideo;
	     this.Date = IsFollowing;
	     this.Content_Type=Content_Type;
	    
	     this.Follow=Follow;
	     this.Subject=Subject;
	     this.IsFollowing=IsFollowing;
	     this.Following=Following;
	     this.Trail=Trail;
	     this.fileType=fileType;
	    }
	 
	 /**
	  * Each getter returns the stored field as is, which is null when neither the constructor used
	  * nor a setter supplied it.
	  */
	 public String getFollow() {
	        return Follow;
	    }
	 
	 public String getFollowing() {
	        return Following;
	    }
	 public String getTrail() {
	        return Trail;
	    }
	 public String getFileType() {
	        return fileType;
	    }
	 public String getTopic() {
	        return Topic;
	    }
	 public String getIsFollowing() {
	        return IsFollowing;
	    }
	
	 public String getContent_Type() {
	        return Content_Type;
	    }
	 
	 public String getDate() {
	        return Date;
	    }
	 
	 public String getMessage() {
	        return Message;
	    }
	 
	 public String getPostId() {
	        return PostId;
	    }
	 public String getQueryID() {
	        return QueryID;
	    }
	 public String getReply() {
	        return Reply;
	    }
	 
	 public String getSenderUpId() {
	        return SenderUpId;
	    }
	 
	 public String getSubject() {
	        return Subject;
	    }
	 
	 public String getThumbnailUrl() {
	        return thumbnailUrl;
	    }


	 public String getThumbnailUrlVideo() {
	        return thumbnailUrlVideo;
	    }




	 /**
	  * Each setter replaces one field and leaves all others untouched.
	  */
	 public void setContent_Type(String Content_Type) {
	        this.Content_Type = Content_Type;
	    }
	 
	 
	 public void setDate(String Date) {
	        this.Date = Date;
	    }
	 
	 public void setFileType(String fileType) {
	        this.fileType = fileType;
	    }

	 public void setFollow(String Follow) {
	        this.Follow = Follow;
	    }
	 
	 public void setFollowing(String Following) {
	        this.Following = Following;
	    }

	 public void setIsFollowing(String IsFollowing) {
	        this.IsFollowing = IsFollowing;
	    }
	 
	 
	 public void setMessage(String Message) {
	        this.Message = Message;
	    }
	 public void setPostId(String PostId) {
	        this.PostId = PostId;
	    }

	 public void setQueryID(String QueryID) {
	        this.QueryID = QueryID;
	    }
	 
	 public void setReply(String Reply) {
	        this.Reply = Reply;
	    }
	 
	 public void setSenderUpId(String SenderUpId) {
	        this.SenderUpId = SenderUpId;
	    }
	 
	 public void setSubject(String Subject) {
	        this.Subject = Subject;
	    }




	

	 public void setThumbnailUrl(String thumbnailUrl) {
	        this.thumbnailUrl = thumbnailUrl;
	    }
	 
	 public void setThumbnailUrlVideo(String thumbnailUrlVideo) {
	        this.thumbnailUrlVideo = thumbnailUrlVideo;
	    }
	 public void setTopic(String Topic) {
	        this.Topic = Topic;
	    }
	 public void setTrail(String Trail) {
	        this.Trail = Trail;
	    }
}
