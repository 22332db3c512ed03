/*
 * Launch screen that prepares local state and then sends the user to the next screen. onCreate
 * requests permissions, creates the Images folder, writes default TRACKER preferences on first run
 * and registers a screen-on receiver. After that, the presence of the downloaded splash image
 * decides the path. With the image, it loads the saved user and tracking ids, may refresh session
 * records in the background through keepSessionId, and allMainChecks opens AppLock, MainActivity
 * or UserLogin. Without it, UpdateTask downloads the image through downloadBanner off the main
 * thread and then opens MainActivity. onStop finishes the activity, so it is closed as soon as
 * another screen covers it.
 */
package com.elnovik.corporate.PratinidhiTesting;

import GlobalValue.GlobalValue;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.DataStore;
import com.elnovik.corporate.adminuser.pushmylocation.SessionTrackingAdapter;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.change.UserLogin;
import com.elnovik.corporate.impfunction.RequiredPermission;
import com.elnovik.corporate.tracking.LightOnNotification;
import com.cyrazo.ngnstack.Engine;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Start extends Activity {
	

	UpdateTask updatetask;
	TextView text;
	ConnectionCheck check;
	/**
	 * Request code that onRequestPermissionsResult matches; results for any other code are passed
	 * to the superclass.
	 */
	private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;


	private ImageView btn_mainPage;
	
	public ListView listView;
	private int dialogeOpenType = 0;
	public static boolean serviceRun = false;
	boolean serviceRunningORtimeIsRemaining = false;
	private String userType = "";

	private String TAG = "Start.java";

	Context context;
	UserDatabase database;
	Dialog dialog;
	Dialog bmDialog;
	 int Type=0;

	private ArrayList list1;
	SessionTrackingAdapter adapter;
	String BoothMNG;
	long boothMNGTime;
	LightOnNotification lightOnNotification;
	/**
	 * Static so that the receiver registered by an earlier instance can be unregistered from the
	 * application context before a new one is registered; without it, each new Start would leave
	 * one more receiver registered.
	 */
	private static LightOnNotification registeredLightOnNotification;
	ProgressDialog progressUser;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;

		/*********** Runtime Permission Managed Here  ********************************/
		RequiredPermission requiredPermission = new RequiredPermission(this);
		requiredPermission.allowsAllPermissions();

		Engine.CONTENT_TITLE = getResources().getString(R.string.appname);

		String path = Environment.getExternalStorageDirectory() + "/"
				+ GlobalValue.AppId;
		// mkdirs also creates the AppId folder when it is missing; both downloadBanner and the
		// splash check expect files under path/Images.
		File dir = new File(path + "/" + "Images");

		if (!dir.isDirectory()) {
			dir.mkdirs();
		}

		// The existence of the preference file itself marks a first launch, so the defaults below
		// are written only while the file is absent and never overwrite saved values.
		File txt = new File(getApplicationInfo().dataDir + "/shared_prefs/TRACKER.xml");

		// first launch: create the default preferences
		if(!txt.exists()){

			SharedPreferences pref=getSharedPreferences("TRACKER",MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("UserType","");
			editor.putString("TrackerType","");
			editor.putString("TrackingID","");
			editor.putString("AdminName","");
			editor.putString("SelectedLanguage", "en");
			editor.putString("TrackingFrequencyCode","");
			editor.putLong("RemTrackingTime",0);
			editor.putString("UserID","");
			editor.putString("DateTime", "");
			editor.putBoolean("filter",false);
			editor.putString("BoothMNG","");
			editor.putLong("BoothMNGTime",0);
			editor.putBoolean("ContactRecord",false);
			editor.putBoolean("AdminDetails", false);

			editor.putString("weblinkPath","N/A");
			editor.putString("weblinkMobilePath","N/A");
			editor.putString("computerapplinkPath","N/A");
			editor.putString("MobileApplicationLinkPath","N/A");
			editor.putString("PhoneNo","N/A");

			editor.putBoolean("UpdateNotification",false);
			editor.putInt("UpdateNotificationCount",0);
			editor.putString("UpdateVersionCode","");
			editor.putString("Subject","");
			editor.putString("Topic","");
			editor.putString("SubjectID","");
			editor.putString("TopicID", "");
			editor.putString("password","");
			editor.putBoolean("appLockStatus",false);
			editor.putBoolean("notificationBlockStatus",false);

			// commit writes synchronously, so TRACKER.xml is on disk when this block ends and
			// later launches skip it.
			editor.commit();
		}
		DataStore db = new DataStore(this);
		db.viewfetchAll();
		database = new UserDatabase(this);
		check = new ConnectionCheck(this);
		// a pending request shows again when the screen turns on
		lightOnNotification = new LightOnNotification();
		if (registeredLightOnNotification != null) {
			getApplicationContext().unregisterReceiver(registeredLightOnNotification);
		}
		registeredLightOnNotification = lightOnNotification;
		// Registered on the application context, so it stays registered after this activity
		// finishes in onStop.
		getApplicationContext().registerReceiver(lightOnNotification, new IntentFilter(Intent.ACTION_SCREEN_ON));
		
		String url=Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/tiranga_splash_updated.jpg";
			
			File ifile=new File(url);
			
			// The splash image acts as the marker that the first download has run; it chooses
			// between the normal start and UpdateTask.
			if(ifile.exists()){
				SharedPreferences pref=this.context.getSharedPreferences("TRACKER", MODE_PRIVATE);
				try {
					GlobalValue.User_Id = GlobalValue.getID(this);
					// An empty id from getID falls back to the UserID saved in TRACKER, which is
					// an empty string on a fresh install.
					if(GlobalValue.User_Id.equals("")){
						GlobalValue.User_Id = pref.getString("UserID","");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				userType = pref.getString("UserType","");
				GlobalValue.Tracking_id = pref.getString("TrackingID","");

				boothMNGTime=pref.getLong("BoothMNGTime",0);
				BoothMNG=pref.getString("BoothMNG","");

				if (ConnectionCheck.isNetworkAvailable(Start.this)) {
					// keepSessionId needs a non-empty User_Id because the id goes into its request
					// URL.
					if (GlobalValue.User_Id != null && !GlobalValue.User_Id.equals(""))
					{
						ExecutorService ex = Executors.newSingleThreadExecutor();

						ex.submit(new Runnable() {
							@Override
							public void run() {
								// The network is checked again on the worker thread because it may
								// have dropped since the check above.
								if (ConnectionCheck.isNetworkAvailable(Start.this))
								{
									keepSessionId();
								}
							}
						});
						// shutdown lets the queued task finish and then ends the thread without
						// waiting, so allMainChecks runs before the session refresh completes.
						ex.shutdown();

					}
				}
				allMainChecks();
			}
			else
			{
				setContentView(R.layout.start);
				text= (TextView) findViewById(R.id.update);
				
				// Shows the waiting message when online and the connection hint otherwise;
				// UpdateTask runs in either case.
				if(check.checkConnection()){
					text.setText("Please wait while data is downloading...");
				}
				
				if(!check.checkConnection()){
					text.setText("Please Check Your Internet  or Try after Some time");
				}

				updatetask = new UpdateTask();
				// doInBackground does not read this argument.
				updatetask.execute("ss");
			}
			
	
			
			
	}
	
	/**
	 * Decides the next screen from local state. Any saved push-location or session record sets
	 * dialogeOpenType to 6. A marker file .File/.data1.txt under external storage counts as a
	 * registered device, and appLockStatus then picks AppLock over MainActivity. Without the
	 * marker, the User and userdetail databases are deleted and UserLogin opens.
	 */
	private void allMainChecks(){
		Cursor pushCursor = database.getPushMyLocationRecord();
		Cursor sessionCursor = database.getSessionRecord();
		if (pushCursor.getCount() != 0 || sessionCursor.getCount() != 0) {
			dialogeOpenType = 6;
		}
		pushCursor.close();
		sessionCursor.close();

		Boolean isSDPresent = true;
		String secondaryStorage = System.getenv("SECONDARY_STORAGE");
		String primaryStorage = System.getenv("EXTERNAL_STORAGE");

		// When EXTERNAL_STORAGE is set, only that location is checked, even if the marker is
		// absent there; SECONDARY_STORAGE is used only when it is unset, and with neither set the
		// device counts as not registered.
		if (primaryStorage != null) {
			File dir = new File(primaryStorage + File.separator + ".File");
			File file = new File(dir, ".data1.txt");
			isSDPresent = file.exists();


		} else if(secondaryStorage != null) {
			File dir = new File(secondaryStorage + File.separator + ".File");
			File file = new File(dir, ".data1.txt");
			isSDPresent = file.exists();

		}else {

			isSDPresent = false;
		}

		if (isSDPresent) {
			SharedPreferences pref = getSharedPreferences("TRACKER", MODE_PRIVATE);
			boolean isAppLockActivated = pref.getBoolean("appLockStatus", false);
			if(isAppLockActivated)
			{
				startActivity(new Intent(this, AppLock.class));
			}else {
				startActivity(new Intent(this, MainActivity.class));
			}
		}
		else
		{
			deleteDatabase("User");
			deleteDatabase("userdetail");
			startActivity(new Intent(this, UserLogin.class));
		}
	}

	/**
	 * Returns the installed versionName, or null when the package lookup throws
	 * NameNotFoundException.
	 */
	private String getAppVersionCode()
	{
		PackageManager pm = getApplicationContext().getPackageManager();
		PackageInfo pi = null;
		String version = null;
		try
		{
			pi = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
			version = pi.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return version;
	}

	/* fetches the session records from the server and stores them locally */
	 final void keepSessionId() {
		// Runs on its own single-thread executor, so the caller returns at once; shutdown after
		// submit lets the task finish and then frees the thread.
		ExecutorService ex = Executors.newSingleThreadExecutor();

		ex.submit(new Runnable() {
			@Override
			public void run() {

				try {
					String urlString = "http://service.example/Service.aspx?Requestfor=54&UPID=" + GlobalValue.User_Id + "&AppID=" + GlobalValue.AppId;
					JSONParsing parsing = new JSONParsing();

					String jsonString = parsing.getJSONStringFromUrl(urlString);
					final JSONArray jsonArrayDemo = new JSONArray(jsonString);
					// An empty array keeps the stored sessions, while any non-empty reply replaces
					// them all; for example, two entries, one titled "No Record", leave exactly
					// one stored row.
					if (jsonArrayDemo.length() != 0) {
						database.deleteAllSessionRecord();
						for (int i = 0; i < jsonArrayDemo.length(); i++) {
							JSONObject jsonOB = new JSONObject(
									jsonArrayDemo.getString(i));
							if(!jsonOB.getString("Title").equalsIgnoreCase("No Record")) {
								// Passes Title, Name, Type, Code and Datetime in that order, then
								// an empty string, then ID.
								database.insertTrackingSessionData(jsonOB.getString("Title"), jsonOB
										.getString("Name"), jsonOB.getString("Type"), jsonOB
										.getString("Code"), jsonOB
										.getString("Datetime"), "", jsonOB.getString("ID"));
							}

						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		ex.shutdown();
	}

	/**
	 * An empty code leaves the configuration unchanged; otherwise the default locale and the base
	 * context's resources switch to lang, for example "hi", for resources loaded afterwards.
	 */
	public void changeLang(String lang) {
		if (!lang.equalsIgnoreCase("")) {
			Locale myLocale = new Locale(lang);
			Locale.setDefault(myLocale);
			Configuration config = new Configuration();
			config.locale = myLocale;
			getBaseContext()
					.getResources()
					.updateConfiguration(
							config,
							getBaseContext().getResources()
									.getDisplayMetrics());

		}

	}



	
	/**
	 * DOWNload Banner from server
	 * dirPath-destination where we have to save banner image 
	 * fileName-name of banner file
	 * urlStr-url from where we have to download banner file 
	 * */  
	      public void downloadBanner(String dirPath,String fileName,String urlStr){
		           check = new ConnectionCheck(this);
		    // When called from UpdateTask.doInBackground, both the network work and the offline
		    // sleep run off the main thread.
		    if (check.checkConnection()) {
		  try{
			   int downloadedSize=0;
			   int totalSize=0;
			   
			  // The target is external storage/AppId/dirPath/fileName; for example, Images and
			  // tiranga_splash_updated.jpg give the path onCreate checks for the splash image.
			  File dir = new File (Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/"+dirPath+"/");
		   		
		   		    if (!dir.exists()) {
		    			      if (dir.mkdirs()) {
		    	              }
		    		}
		   		      File bannerFile = new File(dir, fileName);
		    		      try {
		    			        // An existing file is kept here and then truncated when the
		    			        // FileOutputStream opens it.
		    			        if (bannerFile.createNewFile())
		    			        {
		    		   	            bannerFile.createNewFile();
		   		                }
		   		       } catch (IOException e) {
		   		           e.printStackTrace();
		   		      }
		   		      HttpURLConnection urlConnection = null;
		   		      FileOutputStream fileOutput = null;
		   		      InputStream inputStream = null;
		   		      try {
		   		      URL url = new URL(urlStr);
		   		      urlConnection = (HttpURLConnection)url.openConnection();
		   		       urlConnection.connect();
		      
		   		      fileOutput = new FileOutputStream(bannerFile);
		   		      inputStream = urlConnection.getInputStream();
		   		      totalSize = urlConnection.getContentLength();
		      
		      byte[] buffer = new byte[1024];
		      int bufferLength = 0;
		      // Copies in 1024-byte chunks until read returns -1 at the end of the stream;
		      // downloadedSize adds up the bytes written.
		      while((bufferLength = inputStream.read(buffer)) > 0 ) 
		      {
		    	  fileOutput.write(buffer, 0, bufferLength);
		          downloadedSize += bufferLength;
		      }
		      fileOutput.close();
		      if(downloadedSize==totalSize){
		    	  bannerFile.getPath();
		      }
		      } finally {
		    	  if (fileOutput != null) {
		    		  try { fileOutput.close(); } catch (IOException e) { e.printStackTrace(); }
		    	  }
		    	  if (inputStream != null) {
		    		  try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
		    	  }
		    	  if (urlConnection != null) {
		    		  urlConnection.disconnect();
		    	  }
		      }
		  } catch (MalformedURLException e) {
		  e.printStackTrace();
		  } catch (IOException e) {
		  e.printStackTrace();
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
		  }
		  else {
		   // When offline, the method sleeps five seconds and writes nothing, so UpdateTask still
		   // opens MainActivity with no splash image saved.
		   try {
		    Thread.sleep(5000);
		   } catch (InterruptedException e) {
		    e.printStackTrace();
		   }
		   catch(Exception e){
			   e.printStackTrace();
		   } 
		  }
		  
		 }
			@Override
			public void onBackPressed() {
			 super.onBackPressed();
			 // Ends the whole app process, including any background executors, right after the
			 // default back handling.
			 android.os.Process.killProcess(android.os.Process.myPid());
			finish();
		    }


		/**
		 * Downloads the splash image off the main thread, then opens MainActivity in every case,
		 * whether the download succeeded, failed or was skipped offline.
		 */
		class UpdateTask extends AsyncTask<String, Void, Integer>{
			 
			ProgressDialog progressDialog ;
			  
			protected void onPreExecute() {
			}
			  
			@Override
			protected Integer doInBackground(String... arg0) {
			  
			downloadBanner("Images","tiranga_splash_updated.jpg","http://service.example/Images/Banners/"+GlobalValue.AppId+"/tiranga_splash_updated.jpg");
			return 1;
			  
			  }
			@Override
			protected void onPostExecute(Integer i) {
				 
				 Intent obIntent = new Intent(Start.this,
							MainActivity.class);
					// CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the
					// task, clearing the activities above it, instead of stacking another copy.
					obIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(obIntent);
			  
			  }
			 }

@Override
public void onRequestPermissionsResult(int requestCode,
									   String[] permissions,
									   int[] grantResults) {
	switch (requestCode) {
		case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
			// Each of the eight permissions starts at 0, which equals PERMISSION_GRANTED, so a
			// permission missing from the reply passes the check; only one reported as denied,
			// with -1, triggers the toast.
			Map<String, Integer> perms = new HashMap<>();
			// Initial
			perms.put(Manifest.permission.READ_CALENDAR, 0);
			perms.put(Manifest.permission.CAMERA, 0);
			perms.put(Manifest.permission.READ_CONTACTS, 0);
			perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
			perms.put(Manifest.permission.RECORD_AUDIO, 0);
			perms.put(Manifest.permission.READ_PHONE_STATE, 0);
			perms.put(Manifest.permission.SEND_SMS, 0);
			perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

			// Fill with results
			for (int i = 0; i < permissions.length; i++) {
				perms.put(permissions[i], grantResults[i]);
			}

			//check for fail result
			if (perms.get(Manifest.permission.READ_CALENDAR ) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
					&& perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				//When all permission is granted
			} else {
				Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();

			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}

   @Override
protected void onStop() {
		super.onStop();
		// Dismisses any open dialogs and closes the database before finish, so nothing from this
		// activity stays open once it stops.
		if(dialog!=null)
		{
			dialog.dismiss();
		}
		if(bmDialog!=null)
		{
			bmDialog.dismiss();
		}
		if(database != null)
		{
			database.close();
		}
		finish();
}


	/**
	 * Looks for a handler of text/html whose activity name contains either hard-coded marker. If
	 * one exists, the URL opens explicitly in that hard-coded browser package; otherwise the store
	 * page for that browser opens instead of the URL. Any failure, such as no activity able to
	 * handle the intent, is printed and ignored.
	 */
	public void openSpecificUrl(String url)
	{
		try
		{
			boolean isChrome = false;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			final PackageManager packageManager = getPackageManager();
			intent.setDataAndType(Uri.parse(url), "text/html");
			final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
			for (ResolveInfo resolveInfo : list)
			{
				final String activityName = resolveInfo.activityInfo.name;
				if((activityName.contains("chrome.Main") || activityName.contains("chrome.ChromeMobileApplication")))
				{
					isChrome = true;
				}
			}
			if(isChrome)
			{
				final String CHROME_PACKAGE = "com.android.chrome";
				String CHROME_MAIN_ACTIVITY = "com.google.android.apps.chrome.Main";
				Uri uri = Uri.parse(url);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setComponent(new ComponentName(CHROME_PACKAGE, CHROME_MAIN_ACTIVITY));
				i.setDataAndType(uri, "text/html");
				i.addCategory(Intent.CATEGORY_BROWSABLE);

				startActivity(i);
			}
			else
			{
				Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				startActivity(i);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
