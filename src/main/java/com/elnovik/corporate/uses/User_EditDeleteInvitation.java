/*
 * Lists the invitations the server returns for a chosen date range and lets the user open one to
 * edit or delete it. onCreate wires two date pickers, a Submit button and a "Load More" footer.
 * Each press builds a request URL from the from and to dates and a page number, then runs
 * UpdateTask. UpdateTask fetches the JSON page off the main thread, stores each row in
 * InvitationDatabase through getdata, then calls call on the UI thread to rebind the list from the
 * database. The page, count and id fields carry state between these steps, and tapping a row saves
 * its id and text to the "com.invite" preferences before offering Edit or Delete.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.admin.GetterSetter;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Alternate;
import com.elnovik.corporate.admin.InvitationDatabase;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_EditDeleteInvitation extends ListActivity 
{ 
	ConnectionCheck checkconnection; 
	List movie;
	InvitationDatabase db;
	AlertDialog dialog; 
	TextView from,to;
	private TextView txt_header;

    final void showToast(String Message){
		Toast.makeText(this,Message,Toast.LENGTH_SHORT).show();
	}
	
    /**
     * Selects which date field the shared picker writes: 1 for the from date, 0 for the to date.
     * The click listeners set it just before they open the dialog.
     */
    int checkId;
	TextView from1,to1;
	SimpleDateFormat sdf ;
	Calendar cal;
	/**
	 * upid_value holds the first column of the first row from UserDatabase.fetchid, or "Not
	 * Present" when there is no cursor or the read fails; every request sends it as UPID.
	 */
	String formatedDate,upid_value;
	int year1,month1,day1;
	Button submit,load;
	JSONParsing jParser;
	UpdateTask updatetask;
	ArrayAdapter adapter;
	/**
	 * Fields of the row being parsed. After getdata, id holds the last row's ContentID, or null
	 * when the response had no rows or failed to parse, and call uses it to choose between the
	 * list and the no-record toast.
	 */
	String id,content,venue,date,time,appid,lat,lon,data;
	  String url;
	  /**
	   * page is the server page number sent as PageNo; Submit resets it to 1 and Load More raises
	   * it. count is the number of rows in the latest page only.
	   */
	  int page=1,count=0;
	  UserDatabase db_upid;
		LatLongAndLscCellId longAndLscCellId;
	ListView lv;
	ConnectionCheck check;
	ImageView img;
	/**
	 * Writes the picked date into the field that checkId names, as day/month/year. The picker's
	 * 0-based month is shifted by one, so monthOfYear 2 shows as 3, and unlike the initial
	 * dd/MM/yyyy text, single digits are not zero-padded.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) {
                year1 = year;
                month1 = monthOfYear;
                day1 = dayOfMonth;
                if(checkId==1)
                {
                	from1.setText(
                   			new StringBuilder()
                           .append(day1).append("/")
                           .append(month1 + 1).append("/")
                           .append(year1));
                }
                else if(checkId==0)
                {
                	to1.setText(new StringBuilder()
                    .append(day1).append("/")
                    .append(month1 + 1).append("/")
                    .append(year1));
                }
                
            }
        };
        
      /**
       * Runs on the UI thread after each fetch and rebinds the list from every row stored in
       * InvitationDatabase, so a Load More page appears together with the earlier pages.
       */
      public void call()
      {
    	  ArrayList list=db.getAll();
    	  
    	  // Load More shows only when the latest page held at least 20 rows, since another page
    	  // may follow. For example, 20 rows shows the button and 7 rows hides it.
    	  if(count>19)
    	  {
    		  load.setVisibility(View.VISIBLE);
    	  }
    	  if(count<20)
    	  {
    		  load.setVisibility(View.GONE);
    	  }
    	  // A null id means getdata saw no rows or threw. An id containing "No Record" is treated
    	  // as the empty-result text. Either way a toast appears instead of the list.
    	  if(id == null || id.contains("No Record"))
    	  {
    		  if(id == null || id.contains("No Record") || list.toString().contains("No Record")){
    			  if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
    		    	{
    	   				 showToast(getString(R.string.no_record));
    	   			 }
    	   		 else 
    	   		 {
    	   			 showToast(getString(R.string.no_record));
    	   		 }
    		  }
    	  }
	  
    	  else
    	  {
    	  
    	  if(list.size()!=0)
    	  {
    	  lv=getListView(); 
    	  lv.setAdapter(null);
   	      if(list.size()!=0)
   	      {
   	    	  ListView listView = getListView();
   	    	  // Alternate maps each stored row's "content_id" and "content" entries onto the
   	    	  // contentid and content views of the inviatationdetails layout.
   	    	  Alternate alternate = new Alternate(this, list, R.layout.inviatationdetails, new String[] { "content_id", "content"}, new int[] {
				R.id.contentid, R.id.content });
   	    	  setListAdapter(alternate);
   	    	  listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
   	    		  @Override
				public void onItemClick(AdapterView arg0, View composer, int position, long arg3) {
					// Reads the id and text back from the tapped row's views and commits them to
					// "com.invite", where the Delete screen reads "unique" to know which
					// invitation to remove.
					String unique = ((TextView) composer.findViewById(R.id.contentid)).getText().toString();
					String content = ((TextView) composer.findViewById(R.id.content)).getText().toString();
					SharedPreferences preff = getSharedPreferences("com.invite", MODE_PRIVATE);
					SharedPreferences.Editor peditor = preff.edit();
					peditor.putString("unique", unique);
					peditor.putString("content", content);
					peditor.commit();
					// Shows the Edit/Delete chooser built in onCreate; the chosen option finishes
					// this screen and starts the matching one.
					dialog.show();
				}
			});
   	      }
    	  }
    	  }
      }
      /**
       * Called from UpdateTask.doInBackground on a background thread. It downloads the JSON array
       * at url, and for each object it counts it, records its fields and stores a Contact. count
       * and id are reset first, so a failed or empty response leaves count 0 and id null for call.
       */
      public void getdata()
      {
    	  try
    	  {
    		  count=0;
    		  id=null;
    		
    		
                movie = new ArrayList();
       		    JSONParsing jParser = new JSONParsing();
       		    // The response must parse as a JSON array; any other text makes the JSONArray
       		    // constructor throw before any row of this page is stored.
       		    data=jParser.getJSONStringFromUrl(url);
       	     JSONArray json = new JSONArray(data);
       	     
       	     
       	     JSONObject c = new JSONObject();
       	     
       	     
       	     boolean b=(c.keys().hasNext());
        	     for(int i=0;i<json.length();i++)
        	     {
        	    	 JSONObject odj=json.getJSONObject(i);
        	    	 
        	    	 
        	    	 
        	    	 
        	    	 count=count+1;
        	    	        id=odj.getString("ContentID");
        	    	        content=odj.getString("Content");
        	    	        venue=odj.getString("Venue");
        	    	        date=odj.getString("Date");
        	    	        time=odj.getString("Time");
        	    	        appid=odj.getString("AppID");
        	    	        lat=odj.getString("Lat");
        	    	        lon=odj.getString("Long");
        	    	        String status=odj.getString("Accepted");
        	    	        
      	    	          GetterSetter getters=new GetterSetter(id, content, status); 
           	    				movie.add(getters);
      				
      				Contact contact=new Contact(id, appid, lat, lon, content, date, time, venue, "5", status);
      				// Rows accumulate across pages because only a page-1 request clears the table.
      				db.addContact(contact);
        	     }
        	     
       
    	  }
    	  catch(Exception e)
    	  {
    		  e.printStackTrace();
    	  }
      }
      
    /**
     * Builds the screen, reads UPID, shows the preview image when present, clears stored
     * invitations and wires the dialogs and buttons. No request is sent until Submit is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    { 
        super.onCreate(savedInstanceState); 
        
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        
        setContentView(R.layout.inviatationmain); 
        longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
        check=new ConnectionCheck(this);
        db=new InvitationDatabase(this);
        // The Load More button is created in code, starts hidden, and becomes a list footer on the
        // first Submit.
        load=new Button(this);
        load.setText("Load More");
        load.setVisibility(View.GONE);
        img = (ImageView) findViewById(R.id.imageViewImagePreview);
		db_upid=new UserDatabase(this);
		
		// Image path under the app's folder on external storage; it is applied only when the file
		// exists.
		String pathofimage= Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images/invitationfinal.jpg";
		Cursor c10= db_upid.fetchid();
		upid_value = "Not Present";
		if (c10 != null) 
		{
			try
			{
			// On an empty cursor getString throws, and the empty catch keeps the "Not Present"
			// default.
			c10.moveToFirst();
			upid_value = c10.getString(0);
			}catch(Exception e){}
			c10.close();
		}
	    
		if(new File(pathofimage).exists())
		{
			BitmapDrawable d = new BitmapDrawable(getResources(),pathofimage);
			img.setBackgroundDrawable(d);
		}
		to=(TextView) findViewById(R.id.textViewToDate);
		checkconnection=new ConnectionCheck(this);
		
		from1=(TextView)findViewById(R.id.textViewFromTextBoxDate);
		to1=(TextView)findViewById(R.id.textViewToTextBoxDate);
		from=(TextView)findViewById(R.id.textViewFromDate);
		submit=(Button)findViewById(R.id.buttonSubmit);
		txt_header = (TextView) findViewById(R.id.textViewSearch);
		
		if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
		{
			from.setText(getResources().getString(R.string.fromdate_hindi));
			to.setText(getResources().getString(R.string.todate_hindi));
			submit.setText(getResources().getString(R.string.submit_hindi));
			txt_header.setText(getResources().getString(R.string.view_invitation));
		}
		else
		{
			
			txt_header.setText(getResources().getString(R.string.view_invitation));
		}
		
		
		// Clears stored invitations so the list starts empty each time this screen is created,
		// including when the Delete screen starts it again.
		db.recreate();
		checkconnection=new ConnectionCheck(getBaseContext());
		// The chosen option is matched by its text against this array, so the labels and the two
		// equals checks must change together.
		final String[] items = new String[] {"Edit", "Delete"};
		         adapter = new ArrayAdapter(this, android.R.layout.select_dialog_item, items);
		       AlertDialog.Builder builder = new AlertDialog.Builder(this); 
		        builder.setTitle("Choose your Option");
		        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int item)
		           { 
		        	String valueselected= (String) adapter.getItem(item); 
		        	  if(valueselected.equals(items[0]))
		        	  {
		        		 // Finishing before starting the next screen removes this one from the
		        		 // back stack; the Delete screen starts a fresh copy when it is done.
		        		 finish();
		        		  startActivity(new Intent(getApplicationContext(),User_EditDeleteInvitation_Edit.class));
		        	  }
		        	  if(valueselected.equals(items[1]))
		        	  {
		        		  finish();
		        		  startActivity(new Intent(getApplicationContext(),User_EditDeleteInvitation_Delete.class));
		        	  }
		           }
		       });
		        dialog = builder.create();
		        // Both date fields start at today's date in dd/MM/yyyy, and year1, month1 and day1
		        // seed the picker.
		        sdf = new SimpleDateFormat("dd/MM/yyyy");
		        cal = Calendar.getInstance();
		        year1 = cal.get(Calendar.YEAR);
		        month1 = cal.get(Calendar.MONTH);
		        day1 = cal.get(Calendar.DATE);
		        formatedDate = sdf.format(new Date(day1,month1,year1));
		        from1.setText(sdf.format(cal.getTime()));
		        
		        to1.setText(sdf.format(cal.getTime()));
		        // Each date's label and its text box share the same behaviour: checkId records
		        // which date was pressed before the picker opens.
		        from.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								checkId=1;
								showDialog(DATE_DIALOG_ID);
							}
						});
		        from1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						checkId=1;
						showDialog(DATE_DIALOG_ID);
					}
				});
		        to.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						checkId=0;
						showDialog(DATE_DIALOG_ID);
					}
				});
		        to1.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						checkId=0;
						showDialog(DATE_DIALOG_ID);
					}
				});
		        
		        submit.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 // Submit starts a new search. page 1 makes UpdateTask clear the stored
						 // rows, and the footer is added only when absent, because addFooterView
						 // would otherwise stack another Load More button on each press.
						 page=1;
						ListView listView = getListView();
						if(listView.getFooterViewsCount()==0)
							listView.addFooterView(load);
						// Detaching the adapter empties the visible list while the request runs.
						listView.setAdapter(null);
				           	try
				        		{
									url = "http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+ GlobalValue.AppId+"&UPID="+upid_value+"&Mode=9&" +
				        					"class="+"I"+"&FrmDate="+URLEncoder.encode(from1.getText().toString(), "UTF-8")+"&ToDate="+URLEncoder.encode(to1.getText().toString(), "UTF-8")+"&PageNo="+page;
				   	             jParser = new JSONParsing();
				   	             // Without a connection, no request is sent.
				   	             if(checkconnection.checkConnection())
				   	             {
					   	             updatetask=new UpdateTask();
					   	             updatetask.execute(new String[]{url});
				   	             }
				        		}  
				        		 catch(Exception e)
				          		{
				           			e.printStackTrace();
				          		}
					}
				});
		        load.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(checkconnection.checkConnection()==true)
						{
							// The page number is raised before the URL is built, so the first Load
							// More asks for page 2 using the dates the fields currently show.
							page=page+1;
							 try
				        		{
								 url = "http://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+ GlobalValue.AppId+"&UPID="+upid_value+"&Mode=9&" +
				        					"class="+"I"+"&FrmDate="+URLEncoder.encode(from1.getText().toString(), "UTF-8")+"&ToDate="+URLEncoder.encode(to1.getText().toString(), "UTF-8")+"&PageNo="+page;
				        		
				        		 updatetask=new UpdateTask();
				   	             updatetask.execute(new String[]{url});
				        		}  
				        		 catch(Exception e)
				          		{
				           			e.printStackTrace();
				          		}
						}
						else
						{
							 if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
							 {
									showToast(getResources().getString(R.string.no_internet));
								}
							 else
							 {
									showToast(getResources().getString(R.string.no_internet));
							 }
						}
					}
				});
		        
		     
    	
    }
    /**
     * Shows a progress dialog, fetches and stores one page in the background, then rebinds the
     * list. It shares page, url and db with the activity.
     */
    class UpdateTask extends AsyncTask<String, Void, Integer> 
	{
		ProgressDialog progressDialog;
		private final Dialog dialog = new Dialog(User_EditDeleteInvitation.this); 
		protected void onPostExecute(final Integer success) 
		{
			
			dialog.dismiss();
			progressDialog.dismiss();
    		 
			call();
		}

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() 
		{
			 if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
			 {
				 	progressDialog =ProgressDialog.show(User_EditDeleteInvitation.this, getResources().getString(R.string.Pleasewait),getResources().getString(R.string.loading), true);
			 }
			 else
			 {
				  
			 	 progressDialog =ProgressDialog.show(User_EditDeleteInvitation.this,getResources().getString(R.string.Pleasewait),getResources().getString(R.string.loading), true);
			 }
			// Back can dismiss the progress dialog, but the task keeps running and still calls
			// call when it finishes.
			progressDialog.setCancelable(true);
		}

		@Override
		protected Integer doInBackground(String... params) {
			// a new search clears the stored rows here, after any earlier search has run
			if (page == 1)
				db.recreate();
			// getdata reads the url field, not params, so url must be set before execute.
			getdata();
			return 1;
		}

	
	}
    /**
     * showDialog builds this dialog only on the first request for DATE_DIALOG_ID and reuses it
     * afterwards, so the picker's initial date is year1, month1, day1 as they stood at that first
     * opening. Any other id returns null.
     */
    static final int DATE_DIALOG_ID = 1;
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch(id) 
        {
        
        case DATE_DIALOG_ID:
            dialog = new DatePickerDialog(this,mDateSetListener,
            		year1, month1,
                          day1);
            break;
        }
        return dialog;
    }
    
    
    
}
