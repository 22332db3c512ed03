/*
 * A list adapter that shows title and link rows and lets each row be edited or deleted through a
 * dialog. Tapping a row's Edit button stores that row's value in ID and opens showDialoge. Save or
 * delete builds a request into url, sets Flag, and starts AmarAsyncTask. The task calls
 * downloaddata off the UI thread, which parses the reply into pendingList, then swaps it into list
 * on the UI thread. The shared fields ID, url, Flag, dialog and pendingList must be set in that
 * order before the task runs, because the task reads them rather than taking arguments.
 */
package com.elnovik.corporate.admin.ADAPTER;

import GlobalValue.GlobalValue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicAdapter extends BaseAdapter {
	Context context;
	List list;
	LayoutInflater inflater;
	/**
	 * TITLE, LINK and ID hold the values of the dialog currently open; ID is set by the Edit click
	 * and read when a save or delete URL is built.
	 */
	String TITLE,LINK,ID;
	/**
	 * Request address for the next AmarAsyncTask run; downloaddata reads this field, so it must be
	 * assigned before execute.
	 */
	String url="";
	/**
	 * Only the most recently opened edit dialog is kept; onPostExecute dismisses whatever this
	 * field points to when the task finishes.
	 */
	Dialog dialog;
	Button Delete;
	int Position;
	/**
	 * 0 marks a save and 1 a delete; onPostExecute reads it to pick the success message.
	 */
	int Flag;
	/**
	 * Filled on the background thread by downloaddata and copied into list only on the UI thread,
	 * so the adapter's list never changes off the UI thread.
	 */
	List pendingList;
	 public DynamicAdapter(Context context, List list) {
	        this.context = context;
	        this.list = list;
	    }
	 
	 /**
	  * Reuses the row layout as the dialog content and prefills it with the given title and link;
	  * each call replaces the dialog field.
	  */
	 void showDialoge(String title,String link){ 
			dialog = new Dialog(context);
			dialog.setContentView(R.layout.activity_feed_show_new_one);
	    	dialog.setTitle(" Edit " );
			LinearLayout linear1 = (LinearLayout) dialog
					.findViewById(R.id.linear1);	
			LinearLayout linear2 = (LinearLayout) dialog
					.findViewById(R.id.linear2);
			
			// The same layout serves rows and this dialog; inside the dialog only linear2's
			// editable fields are shown.
			linear1.setVisibility(View.GONE);
			linear2.setVisibility(View.VISIBLE);
			 final TextView titleView=(TextView)dialog.findViewById(R.id.edit_titletxt);
			 final TextView linkView = (TextView) dialog.findViewById(R.id.edit_linktxt);
			titleView.setText(title);
			linkView.setText(link);
			Button save=(Button)dialog.findViewById(R.id.Save_ivrtelecasting);
			Button cancel=(Button)dialog.findViewById(R.id.Apply_ivrtelecasting);
			Button delete=(Button)dialog.findViewById(R.id.Delete_ivrtelecasting);
			
			
			
			// Cancel only closes the dialog; no request is sent and the list is left as it was.
			cancel.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			save.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					try {
					// Flag is set before the task starts so onPostExecute later reports a save.
					Flag=0;
					
					LatLongAndLscCellId latLongAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
					TITLE=titleView.getText().toString().trim();
					LINK=linkView.getText().toString().trim();
					// Mode=3 sends the edited text and link URL-encoded, so a title "A B" travels
					// as "A+B"; ID is appended as stored.
					url="http://portal.example/Service.aspx?"
							+ latLongAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=29&AppID="+GlobalValue.AppId+"&UPID="
							+ GlobalValue.User_Id + "&Mode=3&Text=" +  URLEncoder.encode(TITLE, "UTF-8")+"&Url="
							+URLEncoder.encode(LINK, "utf-8")+"&ID=" + ID;
					// The task reads url and Flag from this adapter, so both are already assigned
					// at this point.
					new AmarAsyncTask(DynamicAdapter.this).execute("");
					
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					}
			});
			delete.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					 // Flag becomes 1 even when offline; in that case only the network toast
					 // appears and no task runs.
					 Flag=1;
				LatLongAndLscCellId latLongAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
				if(ConnectionCheck.isNetworkAvailable(context))
				{
					// Mode=4 deletes the entry with the given ID
					url="http://portal.example/Service.aspx?"
							+ latLongAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=29&AppID="+GlobalValue.AppId+"&UPID="
							+ GlobalValue.User_Id + "&Mode=4&Text=&Url="+
							"&ID=" + ID;
					new AmarAsyncTask(DynamicAdapter.this).execute("");
				}else {
					Toast.makeText(context, context.getResources().getString(R.string.Alert_network), Toast.LENGTH_SHORT).show();
				}
				
				}
			});
			
			
			
			 dialog.show();
	}
	 
	 /**
	  * Runs on the background thread. Expects a JSON array of objects each with Text, Url and Id,
	  * builds a fresh list from them, and returns "Success". Any exception (network, parse or a
	  * missing key) returns "Fail" and leaves pendingList as it was.
	  */
	 public String downloaddata() {
			String str="";
			try {
				JSONParsing jsonParsing = new JSONParsing();
				String json = jsonParsing.getJSONStringFromUrl(url);
				JSONArray jsonArray = new JSONArray(json);
				JSONObject jsonObject = new JSONObject();
				List fetched = new ArrayList();
				// An empty array still gives "Success" with an empty list, which clears the shown
				// rows.
				for(int i=0 ; i < jsonArray.length(); ++i)
				{
					jsonObject = jsonArray.getJSONObject(i);
					String title=jsonObject.getString("Text");
					String url=jsonObject.getString("Url");
					String id=jsonObject.getString("Id");
					fetched.add(new DynamicSetterGetter(title,url,id));
				}
				// Assigned only after every element parsed, so a reply that fails halfway never
				// reaches pendingList.
				pendingList = fetched;
				str="Success";
			}catch (Exception e) {
				e.printStackTrace();
				str="Fail"; 
			}
			return str;
		}
	 
	 @Override
	    public int getCount() {
	        return list.size();
	    }

	    @Override
	    public Object getItem(int i) {
	        return list.get(i);
	    }

	    @Override
	    public long getItemId(int i) {
	        // The position doubles as the id, so ids are not stable across list changes.
	        return i;
	    }
	    

	    @Override
	    public View getView(final int i, View view, ViewGroup parent) {
	    	
	        // The inflater is fetched once; recycled row views are reused and only rebound.
	        if (inflater == null)
	            inflater = (LayoutInflater) context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        if (view == null)
	            view = inflater.inflate(R.layout.activity_feed_show_new_one, null);
	        final TextView titleView=(TextView)view.findViewById(R.id.titletxt);
	        final TextView linkView = (TextView) view.findViewById(R.id.linktxt);
                    Button Edit=(Button)view.findViewById(R.id.Edit_ivrtelecasting);
	         
             // Holds the index of the row most recently bound, not of the row that was clicked.
             Position=i; 
	        // Every element of list must be a DynamicSetterGetter, or this cast throws.
	        final DynamicSetterGetter iNfo = (DynamicSetterGetter) list.get(i);
	        
	        titleView.setText(iNfo.getTitle());
	        linkView.setText(iNfo.getLink());

	        
	        Edit.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The row's value is captured by the final iNfo, so the click uses the entry
					// bound here; the dialog is prefilled from the visible text.
					ID=iNfo.getCount();
					showDialoge(titleView.getText().toString(), linkView.getText().toString());
				}
			});
	        
	       
	        
	        return view; 
	    }
		 /**
		  * Lifecycle: onPreExecute shows a progress dialog, doInBackground stores downloaddata's
		  * outcome in the result field, and onPostExecute applies it on the UI thread.
		  */
		 class AmarAsyncTask extends
		 AsyncTask<String, Void, String> {
			String result="";
			ProgressDialog progressDialog;
			 DynamicAdapter adapter ;
			
			
			
			 AmarAsyncTask(DynamicAdapter adapter) {
				this.adapter = adapter;
			}

		 @Override
		 protected String doInBackground(String... params) {
			 result =adapter.downloaddata();	
		 // The returned string is ignored; onPostExecute reads this.result instead of its
		 // parameter.
		 return "";
		 }

		 @Override
		 protected void onPostExecute(String result) {
		 super.onPostExecute(this.result);
		   progressDialog.dismiss();
		   if(this.result.equals("Success"))
		   { adapter.list.clear();
		   adapter.list.addAll(adapter.pendingList);
		   // Save and delete both refresh and close the edit dialog; only the message differs.
		   if(adapter.Flag==1){
			   adapter.notifyDataSetChanged();
			   Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.Successfully_deleted), Toast.LENGTH_LONG).show();
			   adapter.dialog.dismiss();
		   }
		   else if(adapter.Flag==0){
			   
			   
			   adapter.notifyDataSetChanged();
			   Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.Successfully_saved), Toast.LENGTH_LONG).show();
			   adapter.dialog.dismiss();
		   }
		   }
		    else if (this.result.equals("Fail")) {
				Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.Network_Error), Toast.LENGTH_LONG).show();
				
			}
		 }

		 @Override
		 protected void onPreExecute() {
		 super.onPreExecute();
		 
		  progressDialog = ProgressDialog.show(adapter.context, adapter.context.getResources().getString(R.string.Please_Wait), adapter.context.getResources().getString(R.string.Downloading), true);
		  // Cancelling only hides the progress dialog; the task keeps running and still updates
		  // the list.
		  progressDialog.setCancelable(true);
		 }

		 }  
}
