/*
 * Screen that sends a one-time code typed by the user to the account service and reports whether
 * the service accepted it. onCreate reads the integer extra "checkcode", and the submit button
 * uses it to pick the request mode. The button builds the URL from the current location data, the
 * app and user ids and the typed code. UpdateTask carries the request: onPreExecute opens the
 * progress dialog, doInBackground calls otpcheck to fill the status, upid and errorin fields, and
 * onPostExecute closes the dialog and either opens the details screen or shows a failure toast.
 */
package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields are shared between the UI thread and the UpdateTask worker: the click handler writes url
 * before execute, otpcheck writes data, status, upid and errorin, and onPostExecute reads status.
 */
public class Utilities_Edit_Account_Details_Verify  extends Activity {
	String data,status,errorin,upid,url ;
	int code ;
	EditText otp ;
	TextView  textview1 , textview2,m1,m2 ;
	Button  submit,btnName,btnPassword,btnArea,btnLang ;
	UpdateTask updatetask;
	CustomDialogClass progressDialog1;
	LatLongAndLscCellId longAndLscCellId ;
	SharedPreferences prefs ;
	ConnectionCheck check ;
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    /*Remove title bar*/
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    /*Set alertsettings.xml as Content View*/
    setContentView(R.layout.alertsettings);
    longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
	
    submit = (Button)findViewById(R.id.button_alert_settings_SYNC2);

    check = new ConnectionCheck(getApplicationContext());

    otp =(EditText)findViewById(R.id.editText1);
    m1 = (TextView)findViewById(R.id.textViewsms1);
    m2 = (TextView)findViewById(R.id.textViewsms2);
    textview1 = (TextView)findViewById(R.id.textviewalertSettings1);
    textview2 = (TextView)findViewById(R.id.TextView_Name_Details);
    Bundle b=new Bundle();
    // getExtras() is used directly, so the starting intent must carry extras; a missing
    // "checkcode" gives 0. Value 2 changes the prompt texts below, and values 1 and 2 each pick a
    // request Mode on submit.
    code = getIntent().getExtras().getInt("checkcode", 0);
  
	  
    
    if (code == 2)
	{
		textview1.setText("Enter Password received in your Mobile");
		textview2.setText("You have to enter the one time password received on your registered mobile");
	}
	
	
    m1.setVisibility(View.GONE);
    m2.setVisibility(View.GONE);
    
    prefs = getSharedPreferences("UserRegister", Context.MODE_PRIVATE);
    
	
	submit.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The request is sent only when ConnectionCheck reports a connection; otherwise a
			// toast appears and no task starts.
			if (check.checkConnection()) {
				if (code == 1) {
					// Code 1 sends Mode=13 and code 2 sends Mode=12; in both the typed text is
					// appended as it stands, e.g. typing 1234 ends the URL with &Code=1234.
					url = "https://api.example/Service.aspx?"
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=16&Mode=13&AppID="
							+ GlobalValue.AppId + "&UPID="
							+ GlobalValue.User_Id + "&Code="
							+ otp.getText().toString();
				}
				if (code == 2) {
					url = "https://api.example/Service.aspx?"
							+ longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=16&Mode=12&AppID="
							+ GlobalValue.AppId + "&UPID="
							+ GlobalValue.User_Id + "&Code="
							+ otp.getText().toString();
                }

				// A new task is made on each click because an AsyncTask instance can be executed
				// only once; it runs otpcheck off the UI thread with the URL just built.
				updatetask = new UpdateTask(Utilities_Edit_Account_Details_Verify.this);
				updatetask.execute(url);
                
			}
			else
			{
           	  	Toast.makeText(getApplicationContext(), "Internet Not Available",
           	  		Toast.LENGTH_SHORT).show();
			}
			}
		});
  

    
    
    
    }
    
    /**
     * Runs on the AsyncTask worker thread. If the request or parsing throws, status is cleared;
     * upid and errorin keep whatever they held before.
     */
    final void otpcheck(String requestUrl) {
		try {
			JSONParsing jParser = new JSONParsing();

			/* Getting the JSON String from the url */
			data = jParser.getJSONStringFromUrl(requestUrl);
			Log.d("Status", data);

			/* Creating a JSONObject array and passing the input in JSONArray */
			JSONArray jsonArray = new JSONArray(data);

			JSONObject json = new JSONObject();

			// Each element overwrites status, upid and errorin, so with several objects the last
			// one decides the result; an empty array leaves all three as they were.
			for (int i = 0; i < jsonArray.length(); i++) {
				json = jsonArray.getJSONObject(i);

				/* Retriving the readable data from JSONArray */
				status = json.getString("Status");
				upid = json.getString("UPID");
				errorin = json.getString("ErrorIn");
				Log.d("Status", status);
				Log.d("Status", upid);

				
			}

		} catch (Exception e) {
			status = null;
			e.printStackTrace();
		}
	}


  
    /**
     * Static nested task that reaches the activity through an explicit reference and reads and
     * writes its fields directly.
     */
    static class UpdateTask extends AsyncTask<String,Integer,Integer> {
        final Utilities_Edit_Account_Details_Verify verify;

        UpdateTask(Utilities_Edit_Account_Details_Verify verify){
            super();
            this.verify = verify;
        }

        @Override
        protected Integer doInBackground(String... params) {
            verify.otpcheck(params[0]);
            return 1;
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Integer integer)
        {
            // Closes the dialog opened with show(1) in onPreExecute before the result is acted on.
            verify.progressDialog1.show(0);

            try{
                // status is null when no response was parsed; that case shows the failure
                // toast.
                if ("Success".equals(verify.status)) {
                    Toast.makeText(verify.getApplicationContext(), "Successfully Update", Toast.LENGTH_SHORT).show();
                    // On success this screen finishes and Utilities_Details opens, so going back
                    // does not return to the code entry.
                    Intent intent = new Intent(verify, Utilities_Details.class);
                    verify.finish();
                    verify.startActivity(intent);
                }
                else{

                    Toast.makeText(verify.getApplicationContext(), "Verification Fail", Toast.LENGTH_SHORT).show();

                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPreExecute()
         */
        @Override
        protected void onPreExecute()
        {

            // The dialog is created here on the UI thread and stored on the activity so that
            // onPostExecute can close it.
            verify.progressDialog1 = new CustomDialogClass(verify);
            verify.progressDialog1.show(1);
        }

    }


}
