/*
 * Fetches survey questions page by page from a web service and lists them. onCreate reads the
 * stored user id, and when a connection exists it clears the local survey table and runs
 * UpdateTask for page 1. Its background step, getdata, parses the JSON array and stores each
 * question through addContact. Its finishing step, call, shows the "more" footer after a full page
 * and binds every stored row to the list. Tapping a row saves its number, text and option count to
 * shared preferences and opens Survey_user. The fields url, page, c, j, id and noofoption are
 * shared by the UI thread and the background task.
 */
package com.elnovik.corporate.participate;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.Contact;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Alternate;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.SurveyDatabaseHandler;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The raw ArrayList, HashMap and ArrayAdapter types used below would otherwise raise unchecked
 * warnings.
 */
@SuppressWarnings("unchecked")
public class Survey extends ListActivity{
	
	ArrayList mylist;
	HashMap map;
	JSONParsing jParser;
	SurveyDatabaseHandler db;
	/**
	 * id keeps the QuesNo of the last parsed row, and call() compares it with "No Record".
	 * noofoption also keeps the last parsed row's value, and that is what a row tap stores.
	 */
	String question,date,response,data,status,id, noofoption = "";
	String url ,count;
	Button load;
	ListView lv;
	ImageView img;
	ArrayAdapter adapter;
	UserDatabase db_upid;
	String upid_value;
	AlertDialog dialog;
	ConnectionCheck checkconnection;
	LatLongAndLscCellId longAndLscCellId;
	UpdateTask updatetask;
	CustomDialogClass progressDialog1;
	LinearLayout NoRecord;
	TextView SurveyHeader;
	/**
	 * page is the server page number, starting at 1. c counts the rows of the latest page only. j
	 * numbers rows across all pages, so after a 20-row page the next page's first row is labelled
	 * "21. ".
	 */
	int page = 1,c=0, j = 0;
	Locale myLocale;
	LinearLayout relativeLayout2;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// These location values supply the query part of every request URL, so they are read
		// before any URL is built.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		
		setContentView(R.layout.activity_survey);		
		 page = 1;
		 c = 0;
		 j = 0;
		db_upid = new UserDatabase(this);
		checkconnection = new ConnectionCheck(Survey.this.getBaseContext());
		// This is the only chooser entry, and the click handler below matches on this exact text.
		final String[] items = { "View Result" };
		adapter = new ArrayAdapter<String>(this,
		        android.R.layout.select_dialog_item, items);
		
		 // The "more" button is built in code and stays hidden until call() finds a full page, at
		 // which point it is attached as the list footer.
		 load = new Button(this);
		 
		 load.setBackgroundResource(R.drawable.roundbutton);
		 load.setVisibility(View.GONE);
		 load.setText(getResources().getString(R.string.more));
		 load.setTextColor(Color.WHITE);
		
		 lv = getListView();
		 
		 img = (ImageView) findViewById(R.id.image_view);
		
		NoRecord = (LinearLayout) findViewById(R.id.ab8);
		relativeLayout2 = (LinearLayout) findViewById(R.id.relativeLayout2);
		
		NoRecord.setVisibility(View.GONE);
		
		// The background image is read from the app's folder on external storage and applied only
		// if the file exists; otherwise the layout's own background stays.
		String imgPath = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId +"/Images/"+"surveyfinal.jpg";
		File imgFile = new File(imgPath);
		if(imgFile.exists())
		{
			 BitmapDrawable background = new BitmapDrawable(getResources(), imgPath);
		     img.setBackgroundDrawable(background);
		}
		
		
			AlertDialog.Builder chooser = new AlertDialog.Builder(this);
			Cursor cursor1 = db_upid.fetchid();
			// "Not Present" is sent as UPID when the table has no row. The empty catch below keeps
			// this default if reading the row fails.
			upid_value = "Not Present";
			
			if(cursor1 !=null)//Checking for data in database
			{						
				try
				{		
					cursor1.moveToFirst();											
					upid_value = cursor1.getString(0);
				}
				catch(Exception e1)
				{					
				}
				cursor1.close();
			}
			chooser.setTitle("Choose your Option");
		     
		     chooser.setAdapter(adapter, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialogInterface, int i)
		        {
		        	 String selectedText = adapter.getItem(i).toString();
	                 if (selectedText.equals("View Result"))
	                 {
	                	 Survey.this.finish();
	                		startActivity(new Intent(getApplicationContext(),SurveyResult.class));
	                 }
		        }
		     });
		     dialog = chooser.create();
		 
		map = new HashMap();
		mylist = new ArrayList();

		db = new SurveyDatabaseHandler(this);
		jParser = new JSONParsing();

		if(checkconnection.checkConnection())
		{
			// The stored rows are cleared first, so the list shows only the pages fetched in this
			// session.
			db.recreate();
			page = 1;
			j = 0;
			url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=8&AppID=" + GlobalValue.AppId + "&UPID="+upid_value+"&Mode=2&PageNo="+page;
			updatetask = new UpdateTask();
			updatetask.execute(url);
		}
		else
		{	
			// Without a connection the screen closes straight away, and no request is made.
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.inettrymsg), Toast.LENGTH_SHORT).show();
			finish();
		}
		
		load.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if (checkconnection.checkConnection()) {
					// page is incremented before the request. getdata adds rows without clearing
					// the table, so each new page is appended below the earlier ones.
					page = page + 1;
				     url = "http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=8&AppID=" + GlobalValue.AppId + "&UPID="+upid_value+"&Mode=2&PageNo="+page;
				     updatetask = new UpdateTask();
				    updatetask.execute(url);
				} else {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.inettrymsg), Toast.LENGTH_SHORT).show();				}
			}
			});
		
	}
	
	/**
	 * The String argument is not read; the request uses the url field, which is set just before
	 * execute.
	 */
	class UpdateTask extends AsyncTask < String,Integer, Integer> {

		private final Dialog dialog = new Dialog(Survey.this);

		@Override
		protected void onPreExecute() {
			// The custom progress dialog is passed 1 before the fetch and 0 after it.
			progressDialog1 = new CustomDialogClass(Survey.this);
			 progressDialog1.show(1);
		}

		/**
		 * Runs on a worker thread, so getdata must not touch views; all view work happens in
		 * call() from onPostExecute.
		 */
		protected Integer doInBackground(String... url) {  
			getdata();
			return 1;
		}

		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			progressDialog1.show(0);
			call();
		}
	}
	
	private void updateTexts(){
		SurveyHeader.setText(R.string.surveyheading);
		load.setText("और लोड करें");
	}
	
	/**
	 * An empty language code leaves everything unchanged. Otherwise the process default locale and
	 * this context's resource configuration both switch to the new locale, and then the texts are
	 * refreshed.
	 */
	public void changeLang(String lang){
		if (lang.equalsIgnoreCase(""))
            return;
		 myLocale = new Locale(lang);//Set Selected Locale
		    Locale.setDefault(myLocale);//set new locale as default
		    Configuration config = new Configuration();//get Configuration
		    config.locale = myLocale;//set config locale as selected locale
		    getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());//Update the config
		    updateTexts();
	}
	public void getdata() {

		try {
			// c is reset on each fetch, so call() judges only the page just loaded.
			c = 0;
			JSONParsing jParser = new JSONParsing();
			data = jParser.getJSONStringFromUrl(url);
			// The reply must be a JSON array. A failed parse or a missing key ends the loop in the
			// catch below, keeping the rows already stored and the count reached so far.
			JSONArray jArray = new JSONArray(data);
			JSONObject json = new JSONObject();
			for(int i=0; i < jArray.length(); i++) {
			    JSONObject jsonObject = jArray.getJSONObject(i);
			    ++c;

			    
			    id = jsonObject.getString("QuesNo");
			    String question = jsonObject.getString("QuesText");
			    String response = jsonObject.getString("Response_Status");
			    String count = jsonObject.getString("QuestionCount");
			    String responseCount = jsonObject.getString("ResponseCount");
			    date = jsonObject.getString("CreateDatetime");
			    
			    String option1text = jsonObject.getString("Option1Text");
			    String option2text = jsonObject.getString("Option2Text");
			    String option3text = jsonObject.getString("Option3Text");
			    String option4text = jsonObject.getString("Option4Text");
			    String option5text = jsonObject.getString("Option5Text");
			    
			    String option6text = jsonObject.getString("Option6Text");
			    String option7text = jsonObject.getString("Option7Text");
			    String option8text = jsonObject.getString("Option8Text");
			    noofoption = jsonObject.getString("NoOfOption");
			    String language = jsonObject.getString("Language");
			    
			    String alreadyparticipate = jsonObject.getString("AlreadyApplied");
			    
				map.put("QuesNo", id);
				map.put("QuesText", question);
				map.put("Response_Status", response);
				map.put("QuestionCount", count);
				map.put("ResponseCount", responseCount);
				map.put("CreateDatetime", date);
				// j is incremented before the row is stored, so the first row of the first page
				// gets "1. ".
				j +=1;
				mylist.add(map);
						
				// Each question becomes one table row, and call() reads these rows back through
				// db.getAll rather than from mylist.
				db.addContact(new Contact(id, "", date, j+". " , "", 
						alreadyparticipate, noofoption, question , option1text, option2text, option3text, option4text,option5text, 
						option6text, option7text, option8text, language,"", response, responseCount, count ));
				
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void call() {
		try {
			
			
			// A page of exactly a multiple of 20 rows is treated as full. For example, c = 20
			// shows the button, while c = 7 or c = 0 removes it.
			if (c != 0 && c % 20 == 0) {
				// The footer is added only when none exists, so repeated full pages do not attach
				// the button twice.
				if (lv.getFooterViewsCount() == 0) {
					lv.addFooterView(load);
				}
				load.setVisibility(View.VISIBLE);
			} else {
				lv.removeFooterView(load);
				load.setVisibility(View.GONE);
			}
			final ArrayList list = db.getAll();
			// id is still null when no row has ever been parsed, and the service reports no data
			// with "No Record"; either case shows the empty-state layout.
			if (id != null && !id.equals("No Record")) {
				
				relativeLayout2.setVisibility(View.VISIBLE);
				NoRecord.setVisibility(View.GONE);	
				
				if (list.size() != 0) {

					// The four keys are paired in order with the four view ids of each row layout.
					setListAdapter(new Alternate(Survey.this, list,
							R.layout.rowlayout_survey, new String[] {
									"question",
									"questiontext",
									"setting", "response"}, new int[] {
									R.id.qno, R.id.res, R.id.date, R.id.question }));

					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView< ? > parent,View view, int position, long id) {
							
							// The values are taken from the tapped row's views rather than from
							// the list data.
							String questionNo = ((TextView) view.findViewById(R.id.qno)).getText().toString();
							String question = ((TextView) view.findViewById(R.id.res)).getText().toString();
							String res = ((TextView) view.findViewById(R.id.date)).getText().toString();
							
							SharedPreferences sharedPref = getSharedPreferences("com.participate",Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPref.edit();
							editor.putString("unique", questionNo);
							editor.putString("question1", question);
							editor.putString("noofoption", noofoption);
							// commit writes synchronously, so the values are saved before this
							// activity finishes and Survey_user starts.
							editor.commit();							
							Survey.this.finish();
							startActivity(new Intent(getApplicationContext(),Survey_user.class));
						}
					});
				}
			} 
			else {
				relativeLayout2.setVisibility(View.GONE);
				NoRecord.setVisibility(View.VISIBLE);	
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
