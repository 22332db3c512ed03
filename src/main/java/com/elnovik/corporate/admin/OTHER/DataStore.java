/*
 * Keeps an app's configurable content in one SQLite table of key-value rows, each addressed by a
 * text rowid such as '1009', and manages that table through SQLiteOpenHelper. onCreate drops and
 * rebuilds the table, then seeds a fixed set of rows with placeholder values, and onUpgrade clears
 * the rows and reruns it. The writing methods update_byID, newdata, newdata1, activity and
 * updateRowData overwrite the value column, and sometimes status and lastupdate, of rows picked by
 * rowid. The reading methods either return lists of values gathered from fixed rowid sets or
 * return open cursors that the caller must close. Every reader and writer obtains its connection
 * from getReadableDatabase or getWritableDatabase, so nothing has to be opened beforehand.
 */
package com.elnovik.corporate.admin.OTHER;

import GlobalValue.GlobalValue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataStore extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database the next
     * time it is opened, which wipes every stored value and reseeds the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Link";
    /**
     * The seed INSERTs and update_byID spell the table name literally as codevalue, so changing
     * this constant alone would point the other queries at a different table.
     */
    private static final String TABLE_CONTACTS = "codevalue";

    // Main Data table column names
    private static final String Key_appid = "appid";
    /**
     * Because a column named rowid is declared, every rowid in this class's SQL refers to this
     * TEXT column rather than SQLite's hidden integer row id, so lookups are text comparisons such
     * as rowid='1009'.
     */
    private static final String Key_rowid = "rowid";
    private static final String Key_data = "data";
    /**
     * Stored as TEXT: the seed inserts the integers 1 or 0 and newdata puts int 0, and column
     * affinity turns them into the strings '1' and '0' that getAllImageStatus reads back.
     */
    private static final String Key_status = "status";
    private static final String Key_columnname = "columnname";
    private static final String Key_value = "value";
    private static final String Key_lastupdate = "lastupdate";
    /**
     * Seed rows use '1' for banner rows, which getAllImageStatus selects as image rows, and '0'
     * for text content rows.
     */
    private static final String Key_type = "type";

    SQLiteDatabase db;


    /**
     * Only records the name and version; the file is created and onCreate runs lazily, on the
     * first getReadableDatabase or getWritableDatabase call.
     */
    public DataStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Dropping first lets onUpgrade reuse this method, so the table is rebuilt from scratch
        // and reseeded instead of receiving a second copy of every row.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // This column order fixes the cursor indexes the readers use: 0 appid, 1 rowid, 2 data, 3
        // status, 4 columnname, 5 value, 6 lastupdate, 7 type. Inserting or reordering a column
        // would shift every getString(n) below.
        String CREATE_CONTACTS_TABLE2 = "" + "CREATE TABLE IF NOT EXISTS " + TABLE_CONTACTS + "("
                + Key_appid + " TEXT," + Key_rowid + " TEXT,"
                + Key_data + " TEXT," + Key_status + " TEXT," + Key_columnname + " TEXT," + Key_value + " TEXT," + Key_lastupdate + " TEXT," + Key_type + " TEXT" + ")";


        db.execSQL(CREATE_CONTACTS_TABLE2);

        // Each seed row takes its appid from GlobalValue.AppId as it stands at creation time, and
        // gets empty data and lastupdate, status 1 and the placeholder value 'NA'; later rows vary
        // these. Rowid '0' is the only seed row outside 1001 to 1076 and 9999.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','0','',1,'Data','NA','','1')");

        // Rows from 1001 onward are numbered consecutively. Readers and writers in this class
        // address them only by these rowid strings, never by columnname, so changing a rowid here
        // means changing every query that lists it.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1001','',1,'SplashScreenBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1002','',1,'ProfileBanner','NA','','1')");

        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1003','',1,'Profile_BioggraphyContent','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1004','',1,'Profile_AchievmentContent','NA','','0')");
        // Seeded with status 0, while the neighbouring rows get 1.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1005','',0,'SocialMedia Banner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1006','',1,'SocialActivityBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1007','',1,'SocialActivityContent','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1008','',1,'ContacttBanner','NA','','1')");
        // Rows 1009 to 1012 are the block that update_byID writes first and that
        // getAllValuesForGeneral reads.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1009','',1,'Contactt_PersoneName','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1010','',1,'Contact_MobileNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1011','',1,'Contact_EmailID','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1012','',1,'Contact_EmailID_Name','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1013','',1,'Contact_Message','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1014','',1,'Participate_InvitationBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1015','',1,'Participate_SurveyBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1016','',1,'Participate_ListofLocalProblemBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1017','',1,'Participate_joinUs Banner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1018','',1,'Public_PostBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1019','',1,'ActionTakenBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1020','',1,'PlanningBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1021','',1,'VotersZoneBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1022','',1,'Uses_LiveChatBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1023','',1,'Uses_RaiseQueryBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1024','',1,'Uses_ViewPreviousQueryBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1025','',1,'Uses_PostBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1026','',1,'Uses_ViewPreviousPostBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1027','',1,'Uses_ListofLocalProblemsBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1028','',1,'Uses_ViewPreviousQueryBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1029','',1,'Uses_ViewPreviousPostingofLocalProblemsBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1030','',1,'Uses_inviteBanner','NA','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1031','',1,'ProfileVisionContent','NA','','0')");
        // Rows 1032 to 1035 form the block read by getAllValuesForFrievance; update_byID writes
        // 1033 before 1032.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1032','',1,'Issues_Contact_PersoneName','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1033','',1,'Issues_Contact_MobileNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1034','',1,'Issues_Contact_EmailID','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1035','',1,'Issues_Contact_EmailID_Name','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1036','',1,'Visit_Venue','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1037','',1,'Visit_Phone_No','NA','','0')");
        // The only seed row whose value is something other than 'NA' or an empty string.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1038','',1,'Visit_Fax_No','111111','','0')");
        // From here on many seed values are empty strings instead of 'NA', so code reading these
        // rows cannot rely on 'NA' to detect content that was never set.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1039','',1,'Profile_VisionContent','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1040','',1,'uses_previousInviteBanner','','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1041','',1,'uses_SuggestBanner','','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1042','',1,'uses_previousSuggestBanner','','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1043','',1,'Step And Issues Banner','','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1044','',1,'JoinUs Banner','','','1')");
        // Row 1045 is the row mediaview reads.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1045','',1,'SocialMediaContent','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1046','',1,'MessageBanner','','','1')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1047','',1,'Recommended By You Banner','','','1')");


        // Rows 1048 to 1067 hold five meetings of four rows each, in the order address, contact
        // number, email, email name; update_byID and getAllValuesForMeeting use exactly this
        // 20-row range.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1048','',1,'Meeting1_Address','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1049','',1,'Meeting1_ContactNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1050','',1,'Meeting1_Email','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1051','',1,'Meeting1_Email_Name','','','0')");

        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1052','',1,'Meeting2_Address','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1053','',1,'Meeting2_ContactNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1054','',1,'Meeting2_Email','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1055','',1,'Meeting2_Email_Name','','','0')");

        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1056','',1,'Meeting3_Address','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1057','',1,'Meeting3_ContactNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1058','',1,'Meeting3_Email','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1059','',1,'Meeting3_Email_Name','','','0')");

        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1060','',1,'Meeting4_Address','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1061','',1,'Meeting4_ContactNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1062','',1,'Meeting4_Email','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1063','',1,'Meeting4_Email_Name','','','0')");

        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1064','',1,'Meeting5_Address','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1065','',1,'Meeting5_ContactNo','NA','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1066','',1,'Meeting5_Email','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1067','',1,'Meeting5_Email_Name','','','0')");


        // Hindi content

        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1068','',1,'Profile_BioggraphyContent Hindi','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1069','',1,'Profile_AchievmentContent Hindi','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1070','',1,'ProfileVisionContent Hindi','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1071','',1,'SocialActivityContent Hindi','','','0')");

        // other language content
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1072','',1,'Profile_BioggraphyContent Other','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1073','',1,'Profile_AchievmentContent Other','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1074','',1,'ProfileVisionContent Other','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1075','',1,'SocialActivityContent Other','','','0')");
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','1076','',1,'AppLanguages','','','0')");


        // Last seed row, with status 0 and both columnname and value set to '0'. After onCreate
        // the table holds 78 rows: rowid 0, 1001 to 1076 and 9999.
        db.execSQL("INSERT INTO codevalue(appid,rowid,data,status,columnname,value,lastupdate,type) VALUES('" + GlobalValue.AppId + "','9999','',0,'0','0','','0')");

    }

    /**
     * The delete is followed by onCreate, which drops the table anyway, so any version change
     * leaves a rebuilt table holding only the seed rows, and all stored values are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Clear all rows

        db.execSQL("Delete from  codevalue");

        // Create tables again
        onCreate(db);
    }


    // Adding new contact
    void addContact(DataValue datavalue) {
        // Unlike the other writing methods, this one closes the database after inserting. Nothing
        // stops a row with an existing rowid from being added, and after that, rowid lookups match
        // both rows.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(Key_appid, datavalue.getAppid());
        values.put(Key_rowid, datavalue.getRowid());
        values.put(Key_data, datavalue.getData());
        values.put(Key_status, datavalue.getStatus());
        values.put(Key_columnname, datavalue.getColumnname());
        values.put(Key_value, datavalue.getValue());
        values.put(Key_lastupdate, datavalue.getLastupdate());
        values.put(Key_type, datavalue.getType());

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Maps its 28 arguments by position onto fixed rows. The first four go to 1009 to 1012, the
     * four Issues_Contact arguments go to 1033, 1032, 1034 and 1035 in that order, and the 20
     * meeting arguments go to 1048 to 1067. For example, companyname1 lands in row 1011 and email1
     * in row 1012.
     */
    public int update_byID(String name1, String no1,
                           String companyname1, String email1, String Issues_Contact_MobileNo,
                           String Issues_Contact_PersoneName, String Issues_Contact_EmailID,
                           String Issues_Contact_EmailID_Name,
                           String meeting1Address, String meeting1ContactNo, String meeting1Email, String meeting1EmailName,
                           String meeting2Address, String meeting2ContactNo, String meeting2Email, String meeting2EmailName,
                           String meeting3Address, String meeting3ContactNo, String meeting3Email, String meeting3EmailName,
                           String meeting4Address, String meeting4ContactNo, String meeting4Email, String meeting4EmailName,
                           String meeting5Address, String meeting5ContactNo, String meeting5Email, String meeting5EmailName) {

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf on a null String argument yields the text "null", so a null argument
        // stores that four-letter string rather than SQL NULL. Each statement runs on its own with
        // no enclosing transaction, so an exception partway through leaves the earlier rows
        // already changed.
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1009' ", new Object[]{String.valueOf(name1)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1010' ", new Object[]{String.valueOf(no1)});
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1011' ", new Object[]{String.valueOf(companyname1)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1012' ", new Object[]{String.valueOf(email1)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1033' ", new Object[]{String.valueOf(Issues_Contact_MobileNo)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1032' ", new Object[]{String.valueOf(Issues_Contact_PersoneName)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1034' ", new Object[]{String.valueOf(Issues_Contact_EmailID)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1035' ", new Object[]{String.valueOf(Issues_Contact_EmailID_Name)});

        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1048' ", new Object[]{String.valueOf(meeting1Address)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1049' ", new Object[]{String.valueOf(meeting1ContactNo)});
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1050' ", new Object[]{String.valueOf(meeting1Email)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1051' ", new Object[]{String.valueOf(meeting1EmailName)});

        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1052' ", new Object[]{String.valueOf(meeting2Address)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1053' ", new Object[]{String.valueOf(meeting2ContactNo)});
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1054' ", new Object[]{String.valueOf(meeting2Email)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1055' ", new Object[]{String.valueOf(meeting2EmailName)});

        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1056' ", new Object[]{String.valueOf(meeting3Address)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1057' ", new Object[]{String.valueOf(meeting3ContactNo)});
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1058' ", new Object[]{String.valueOf(meeting3Email)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1059' ", new Object[]{String.valueOf(meeting3EmailName)});

        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1060' ", new Object[]{String.valueOf(meeting4Address)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1061' ", new Object[]{String.valueOf(meeting4ContactNo)});
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1062' ", new Object[]{String.valueOf(meeting4Email)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1063' ", new Object[]{String.valueOf(meeting4EmailName)});

        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1064' ", new Object[]{String.valueOf(meeting5Address)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1065' ", new Object[]{String.valueOf(meeting5ContactNo)});
        db.execSQL("UPDATE codevalue SET value=?"
                + " WHERE rowid='1066' ", new Object[]{String.valueOf(meeting5Email)});
        db.execSQL("UPDATE codevalue SET value=? WHERE rowid='1067' ", new Object[]{String.valueOf(meeting5EmailName)});


        // Returns 1 whatever the UPDATEs matched; if a rowid row is missing, its UPDATE changes
        // nothing and no error is raised.
        return 1;
    }

    // Getting all contact, issue contact and meeting values
    public List getAllValues() {
        // Collects column 5 (value) from the same 28 rows that update_byID writes. With no ORDER
        // BY, the list order is whatever SQLite returns rather than the order of the IN list, and
        // a missing row simply shortens the list.
        List<String> contactList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1048','1049','1050','1051','1052','1053','1054','1055','1056','1057','1058','1059','1060','1061','1062','1063','1064','1065','1066','1067')";

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                contactList.add(cursor.getString(5));


                // Debug output only: columns 4, 3 and 2 are columnname, status and data, and
                // removing these lines leaves the returned list unchanged.
                Log.d("Data Column", cursor.getString(4));
                Log.d("Data Status", cursor.getString(3));
                Log.d("Data Value", cursor.getString(2));

                Log.d("Data valur on 5th ", cursor.getString(5));

            } while (cursor.moveToNext());
        }
        // Closing here closes the helper's cached connection, so the next call on this helper
        // reopens it.
        cursor.close();
        db.close();

        // return contact list
        return contactList;
    }


    /**
     * Same rowid set and same result as getAllValues, without the per-row logging.
     */
    public List getAllValues1() {
        List<String> contactList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " where rowid in('1009','1010','1011','1012','1032','1033','1034','1035','1048','1049','1050','1051','1052','1053','1054','1055','1056','1057','1058','1059','1060','1061','1062','1063','1064','1065','1066','1067')";

        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                contactList.add(cursor.getString(5));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return contact list
        return contactList;
    }

    //profile

    public List getProfile(String rowid1, String rowid2, String rowid3) {
        // Binds the three rowids as query arguments and returns their value column. A rowid that
        // matches no row adds nothing, and passing the same rowid twice still yields that row
        // once, so the list can hold fewer than three entries; its order follows SQLite, not the
        // argument order.
        List<String> contactList = new ArrayList<>();

        String selectQuery = "SELECT *  FROM " + TABLE_CONTACTS + " where rowid in(?,?,?)";

        SQLiteDatabase db = this.getReadableDatabase();
        // A null rowid becomes the text "null" here, which matches none of the seeded rows.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(rowid1), String.valueOf(rowid2), String.valueOf(rowid3)});
        // looping through all rows and adding to list

        if (cursor.moveToFirst()) {
            do {
                contactList.add(cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return contact list
        return contactList;

    }

    /**
     * Reads rows 1009 to 1012, the first four values update_byID sets, and logs each value at info
     * level as it goes.
     */
    public List getAllValuesForGeneral() {
        List<String> contactList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT *  FROM " + TABLE_CONTACTS + " where rowid in('1009','1010','1011','1012')";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Log.i("getAllValues ", "1      " + cursor.getString(5));
                contactList.add(cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return contact list
        return contactList;
    }

    /**
     * Reads the four rows 1032 to 1035, which update_byID fills from its Issues_Contact arguments.
     */
    public List getAllValuesForFrievance() {
        List<String> contactList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT *  FROM " + TABLE_CONTACTS + " where rowid in('1032','1033','1034','1035')";

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Log.i("getAllValues ", "1      " + cursor.getString(5));
                contactList.add(cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return contact list
        return contactList;
    }

    /**
     * Reads the twenty meeting rows 1048 to 1067. Splitting this flat list back into five meetings
     * of four entries relies on the order in which SQLite returns the rows.
     */
    public List getAllValuesForMeeting() {
        List<String> contactList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT *  FROM " + TABLE_CONTACTS + " where rowid in('1048','1049','1050','1051','1052','1053','1054','1055','1056','1057','1058','1059','1060','1061','1062','1063','1064','1065','1066','1067')";

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Log.i("getAllValues ", "1      " + cursor.getString(5));
                contactList.add(cursor.getString(5));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return contact list
        return contactList;
    }

    /**
     * Builds one Contact per row whose type is '1', copying rowid from column 1, status from
     * column 3 and lastupdate from column 6; the value column is not read. Unlike the list readers
     * above, it closes only the cursor and leaves the database open.
     */
    public List getAllImageStatus() {
        List<Contact> contactList = new ArrayList<>();

        // Select all image rows
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS + " where type='1'";


        SQLiteDatabase db = this.getWritableDatabase();

        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {

            do {
                Contact imagestatuscheck = new Contact();
                imagestatuscheck.setRowid(cursor.getString(1));
                imagestatuscheck.setStatusimage(cursor.getString(3));
                imagestatuscheck.setLastupdate(cursor.getString(6));
                contactList.add(imagestatuscheck);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return contactList;
    }


    // Getting row count
    public int getContactsCount() {
        // Counts by loading every row and asking the cursor for its size; right after onCreate the
        // count is 78.
        String countQuery = "SELECT * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count

        return count;
    }

    /**
     * Returns the value of the first row with the given rowid, or an empty string when no such row
     * exists. A row whose value is SQL NULL, which addContact can produce, makes getString return
     * null.
     */
    public String getServerTimeDifference(String rowid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String servertimequery = "SELECT value FROM " + TABLE_CONTACTS + " where rowid=?";
        String servertimecheck = "";
        Cursor c1 = db.rawQuery(servertimequery, new String[]{String.valueOf(rowid)});
        if (c1.getCount() != 0) {
            c1.moveToFirst();
            servertimecheck = c1.getString(0);
        }
        c1.close();
        return servertimecheck;
    }


    // Extract all data function------------
    public Cursor viewfetchAll() {
        // Returns an unpositioned cursor over every row with all eight columns; the caller must
        // move it before reading and must close it.
        return this.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_CONTACTS, null);
    }

    /**
     * Selects only row 1009. When that row exists, the cursor is already on it, so a caller can
     * read getString(5) straight away; when it does not, getCount is 0 and the cursor stays before
     * the first row. The caller owns the cursor and must close it.
     */
    public Cursor fetchAll() {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " where rowid='1009'";
        Cursor cursor = null;

        cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() != 0)
            cursor.moveToFirst();


        return cursor;
    }

    /**
     * Writes the value argument into the value column of every row with the given rowid, using a
     * bound UPDATE; status and lastupdate keep their previous contents.
     */
    public void updateRowData(String rowid, String value) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put(Key_data, value);
        String sql = "UPDATE " + TABLE_CONTACTS + " SET " + Key_value + "=? WHERE " + Key_rowid + "=? ";
        db.execSQL(sql, new Object[]{String.valueOf(value), String.valueOf(rowid)});

    }

    //get media link

    public Cursor mediaview() {
        // Returns a single-column cursor over row 1045's value, already on the row when it exists;
        // the caller reads index 0 and closes the cursor.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT value FROM " + TABLE_CONTACTS + " where rowid='1045'";
        Cursor cursor = null;

        cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() != 0)
            cursor.moveToFirst();


        return cursor;
    }


    /**
     * Works like mediaview for any rowid: a one-column cursor, moved to its row when one matches,
     * left for the caller to close. If several rows share the rowid, the cursor starts on the
     * first one SQLite returns.
     */
    public Cursor profileview(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT value FROM " + TABLE_CONTACTS + " where rowid=?";
        Cursor cursor = null;

        cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.getCount() != 0)
            cursor.moveToFirst();


        return cursor;
    }

    /**
     * Overwrites value and resets status to 0 on every row with the given rowid, and returns how
     * many rows changed, so a result of 0 means the rowid does not exist.
     */
    public int newdata(String rowid, String value) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(Key_value, value);
        values.put(Key_status, 0);

        Log.d("Values", value);

        int i = db.update(TABLE_CONTACTS, values, "rowid=?", new String[]{String.valueOf(rowid)});

        Log.d("i", String.valueOf(i));
        return i;
    }

    /**
     * Like newdata, but also stores the third argument in lastupdate, the column getAllImageStatus
     * reads back; returns the number of rows changed.
     */
    public int newdata1(String rowid, String value, String data) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(Key_value, value);
        values.put(Key_status, 0);
        values.put(Key_lastupdate, data);
        int i = db.update(TABLE_CONTACTS, values, "rowid=?", new String[]{String.valueOf(rowid)});
        return i;
    }


    /**
     * Changes only the value column, leaving status and lastupdate as they were, and returns the
     * number of rows updated.
     */
    public int activity(String rowid, String value) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(Key_value, value);

        return db.update(TABLE_CONTACTS, values, "rowid=?", new String[]{String.valueOf(rowid)});
    }

    /**
     * Writes name1 into the value column of row 1001 and returns the number of rows changed.
     */
    public int update_byID1(String name1, String no1,
                            String companyname1, String email1, String name2, String no2,
                            String companyname2, String email2, String name3, String no3, String name4) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Key_value, name1);
        // The unquoted 1001 still matches the text '1001', because the rowid column's TEXT
        // affinity is applied to the numeric literal before the comparison.
        return db.update(TABLE_CONTACTS, values, "rowid=1001", null);
    }

    /**
     * Empties the table without reseeding it. Afterwards the list readers return empty lists,
     * getServerTimeDifference returns an empty string, the cursor methods return empty cursors,
     * and the rowid-based writers report 0 rows changed until rows are inserted again.
     */
    public void recreate() {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.execSQL("Delete from codevalue");

    }


}
