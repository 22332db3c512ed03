/*
 * Shows a list of names with profile pictures in a dialog, loaded in the background. init starts
 * ShowValueInList with the post id, and its background step fetches a JSON array through
 * JSONParsing and turns each object's Name and ProfilePic into a GetterSetterLikeList. The UI
 * steps show a progress dialog first and afterwards bind the collected list to the ListView.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.CustomAdapterForLikeList;
import com.elnovik.corporate.admin.ADAPTER.GetterSetterLikeList;
import com.elnovik.corporate.admin.MAIN.JSONParsing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListOfLike extends Dialog {
	  
	List listValue;
	ListView  UserInterestList;
	String UserName,Name;
	CustomAdapterForLikeList adapter = null;
	Context ctx;
	Activity activity;
	ProgressDialog pDialog;

	public ListOfLike(Context context,String PostId,Activity act ) {
		super(context);
		
		setContentView(R.layout.plz_listlist);
	    ctx=context;
	    activity = act;
	    UserInterestList=(ListView)findViewById(R.id.list_interest);
	}
	/**
	 * Nothing loads until this is called; the constructor only sets the layout and finds the list
	 * view.
	 */
	public void init(Context con,String PostId)
	{
		new ShowValueInList().execute(PostId);
	}
	class ShowValueInList extends AsyncTask<String, Void, String>
	{

		@Override
		protected String doInBackground(String... sUrl)
		{
			try
			{
				listValue =  new ArrayList();
				JSONParsing jParser=new JSONParsing();
				String ServerUrl= jParser.getJSONStringFromUrl(sUrl[0]);
				JSONArray jsonarraydata = new JSONArray(ServerUrl);
				JSONObject jsonobj = new JSONObject();

				for (int i = 0; i < jsonarraydata.length(); i++)
				{

					JSONObject jsnobj = jsonarraydata.getJSONObject(i);
					UserName = jsnobj.getString("Name");
					String ProfileImage=jsnobj.getString("ProfilePic");
					GetterSetterLikeList getterValue =new GetterSetterLikeList(UserName,ProfileImage);
					listValue.add(getterValue);
					
				}
			}
			catch(Exception e)
			{
				// Any failure, such as malformed JSON or a missing key, stops the loop; items
				// parsed before it stay in listValue, and the returned message makes onPostExecute
				// show the toast.
				e.printStackTrace();
				return e.toString();
			}
			// Null on success. onPostExecute reads listValue for the entries.
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			pDialog.dismiss();
			if (pDialog.isShowing())
				pDialog.cancel();
		    // The layout is set again and the ListView looked up anew before the adapter, built
		    // from listValue and the activity, is attached.
		    setContentView(R.layout.plz_listlist);
		    UserInterestList=(ListView)findViewById(R.id.list_interest);
		    adapter = new CustomAdapterForLikeList(activity, listValue);
			UserInterestList.setAdapter(adapter);
			if (result != null)
				Toast.makeText(ctx, "Could not load the full list.", Toast.LENGTH_SHORT).show();
				

		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// pDialog is created here and is the dialog that onPostExecute dismisses.
			pDialog = new ProgressDialog(ctx);	
			pDialog.setTitle("Please Wait..");
			pDialog.show();
		}
	 
	}
	
 
}
