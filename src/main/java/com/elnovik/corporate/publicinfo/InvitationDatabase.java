/*
 * Keeps invitation rows in a local SQLite table of fourteen TEXT columns, managed through
 * SQLiteOpenHelper. addContact writes one InvitationGetterSetter as a row, and update changes the
 * status of rows matching a content_id. The read methods return a Cursor, a row count or raw
 * ArrayLists filled by column position. Because reads use numeric indexes, the column order in
 * onCreate is a contract: content_id is 0, content 4, status 9, profilepic 10 and totalcount 11.
 * Raising DATABASE_VERSION makes onUpgrade empty and rebuild the table, so all stored rows are
 * lost.
 */
package com.elnovik.corporate.publicinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationDatabase extends SQLiteOpenHelper {

	SQLiteDatabase db; 
	/**
	 * Raising this number makes Android call onUpgrade on the next open, which deletes every row
	 * and recreates the table.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME ="invitation";
	private static final String TABLE_CONTACTS = "invite";
	private static final String Key_content_id ="content_id";
	private static final String Key_app_id="app_id";
	private static final String Key_lat="lat";
	private static final String Key_lon="lon";
	private static final String Key_content="content";
	private static final String Key_date="date";
	private static final String Key_time="time";
	private static final String Key_venue="venue";
	private static final String Key_person="person";
	private static final String Key_status="status";
	private static final String Key_profilpic="profilepic";
	private static final String Key_totalcount="totalcount";
	private static final String Key_requestedBy="requestedBy";
	private static final String Key_datetime="datetime";
	public InvitationDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}



	@Override
	public void onCreate(SQLiteDatabase db) {
		// The drop runs before the create so that onUpgrade, which calls this method, can rebuild
		// the table over an existing one without a "table already exists" error.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_CONTACTS);

		String ContactsTable = "CREATE TABLE " + TABLE_CONTACTS
				+ "(" + Key_content_id + " TEXT,"+ Key_app_id + " TEXT," 
				+ Key_lat + " TEXT," + Key_lon + " TEXT," + Key_content+ " TEXT,"+ Key_date
				+ " TEXT,"+ Key_time + " TEXT,"+ Key_venue + " TEXT,"+ Key_person + " TEXT,"+ Key_status
				+ " TEXT,"+ Key_profilpic+" TEXT,"+Key_totalcount+" TEXT,"+Key_requestedBy+" TEXT,"+Key_datetime+" TEXT"+")";

		db.execSQL(ContactsTable);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("Delete from  "+TABLE_CONTACTS);
		onCreate(db);
	}
	public void recreate()
	{
		SQLiteDatabase db = this.getWritableDatabase();
		// Removes every row but keeps the table and its schema.
		db.execSQL("Delete from "+TABLE_CONTACTS+" ");
	}

	public void addContact(InvitationGetterSetter contact) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(Key_content_id, contact.getContent_id());
		values.put(Key_app_id, contact.getApp_id());
		values.put(Key_lat, contact.getLat());
		values.put(Key_lon, contact.getLon());
		values.put(Key_content, contact.getContent());
		values.put(Key_date, contact.getDate());
		values.put(Key_time, contact.getTime());
		values.put(Key_venue, contact.getVenue());
		values.put(Key_person, contact.getPerson());
		values.put(Key_profilpic, contact.getProfilepic());
		values.put(Key_totalcount, contact.getTotalcount());
		values.put(Key_status, contact.getStatus1());	
		values.put(Key_requestedBy, contact.getRequestedBy());
		values.put(Key_datetime, contact.getDatetime());

		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);
		// The database is closed after the insert, so the next call opens it again through
		// getWritableDatabase.
		db.close(); 
	}

	public int update(String delid,String status) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status", status);
		// Sets only the status column. The return value is the number of rows whose content_id
		// equals delid, 0 when none match; the table has no key, so every duplicate content_id is
		// updated.
		return db.update(TABLE_CONTACTS, values, "content_id" + " = ?",
				new String[] { delid });
	}
	public ArrayList getAll() {
		ArrayList contactList = new ArrayList<>();
		// date is stored as TEXT, so the descending order compares strings, not calendar values.
		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS+" order by date desc";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String,String> contact= new HashMap<>();
				// In the CREATE TABLE order, index 0 is content_id and index 4 is content, so each
				// row becomes a map with just these two keys.
				contact.put("content_id",cursor.getString(0));
				contact.put("content",cursor.getString(4));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// return contact list
		return contactList;
	}
	/**
	 * Returns four column blocks joined end to end rather than one entry per row. For n rows,
	 * index i is the content_id of row i, n+i its status, 2n+i its profilepic and 3n+i its
	 * totalcount. With two rows the list is [id0, id1, status0, status1, pic0, pic1, total0,
	 * total1]; an empty table gives an empty list.
	 */
	public ArrayList getAll1() {
		ArrayList  contactList = new ArrayList ();
		ArrayList contactList1 = new ArrayList ();
		ArrayList contactList2 = new ArrayList ();
		ArrayList contactList3 = new ArrayList ();
		ArrayList contactList4 = new ArrayList ();

		String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS+" order by date desc";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {    

				contactList1.add(cursor.getString(0));
				contactList2.add(cursor.getString(9));
				contactList3.add(cursor.getString(10));
				contactList4.add(cursor.getString(11));
			} while (cursor.moveToNext());
		}

		contactList.addAll(contactList1);
		contactList.addAll(contactList2);
		contactList.addAll(contactList3);
		contactList.addAll(contactList4);
		cursor.close();

		// return contact list
		return contactList;
	}

	public Cursor fetchAll1(String rowid) {	
		String sql = "SELECT * FROM " + TABLE_CONTACTS + " where content_id=?";
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor mCursor = database.rawQuery(sql, new String[] { rowid });
		// The cursor is moved to its first row only when a match exists; with no match it stays
		// before the first row, so the caller must check the count and close the cursor.
		if (mCursor.getCount() != 0) {
			mCursor.moveToFirst(); 
		}
		return mCursor;
	}
	public ArrayList  getAllQuestion() {
		ArrayList contactList = new ArrayList();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + " " +" invite"+" order by question desc";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String,String> contact= new HashMap<>();
				// Each row becomes a map of columns 0, 3 and 7 under the keys question, setting
				// and questiontext.
				contact.put("question",cursor.getString(0));
				contact.put("setting", cursor.getString(3));
				contact.put("questiontext", cursor.getString(7));
				contactList.add(contact);

			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}
	public int getContactsCount() {
		String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// The count comes from fetching every row and reading the cursor size, so its cost grows
		// with the table.
		int count = cursor.getCount();
		cursor.close();

		return count;
	}

	public ArrayList getSingle(String question) {
		ArrayList contactList = new ArrayList();
		// Select All Query
		String selectQuery = "SELECT  * FROM "+" survey"+ " where question= ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { question });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String,String> contact= new HashMap<>();
				contact.put("question",cursor.getString(0));
				contact.put("noofoption", cursor.getString(6));
				contact.put("questiontext", cursor.getString(7));
				contact.put("option1", cursor.getString(8));
				contact.put("option2",cursor.getString(9));
				contact.put("option3", cursor.getString(10));
				contact.put("option4", cursor.getString(11));
				contactList.add(contact);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

}
