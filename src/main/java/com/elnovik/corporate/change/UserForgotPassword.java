package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserForgotPassword extends Activity
{
	TextView go;
	EditText username;
	String data;
	EditText password;
	Button login;
	TextView newuser;
	UserDatabase db;
	String user;
	String pass;
	String status;
	String url="";
	ConnectionCheck check;
	CustomDialogClass progressDialog1;
	String error;
	/**
	 * Flags set to 1/0 by the focus listeners; both start at 0, so a submit before either field
	 * gained focus leaves url at its last value, initially "".
	 */
	int emailSelected;
	int mobileSelected;
	UpdateTask updatetask;
	TextView err;
	LatLongAndLscCellId longAndLscCellId;
	
	/**
	 * Runs on UpdateTask's background thread and sets status to null first, so a failed request or
	 * an empty array ends in the toast branch of onPostExecute.
	 */
	final void forgotpassword()
	{
		status = null;
		try 
		{
			JSONParsing parse = new JSONParsing();
			data = parse.getJSONStringFromUrl(url);
			JSONArray jarray = new JSONArray(data);
			JSONObject jObject = null;
			// Each element overwrites status and error, so with two elements the second one's
			// values are kept.
			for (int i = 0; i < jarray.length(); i++) {
				jObject = jarray.getJSONObject(i);
					status = jObject.getString("Status");
					error = jObject.getString("ErrorIn");					 
			}			
			}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
    	// Location values are captured once here and reused for every submit.
    	longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

        
        setContentView(R.layout.activity_user_forgot_password);
        successLayout= (LinearLayout) findViewById(R.id.successLayout);
		option = (RadioGroup) findViewById(R.id.radioGroup);
		email_button = (RadioButton) findViewById(R.id.email);
		mobile_button = (RadioButton) findViewById(R.id.mobile);
		failureLayout = (LinearLayout) findViewById(R.id.failureLayout);
        email=(EditText) findViewById(R.id.email_1);
        mobile=(EditText) findViewById(R.id.mobile_1);
        submit=(Button) findViewById(R.id.email_send);
        go = (TextView) findViewById(R.id.gologin);
        // The mobile field starts hidden; from then on the radio listener swaps the two inputs'
        // visibility.
        mobile.setVisibility(View.GONE);
        option.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (email_button.isChecked() == true) {
					email.setVisibility(View.VISIBLE);
					mobile.setVisibility(View.GONE);
					// Both result layouts are hidden on every switch, so an earlier outcome is not
					// shown under the other method.
					successLayout.setVisibility(View.GONE);
					failureLayout.setVisibility(View.GONE);
				} else if (mobile_button.isChecked() == true) {
					email.setVisibility(View.GONE);
					mobile.setVisibility(View.VISIBLE);
					successLayout.setVisibility(View.GONE);
					failureLayout.setVisibility(View.GONE);
				}
			}
		});
        successLayout.setVisibility(View.GONE);
        failureLayout.setVisibility(View.GONE);

        
        
        check=new ConnectionCheck(UserForgotPassword.this);
        
    
        go.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// This screen is finished before UserLogin starts, so Back from the login screen
				// does not return here.
				finish();
				Intent intent = new Intent(UserForgotPassword.this, UserLogin.class);
				startActivity(intent);
			}
		});
        email.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					emailSelected = 1;
					mobileSelected = 0;
					// Clearing the other field keeps only one entered value in play, matching the
					// flags just set.
					mobile.setText("");
				}
			}
		});
        
        mobile.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == true) {
					emailSelected = 0;
					mobileSelected = 1;
					email.setText("");
				}
			}
		});
        submit.setOnClickListener(new OnClickListener() {
    		@SuppressWarnings("unchecked")
    		@Override
    		public void onClick(View v) 
    		{
    			try 
    			{
    				// Both branches send the entered text under the same "Email" parameter; only
    				// the field flagged by focus is used.
    				if (emailSelected == 1) {
    					url = "http://api.example/Service.aspx?"
    							+ longAndLscCellId.getProtocolUrlData()
    							+ "&Requestfor=16&Mode=5&AppID="
    							+ GlobalValue.AppId + "&"
    							+ "Email="
    							+ URLEncoder.encode(email.getText().toString(),
    									"UTF-8");

    				}

    				if (mobileSelected == 1) {
    					url = "http://api.example/Service.aspx?"
    							+ longAndLscCellId.getProtocolUrlData()
    							+ "&Requestfor=16&Mode=5&AppID="
    							+ GlobalValue.AppId + "&" + "Email="
    							+ URLEncoder.encode(mobile.getText().toString(),
    									"UTF-8");

    				}

    				// Without a connection no task starts, and the URL just built stays in the
    				// field.
    				if(check.checkConnection())
    				{
    					updatetask=new UpdateTask();		
    					updatetask.execute(url);
    				}
    				else
    				{
    					Toast.makeText(getApplicationContext(), "Internet Not Available", Toast.LENGTH_SHORT).show();
    				}
    				
    			}
    			catch (Exception e) {
    				e.printStackTrace();
    			}

    		}
    	});
        
    }
    class UpdateTask extends AsyncTask<String, Void, Integer> 
    {
		private final Dialog dialog = new Dialog(UserForgotPassword.this);

		@Override
		protected void onPreExecute() 
		{
			// show(1) here and show(0) in onPostExecute bracket the request; the dialog is created
			// on the UI thread before the background step.
			progressDialog1 = new CustomDialogClass(UserForgotPassword.this);
			progressDialog1.show(1);

		}

		@Override
		protected Integer doInBackground(String... params) 
		{
			forgotpassword();
			// The returned value is not read; the outcome reaches onPostExecute through the status
			// field.
			return 1;
		}

		@Override
		protected void onPostExecute(Integer a) 
		{

			progressDialog1.show(0);
			
			successLayout = (LinearLayout) findViewById(R.id.successLayout);
			failureLayout = (LinearLayout) findViewById(R.id.failureLayout);
		
			// Comparing from the constant side lets a null status fall through to the toast
			// branch.
			if ("Success".equals(status)) {
				successLayout.setVisibility(View.VISIBLE);
				failureLayout.setVisibility(View.GONE);
			} else if ("Fail".equals(status)) {
				failureLayout.setVisibility(View.VISIBLE);
				successLayout.setVisibility(View.GONE);
			} else {
				successLayout.setVisibility(View.GONE);
				failureLayout.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "Request failed", Toast.LENGTH_SHORT).show();
			}

		}
	}
    /**
     * These views are assigned in onCreate and looked up again in onPostExecute.
     */
    LinearLayout failureLayout;
	LinearLayout successLayout;
	private RadioGroup option;
	RadioButton email_button;
	RadioButton mobile_button;
	Button submit;
	EditText email;
	EditText mobile;
}
