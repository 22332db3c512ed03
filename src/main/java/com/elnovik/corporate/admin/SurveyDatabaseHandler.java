/*
 * Manages an SQLite database named "data" at version 1 that holds one "survey" table with 21 TEXT
 * columns. addContact writes one row from a Contact, and recreate empties the table. getAll,
 * getAllQuestion and getSingle copy chosen columns into lists of HashMaps keyed by the column-name
 * constants, while fetchAll hands back a raw cursor. The readers pick columns by position, so they
 * depend on the column order in onCreate's CREATE TABLE statement.
 */
package com.elnovik.corporate.admin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SurveyDatabaseHandler extends SQLiteOpenHelper {
	private static final String TABLE_CONTACTS = "survey";
	private static final String TABLE_CONTACTS1 = "contact_details";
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
	private static final String Key_choice = "choice";
	private static final String Key_status = "status";
	private static final String Key_response = "response";
	private static final String Key_count = "count";
	private static final String DATABASE_NAME = "data";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Shadowed by the local db variables in every method that opens the database.
	 */
	SQLiteDatabase db;
	// for Contact detail 
		
		String g_email;
		String o_email;
		String g_emailname;
		String o_emailname;
		
		String g_mobile;
		String o_mobile;
		String g_mobileperson;
		String o_mobileperson;
		
		String v_venue;
		String v_phone;
		String v_fax;
		
		
	
	
	public SurveyDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// When called from onUpgrade this drops the existing table, so an upgrade rebuilds it
		// empty. On a first create the drop finds no table and does nothing.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
		// Column positions follow this order: question 0, senderid 1, datetime 2, setting 3,
		// q_class 4, area 5, noofoption 6, questiontext 7, option1 to option8 at 8 to 15, language
		// 16, status 17, response 18, count 19, choice 20.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
				+ Key_question + " TEXT," + Key_senderid + " TEXT," + Key_datetime
				+ " TEXT," + Key_setting + " TEXT," 
				+ Key_q_class + " TEXT,"+ Key_area+" TEXT,"+Key_noofoption+" TEXT," 
				+ Key_questiontext + " TEXT,"+ Key_option1+" TEXT,"+Key_option2+" TEXT," 
				+ Key_option3 + " TEXT,"+ Key_option4+" TEXT,"+Key_option5+" TEXT," 
				+ Key_option6 + " TEXT,"+ Key_option7+" TEXT,"+Key_option8+" TEXT," 
				+ Key_language + " TEXT,"+ Key_status+" TEXT,"+Key_response+" TEXT,"
				+ Key_count + " TEXT,"+Key_choice+" TEXT" 
				+")";

		db.execSQL(CREATE_CONTACTS_TABLE);
}
	
	
	

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only once DATABASE_VERSION is raised above 1. The deleted rows are gone for good,
		// because onCreate then drops the table.
		db.execSQL("Delete from  " + TABLE_CONTACTS);
		onCreate(db);
	}

	

	/**
	 * Each call inserts a new row, so calling it twice with the same question leaves two rows with
	 * that question.
	 */
	public void addContact(Contact contact) {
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
		values.put(Key_status, contact.getStatus());
		values.put(Key_response, contact.getResponse());
		values.put(Key_count, contact.getCount());
		values.put(Key_choice, contact.getChoice());
	
		// Inserting Row
		db.insert(TABLE_CONTACTS, null, values);
		// Closes the shared connection, so later calls reopen it through getWritableDatabase.
		db.close();

	}
	
	/**
	 * Removes every row but keeps the table and its columns, unlike onUpgrade.
	 */
	public void recreate()
	{
		
		SQLiteDatabase sql = this.getWritableDatabase();
		sql.execSQL("Delete from "+TABLE_CONTACTS);
	}
	
	
	  public ArrayList getAll(){
		  SQLiteDatabase db = this.getWritableDatabase();
	        ArrayList wordList;
	        wordList = new ArrayList();
	        // No ORDER BY clause, so rows come back in whatever order SQLite returns them.
	        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS +" ";
	        Cursor cursor = db.rawQuery(selectQuery,null);
	       
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	                HashMap map = new HashMap();
	                // Positions 0, 3 and 7 are question, setting and questiontext in the CREATE
	                // TABLE order.
	                map.put(Key_question, cursor.getString(0));
	                map.put(Key_setting, cursor.getString(3));
	                map.put(Key_questiontext, cursor.getString(7));
	                map.put(Key_response, cursor.getString(19));
	                Log.d(Key_question, cursor.getString(0));
	                Log.d(Key_setting, cursor.getString(3));
	                Log.d(Key_questiontext, cursor.getString(7));
	                Log.d(Key_response, cursor.getString(19));
	                wordList.add(map);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        
	        return wordList;
	    }
	  
	  public ArrayList getAllQuestion(){
		  SQLiteDatabase db = this.getWritableDatabase();
	        ArrayList wordList;
	        wordList = new ArrayList();
	        // Questions are TEXT, so they are compared as strings: "9" sorts before "10" in
	        // descending order, because the character '9' is greater than '1'.
	        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS +" order by "+Key_question+" desc";
	        Cursor cursor = db.rawQuery(selectQuery,null);
	       
	        // looping through all rows and adding to list
	        if (cursor.moveToFirst()) {
	            do {
	                HashMap map = new HashMap();
	                map.put(Key_question, cursor.getString(0));
	                map.put(Key_setting, cursor.getString(3));
	                map.put(Key_questiontext, cursor.getString(7));
	                wordList.add(map);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        
	        return wordList;
	    }
	  
	  
	  
	  
	  /**
	   * Loads every row just to read the cursor's row count. An empty table gives 0.
	   */
	  public int getContactsCount() {
		    int count = 0;
		    SQLiteDatabase db = this.getReadableDatabase();
		    String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
		    Cursor cursor = db.rawQuery(countQuery, null);
		    count = cursor.getCount();
		    cursor.close();
		    return count;
		}
	  
	  
	  /**
	   * Returns one map per row whose question matches, so duplicate questions give several maps.
	   * Each map holds noofoption but only options 1 to 4.
	   */
	  public ArrayList getSingle(String question) {
	        
		  ArrayList wordList1 = new ArrayList();
		  SQLiteDatabase db = this.getWritableDatabase();
		  String selectQuery1 = "SELECT  * FROM " + TABLE_CONTACTS + "  where " + Key_question + "= ?";
		  // String.valueOf on a null question yields the text "null", which then matches only rows
		  // storing that literal value.
		  Cursor cursor1 = db.rawQuery(selectQuery1,new String[] { String.valueOf(question) });

		  if (cursor1.moveToFirst()) {
		      do {
		          HashMap map1 = new HashMap();
		          map1.put(Key_question, cursor1.getString(0));
		          map1.put(Key_noofoption, cursor1.getString(6));
		          map1.put(Key_questiontext, cursor1.getString(7));
		          map1.put(Key_option1, cursor1.getString(8));
		          map1.put(Key_option2, cursor1.getString(9));
		          map1.put(Key_option3, cursor1.getString(10));
		          map1.put(Key_option4, cursor1.getString(11));
		          wordList1.add(map1);
		      } while (cursor1.moveToNext());
		  }
		  cursor1.close();

		  return wordList1;
	  }
		  
		  
	  /**
	   * The caller owns the returned cursor and must close it. When rows match, it is already on
	   * the first row; when none match, it stays before the first row.
	   */
	  public Cursor fetchAll(String question) 
	  {
		  String selectQuery12 = "SELECT * FROM " + TABLE_CONTACTS+  " where "+Key_question+"=?";
	        SQLiteDatabase db = this.getReadableDatabase();
	        Cursor mCursor = db.rawQuery(selectQuery12, new String[] { String.valueOf(question) });
	       if(mCursor.getCount() != 0)
			{
	    	   mCursor.moveToFirst();
			}
	       	
	        return mCursor;
	    }

	}
