/*
 * Screen that fetches one survey question's result from the web service and shows the question
 * text, the option labels and the count for each option. onCreate binds the views, hides option
 * rows 3 to 8, reads the stored UPID and the question number from shared preferences, and builds
 * the request URL into the url field. When the network is up it then starts UpdateTask. UpdateTask
 * calls getdata on a worker thread to fill the string fields from the JSON reply, then copies
 * those fields into the views on the UI thread. Without a connection the screen closes and opens
 * the index screen instead.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.SurveyDatabaseHandler;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurveyQuestionResult extends Activity{

	/**
	 * Parsed values shared with UpdateTask. They start as empty strings, so after a failed parse
	 * noofoption can still be empty; Integer.valueOf in UpdateTask then throws and its catch shows
	 * the error toast.
	 */
	String url,id, question="",datetime="", q_class="", area="",
					  noofoption="", questiontext="", option1="" ,option2="",option3="", option4="",option5="",option6="",option7="",option8="",  
					  language="", choice="", status="",count="",response="",
					  option1r="",option2r="",option3r="",option4r="",option5r="",option6r="",option7r="",option8r="",total="";
	/**
	 * t_ views show option labels and r_ views show the matching counts. UpdateTask reads and
	 * writes these fields directly, so onCreate must bind them before the task runs.
	 */
	TextView t_option1, t_option2,t_option3, t_option4,t_option5,t_option6,t_option7,t_option8,questionmain,
			 r_option1,r_option2,r_option3,r_option4,r_option5,r_option6,r_option7,r_option8,r_total,t_total;
				
	JSONParsing jParser;
	ConnectionCheck checkconnection;
	CustomDialogClass progressDialog1;
	UpdateTask updatetask;
	SurveyDatabaseHandler db;
	HashMap map;
	ArrayAdapter adapter;
	String data,date;
	UserDatabase db_upid;// Connection to the database to get the UPID
	String upid_value;// String to store the value of UPID retrieved from the database

	
	/**
	 * Runs on UpdateTask's worker thread and reads the url field, so url must be set first. Each
	 * array element overwrites the same fields, so with several elements the last one's values
	 * remain, and an empty array leaves the fields unchanged. Any exception, such as getString on
	 * a missing key or a malformed reply, is only printed, which can leave the fields partly
	 * filled.
	 */
	public void getdata(){
		
		 try{
			
		 JSONParsing parser=new JSONParsing();
		 data=parser.getJSONStringFromUrl(url);//getting the survey result packet as a JSON array string
		 
		 JSONArray jarray=new JSONArray(data);
		 JSONObject jobj=new JSONObject();
		 
		
		 for(int i=0;i<jarray.length();i++){
			 jobj=jarray.getJSONObject(i);
		
			
				id=jobj.getString("question_no");
				question=jobj.getString("questiontext");
				option1=jobj.getString("Option1Text");
				option2=jobj.getString("Option2Text");
				option3=jobj.getString("Option3Text");
				option4=jobj.getString("Option4Text");
				option5=jobj.getString("Option5Text");
				option6=jobj.getString("Option6Text");
				option7=jobj.getString("Option7Text");
				option8=jobj.getString("Option8Text");
				
				option1r=jobj.getString("option1_total");
				option2r=jobj.getString("option2_total");
				option3r=jobj.getString("option3_total");
				option4r=jobj.getString("option4_total");
				option5r=jobj.getString("option5_total");
				option6r=jobj.getString("option6_total");
				option7r=jobj.getString("option7_total");
				option8r=jobj.getString("option8_total");

				// Kept as a string here; UpdateTask parses it to decide which option rows to show.
				noofoption=jobj.getString("optoin_count");
				total=jobj.getString("total_respond");
				
				
				
		 }

		 }catch(Exception e){
				
			 e.printStackTrace();
		 }
				
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_survey_question_result);
		db_upid =new UserDatabase(this); // Creating a database variable to fetch data from the database
		checkconnection=new ConnectionCheck(getBaseContext());// used to check the network connection
		
		t_option1	=(TextView)findViewById(R.id.result_option1);
		t_option2	=(TextView)findViewById(R.id.result_option2);
		t_option3	=(TextView)findViewById(R.id.result_option3);
		t_option4	=(TextView)findViewById(R.id.result_option4);		
		t_option5	=(TextView)findViewById(R.id.result_option5);
		t_option6	=(TextView)findViewById(R.id.result_option6);
		t_option7	=(TextView)findViewById(R.id.result_option7);		
		t_option8	=(TextView)findViewById(R.id.result_option8);
		t_total		=(TextView)findViewById(R.id.result_total);
		questionmain=(TextView)findViewById(R.id.result_question);
		
		r_option1	=(TextView)findViewById(R.id.result_option_res1);	
		r_option2	=(TextView)findViewById(R.id.result_option_res2);
		r_option3	=(TextView)findViewById(R.id.result_option_res3);
		r_option4	=(TextView)findViewById(R.id.result_option_res4);
		r_option5	=(TextView)findViewById(R.id.result_option_res5);
		r_option6	=(TextView)findViewById(R.id.result_option_res6);
		r_option7	=(TextView)findViewById(R.id.result_option_res7);
		r_option8	=(TextView)findViewById(R.id.result_option_res8);
		r_total		=(TextView)findViewById(R.id.edit_result_total);
		
		
		// Until the reply arrives only rows 1 and 2 are visible. This state also stays in place
		// when the received count falls outside 2 to 8.
		t_option3.setVisibility(View.GONE);
		r_option3.setVisibility(View.GONE);
		t_option4.setVisibility(View.GONE);
		t_option5.setVisibility(View.GONE);
		t_option6.setVisibility(View.GONE);
		t_option7.setVisibility(View.GONE);
		t_option8.setVisibility(View.GONE);
		r_option4.setVisibility(View.GONE);
		r_option5.setVisibility(View.GONE);
		r_option6.setVisibility(View.GONE);
		r_option7.setVisibility(View.GONE);
		r_option8.setVisibility(View.GONE);
		Cursor c = db_upid.fetchid();// Getting the stored UPID from the database
		upid_value="Not Present";
		if(c != null) {// if the database has a row, read the UPID from it
		// If the cursor has no rows, getString throws and the empty catch swallows it. upid_value
		// then keeps "Not Present", and that text is sent as the UPID.
		try 
		{
		// move the cursor to the first position to get the first value which is UPID
		c.moveToFirst(); 
		upid_value = c.getString(0); // Getting the value of the UPID 
		}
		catch (Exception e) {
		}
		c.close();
		}
		// This local data hides the field data that getdata fills. The question number is read
		// under the key "unique" and falls back to the literal "unique" when that key is absent.
		SharedPreferences data = getSharedPreferences("com.admin", MODE_PRIVATE);
		data.edit();
		String unique=data.getString("unique", "unique");

		// Stored in the field because getdata reads url rather than the argument passed to
		// execute.
		url="http://api.example/Service.aspx?"+
			LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()+
			"&Requestfor=8&AppID="+GlobalValue.AppId+"&UPID="+upid_value+"&Mode=5&QuesNo="+unique;
		
		 db =new SurveyDatabaseHandler(this);
			 jParser=new JSONParsing();
		 
		 
		 // Without a connection the task never starts: a toast is shown, this screen finishes and
		 // the index screen opens.
		 if(checkconnection.checkConnection()){
			 
			 updatetask=new UpdateTask(SurveyQuestionResult.this);// starting the async task
				 updatetask.execute(url);
		
		 }
		 else {
			 
			  Toast.makeText(getApplicationContext(), this.getResources().getString(R.string.connectis), Toast.LENGTH_SHORT).show();
			  finish();
			  startActivity(new Intent(getApplicationContext(),AdminAllInputFromPublic_Index.class));
		 }
		

	}

	/**
	 * Back always leads to EditDeleteSurveyQuestion, whatever screen was below this one.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
         startActivity(new Intent(getApplicationContext(), EditDeleteSurveyQuestion.class));

	}

}
