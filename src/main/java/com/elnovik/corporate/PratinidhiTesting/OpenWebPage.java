/*
 * Opens a URL in an external browser, preferring Chrome, then the stock Android browser, and
 * otherwise sending the user to Chrome's Play Store page. isPackageExisted scans the installed
 * applications and decides the second choice. The context passed to the constructor supplies the
 * package manager and starts each activity.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class OpenWebPage
{
	Context context;
	/**
	 * @param mContext
	 * Constructor
	 */

	public OpenWebPage(Context mContext) {
		context = mContext;
	}

	/**
	 * @param packageName
	 * @return
	 * Returns a Boolean value based on  existance of a packge in the device.
	 * It can be used to check for thridparty applicatinon availablity.
	 */

	public boolean isPackageExisted(String packageName)
	{
		PackageManager pm = context.getPackageManager();
		// Linear scan over every installed application; flag 0 asks for no extra metadata, and the
		// loop stops at the first exact package-name match.
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		boolean isSampleAppInstalled = false;
		for (ApplicationInfo packageInfo : packages)
		{
			if (packageInfo.packageName.equals(packageName))
			{
				isSampleAppInstalled = true; break;
			}
		}
		return isSampleAppInstalled;
	}

	/**
	 * @param url
	 * Open specific Url in Chrome browser if existed
	 * if it is not Chrome browser ,it opens Default browser
	 */
	public void openSpecificUrl(String url)
	{
		boolean openInBrowser = false;
		try
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW);
			final PackageManager pm = context.getPackageManager();
			browserIntent.setDataAndType(Uri.parse(url),
					"text/html");
			// Lists the activities that can view the URL as text/html; any whose class name
			// contains a Chrome entry-point name marks Chrome as available, but the launch then
			// uses a fixed component.
			List<ResolveInfo> lract = pm.queryIntentActivities(browserIntent, 0);
			for(ResolveInfo ri : lract){
				if (ri.activityInfo.name.contains("chrome.Main")||
						ri.activityInfo.name.contains("chrome.ChromeMobileApplication"))
				{
					openInBrowser=true;
				}
			}
			if (openInBrowser) {
				Uri uriUrl =  Uri.parse(url );
				Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
				launchBrowser.setComponent(new ComponentName(  "com.android.chrome",
						"com.google.android.apps.chrome.Main"));
				launchBrowser.setDataAndType(uriUrl,
						"text/html");
				launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
				context.startActivity(launchBrowser);
			} else if (isPackageExisted("com.android.browser")) {
				Uri uriUrl =  Uri.parse(url );
				Intent launchBrowser2 = new Intent(Intent.ACTION_VIEW, uriUrl);
				launchBrowser2.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
				context.startActivity(launchBrowser2);
			} else {
				// With neither browser present, the requested URL is dropped and the Play Store
				// page for Chrome opens instead.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
				context.startActivity(intent);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
