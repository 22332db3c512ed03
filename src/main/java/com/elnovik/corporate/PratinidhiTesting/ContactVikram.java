/*
 * Shows a contact screen with three tabs that all read one flat string list from
 * DataStore.getAllValues(). The General and Grievance tabs fill the same four general views from
 * indices 0–3 and 4–7. The Meeting tab instead hides that panel, shows the address area and fills
 * up to five address blocks from indices 8–27. Each tab handler restyles the three buttons so the
 * chosen one looks selected, and reads the list again on every press. Tapping the general number
 * or any of the five mobile numbers places a call through LinkContact, using whatever the matching
 * field holds at that moment.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.DataStore;

import java.io.File;
import java.util.List;

public class ContactVikram extends Activity {
	TextView header,gen_name,gen_number,gen_email,gen_email_name;
	TextView address1,mobile1,email1,emailname1;
	TextView address2,mobile2,email2,emailname2;
	TextView address3,mobile3,email3,emailname3;
	TextView address4,mobile4,email4,emailname4;
	TextView address5,mobile5,email5,emailname5;
	Button btn_General,btn_greivance,btn_Meeting;
	DataStore db;
	/**
	 * Filled only by the Meeting tab handler, one group per address block; until that tab has been
	 * opened they stay null.
	 */
	String add1,mob1,id1,name1;
	String add2,mob2,id2,name2;
	String add3,mob3,id3,name3;
	String add4,mob4,id4,name4;
	String add5,mob5,id5,name5;
	/**
	 * Hold the entry currently shown in the general panel; both the General and Grievance handlers
	 * overwrite them, so GeneralNumberPressed dials the number of whichever of those tabs loaded
	 * last.
	 */
	String name,contactno,emailname,email;
	LinearLayout Lin_Address1,Lin_Address2,Lin_Address3,Lin_Address4,Lin_Address5,Lin_General,addressParent;
	ImageView img;
	
	/**
	 * Starts an ACTION_CALL intent with the number as a tel: URI, which places the call directly
	 * instead of opening the dialer; Android allows this only with the CALL_PHONE permission
	 * granted, otherwise startActivity throws a SecurityException.
	 */
	public void LinkContact(final String number){
		startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+number)));
	}
	
	/**
	 * Suppresses the warning for setBackgroundDrawable, which is used below to apply the stored
	 * contact image.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar has to be removed before setContentView, because requesting a window
		// feature after content has been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_contact_);

		header = (TextView) findViewById(R.id.txt_header);
		
		// The optional header image is read from external storage, under a folder named by
		// GlobalValue.AppId; when the file is missing, the ImageView keeps the background given by
		// the layout.
		String file = android.os.Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId + "/Images"+"/contactfinal.jpg";
		File f = new File(file);

		img = (ImageView) findViewById(R.id.imageView1);
		header.setText(getResources().getString(R.string.tv_2C));
		if (f.exists()) {
			BitmapDrawable drawable;

			// Passing the app resources lets BitmapDrawable scale the decoded file for the screen
			// density.
			drawable = new BitmapDrawable(getResources(),file);
			img.setBackgroundDrawable(drawable);
		}
		
		db = new DataStore(this);
		db.getAllValues();
		
		Lin_General = (LinearLayout)findViewById(R.id.lin_general);
		Lin_Address1 = (LinearLayout)findViewById(R.id.lin_address1);
		Lin_Address2 = (LinearLayout)findViewById(R.id.lin_address2);
		Lin_Address3 = (LinearLayout)findViewById(R.id.lin_address3);
		Lin_Address4 = (LinearLayout)findViewById(R.id.lin_address4);
		Lin_Address5 = (LinearLayout)findViewById(R.id.lin_address5);
		addressParent = (LinearLayout)findViewById(R.id.address_parent);
		
		btn_General = (Button)findViewById(R.id.btn_general);
		btn_General.setText(getResources().getString(R.string.btn_text6));
		btn_General.setOnClickListener(ButtonGeneral);
		
		btn_greivance = (Button)findViewById(R.id.btn_greivance);
		btn_greivance.setText(getResources().getString(R.string.btn_text9));
		btn_greivance.setOnClickListener(ButtonGravience);
		
		btn_Meeting = (Button)findViewById(R.id.btn_meeting);
		btn_Meeting.setText(getResources().getString(R.string.btn_text10));
		btn_Meeting.setOnClickListener(ButtonMeeting);
		
		gen_name = (TextView)findViewById(R.id.gen_name);
		gen_number = (TextView)findViewById(R.id.gen_number);
		gen_email = (TextView)findViewById(R.id.gen_email);
		gen_email_name = (TextView)findViewById(R.id.gen_email_title);
		
		address1 = (TextView)findViewById(R.id.address_1);
		mobile1 = (TextView)findViewById(R.id.mobile_1);
		email1 = (TextView)findViewById(R.id.email_1);
		emailname1 = (TextView)findViewById(R.id.email_id1);
		
		address2 = (TextView)findViewById(R.id.address_2);
		mobile2 = (TextView)findViewById(R.id.mobile_2);
		email2 = (TextView)findViewById(R.id.email_2);
		emailname2 = (TextView)findViewById(R.id.email_id2);
		
		address3 = (TextView)findViewById(R.id.address_3);
		mobile3 = (TextView)findViewById(R.id.mobile_3);
		email3 = (TextView)findViewById(R.id.email_3);
		emailname3 = (TextView)findViewById(R.id.email_id3);
		
		address4 = (TextView)findViewById(R.id.address_4);
		mobile4 = (TextView)findViewById(R.id.mobile_4);
		email4 = (TextView)findViewById(R.id.email_4);
		emailname4 = (TextView)findViewById(R.id.email_id4);
		
		address5 = (TextView)findViewById(R.id.address_5);
		mobile5 = (TextView)findViewById(R.id.mobile_5);
		email5 = (TextView)findViewById(R.id.email_5);
		emailname5 = (TextView)findViewById(R.id.email_id5);
		
		// The General tab is the starting state: its panel is shown and indices 0–3 (name, number,
		// email, email title) fill it, the same way ButtonGeneral does later.
		Lin_General.setVisibility(View.VISIBLE);
		List values = db.getAllValues();
		values.listIterator();
		name = (String) values.get(0);
		contactno = (String) values.get(1);
		email = (String) values.get(2);
		emailname = (String) values.get(3);
		gen_name.setText(name);	
		gen_number.setText(contactno);
		gen_email.setText(email);
		gen_email_name.setText(emailname);
		
		// Selected-tab styling: the active button gets baricon_left and the highlight text colour,
		// and the other two get baricon_right and white text; each tab handler repeats this with
		// its own button as the active one.
		btn_General.setBackgroundResource(R.drawable.baricon_left);
		btn_greivance.setBackgroundResource(R.drawable.baricon_right);
		btn_Meeting.setBackgroundResource(R.drawable.baricon_right);
		btn_General.setTextColor(Color.parseColor("#08088A"));
		btn_greivance.setTextColor(Color.parseColor("#FFFFFF"));
		btn_Meeting.setTextColor(Color.parseColor("#FFFFFF"));
		
		// The mobile listeners read mob1–mob5 at click time, so they dial whatever the latest
		// Meeting tab load stored.
		gen_number.setOnClickListener(GeneralNumberPressed);
		mobile1.setOnClickListener(MobilePressedOne);
		mobile2.setOnClickListener(MobilePressedTwo);
		mobile3.setOnClickListener(MobilePressedThree);
		mobile4.setOnClickListener(MobilePressedFour);
		mobile5.setOnClickListener(MobilePressedFive);
	}
	/**
	 * Dials contactno, which is the general or the grievance number depending on which of those
	 * tabs was loaded last.
	 */
	View.OnClickListener GeneralNumberPressed = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkContact(contactno);
			
		}
	};
	
	/**
	 * Each of these five listeners dials the mobile number of the address block with the same
	 * suffix.
	 */
	View.OnClickListener MobilePressedOne = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		  
			LinkContact(mob1);
		}
	};
	
	View.OnClickListener MobilePressedTwo = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkContact(mob2);
			
		}
	};
	
	View.OnClickListener MobilePressedThree = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkContact(mob3);
			
		}
	};
	View.OnClickListener MobilePressedFour = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkContact(mob4);
			
		}
	};
	
	View.OnClickListener MobilePressedFive = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			LinkContact(mob5);
			
		}
	};
	
	
	/**
	 * Switches back to the general panel: hides addressParent and the first four address blocks,
	 * shows Lin_General and reloads indices 0–3 into its four views.
	 */
	View.OnClickListener ButtonGeneral = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Lin_Address1.setVisibility(View.GONE);
			Lin_Address2.setVisibility(View.GONE);
			Lin_Address3.setVisibility(View.GONE);
			Lin_Address4.setVisibility(View.GONE);
			addressParent.setVisibility(View.GONE);
			
			Lin_General.setVisibility(View.VISIBLE);
			
			btn_General.setBackgroundResource(R.drawable.baricon_left);
			btn_greivance.setBackgroundResource(R.drawable.baricon_right);
			btn_Meeting.setBackgroundResource(R.drawable.baricon_right);
			btn_General.setTextColor(Color.parseColor("#08088A"));
			btn_greivance.setTextColor(Color.parseColor("#FFFFFF"));
			btn_Meeting.setTextColor(Color.parseColor("#FFFFFF"));
			// The list is fetched again on every press rather than kept from onCreate.
			List valueList = db.getAllValues();
			valueList.listIterator();
			name = (String) valueList.get(0);
			contactno = (String) valueList.get(1);
			email = (String) valueList.get(2);
			emailname = (String) valueList.get(3);
			gen_name.setText(name);	
			gen_number.setText(contactno);
			gen_email.setText(email);
			gen_email_name.setText(emailname);
		}
	};
	
	/**
	 * Uses the same panel and views as ButtonGeneral but fills them from indices 4–7, in the same
	 * name, number, email, email title order; contactno therefore becomes the grievance number for
	 * GeneralNumberPressed.
	 */
	View.OnClickListener ButtonGravience = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			Lin_Address1.setVisibility(View.GONE);
			Lin_Address2.setVisibility(View.GONE);
			Lin_Address3.setVisibility(View.GONE);
			Lin_Address4.setVisibility(View.GONE);
			addressParent.setVisibility(View.GONE);
			
			Lin_General.setVisibility(View.VISIBLE);
			btn_greivance.setBackgroundResource(R.drawable.baricon_left);
			btn_General.setBackgroundResource(R.drawable.baricon_right);
			btn_Meeting.setBackgroundResource(R.drawable.baricon_right);
			btn_greivance.setTextColor(Color.parseColor("#08088A"));
			btn_General.setTextColor(Color.parseColor("#FFFFFF"));
			btn_Meeting.setTextColor(Color.parseColor("#FFFFFF"));
			
			List valueList = db.getAllValues();
			valueList.listIterator();
			name = (String) valueList.get(4);
			contactno = (String) valueList.get(5);
			email = (String) valueList.get(6);
			emailname = (String) valueList.get(7);
			
			gen_name.setText(name);	
			gen_number.setText(contactno);
			gen_email.setText(email);
			gen_email_name.setText(emailname);
			
		}
	};
	
	
	
	/**
	 * Works the other way round from the two general tabs: shows addressParent, hides Lin_General
	 * and fills the five address blocks.
	 */
	View.OnClickListener ButtonMeeting = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			btn_Meeting.setBackgroundResource(R.drawable.baricon_left);
			btn_General.setBackgroundResource(R.drawable.baricon_right);
			btn_greivance.setBackgroundResource(R.drawable.baricon_right);
			btn_Meeting.setTextColor(Color.parseColor("#08088A"));
			btn_General.setTextColor(Color.parseColor("#FFFFFF"));
			btn_greivance.setTextColor(Color.parseColor("#FFFFFF"));
		
			addressParent.setVisibility(View.VISIBLE);
			Lin_General.setVisibility(View.GONE);
			
			try
			{
				// Indices 8–27 hold five groups of four strings: address, mobile, email, email
				// name. Group k starts at 8 + 4(k − 1); for example, group 3 reads indices 16, 17,
				// 18 and 19 into add3, mob3, id3 and name3.
				List valueList = db.getAllValues();
				valueList.listIterator();
				
				//Addressing values1..
				
				add1 = (String) valueList.get(8);
				mob1 = (String) valueList.get(9);
				id1 = (String) valueList.get(10);
				name1 = (String) valueList.get(11);
				
				// Adddressing values2//
				add2 = (String) valueList.get(12);
				mob2 = (String) valueList.get(13);
				id2 = (String) valueList.get(14);
				name2 = (String) valueList.get(15);
				
				//Adressing values3//
				add3 = (String) valueList.get(16);
				mob3 = (String) valueList.get(17);
				id3 = (String) valueList.get(18);
				name3 = (String) valueList.get(19);
				
				//Addressing values4//
				add4 = (String) valueList.get(20);
				mob4 = (String) valueList.get(21);
				id4 = (String) valueList.get(22);
				name4 = (String) valueList.get(23);

				// Addressing Values5//
				add5 = (String) valueList.get(24);
				mob5 = (String) valueList.get(25);
				id5 = (String) valueList.get(26);
				name5 = (String) valueList.get(27);
				
				// A placeholder "Address" or an empty value hides that address block
				if(("Address".equalsIgnoreCase(add1)) || ("".equalsIgnoreCase(add1)))
				{
					Lin_Address1.setVisibility(View.GONE);
				}
				else
				{
				// Any other address, null included because equalsIgnoreCase(null) returns false,
				// shows the block and copies all four strings of its group into it.
				Lin_Address1.setVisibility(View.VISIBLE);
				address1.setText(add1);
				mobile1.setText(mob1);
				email1.setText(id1);
				emailname1.setText(name1);
				}
				
				// Blocks 2 to 5 repeat the same test on their own address, each on its own, so a
				// hidden block does not stop later ones from showing.
				if(("Address".equalsIgnoreCase(add2)) || ("".equalsIgnoreCase(add2)))
				{
					Lin_Address2.setVisibility(View.GONE);
				}
				else
				{
				Lin_Address2.setVisibility(View.VISIBLE);
				address2.setText(add2);
				mobile2.setText(mob2);
				email2.setText(id2);
				emailname2.setText(name2);
				}
				
				if(("Address".equalsIgnoreCase(add3)) || ("".equalsIgnoreCase(add3)))
				{
					Lin_Address3.setVisibility(View.GONE);
				}
				else
				{
				Lin_Address3.setVisibility(View.VISIBLE);
				address3.setText(add3);
				mobile3.setText(mob3);
				email3.setText(id3);
				emailname3.setText(name3);
				}
				
				if(("Address".equalsIgnoreCase(add4)) || ("".equalsIgnoreCase(add4)))
				{
					Lin_Address4.setVisibility(View.GONE);
				}
				else
				{
				Lin_Address4.setVisibility(View.VISIBLE);
				address4.setText(add4);
				mobile4.setText(mob4);
				email4.setText(id4);
				emailname4.setText(name4);
				}
				
				if(("Address".equalsIgnoreCase(add5)) || ("".equalsIgnoreCase(add5)))
				{
					Lin_Address5.setVisibility(View.GONE);
				}
				else
				{
				Lin_Address5.setVisibility(View.VISIBLE);
				address5.setText(add5);
				mobile5.setText(mob5);
				email5.setText(id5);
				emailname5.setText(name5);
				}
			}
			catch (ArrayIndexOutOfBoundsException e) {
				
				// An ArrayIndexOutOfBoundsException during the reads or updates is only logged;
				// blocks already updated keep their new state and the rest keep whatever they
				// showed before.
				e.printStackTrace();
			}
			
			
		}
	};
}
