/*
 * Stores invitation records as rows of one SQLite table, invite, through Android's
 * SQLiteOpenHelper. The two add methods copy fourteen fields from a model object into fourteen
 * TEXT columns. Reads come back in three forms: Cursors already placed on the first match, lists
 * of per-row maps, or one flattened list. update changes only the status column, and recreate
 * empties the table. The table has no key, so the same content_id can be stored more than once,
 * and every lookup or update by content_id touches all such rows.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnovik.coporate.CalendarEvent.CalendarPublicInvitationModel;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationDatabase extends SQLiteOpenHelper {

    /**
     * These column names must match the literal CREATE TABLE text in onCreate, which does not use
     * the constants, so renaming a column means editing both places.
     */
    private static final String Key_content_id = "content_id";
    private static final String Key_app_id = "app_id";
    private static final String Key_lat = "lat";
    private static final String Key_lon = "lon";
    private static final String Key_content = "content";
    private static final String Key_date = "date";
    private static final String Key_time = "time";
    private static final String Key_venue = "venue";
    private static final String Key_person = "person";
    private static final String Key_status = "status";
    private static final String Key_profilpic = "profilepic";
    private static final String Key_totalcount = "totalcount";
    private static final String Key_requestedBy = "requestedBy";
    private static final String Key_datetime = "datetime";


    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "invitation";
    SQLiteDatabase db;
    // Contacts table name
    private static final String TABLE_CONTACTS = "invite";

    /**
     * The database file is not opened here; the first getWritableDatabase or getReadableDatabase
     * call opens it and runs onCreate if the file is new.
     */
    public InvitationDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Values are keyed by column name, so the order of the put calls does not matter: status is
     * put after totalcount yet still lands in the status column. A null getter result is stored as
     * SQL NULL, since no column is NOT NULL.
     */
    public void addCalendarContact(CalendarPublicInvitationModel calendarPublicInvitationModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Key_content_id, calendarPublicInvitationModel.getContent_id());
        values.put(Key_app_id, calendarPublicInvitationModel.getApp_id());
        values.put(Key_lat, calendarPublicInvitationModel.getLat());
        values.put(Key_lon, calendarPublicInvitationModel.getLon());
        values.put(Key_content, calendarPublicInvitationModel.getContent());
        values.put(Key_date, calendarPublicInvitationModel.getDate());
        values.put(Key_time, calendarPublicInvitationModel.getTime());
        values.put(Key_venue, calendarPublicInvitationModel.getVenue());
        values.put(Key_person, calendarPublicInvitationModel.getPerson());
        values.put(Key_profilpic, calendarPublicInvitationModel.getProfilepic());
        values.put(Key_totalcount, calendarPublicInvitationModel.getTotalcount());
        values.put(Key_status, calendarPublicInvitationModel.getStatus1());
        values.put(Key_requestedBy, calendarPublicInvitationModel.getRequestedBy());
        values.put(Key_datetime, calendarPublicInvitationModel.getDatetime());

        // Each call adds a new row, even if a row with this content_id already exists.
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Same column mapping as addCalendarContact, but read from InvitationGetterSetter; the status
     * column takes getStatus1, not getStatus.
     */
    public void addContact(InvitationGetterSetter invitation) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Key_content_id, invitation.getContent_id());
        values.put(Key_app_id, invitation.getApp_id());
        values.put(Key_lat, invitation.getLat());
        values.put(Key_lon, invitation.getLon());
        values.put(Key_content, invitation.getContent());
        values.put(Key_date, invitation.getDate());
        values.put(Key_time, invitation.getTime());
        values.put(Key_venue, invitation.getVenue());
        values.put(Key_person, invitation.getPerson());
        values.put(Key_profilpic, invitation.getProfilepic());
        values.put(Key_totalcount, invitation.getTotalcount());
        values.put(Key_status, invitation.getStatus1());
        values.put(Key_requestedBy, invitation.getRequestedBy());
        values.put(Key_datetime, invitation.getDatetime());

        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }


    /**
     * The content_id is bound as a query argument. A null argument becomes the text "null" through
     * String.valueOf, so it matches only that literal value. If there is a match, the cursor is
     * placed on the first matching row so the caller can read at once; an empty result stays
     * before the first row with getCount 0. The caller must close the returned cursor.
     */
    public Cursor fetchAll(String question) {
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " where " + Key_content_id + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(question)});
        if (cursor.getCount() != 0)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Same query and cursor positioning as fetchAll.
     */
    public Cursor fetchAll1(String question) {
        String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " where " + Key_content_id + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(question)});
        if (cursor.getCount() != 0)
            cursor.moveToFirst();
        return cursor;
    }


    /**
     * Each row becomes a map of column 0 (content_id) and column 4 (content). Because date is a
     * TEXT column, the descending sort compares strings: "9" comes before "10". An empty table
     * gives an empty list.
     */
    public ArrayList getAll() {
        ArrayList list = new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS+ " order by "+Key_date+" desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("content_id", c.getString(0));
                map.put("content", c.getString(4));
                list.add(map);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Returns four column lists joined end to end: all content_ids, then status (column 9),
     * profilepic (10) and totalcount (11). For two rows the result is [id0, id1, st0, st1, pic0,
     * pic1, tc0, tc1], so column k of row i sits at index k*n+i, where n is the row count.
     */
    public ArrayList getAll1() {

        ArrayList list = new ArrayList();
        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();
        ArrayList list3 = new ArrayList();
        ArrayList list4 = new ArrayList();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS+ " order by "+Key_date+" desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                list1.add(c.getString(0));
                list2.add(c.getString(9));
                list3.add(c.getString(10));
                list4.add(c.getString(11));

            } while (c.moveToNext());
        }
        c.close();
        list.addAll(list1);
        list.addAll(list2);
        list.addAll(list3);
        list.addAll(list4);
        return list;
    }

    // Senders (requestedBy) of the rows the calendar list stored; the table holds one kind of
    // request at a time (it is emptied when the list screen opens).
    public ArrayList gettoken_ContactNumberInvitationYou() { return getRequestedByAll(); }
    public ArrayList gettoken_ContactNumberAppointmentYou() { return getRequestedByAll(); }
    public ArrayList gettoken_ContactNumberInvitationOthers() { return getRequestedByAll(); }
    public ArrayList gettoken_ContactNumberPublic() { return getRequestedByAll(); }

    /**
     * DISTINCT collapses repeated senders, and rows whose requestedBy is NULL yield a single null
     * entry. Calling moveToNext from before the first row also handles an empty table, which
     * returns an empty list.
     */
    private ArrayList getRequestedByAll() {
        ArrayList list = new ArrayList();
        Cursor c = this.getReadableDatabase().rawQuery("SELECT DISTINCT " + Key_requestedBy + " FROM " + TABLE_CONTACTS, null);
        while (c.moveToNext()) list.add(c.getString(0));
        c.close();
        return list;
    }

    /**
     * Each row becomes a map of column 0, 3 and 7 under the keys question, setting and
     * questiontext.
     */
    public ArrayList getAllQuestion() {
        ArrayList list = new ArrayList();
        String selectQuery = "SELECT  * FROM  invite order by question desc";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("question", c.getString(0));
                map.put("setting", c.getString(3));
                map.put("questiontext", c.getString(7));
                list.add(map);
            } while (c.moveToNext());
        }
        return list;
    }

    /**
     * Counts rows by loading every row into a cursor and reading getCount; an empty table returns
     * 0.
     */
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM invite";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Reads table survey rather than invite, matching question through a bound argument. Each row
     * becomes a map of columns 0 and 6 to 11 under the keys shown.
     */
    public ArrayList getSingle(String question) {
        ArrayList list = new ArrayList();
        String selectQuery = "SELECT  * FROM survey  where question= ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(question)});
        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("question", c.getString(0));
                map.put("noofoption", c.getString(6));
                map.put("questiontext", c.getString(7));
                map.put("option1", c.getString(8));
                map.put("option2", c.getString(9));
                map.put("option3", c.getString(10));
                map.put("option4", c.getString(11));
                list.add(map);
            } while (c.moveToNext());
        }
        return list;
    }

    /**
     * Runs once, when the database file is first created. The DROP comes first so any existing
     * invite table is replaced with this all-TEXT schema, which has no key and no constraints.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "DROP TABLE IF EXISTS " + TABLE_CONTACTS;
        db.execSQL(CREATE_CONTACTS_TABLE);
        CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "(content_id TEXT,app_id TEXT,"
                + "lat TEXT,lon TEXT,content TEXT,date TEXT,time TEXT,venue TEXT,person TEXT,status TEXT,profilepic TEXT,totalcount TEXT,requestedBy TEXT,datetime TEXT"
                + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Runs only when DATABASE_VERSION rises above the stored version. Rows are deleted, and
        // then onCreate drops and rebuilds the table, so no stored invitation survives an upgrade.
        db.execSQL("Delete from  "+TABLE_CONTACTS);
        // create fresh table
        this.onCreate(db);

    }

    /**
     * Deletes every row but keeps the table and its schema; the next add starts from empty.
     */
    public void recreate() {
        this.getWritableDatabase().execSQL("Delete from " + TABLE_CONTACTS + " ");

    }

    /**
     * Sets status on every row whose content_id matches and returns how many rows changed: 0 if
     * none match, 2 if two duplicate rows share the id.
     */
    public int update(String content_id, String status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues value = new ContentValues();
        value.put(Key_status, status);
        return db.update(TABLE_CONTACTS, value, Key_content_id + " = ?",
                new String[]{content_id});

    }
}
