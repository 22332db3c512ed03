/*
 * Stores survey questions in a single "survey" table of a SQLite database named "data". It reads
 * them back as cursors, as a count, or as lists of maps. addContact copies every field of a
 * Contact into one new row. getAll, getAllQuestion and getSingle read columns by position, so
 * their indexes depend on the column order written in onCreate. onCreate drops and rebuilds the
 * table, while onUpgrade and recreate empty it.
 */
package com.elnovik.corporate.admin.OTHER;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyDatabaseHandler extends SQLiteOpenHelper 
{

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "data";
	
	// Table names
	private static final String TABLE_CONTACTS = "survey";
	private static final String TABLE_CONTACTS1 = "contact_details";

	// Survey Table Columns names
	private static final String Key_question = "question";
	private static final String Key_senderid = "senderid";
	private static final String Key_datetime = "datetime";
	private static final String Key_setting = "setting";
	private static final String Key_q_class = "q_class";
	private static final String Key_area = "area";
	private static final String Key_noofoption = "noofoption";
	private static final String Key_questiontext = "questiontext";
	private static final String Key_option1 = "option1";
	private static final String Key_option2 = "option2";
	private static final String Key_option3 = "option3";
	private static final String Key_option4 = "option4";
	private static final String Key_option5 = "option5";
	private static final String Key_option6 = "option6";
	private static final String Key_option7 = "option7";
	private static final String Key_option8 = "option8";
	private static final String Key_language = "language";
	private static final String Key_status = "status";
	private static final String Key_choice = "choice";
	private static final String Key_response = "response";
	private static final String Key_count = "count";
	
	String o_emailname;
	String o_mobile;
	String o_email;
	SQLiteDatabase db;
	String v_fax;
	String v_phone;
	String g_emailname;
	String g_email;
	String g_mobile;
	String g_mobileperson;
	String o_mobileperson;
	String v_venue;
	public SurveyDatabaseHandler(Context context) 
	{
		// The version passed here is 1; raising it makes SQLiteOpenHelper call onUpgrade the next
		// time the database is opened.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		
			
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL("DROP TABLE IF EXISTS "+ TABLE_CONTACTS);
		// Every column is TEXT, including noofoption and count, and there is no key, so rows with
		// the same question may exist. Positions matter: question is 0, setting 3, noofoption 6,
		// questiontext 7, and option1 to option4 are 8 to 11, matching the indexes read below.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+Key_question + " TEXT,"
				+Key_senderid + " TEXT,"
				+Key_datetime + " TEXT,"
				+Key_setting + " TEXT,"
				+Key_q_class + " TEXT,"
				+Key_area + " TEXT,"
				+Key_noofoption + " TEXT,"
				+Key_questiontext + " TEXT,"
				+Key_option1 + " TEXT,"
				+Key_option2 + " TEXT,"
				+Key_option3 + " TEXT,"
				+Key_option4 + " TEXT,"
				+Key_option5 + " TEXT,"
				+Key_option6 + " TEXT,"
				+Key_option7 + " TEXT,"
				+Key_option8 + " TEXT,"
				+Key_language + " TEXT,"
				+Key_status + " TEXT,"
				+Key_response + " TEXT,"
				+Key_count + " TEXT,"
				+Key_choice + " TEXT" + ")";
		
				

		db.execSQL(CREATE_CONTACTS_TABLE);
		

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		// Clear existing rows
		db.execSQL("Delete from  "+ TABLE_CONTACTS);

		// Create tables again
		onCreate(db);
	}


public void addContact(Contact contact) 
{
	SQLiteDatabase db = this.getWritableDatabase();

	ContentValues values = new ContentValues();
	values.put(Key_question, contact.getQuestion());
	values.put(Key_senderid, contact.getSenderid());
	values.put(Key_datetime, contact.getDatetime());
	values.put(Key_setting, contact.getSetting()); 
	values.put(Key_q_class, contact.getQ_class()); 
	values.put(Key_area, contact.getArea()); 
	values.put(Key_noofoption, contact.getNoofoption()); 
	values.put(Key_questiontext, contact.getQuestiontext()); 
	values.put(Key_option1, contact.getOption1()); 
	values.put(Key_option2, contact.getOption2()); 
	values.put(Key_option3, contact.getOption3()); 
	values.put(Key_option4, contact.getOption4()); 
	values.put(Key_option5, contact.getOption5()); 
	values.put(Key_option6, contact.getOption6());
	values.put(Key_option7, contact.getOption7());
	values.put(Key_option8, contact.getOption8());
	values.put(Key_language, contact.getLanguage());
	// ContentValues keys are column names, so the order of these puts need not follow the column
	// order; choice still lands in the last column.
	values.put(Key_choice, contact.getChoice());
	values.put(Key_status, contact.getStatus());
	values.put(Key_response, contact.getResponse());
	values.put(Key_count, contact.getCount());
	
	
	db.insert(TABLE_CONTACTS, null, values);
	db.close(); // Closing database connection
}
public Cursor fetchAll(String question) {
	
	String selectQuery = "SELECT * FROM survey where question=?";

	SQLiteDatabase db = this.getReadableDatabase();
	// The question is bound as a parameter. String.valueOf turns a null argument into the text
	// "null", which then matches only rows whose question is literally "null".
	Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(question)});

   // The cursor is left on the first row when there is one, and the caller is responsible for
   // closing it.
   if (cursor.getCount() != 0) {
       cursor.moveToFirst();
   }
	return cursor;
}

public ArrayList getAll()
{
	ArrayList wordlist = new ArrayList();
	String selectQuery = "SELECT  * FROM survey ";

	SQLiteDatabase database = this.getWritableDatabase();
	// Each row becomes a map keyed by column name, holding question, setting and questiontext from
	// positions 0, 3 and 7. An empty table gives an empty list.
	Cursor cursor = database.rawQuery(selectQuery, null);

	// Moving to the first row
	if (cursor.moveToFirst()) 
	{
		do 
		{
			HashMap map = new HashMap();
			map.put(Key_question, cursor.getString(0)); 
			map.put(Key_setting, cursor.getString(3)); 
			map.put(Key_questiontext, cursor.getString(7)); 
			Log.d(Key_question, cursor.getString(0));
			Log.d(Key_setting, cursor.getString(3));
			Log.d(Key_questiontext, cursor.getString(7));
		
			
			wordlist.add(map);
		} 
		while (cursor.moveToNext());
	}

	cursor.close();
	return wordlist;
}
public ArrayList getAllQuestion()
{
	ArrayList wordlist = new ArrayList();
	// Question is TEXT, so the descending order is by text; "9" sorts above "10".
	String selectQuery = "SELECT  * FROM survey order by question desc" ;

	SQLiteDatabase database = this.getWritableDatabase();
	Cursor cursor = database.rawQuery(selectQuery, null);

	// Moving to the first row
	if (cursor.moveToFirst()) 
	{
		do 
		{
			// Builds the same three-key map as getAll, without the logging.
			HashMap map = new HashMap();
			map.put(Key_question, cursor.getString(0));
			map.put(Key_setting, cursor.getString(3)); 
			map.put(Key_questiontext, cursor.getString(7));
					
			wordlist.add(map);
		} 
		while (cursor.moveToNext());
	}

	cursor.close();
	return wordlist;
}

public int getContactsCount() 
{
	String countQuery = "SELECT  * FROM " +TABLE_CONTACTS; 
	SQLiteDatabase db = this.getReadableDatabase();
	Cursor cursor = db.rawQuery(countQuery, null);
	// The count is the number of rows in a full SELECT of the table; an empty table gives 0.
	int count = cursor.getCount();
	cursor.close();

	// return count
	return count;
}



public  ArrayList getSingle(String question)
{

	ArrayList wordlist = new ArrayList();
	String selectQuery = "SELECT  * FROM "+TABLE_CONTACTS+"  where question= ?";
			
	SQLiteDatabase db = this.getWritableDatabase();
	Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(question)});

	
	// Only the first four options are copied into each map, even when a row stores more.
	if (cursor.moveToFirst()) 
	{
		do 
		{
			HashMap map = new HashMap();
			map.put(Key_question, cursor.getString(0));
			map.put(Key_noofoption, cursor.getString(6)); 
			map.put(Key_questiontext, cursor.getString(7)); 
			map.put(Key_option1, cursor.getString(8)); 
			map.put(Key_option2, cursor.getString(9)); 
			map.put(Key_option3, cursor.getString(10)); 
			map.put(Key_option4, cursor.getString(11)); 
		
			
			wordlist.add(map);
		} 
		while (cursor.moveToNext());
	}

	cursor.close();
	return wordlist;
}


public void recreate() 
{
	// Empties the survey table but keeps its schema, so no onCreate call is needed before the next
	// insert.
	SQLiteDatabase db = this.getWritableDatabase();
	db.execSQL("Delete from "+ TABLE_CONTACTS);
}
}
