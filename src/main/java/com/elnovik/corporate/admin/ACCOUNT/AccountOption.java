/*
 * Shows an account menu of up to three panels (all user data, uses and transactional), styled with
 * a bundled font, and opens AccountDetail for the panel that is tapped. onCreate binds the views
 * and attaches one click listener per panel. It then creates the connection checker and
 * UserDatabase, and only after that calls otherAdminInnerElement, which reads the database to
 * decide which panels to reveal. Each listener checks connectivity first, then either starts
 * AccountDetail with a panel-specific "url" extra or shows a short toast with the internet error
 * text.
 */
package com.elnovik.corporate.admin.ACCOUNT;

import GlobalValue.DynamicMenuItenList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.MAIN.AccountDetail;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.change.UserDatabase;

import java.util.ArrayList;

public class AccountOption extends Activity implements DynamicMenuItenList{
	TextView allUserData,uses_txt,transactional_txt;
	private RelativeLayout innerAllUserData,innerUses,innerTransaction;
	ConnectionCheck connection;
	UserDatabase database;
	/**
	 * Key passed to the UserDatabase lookups; it selects which first-layer panels belong to this
	 * screen.
	 */
	private String pageID = "13";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.account_option);
		
		allUserData = (TextView)this.findViewById(R.id.files);
		uses_txt = (TextView)this.findViewById(R.id.favo);
		transactional_txt = (TextView)this.findViewById(R.id.bookmarkStatus);
		
		
		// The font is loaded from assets once and shared by the three labels; if the asset file is
		// missing, createFromAsset throws and onCreate ends there.
		Typeface font = Typeface.createFromAsset(this.getAssets(),"fonts/Vani.ttf");
		allUserData.setTypeface(font);
		uses_txt.setTypeface(font);
		transactional_txt.setTypeface(font);
		
		
		innerAllUserData = (RelativeLayout) findViewById(R.id.d4);
		innerUses = (RelativeLayout) findViewById(R.id.d5);
		innerTransaction = (RelativeLayout) findViewById(R.id.d6);
		
		innerAllUserData.setOnClickListener(innerAllUserDataListiner);
		innerUses.setOnClickListener(innerUsesListiner);
		innerTransaction.setOnClickListener(innerTransactionListiner);
		
		// These are created after the listeners are attached, which works because clicks are
		// delivered only after onCreate returns.
		connection = new ConnectionCheck(AccountOption.this);
		database = new UserDatabase(this);
		// Must run after database and the three panel fields are set, since it uses both.
		otherAdminInnerElement();
	}
	View.OnClickListener innerAllUserDataListiner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Connectivity is checked on each tap, not once at start, so going offline after the
			// screen opens is caught.
			boolean isOnline = connection.checkConnection();
			if(isOnline){
				Intent downloadFile = new Intent(AccountOption.this,AccountDetail.class);
				// The three listeners differ only in the URL constant sent as the "url" extra.
				downloadFile.putExtra("url", allUserData_URL);
				startActivity(downloadFile);
			}else{
				showMessage(getResources().getString(R.string.intenet_error_message));
			}
		}
	};
	
	View.OnClickListener innerUsesListiner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			boolean isOnline = connection.checkConnection();
			if(isOnline){
				Intent downloadFile = new Intent(AccountOption.this,AccountDetail.class);
				downloadFile.putExtra("url", uses_URL);
				startActivity(downloadFile);
			}else{
				showMessage(getResources().getString(R.string.intenet_error_message));
			}
		}
	};
	
	
	View.OnClickListener innerTransactionListiner = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			boolean isOnline = connection.checkConnection();
			if(isOnline){
				Intent addTopic = new Intent(AccountOption.this,AccountDetail.class);
				addTopic.putExtra("url", transaction_URL);
				startActivity(addTopic);
			}else{
				showMessage(getResources().getString(R.string.intenet_error_message));
			}
		}
	};
	
	// Shows only the panels that are enabled for this page
	private void otherAdminInnerElement(){
		// Each returned ID is cast to String and resolved to a panel name. Matching is
		// case-insensitive, and names other than the three are ignored. An empty list leaves every
		// panel as the layout set it, and the loop only ever makes panels visible, never hides
		// one.
		ArrayList innerData = database.getFirstPanelLayerID(pageID);
		for (int j = 0; j < innerData.size(); j++) {
			String cnamevalue = database.getPageNameFirstLayer((String) innerData.get(j));
			if (cnamevalue.equalsIgnoreCase("All UserData")) {
				innerAllUserData.setVisibility(View.VISIBLE);
			} else if (cnamevalue.equalsIgnoreCase("Uses")) {
				innerUses.setVisibility(View.VISIBLE);
			}else if(cnamevalue.equalsIgnoreCase("Transactional")){
				innerTransaction.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Shared by the three anonymous listeners so the offline message is shown the same way from
	 * each.
	 */
	final void showMessage(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
