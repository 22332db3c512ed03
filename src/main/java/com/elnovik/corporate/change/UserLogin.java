/*
 * Login screen: it checks the user id and password locally, then sends them with the device IMEI
 * to the server (Requestfor=16, Mode=3) through UpdateTask. UpdateTask's background step, login(),
 * fills status, error, upid and errorMessage from the JSON reply. On "Success", onPostExecute
 * stores the user in the "TRACKER" preferences and the UserDatabase, writes a file with the SIM
 * IMEIs through MainActivity, sets GlobalValue.User_Id and opens LinkPages. On "Fail" it turns the
 * error code into a message. Links lead to registration and password recovery, and a forced logout
 * flagged by UserBlock shows a notice when the screen is created.
 */
package com.elnovik.corporate.change;

import GlobalValue.GlobalValue;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.LinkPages;
import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UserLogin extends Activity 
	{
	
	TextView newuser;
	TextView err;
	TextView txtMessage;
	TextView forgot;
	EditText username;
	String data;
	EditText password;
	Button login;
	UserDatabase db;
	String user;
	String pass;
	/**
	 * Set to "" on a null reply or an exception; a non-null empty array leaves it unchanged,
	 * initially null.
	 */
	String status;
	String error;	
	ConnectionCheck check;
	CustomDialogClass progressDialog1;
	UpdateTask updatetask;
	String upid;
	String errorMessage="";
	LatLongAndLscCellId longAndLscCellId;
	
	  public SharedPreferences pref;
	 String url ;
	 
	/**
	 * Runs on the background thread; each array element overwrites the four fields, so the last
	 * element's values are used.
	 */
	final void login()
		{
			try 
			{				
				JSONParsing parse = new JSONParsing();
			
				data = parse.getJSONStringFromUrl(url);
				// A null reply becomes status "", which onPostExecute reports as "Login Fail.".
				if(data==null){
					status="";
				}else{
					JSONArray jarray = new JSONArray(data);
					JSONObject jObject = null;
					for (int i = 0; i < jarray.length(); i++) {
						jObject = jarray.getJSONObject(i);
							status = jObject.getString("Status");
							error = jObject.getString("ErrorIn");
							upid=jObject.getString("UPID");
							errorMessage=jObject.getString("Error");
					}
				}		
			}catch(Exception e){
				status="";
				e.printStackTrace();
			}
		}
    
    /**
     * Informational only: OK just cancels the dialog and the screen stays as it is.
     */
    private void showLogin()
    {
		AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("INFORMATION");
		alert.setMessage("This userID is already registered with other device.\n"+
		"If you will proceed then existing session will be expired");
		alert.setCancelable(true);
		alert.setIcon(R.drawable.cw);
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() 
		{
		public void onClick(DialogInterface dialog, int which) 
		{
			dialog.cancel();
		}
	});
		AlertDialog dialog=alert.create();
	dialog.show();
	}
    
	 final void showMessage(String s)
		{
			// Prefixing "" turns a null argument into the text "null" rather than failing.
			Toast.makeText(this, ""+s, Toast.LENGTH_SHORT).show();
		}
	    protected void onCreate(Bundle savedInstanceState) 
	    {	
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE); 
	        setContentView(R.layout.activity_user_login);
	        longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
	        username=(EditText) findViewById(R.id.username);
	        check=new ConnectionCheck(getApplicationContext());
	        password=(EditText) findViewById(R.id.password);
	        login=(Button) findViewById(R.id.login);
	        newuser = (TextView) findViewById(R.id.new_user);
	        err=(TextView) findViewById(R.id.err);
	        txtMessage=(TextView) findViewById(R.id.txtMessage);
	         db=new UserDatabase(UserLogin.this);
	         forgot=(TextView) findViewById(R.id.forgot_password);
	         newuser.setOnClickListener(new View.OnClickListener() 
	         {
				
				@Override
				public void onClick(View v) 
				{
					// A connection is required even to open registration; this screen is finished
					// before the next one starts.
					if(check.checkConnection())
					{
					try{
						finish();
					Intent intent = new Intent(UserLogin.this, UserRegister.class);
					startActivity(intent);
					}
					catch (Exception e) 
		    		{
		    			e.printStackTrace();
		    		}
					}
					else
					{
						showMessage("Internet Not Available.");
					}
					
				}
			});
	         forgot.setOnClickListener(new View.OnClickListener() 
	         {
 				
 				@Override
 				public void onClick(View v) 
 				{
 					if(check.checkConnection())
 					{
 					try{
 						finish();
 					Intent intent = new Intent(UserLogin.this, UserForgotPassword.class);
 					startActivity(intent);
 					}
 					catch (Exception e) 
 		    		{
 		    			e.printStackTrace();
 		    		}
 					}
 					else
 					{
 						showMessage("Internet Not Available.");
 					}
 					
 				}
 			});
		 
		 login.setOnClickListener(new View.OnClickListener() 
		    	{
		    		@Override
		    		public void onClick(View v)
		    		{
		    			
		    			// Both inputs are trimmed, so whitespace-only entries count as blank.
		    			user=username.getText().toString().trim();
		    			pass=password.getText().toString().trim();
	    				
		    			if(user.equals(""))
		    			{
		    				showMessage("UserId should not be blank.");
	    					
		    			}
	    				else if(pass.equals(""))
	    				{
	    					showMessage("Password should not be blank.");
	    				}
	    				else if(pass.length()<4)
	    				{
	    					showMessage("Password length should be more the 4 digit.");
	    				}
		    			else
		    			{
		    				if(check.checkConnection())
		    				{
		    					 try
										{
		    						 // If reading the IMEI throws, the catch below shows "Login
		    						 // Fail." and no task is started.
		    						 Global_Values.Imei_No=((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId().toString();
		  		    				 // The user id and password are URL-encoded; the IMEI is
		  		    				 // appended as is.
		  		    				 url="http://api.example/Service.aspx?"+"Requestfor=16&Mode=3&Src=App&"+"AppID="+GlobalValue.AppId+"&UPID="+URLEncoder.encode(user, "UTF-8")+"&Password="+URLEncoder.encode(pass, "UTF-8")+"&imeinumber="+Global_Values.Imei_No;
									
										  updatetask = new UpdateTask();
									      updatetask.execute(url);    	
										}
		    					catch(Exception e)
		    					{
		    						showMessage("Login Fail.");
		    						e.printStackTrace();
		    					}
		    					
			    				
		    				}
		    				else
		    				{
		    					showMessage("Internet Not Available.");
		    				}
				    			
		    			}
		    			
		    		}
		    	});
		  // The flag is cleared before the dialog is shown, so the notice appears once per forced
		  // logout.
		  if(UserBlock.logout)
		  {
			  UserBlock.logout=false;
			  showLogin();
		  }
	    }
	    @Override
		protected void onStop() 
		{
			super.onStop();
			// Dismisses a progress dialog left by a running task when the screen stops.
			if (progressDialog1 != null)
			progressDialog1.show(0);
		}  		
	    class UpdateTask extends AsyncTask<String, Void, Integer> 
	    {
	    
			@Override
			protected void onPreExecute() 
			{
				progressDialog1 = new CustomDialogClass(UserLogin.this);
				progressDialog1.show(1);	
			}
			
	    	
			@Override
			protected Integer doInBackground(String... params) 
	    	{
				login();
	        	return 1;
			}
	    
			
			
			@Override
			protected void onPostExecute(Integer a) 
			{
				
				try
				{
				// A null status (an empty array on the first attempt) throws here, and the catch
				// below shows "Login Fail." and dismisses the dialog.
				if(status.equals("Success"))
				{
					showMessage("Successfully logged in.");
					SharedPreferences pref = getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putString("AdminName",GlobalValue.AdminName);
					
					// On success, the reply's "ErrorIn" value is saved as UserType, and the
					// entered password is saved under "password".
					edit.putString("UserType", error);
					edit.putString("UserID", upid);
					edit.putString("password", pass);
					edit.commit();
					UserDatabaseValue value=null;
					try {
						TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(UserLogin.this);

						String imeiSIM1 = telephonyInfo.getImeiSIM1();
						String imeiSIM2 = telephonyInfo.getImeiSIM2();

						// A missing SIM IMEI is written to the file as "*".
						if (imeiSIM1 == null) {
							imeiSIM1 = "*";
						}
						if (imeiSIM2 == null) {
							imeiSIM2 = "*";
						}
						value = new UserDatabaseValue(upid,pass, "0");
						// If any step in this sequence throws, the later steps, including setting
						// GlobalValue.User_Id, are skipped, but LinkPages still opens.
						db.recreate();
						db.loginRecord();
						db.addContactlogin(value);
						db.addNewLoginRecord(upid, error);
						new MainActivity().createfile1(upid, imeiSIM1,imeiSIM2);
						
						GlobalValue.User_Id=upid;
					} catch (Exception e) {
						e.printStackTrace();
					}
					Intent intent = new Intent(UserLogin.this, LinkPages.class);
					startActivity(intent);
					// Finishing after startActivity keeps Back from LinkPages from returning to
					// this screen.
					finish();
				}
				else if(status.equals("Fail"))
				{
					
					
					// Server codes map to messages; only "-3" also shows the server's own text in
					// txtMessage.
					if(error.equals("-3"))
					{
						
						showMessage("Please check your UserId or Password.");
						txtMessage.setText(errorMessage);
						
					}
					else if(error.equals("-2"))
					{
						
						showMessage("Please check your UserId or Password.");
						
						
					}
					else if(error.equals("-1"))
					{
						showMessage("You are blocked by Admin.");	
					}
					else if(error.equals("3"))
					{
						showMessage("Your application is deactivated by Fieldnet.");
						
					}
					else if(error.equals("4"))
					{
						showMessage("Please contact with Fieldnet regarding your Payment.");
					}
					else if(error.equals("Not login"))
					{
						showMessage("Register first Before Login.");
						// Only "Not login" reveals the err view with the registration hint.
						err.setVisibility(View.VISIBLE);
						err.setText("You have to Register First Before login.Click on New User Registration link above");
					}
					else
					{
						showMessage("Login Fail.");
					}
					}
				else
				{
					showMessage("Login Fail.");
				}
					
						// Reached after every branch that did not throw, including the success
						// path, so the dialog is always dismissed here or in the catch.
						if (progressDialog1 != null)
					progressDialog1.show(0);
				
				}
				catch(Exception e)
				{
					showMessage("Login Fail.");
					if (progressDialog1 != null)
					progressDialog1.show(0);
					
					e.printStackTrace();
				}
			}
	    }
	}
