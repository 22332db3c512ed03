/*
 * A title-less dialog that shows a list of users fetched from a URL. The constructor sets the
 * layout and stores the context and activity. init starts ShowValueInList, which fills listValue,
 * shows this dialog and attaches the adapter. The fields are package-visible so the background
 * task and the adapter can read and write them directly.
 */
package com.elnovik.corporate.admin.POST_TO_ALL;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import java.util.List;

public class UserList_GetDataServer extends Dialog{

	ListView UserInterestList;
	String Name;
	String UserName;
	List listValue;
	Activity activity;

	ProgressDialog pDialog;

	Context ctx;

	public UserList_GetDataServer(Context context,String String, Activity act) {
		super(context);
		// Must be called before setContentView, or Android throws an exception.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.user_list_get_data_server);

		this.ctx = context;
		this.activity=act;
		// Found again in onPostExecute after the layout is set a second time.
		UserInterestList=(ListView)findViewById(R.id.list_people_interest);

	}


	UserList_GetDataServer$Invitation_UserList_CustomAdapter adapter = null;


	/**
	 * Only starts the background fetch; the dialog itself is shown in onPostExecute once the data
	 * is in.
	 */
	public void init(Context ctx, String URL){
		UserList_GetDataServer$ShowValueInList val= new UserList_GetDataServer$ShowValueInList(this);
		val.execute(URL);
	}
}
