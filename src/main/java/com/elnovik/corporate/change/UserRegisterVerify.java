/*
 * Runs the one-time-code step of registration: the submit and resend handlers each set Flag and
 * url, then start an UpdateTask. Its background step otpcheck fetches and parses the JSON reply
 * into the shared fields status, upid and errorin, and onPostExecute acts on them. A successful
 * submit copies the saved registration preferences into UserDatabase and opens Profile_Pic, while
 * a failed or unreadable reply shows the two failure views. An SMS receiver fills the code field
 * from a matching message, and a 15-second countdown keeps resend unclickable.
 */
package com.elnovik.corporate.change;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.PratinidhiTesting.MainActivity;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.Global_Values;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import GlobalValue.GlobalValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class UserRegisterVerify extends Activity{
SharedPreferences prefs;	
Button submit;
/**
 * Set to "submit" or "resend" by the click handlers before each task starts; the login path in
 * onPostExecute runs only for "submit".
 */
String Flag;
Button Resend;TextView timer;
CountDownTimer countDownTimer;
ConnectionCheck check;
EditText otp;
TextView failedMessage1, failedMessage2;
String data;
UpdateTask updatetask;
CustomDialogClass progressDialog1;
/**
 * Written by otpcheck on the background thread and read in onPostExecute on the main thread; url
 * must be assigned before execute is called.
 */
String url,status,upid,errorin;
UserDatabase db;
private IncomingSms sms;
LatLongAndLscCellId longAndLscCellId;
/**
 * The string passed to execute is not read; otpcheck uses the url field instead.
 */
public class UpdateTask extends AsyncTask<String, Void , Integer> {
	
	// Do the long-running work in here
	protected Integer doInBackground(String... values) {
		otpcheck();
		return 1;
	}
	
	// This is called when doInBackground() is finished
	@SuppressLint("NewApi") 
	@Override
	protected void onPostExecute(Integer result) {
		progressDialog1.show(0);
		try {
			// The constant-first equals keeps a null status from throwing. A successful "resend"
			// reply matches neither branch, so it changes nothing on screen.
			if("Success".equals(status) && (Flag.equalsIgnoreCase("submit")))
			{
				String imeiSIM1=null,imeiSIM2 = null;
				Toast.makeText(getApplicationContext(), "Successfully logged in", Toast.LENGTH_SHORT).show();
				try{
					TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(UserRegisterVerify.this);
					imeiSIM1 = telephonyInfo.getImeiSIM1();
					imeiSIM2 = telephonyInfo.getImeiSIM2();
				}catch(Exception e){}
				// Lookup failures are swallowed, and any null slot becomes "*", so createfile1
				// always gets two non-null strings.
				if(imeiSIM1==null){
					imeiSIM1 = "*";
				}
				if(imeiSIM2==null){
					imeiSIM2 = "*";
				}
				MainActivity obj = new MainActivity();
				obj.createfile1(upid, imeiSIM1, imeiSIM2);
				// Each lookup falls back to its own key name, e.g. a missing "fname" entry yields
				// the text "fname".
				String fname=prefs.getString("fname", "fname");
				String mname=prefs.getString("mname", "mname");
				String lname=prefs.getString("lname", "lname");
				String mobile=prefs.getString("mobile_no", "mobile_no");
				String email=prefs.getString("email_id", "email_id");
				String dob=prefs.getString("dob", "dob");
				String gendertext=prefs.getString("gendertext", "gendertext");
				String state=prefs.getString("state1", "state1");
				String vidhan=prefs.getString("constituency1", "constituency1");
				String panchayat=prefs.getString("panchayat1", "panchayat1");
				String password=prefs.getString("password", "password");
				// Same "UserRegister" file that prefs reads.
				SharedPreferences pref = getSharedPreferences("UserRegister",Context.MODE_PRIVATE
						);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("OtpPassword", "False");
				editor.commit();
				db.recreate();
				db.addContact(new UserDatabaseValue(fname,mname,lname,mobile,email,dob,gendertext,state,vidhan,panchayat,upid,password,"0"));
				GlobalValue.User_Id= upid;
				db.addNewLoginRecord(upid, "");
				// The activity finishes before Profile_Pic starts with NEW_TASK and CLEAR_TOP, so
				// back does not return to this screen.
				UserRegisterVerify.this.finish();
				Intent ui=new Intent(UserRegisterVerify.this,Profile_Pic.class);
				ui.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ui.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(ui);
			}
			// A null status covers network and parse errors, because otpcheck clears it in its
			// catch. The toast appears only for that exact error text, but the failure views show
			// for every failure.
			if(status == null || status.equals("Fail"))	{
				if("Not Match try again".equals(errorin)){
					Toast.makeText(getApplicationContext(), "Wrong OTP Try Again", Toast.LENGTH_SHORT).show();
				}
				failedMessage1.setVisibility(View.VISIBLE);
				failedMessage2.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void onPreExecute() {
		progressDialog1 = new CustomDialogClass(UserRegisterVerify.this);
		progressDialog1.show(1);
	}

} 

/**
 * When the reply array has several objects, the last one's values win. An empty array leaves
 * status null, which onPostExecute treats as failure. A missing key makes getString throw, and the
 * catch resets status to null.
 */
final void otpcheck()
{
	status = null;
	errorin = null;
	try {
		JSONParsing jParser = new JSONParsing();
		data=jParser.getJSONStringFromUrl(url);
		JSONArray jsonArray;
		jsonArray = new JSONArray(data);
		JSONObject jsonObject = new JSONObject();
		for (int i = 0; i < jsonArray.length(); i++) {
			jsonObject = jsonArray.getJSONObject(i);
			status = jsonObject.getString("Status");	
			upid=jsonObject.getString("UPID");	
			errorin=jsonObject.getString("ErrorIn");	
		}

	} catch (Exception e) {
		e.printStackTrace();
		status = null;
	}
}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Must come before setContentView, or the framework rejects the window feature.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	longAndLscCellId=LocationAndTrackerService.getCurrentLocationValues();
	setContentView(R.layout.team11userverify);
	submit=(Button)findViewById(R.id.button1);
	Resend=(Button)findViewById(R.id.resend);
	check=new ConnectionCheck(getApplicationContext());
	otp=(EditText)findViewById(R.id.editText1);
	timer=(TextView)findViewById(R.id.timer);
	failedMessage1=(TextView)findViewById(R.id.textView6);
	failedMessage2=(TextView)findViewById(R.id.textView7);
	db= new UserDatabase(UserRegisterVerify.this);
	failedMessage1.setVisibility(View.GONE);
	failedMessage2.setVisibility(View.GONE);
	prefs=getSharedPreferences("UserRegister",Context.MODE_PRIVATE);	
	submit.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			if(check.checkConnection())
			{
				Flag="submit";
				String otpnumber=otp.getText().toString();
				url="http://api.example/Service.aspx?&Requestfor=16&Mode=2&AppID="+GlobalValue.AppId+"&UPID="+prefs.getString("id", "id")+"&Verifycode="+otpnumber+"&imeinumber="+Global_Values.Imei_No;
				updatetask=new UpdateTask();
				updatetask.execute(url);
			}
			else
			{
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.check),Toast.LENGTH_SHORT).show();
			}	
		}	
	});
	
	// Registered here, unregistered in onStop and registered again in onRestart, so each stop is
	// paired with exactly one registration.
	IntentFilter filter = new IntentFilter();
	filter.addAction("android.provider.Telephony.SMS_RECEIVED");
	sms=new IncomingSms();
	this.registerReceiver(sms,filter);
	
	// Runs 15000 ms with a tick each 1000 ms. A tick at 12000 ms formats Date(12000) with "ss" and
	// shows "12". Resend and the code field stay unclickable until onFinish restores them.
	countDownTimer=new CountDownTimer(15000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {
			timer.setText(new SimpleDateFormat("ss").format(new Date(
					millisUntilFinished)));
		    Resend.setClickable(false);
		    Resend.setBackgroundColor(Color.parseColor("#CCFAD3"));
		    otp.setClickable(false);
		}

        @Override
		public void onFinish() {
			timer.setText("00");
			Resend.setClickable(true);
			Resend.setBackgroundColor(Color.parseColor("#800000"));
			otp.setClickable(true);
		
		}
	};
	countDownTimer.start();
	
	Resend.setOnClickListener(Resend_Pressed);
	

}

@Override
protected void onStop() {
	super.onStop();
	unregisterReceiver(sms);
}

@Override
protected void onRestart() {
	super.onRestart();
	registerReceiver(sms, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
}

OnClickListener Resend_Pressed=new OnClickListener() {
	
	public void onClick(View v) {
		
		if(check.checkConnection())
		{
			Flag="resend";
			url="http://api.example/Service.aspx?Requestfor=16&Mode=20&UPID="+prefs.getString("id", "id")+"&APPID="+GlobalValue.AppId;
			updatetask=new UpdateTask();
			updatetask.execute(url);	
		}
		else{
             Toast.makeText(getApplicationContext(), getResources().getString(R.string.check),Toast.LENGTH_SHORT).show();
		}
			
	}
};

/**
 * Returns the trimmed second dash-separated part, e.g. "Code - 4821 - thanks" gives "4821". A
 * message without a dash throws ArrayIndexOutOfBoundsException, which the receiver's catch
 * swallows.
 */
final String getVerificationCode(String message) {

	String code;

	code = message.split("-")[1].trim();

	return code;
}

/**
 * Splits each sender address on "-" and compares the second part with "SENDER", ignoring case,
 * e.g. "AB-SENDER" matches. The first non-matching sender ends the loop. A sender with no dash
 * throws, and the empty catch drops the whole broadcast.
 */
public class IncomingSms extends BroadcastReceiver{
	final SmsManager sms = SmsManager.getDefault();
	public void onReceive(Context context, Intent intent) 
	{
		final Bundle bundle = intent.getExtras();
		try{
			if (bundle != null) {
				// The "pdus" extra holds one raw byte array per message part.
				final Object[] pdusObj = (Object[]) bundle.get("pdus");
				for (int i = 0; i < pdusObj.length; i++) {
					SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
					String phoneNumber = currentMessage.getDisplayOriginatingAddress();
					String message = currentMessage.getDisplayMessageBody();
					
					String[] sender=phoneNumber.split("-");
					String senderNum = sender[0];
					String name=sender[1];
					if(name.equalsIgnoreCase("SENDER"))
					{
						final String verificationCode = getVerificationCode(message);
						otp.setText(verificationCode);
						// cancel does not run onFinish, so after an auto-filled code the resend
						// button keeps the state set by the last tick.
						countDownTimer.cancel();
					}
					else
					{
						break;
					}
				}
			}
		}
		catch(Exception e){

		}

	}
}
}
