/*
 * Shows a list of title-and-link entries loaded from a web service and lets the user add a new
 * entry through a dialog. Each request is built into the shared url field, with type set to 1 for
 * a plain load or 2 for an add. An AmarAsyncTask then runs downloaddata off the UI thread, and
 * downloaddata parses the JSON array into the shared list. onPostExecute reads the returned text
 * to choose a status toast and whether to rebuild the ListView adapter from that list. url and
 * type must be set before execute is called, because the task reads them only when it runs.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.DynamicAdapter;
import com.elnovik.corporate.admin.ADAPTER.DynamicSetterGetter;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.UrlValidator;
import com.elnovik.corporate.admin.OTHER.Validator;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.cyrazo.network.CheckNetworkState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("NewApi") 
public class AddEditCitizenZone  extends Activity 
{
	Context context;
	Button btn_previous;
	private Button btn_add_new;
	LatLongAndLscCellId longAndLscCellId;
	ListView listView1;
	DynamicAdapter adapter=null;
	CustomDialogClass progressDialog1;
	String url="";
	/**
	 * type selects how downloaddata fills the list: 1 appends and 2 replaces; downloaddata resets
	 * it to 1 once the response parses.
	 */
	int type=0,count=1;
	LinearLayout banner;	
	TextView header;	
	AmarAsyncTask amarAsyncTask;
	ArrayList arrList=new ArrayList();
	ArrayList arrTitle=new ArrayList();
	Dialog showNewDialogObject;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_candidate_notice_main);
		context=this;
		
		btn_previous=(Button) findViewById(R.id.btn_previous);
		btn_add_new=(Button) findViewById(R.id.btn_add_new);

		btn_previous.setOnClickListener(previousButtonClickListener);
		btn_add_new.setOnClickListener(addNewButtonClickListener);

		// The location values supply the protocol query data prefixed to every request URL built
		// below, so this must run before any url is assembled.
		longAndLscCellId= LocationAndTrackerService.getCurrentLocationValues();
		
		btn_previous.setText(this.getResources().getString(R.string.back_button));
		btn_add_new.setText(this.getResources().getString(R.string.add_new));

		header=(TextView) findViewById(R.id.header);
		header.setText(this.getResources().getString(R.string.citizen_zone_header));

		listView1 = (ListView) findViewById(R.id.listView1);
		banner=(LinearLayout) findViewById(R.id.banner);
		banner.setVisibility(View.GONE);

		type=1;		
		// Mode=1 asks for the existing entries; list starts empty, so this first load leaves it
		// holding exactly the entries returned.
		url="http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=29&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=1";
		amarAsyncTask = new AmarAsyncTask();
		amarAsyncTask.execute("");
	}
	
	View.OnClickListener previousButtonClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View arg0) 
		{
			// Clearing first matters because a type 1 load appends to list; without it the
			// reloaded entries would follow the old ones. The request reuses whatever url was
			// built last.
			list.clear();
			listView1.setAdapter(null);
			amarAsyncTask = new AmarAsyncTask();
			amarAsyncTask.execute("");
		}
	};
	
	View.OnClickListener addNewButtonClickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View arg0) 
		{
			showAddNewDialog();			
		}
	};
	
	/**
	 * Builds a fresh dialog on each call and keeps it in showNewDialogObject so the save handler
	 * can reach its error view and dismiss it.
	 */
	final void showAddNewDialog()
	{
		showNewDialogObject = new Dialog(context);
		showNewDialogObject.requestWindowFeature(Window.FEATURE_NO_TITLE);
		showNewDialogObject.setContentView(R.layout.custom_add_edit_dialog );

		final EditText et_title=(EditText) showNewDialogObject.findViewById(R.id.et_title);
		final EditText et_url=(EditText) showNewDialogObject.findViewById(R.id.et_detail);

		Button btn_save=(Button) showNewDialogObject.findViewById(R.id.btn_save);
		btn_save.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Validator validator = new UrlValidator();
				String temptitle=et_title.getEditableText().toString().trim();
				String temp_url=et_url.getEditableText().toString().trim();
				TextView tv_error=(TextView) showNewDialogObject.findViewById(R.id.tv_error);
				// Both fields are trimmed first, so input of only spaces counts as empty; only a
				// toast is shown and the dialog stays open.
				if(temp_url.equals("") || temptitle.equals(""))
				{
					Toast.makeText(AddEditCitizenZone.this, getResources().getString(R.string.alert_all), Toast.LENGTH_LONG).show();
				}
				else
				{
					if(CheckNetworkState.isNetworkAvailable(context))
					{
						// When the validator rejects the URL, the error text is shown inside the
						// dialog and nothing is sent.
						if(validator.validate(temp_url))
						{
							Log.e("link url in if block", ""+temp_url);
							
			        		type=2;
			        		try
							{
								// Title and URL are percent-encoded as UTF-8 so spaces and
								// ampersands cannot split the query; for example, a title of "A &
								// B" is sent as A+%26+B.
								url="http://service.example/Service.aspx?"+ longAndLscCellId.getProtocolUrlData()+"&Requestfor=29&AppID="+GlobalValue.AppId+"&UPID="+GlobalValue.User_Id+"&Mode=2&Text="+URLEncoder.encode(temptitle,"UTF-8")+"&Url="+URLEncoder.encode(temp_url,"UTF-8");
				        		amarAsyncTask = new AmarAsyncTask();
				    			amarAsyncTask.execute("");
				    			
				    			// The dialog closes as soon as the task starts, before the server
				    			// answers; success or failure is then reported by toast from
				    			// onPostExecute.
				    			showNewDialogObject.dismiss();
							} 
							catch (UnsupportedEncodingException e)
							{
								e.printStackTrace();
							}
						}
						else
						{
							tv_error.setText(getString(R.string.alert_url));
							tv_error.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						Toast.makeText(context, getString(R.string.error_nonetwork), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		showNewDialogObject.show();
	}
	
	 class AmarAsyncTask extends AsyncTask<String, Void, String>
		{
			/**
			 * Holds downloaddata's return value for onPostExecute; the value doInBackground
			 * returns is always the empty string and goes unused.
			 */
			String result="";
	        @Override
	        protected void onPreExecute() 
	        {
	            super.onPreExecute();
	            progressDialog1=new CustomDialogClass(context);
				progressDialog1.show(1);
	        }
	 
	        @Override
	        protected String doInBackground(String... params) 
	        {
	        	result= downloaddata();
	        	return "";
	        }
	 
	        @Override
	        protected void onPostExecute(String string)
			{
	        	super.onPostExecute(string);
	        	btn_previous.setBackgroundResource(R.drawable.applanguagestyle);
    			btn_previous.setTextColor(Color.parseColor("#08088A"));

    			// downloaddata returns an empty string when fetching or parsing throws, so this
    			// path shows the failure toast and leaves the list view as it was.
    			if("".equals(result))
    			{
    				progressDialog1.show(0);
    				showMessage(getResources().getString(R.string.fail));
    				return;
    			}
    			// an empty server list leaves no text
    			if(result==null)
    			{
    				result="";
    			}
    			if(!result.equals("") || result!=null)
	        	{
	        		progressDialog1.show(0);
	        		// These comparisons test the Text of the last array entry, so a response whose
	        		// final entry carries one of these words is read as a status. Any other text
	        		// is treated as data and the list is shown.
	        		if(result.equals("No Record"))
	        		{
	        			showMessage(getResources().getString(R.string.no_record_foundTrue));
	        		}
	        		else if(result.equals("Success"))
	        		{
	        			showMessage(getResources().getString(R.string.success));
	        			showList();
	        		}
	        		else if(result.equals("Fail"))
	        		{
	        			showMessage(getResources().getString(R.string.fail));
	        		}
	        		else 
	        		{
	        			showList();
					}
	        	}
			}
		}
	 
	 	final void showMessage(String msg)
		{
			Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		}

		// Returns the "Text" of the last entry, null for an empty list and "" on failure.
		public String downloaddata() 
	    {
			String text;
			try
			{
				JSONParsing p=new JSONParsing();
				String responseFromServer=p.getJSONStringFromUrl(url);
				// A response that is not a JSON array throws here and ends in the catch, which
				// returns "".
				JSONArray jarray=new JSONArray(responseFromServer);
				text=null;
				JSONObject jobject=new JSONObject();
				// Example: for a response of three entries, type 1 adds three items after any
				// already held, while type 2 leaves exactly three; in both cases text ends as the
				// third entry's Text.
				if(type==1)
				{
					for(int i=0;i<jarray.length();i++)
					{
						jobject=jarray.getJSONObject(i);
						text = jobject.getString("Text");
						String url = jobject.getString("Url");
						String id = jobject.getString("Id");
						list.add(new DynamicSetterGetter(text,url,id));
					}
				}
				else if(type==2)
				{
					// A new list object is assigned here, so the ListView only shows it once
					// showList builds a new adapter around it.
					list=new ArrayList<DynamicSetterGetter>();
					for(int i=0;i<jarray.length();i++)
					{
						jobject=jarray.getJSONObject(i);
						text = jobject.getString("Text");
						String url = jobject.getString("Url");
						String id = jobject.getString("Id");
						list.add(new DynamicSetterGetter(text,url,id));
					}
				}
				// Later runs default to a plain load unless a caller sets type again.
				type=1;
			}
			catch(Exception jex)
			{
				jex.printStackTrace();
				text="";
			}
			return text;
		}
		/**
		 * Shared between the background download, which fills it, and showList on the UI thread,
		 * which hands it to the adapter.
		 */
		List<DynamicSetterGetter> list=new ArrayList<DynamicSetterGetter>();
		
		public void showList()
		{
			// A new adapter is built on every call instead of reusing the old one, so the view
			// picks up list even after downloaddata has replaced that object.
			adapter=new DynamicAdapter(this, list);
			listView1.setAdapter(adapter);
		}

}
