/*
 * Fetches the user list off the main thread and then shows it in the owning dialog. onPreExecute
 * opens a progress dialog. doInBackground downloads a JSON array and fills the dialog's listValue
 * with name and picture records. onPostExecute closes the progress, shows the dialog and attaches
 * a new adapter over listValue. A non-null result marks a failure and adds a toast.
 */
package com.elnovik.corporate.publicinfo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class UserList_GetDataServer$ShowValueInList extends AsyncTask<String, String, String>
{
	final UserList_GetDataServer outer;

	UserList_GetDataServer$ShowValueInList(UserList_GetDataServer server)
	{
		this.outer = server;
	}

	protected void onPreExecute() 
	{
		super.onPreExecute();
		outer.pDialog= new ProgressDialog(outer.ctx);
        outer.pDialog.setTitle("Please Wait..");
        outer.pDialog.show();

	}

	protected String doInBackground(String... Url)
	{
		
		try
		{
			Log.i("url", "url=>" + Url);
			// A new list is made on every run, and records added before a parse error stay in it.
			outer.listValue = new ArrayList();
			
			String Url_1 = Url[0];
			
			JSONParsing jParser = new JSONParsing();							
			String json = jParser.getJSONStringFromUrl(Url_1);
			// The response must be a top-level JSON array, and each element needs string fields
			// "Name" and "ProfilePic"; otherwise a JSONException lands in the catch below.
			JSONArray jArray = new JSONArray(json);				 
			JSONObject parent = new JSONObject();
		
			for (int i = 0; i < jArray.length(); i++) 
			{
				parent = jArray.getJSONObject(i); 
				
				outer.UserName = parent.getString("Name");
				Log.i("UserName", "UserName" + outer.UserName);
				
				String ProfilePic = parent.getString("ProfilePic");
				Log.i("Profile", "Profile" + ProfilePic);
				
				UserList_GetDataServer$UserList_GetterSetter newsItem = new UserList_GetDataServer$UserList_GetterSetter(outer, outer.UserName, ProfilePic);
				outer.listValue.add(newsItem);
				

			}			

		} catch (Exception e)
		{		
			e.printStackTrace();
			// "error" signals failure to onPostExecute, and null signals success.
			return "error";
		}
		return null;
	}
	
	
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);	
		
		outer.pDialog.dismiss();
		if(outer.pDialog.isShowing())
		{
		outer.pDialog.cancel();
		}	
		
		// Setting the content view again replaces the layout, so the ListView has to be looked up
		// again below.
		outer.setContentView(R.layout.userlist_dailogue);
		outer.show();
		// On failure the dialog still opens, with any records parsed before the error.
		if (result != null)
		{
			Toast.makeText(outer.ctx, "Unable to load user list", Toast.LENGTH_LONG).show();
		}
			
		outer.UserInterestList = (ListView) outer.findViewById(R.id.UserList);
			 outer.adapter =  new UserList_GetDataServer$Invitation_UserList_CustomAdapter(outer, outer.activity, outer.listValue);
			  Log.i("listValue","siddccdsc"+ outer.listValue.size());
		    outer.UserInterestList.setAdapter(outer.adapter);
		    Log.i("listValue1","siddccdsc"+outer.adapter.toString());
	}

}
