/*
 * Checks whether one browser package is installed and, if it is, opens web addresses in that
 * browser. A button tap starts the flow. isPackageExisted scans the installed applications.
 * openSpecificUrl then asks the PackageManager which activities can view an HTML address and
 * launches the matching ones explicitly. If none match, it falls back to the stock browser
 * activity, or to a plain view intent that lets the system choose the handler. listOFinstalledApp
 * only writes installed-app details to the log.
 */
package com.elnovik.vidocall;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import java.util.List;

public class BrowserPage extends Activity {

	String TAG = "MainActivity";
	/**
	 * Holds this activity; openSpecificUrl uses it to start the second explicit intent.
	 */
	Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_page);

		Button getAllApps=(Button) findViewById(R.id.getAllApps);
		getAllApps.setOnClickListener(clickListener);
	}
	/**
	 * The URLs open only when isPackageExisted reports the package. Any exception thrown by
	 * openSpecificUrl is printed and swallowed, so the tap never crashes the activity.
	 */
	View.OnClickListener clickListener= new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			boolean installed =isPackageExisted("com.android.chrome");
				if(installed)
				{
					Log.d(TAG,"EXISTS: 1111111111111111111");
					try {
						openSpecificUrl();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else
				{
					Log.d(TAG,"NOT EXISTS:  222222222222222222222222");
				}
				

		}
	};
	/**
	 * Logs the number of installed applications, then each one's package name, class name and
	 * target SDK. GET_META_DATA also asks for each app's meta-data bundle.
	 */
	private void listOFinstalledApp() 
	{
		final PackageManager pm = getPackageManager();
		//get a list of installed apps.
		List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

		Log.d(TAG, "packages :"+ packages.size());
		for (ApplicationInfo packageInfo : packages) {
			Log.d(TAG, "Installed package :" + packageInfo.packageName);
			Log.d(TAG, "Class Name :" + packageInfo.className);
			Log.d(TAG, "targetSdkVersion :" + packageInfo.targetSdkVersion);
		}
	}
	/**
	 * Runs a linear, case-sensitive exact match over every installed application; an empty list
	 * gives false.
	 */
	public boolean isPackageExisted(String pkgName) {
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> packages =pm.getInstalledApplications(0);

		for (ApplicationInfo packageInfo : packages) {
			if(packageInfo.packageName.equals(pkgName))
				return true;
		}
		return false;
	}
	public void openSpecificUrl()
	{

		try{

			Intent intent = new Intent(Intent.ACTION_VIEW);
			final PackageManager pm = getPackageManager();
			Uri uri = Uri.parse("https://twitter.com/");
			intent.setDataAndType(uri, "text/html");

			boolean chromeFind = false;
			// Returns every activity that can handle ACTION_VIEW with this https address and the
			// text/html type; each one is logged.
			List<ResolveInfo> activitiesForIntent = pm.queryIntentActivities(intent, 0);
			for (ResolveInfo info : activitiesForIntent) {
				String packageName = info.activityInfo.packageName;
				String name =info.activityInfo.name;
				Log.d(TAG, "packageName "+packageName+"   Name "+name);

				// Matches a substring of the activity class name, so every matching entry gets its
				// own launch.
				if (name.contains("chrome.Main") ) {
					chromeFind = true;
					Log.d(TAG, "list "+activitiesForIntent.size());
					// getLaunchIntentForPackage can return null; the resulting exception is caught
					// by the outer catch. Its component, action, category and data are all
					// overwritten below.
					Intent myIntent =pm.getLaunchIntentForPackage(packageName);
					ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
					myIntent.setAction(Intent.ACTION_VIEW);
					myIntent.addCategory(Intent.CATEGORY_BROWSABLE);
					myIntent.setComponent(cn);
					myIntent.setData(uri);
					startActivity(myIntent);
				}
			}

			// A match means a second explicit launch of a fixed component follows, so at least two
			// activities start.
			if(chromeFind ){

				Uri uri1= Uri.parse("http://service.example/");

				Intent intent1 =new Intent(Intent.ACTION_VIEW);
				intent1.setComponent(new ComponentName("com.android.chrome","com.google.android.apps.chrome.Main"));
				intent1.setDataAndType(uri1, "text/html");
				intent1.addCategory(Intent.CATEGORY_BROWSABLE);
				context.startActivity(intent1);
			}
			else{
				// With no matching activity, the stock browser is targeted by class name if its
				// package is installed.
				boolean browserPack =isPackageExisted("com.android.browser");
				if(browserPack){
					Uri uri1= Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en");
					Intent intent2 = new Intent(Intent.ACTION_VIEW,uri1);
					intent2.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
					startActivity(intent2);
				}
				else{
					// No component is set, so the system resolves which app opens the listing.
					Intent intent1 = new Intent(Intent.ACTION_VIEW);
					intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
					startActivity(intent1);
				}}
		}
		catch (Exception e) {
			// Any failure, including a missing target activity, is printed, and the method returns
			// normally.
			e.printStackTrace();
		}
	}
}
