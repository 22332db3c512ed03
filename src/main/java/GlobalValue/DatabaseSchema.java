/*
 * String constants naming a "history" table, a second "notification_history" name and column
 * names, so code that builds or queries those records spells each name the same way.
 */
package GlobalValue;

public class DatabaseSchema {

	public static final  String TABLE_NAME	=	"history";
	public static final String ID			=	"id";
	public static final String CONTENT		=	"content";
	public static final String URL			=	"url";
	public static final String NUMBER		=	"number";
	public static final String DATETIME		=	"dateTime";
	public static final String TYPE			=	"type";
	public static final String CALLTYPE		=	"callType";
	public static final String DURATION		=	"duration";
	public static final String APPID		=	"appid";
	public static final String TITLE		=	"title";
	public static final String NOTIFICATION_HISTORY	=	"notification_history";
	public static final String MESSAGE		=	"message";

}
