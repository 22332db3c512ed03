/*
 * Dialog without a title bar that lists users fetched from a server. init starts the background
 * fetch. The dialog only appears once that fetch finishes and fills listValue, pDialog and
 * adapter, which the task reads and writes directly.
 */
package com.elnovik.corporate.publicinfo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

public class UserList_GetDataServer extends Dialog{
	Context ctx;
	
	String Name, UserName;
	ListView UserInterestList;
	List listValue;
	Activity activity;
	UserList_GetDataServer$Invitation_UserList_CustomAdapter adapter = null;
	ProgressDialog pDialog ;
	
	public UserList_GetDataServer(Context context, String ProfileName,Activity Activity) {
		
		super(context);
		
		// Window features must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.userlist_dailogue);
		
		this.ctx = context;
		
		this.activity=Activity;
		
		UserInterestList = (ListView) findViewById(R.id.UserList);
		
	}

	
	/**
	 * Only starts the task; the dialog is shown later by its onPostExecute.
	 */
	public void init(Context ctx,String url) 
	{
		
		new UserList_GetDataServer$ShowValueInList(this).execute(url);

	}
	
}
