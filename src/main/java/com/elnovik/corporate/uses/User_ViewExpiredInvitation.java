/*
 * Shows the user's expired invitations for a chosen date range, fetched page by page from a web
 * service. onCreate wires the date fields to one shared date picker, and Submit or the Load More
 * footer builds a request URL from both dates, the page number and the stored UPID, then runs
 * UpdateTask. The task's background step calls getdata, which parses the JSON array and writes
 * each row into InvitationDatabase; onPostExecute then calls call(), which rebuilds the list from
 * everything stored. The fields url, page, count and id carry state between these steps. Tapping a
 * row saves its id and text to shared preferences and opens the detail screen.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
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

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class User_ViewExpiredInvitation extends ListActivity
{
 
	JSONParsing jParser;
 
String data;
ListView lv;
/**
 * Filled with one GetterSetter per row in getdata and reset at the start of each fetch.
 */
List movie;
Button load ;
UpdateTask updatetask;
/**
 * Page number sent as PageNo; Submit resets it to 1 and Load More raises it before each request.
 */
int page=1;
/**
 * Number of rows parsed from the latest response; call() compares it with 20 to decide whether
 * Load More is shown.
 */
int count=0;
String id,content,date,time,venue,appid,lat,lon,url;  // Values of the last invitation read from the web service

UserDatabase db_upid;


/**
 * Returns true when the package manager can find a package with this name, and false when the
 * lookup throws NameNotFoundException.
 */
final boolean appInstalledOrNot(String uri) {
    PackageManager pm = getPackageManager();
    boolean app_installed = false;
    try {
    	pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        app_installed = true;
    }
    catch (PackageManager.NameNotFoundException e) {
        app_installed = false;
    }
    return app_installed ;
}

String upid_value; // for get the upid value 
InvitationDatabase db;
ArrayAdapter adapter ;
AlertDialog dialog ;
ConnectionCheck check; // for checking the network connection
static final int DATE_DIALOG_ID = 1;

 LatLongAndLscCellId longAndLscCellId;
 
 final void showToast(String args){
	 
	 Toast.makeText(User_ViewExpiredInvitation.this, args, Toast.LENGTH_SHORT).show();

 }
String formatedDate;

/**
 * Says which field the date picker fills: 1 for the "from" date, 0 for the "to" date.
 */
int	checkId;
TextView  from,to,from1,to1;
 Calendar cal;
SimpleDateFormat sdf;
Button submit;


int day1;
int month1;
int year1;

/**
 * Stores the picked date and writes it into from1 or to1, as chosen by checkId. The month is
 * zero-based, so day 5 with monthOfYear 2 shows as "5/3/" followed by the year, without the zero
 * padding of the dd/MM/yyyy text set in onCreate.
 */
private DatePickerDialog.OnDateSetListener mDateSetListener =
new DatePickerDialog.OnDateSetListener() {
public void onDateSet(DatePicker view, int year, 
int monthOfYear, int dayOfMonth) {
year1=year;
month1=monthOfYear;
day1=dayOfMonth;
if(checkId==1)
{
from1.setText(new StringBuilder().append(day1).append("/").append(month1+1).append("/").append(year1)); 
}

else if(checkId==0)
{

to1.setText(new StringBuilder().append(day1).append("/").append(month1+1).append("/").append(year1)); 

}
}

};
ConnectionCheck checkconnection; // for checking the network connection
LinearLayout NoRecord ;
@Override
protected void onCreate(Bundle savedInstanceState)
{ 

super.onCreate(savedInstanceState);

requestWindowFeature(Window.FEATURE_NO_TITLE);

setContentView(R.layout.viewexpiredinvitation);

// Supplies the location parameters that getProtocolUrlData adds to every request URL.
longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

 NoRecord=(LinearLayout)findViewById(R.id.no_recordlay);
 NoRecord.setVisibility(View.GONE);
 
from=(TextView)findViewById(R.id.from);
 db_upid = new UserDatabase(User_ViewExpiredInvitation.this);
 check = new ConnectionCheck(User_ViewExpiredInvitation.this); // for checking the network connection
    db = new InvitationDatabase(this);
    
    to=(TextView)findViewById(R.id.to);
 checkconnection=new ConnectionCheck(User_ViewExpiredInvitation.this); // for checking the network connection
    from1=(TextView)findViewById(R.id.from1);
  to1=(TextView)findViewById(R.id.to1);
    submit=(Button)findViewById(R.id.submit);
 

    /*-----------------------------------------Language Conversion---------------------------------------*/

	 if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
	 {
		 from.setText(getResources().getString(R.string.fromdate)); 
		 to.setText(getResources().getString(R.string.toDate));
		 submit.setText(getResources().getString(R.string.submit));	 
	 }
	 
	 /*-----------------------------------------Language Conversion---------------------------------------*/
	    
    db.recreate();
	    
    // The footer is added before any adapter is set, which older Android versions require for list
    // footers. It stays hidden until call() sees a full page.
    load =new Button(this);
    load.setText("Load More");
    load.setTextColor(Color.WHITE);
    load.setBackgroundResource(R.drawable.everythink_bottom);
    load.setVisibility(View.GONE);
    getListView().addFooterView(load);
    checkconnection=new ConnectionCheck(getBaseContext()); // for checking the network connection
    
   final String Option[]={"Edit", "Delete"};

    adapter  = new ArrayAdapter<String>(User_ViewExpiredInvitation.this,android.R.layout.select_dialog_item,Option);


      
        
       dialog  = new AlertDialog.Builder(User_ViewExpiredInvitation.this).create(); /// Simpply Alertdailog object create 


       // The UPID is read from the first row's first column; if there is no row or the read
       // throws, it stays "Not Present" and is sent to the service as it is.
       Cursor cursor = db_upid.fetchid();  // This is for our database to get the upid value
        upid_value = "Not Present";
        if(cursor!=null)
        try { cursor.moveToFirst(); 

        upid_value= cursor.getString(0);
		 
		}
        catch (Exception e) {
		}
        if(cursor!=null) cursor.close();
        sdf = new SimpleDateFormat("dd/MM/yyyy");
       cal = Calendar.getInstance();
        year1 = cal.get(Calendar.YEAR);
		month1 = cal.get(Calendar.MONTH);
		day1 = cal.get(Calendar.DAY_OF_MONTH);
		
		Date date = new Date(day1,month1,year1);
		formatedDate=sdf.format(date);
		// Both dates start as today's date in dd/MM/yyyy form, so Submit works without any
		// picking.
		from1.setText(sdf.format(cal.getTime()));
		to1.setText(sdf.format(cal.getTime()));
		
        // The labels and the date fields each open the same picker; they differ only in the
        // checkId they set first.
        from.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkId=1;
				showDialog(DATE_DIALOG_ID);	
			}
		});
        
        to.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkId=0;
				showDialog(DATE_DIALOG_ID);	
			}
		});
        
        
        
        
        from1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkId=1;
				
showDialog(DATE_DIALOG_ID);	
			
			}
		});
        
        to1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				checkId=0;
				showDialog(DATE_DIALOG_ID);	
			}
		});
        
        
        
        // A new search starts at page 1 and clears the visible list at once. Each date is
        // URL-encoded, so a slash becomes %2F. When there is no connection, the tap does nothing
        // more.
        submit.setOnClickListener(new OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			
    			page=1;
    			getListView().setAdapter(null);

    	        
    			try 
	    		{
	    			
    				url="https://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=10&class=I" 
    				+ "&FrmDate=" +URLEncoder.encode(from1.getText().toString(),"UTF-8")
    				+ "&ToDate=" +URLEncoder.encode(to1.getText().toString(),"UTF-8")
    				+"&PageNo="+page;  // This is our webservice url...

				    jParser=new JSONParsing();
				    boolean checkingConnection= checkconnection.checkConnection();
				       
				        if(checkingConnection)
				        {

				        	updatetask = new UpdateTask();
				   		 updatetask.execute(url);						
				   		}							            	
	    		}
				catch (Exception e) 
				{
				    
					e.printStackTrace();
					
			
				}
    	        	
    		}
    	});
        
        
        
        
        
        // The page is raised only when a connection exists, so a tap while offline does not skip a
        // page. The dates are read again from the fields, so changing them before Load More mixes
        // two ranges in the stored list.
        load.setOnClickListener(new OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
					
			    	 boolean checkingConnection= checkconnection.checkConnection();
				     if(checkingConnection)
				        {
				        	page++;
		    	        	try 
				    		{
				    			
		    url = "https://service.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=6&AppID="+GlobalValue.AppId+"&UPID=" 
    						+ upid_value+ "&Mode=10&class=I" 
    				+ "&FrmDate=" +URLEncoder.encode(from1.getText().toString(),"UTF-8")
    				+ "&ToDate=" +URLEncoder.encode(to1.getText().toString(),"UTF-8")+
    						"&PageNo="+page;
		    			    					    					    		
						        	 updatetask = new UpdateTask();
						   		  	 updatetask.execute(url);
						     
				
							}
				    		catch (Exception e) 
				    		{
				    		    							
				    			e.printStackTrace();
				    			
				    	
				    		}	    	
				        			
					}
				     else 
				     {
				     
				    	 if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
						 {Toast.makeText(User_ViewExpiredInvitation.this, getResources().getString(R.string.InternetAvailable),Toast.LENGTH_SHORT).show();}
				    	  
				    	 
				    	 else 
				    	 {
						Toast.makeText(User_ViewExpiredInvitation.this, getResources().getString(R.string.InternetAvailable),Toast.LENGTH_SHORT).show();
						
				    	 }
					}


			}
		});


	 
	 
 
}



/**
 * With showDialog the framework calls this once per id and reuses the dialog, so the picker starts
 * at the date held when it was first created.
 */
protected Dialog onCreateDialog(int id) {
switch (id) 
{
case DATE_DIALOG_ID:

return new DatePickerDialog(this,
mDateSetListener,
year1, month1, day1);
}
return null;
}




class UpdateTask extends AsyncTask<String, Void, Integer> 
 {

	ProgressDialog progressDialog ;
	private final Dialog dialog = new Dialog(User_ViewExpiredInvitation.this);

	
 	@Override
 	
 	protected void onPreExecute() 
 	{
 		
 		
 		if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
 		{	
 			progressDialog = ProgressDialog.show(User_ViewExpiredInvitation.this, getResources().getString(R.string.Loading_Data), getResources().getString(R.string.Please_wait),true);
 		}
 		
 		else {
 		
 			  progressDialog = ProgressDialog.show(User_ViewExpiredInvitation.this, getResources().getString(R.string.Loading_Data), getResources().getString(R.string.Please_wait),true);
 			
 		}
 		
 		 // The user can cancel the progress dialog, but the request keeps running and still calls
 		 // call() when done.
 		 progressDialog.setCancelable(true);
 		
 	}

 	@Override
 	
 	protected Integer doInBackground(String... args) 
 	{
 	
 		// The network request runs here, off the main thread. The fields and rows it fills are
 		// read by call() in onPostExecute, after it finishes. Page 1 clears the stored
 		// invitations here, after any earlier task has run, so a new date range starts from
 		// nothing; Load More does not clear them, so its pages add to the list.
 		if (page == 1)
 			db.recreate();
 		getdata();


 		return 1;

 	}

 	@Override
 	
 	protected void onPostExecute(Integer result) 
 	{

 		 // Both dialogs are closed before the list is rebuilt, on the main thread.
 		 dialog.dismiss();
 	 progressDialog.dismiss();
 	  call();

 	}
 }





/**
 * Builds the list from every stored invitation, not just the latest page, so pages fetched with
 * Load More add up until Submit starts again at page 1.
 */
public void call()
{
	  ArrayList result = db.getAll();

	     // A full page holds 20 entries, so only then more can be loaded
	     if(count>19)
	     {
	     load.setVisibility(View.VISIBLE);
	     }
	     if(count<20)
	     {
	     load.setVisibility(View.GONE);
	     }
        // id holds the ContentID of the last parsed row, or null when the response had no rows. A
        // ContentID of "No Record" sends control to the empty-state branch instead.
        if(!"No Record".equals(id))
        {
           	 NoRecord.setVisibility(View.GONE);
           	 if(result.size()!=0)
           	 {
       	       lv = getListView();
               // To empty the listView 
           	 lv.setAdapter(null);
       		ListAdapter adapter;
       		
if (result.size() != 0) 
{

	ListView listView = getListView();

	// Each row shows the stored values under the keys content_id and content in the two TextViews
	// of the small layout.
	adapter = new  Alternate(

	User_ViewExpiredInvitation.this,


	result,                                       // stored invitations

	R.layout.view_expiredinvitation_small,                 // Small layout xml file 

	new String[] { "content_id", "content" ,}, // keys of the values shown in each row

	new int[] { R.id.uniqueviewexpiredinvi, R.id.textviewexpiredinvi ,}


	);


	listView
	.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick( AdapterView<?> parent,

		View itemView, int position, long rowId) {


			// The id and text are read from the tapped row's views rather than from the result
			// list.
			String id_Value = ((TextView) itemView.findViewById(R.id.uniqueviewexpiredinvi)).getText().toString();
			String content_Value = ((TextView) itemView.findViewById(R.id.textviewexpiredinvi)).getText().toString();

           SharedPreferences userDetails = getSharedPreferences("com.expiredinvite",MODE_PRIVATE); 

    		Editor edit = userDetails.edit();

  			edit.putString("unique", id_Value);

    		edit.putString("content", content_Value);

    		// commit writes synchronously, so the saved values are in place before the next screen
    		// starts.
    		edit.commit();

    		    
	 // The detail screen opens only when the package manager finds com.google.android.gms;
	 // otherwise a toast is shown.
	 if (appInstalledOrNot("com.google.android.gms")) {  // check Google Play services is installed or not..

	 
	 	  Intent ex = new Intent(User_ViewExpiredInvitation.this,User_ViewExpiredInvitation_Mid.class);

	 	   startActivity(ex);

	} 
    		    else 
    		    {

    		    	
    		    	 if(GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
    				 {Toast.makeText(User_ViewExpiredInvitation.this, getResources().getString(R.string.gps_not_installed),Toast.LENGTH_SHORT).show();}
    		    	  
    		    	 
    		    	 else 
    		    	 {
    				Toast.makeText(User_ViewExpiredInvitation.this, getResources().getString(R.string.gps_not_installed),Toast.LENGTH_SHORT).show();
    				
    		    	 }

				}


}   		    });

     setListAdapter(adapter);
           	 }
}

     }
        else{
       		      // The empty-state layout is shown when the last ContentID or the stored list's
       		      // text contains "No Record"; otherwise the list is cleared.
       		      if(id.contains("No Record") || result.toString().contains("No Record") )  
                    {

			  NoRecord.setVisibility(View.VISIBLE); 

                    }

          else
         	 { 

        	  NoRecord.setVisibility(View.GONE); 
         	getListView().setAdapter(null);
         	 }
        }




	  }

 






/**
 * Runs on the background thread of UpdateTask and reads url, so url must be set before the task
 * starts.
 */
public void getdata()
{



try
  { 

	
        // count and id are reset first, so an empty array leaves count at 0 and id null.
        count=0;
        id=null;
        movie= new ArrayList();
	JSONParsing jParser = new JSONParsing();
	  data =jParser.getJSONStringFromUrl(url);
	JSONArray Data = new JSONArray(data);
	
	JSONObject one = new JSONObject();
       if(one.keys().hasNext()==false)
        {


	
	
	
	
	for(int i = 0; i < Data.length(); i++)
	{
		JSONObject object = Data.getJSONObject(i);
		count++;
		
		// Any missing key throws a JSONException that the catch below prints. Rows stored before
		// it stay in the database, and count keeps their number.
		id=object.getString("ContentID");
		content=object.getString("Content");
		venue=object.getString("Venue");
		date=object.getString("Date");
		time=object.getString("Time");
		appid=object.getString("AppID");
		
		lat=object.getString("Lat");
		
		lon=object.getString("Long");
		
		
		

		String Accepted=object.getString("Accepted");
		
		
		GetterSetter ob = new GetterSetter(id,content,Accepted);

		
		 movie.add(ob);
		 // Each row is written to InvitationDatabase at once, which is where call() later reads it
		 // from.
		 Contact mycon = new Contact(id,appid,lat,lon,content,date,time,venue,"5",Accepted); // for store in database
		
		db.addContact(mycon); 
		
       }

	}

	
	}
	  
      catch (Exception e)
   {
      e.printStackTrace();
	  
   }



}

}
