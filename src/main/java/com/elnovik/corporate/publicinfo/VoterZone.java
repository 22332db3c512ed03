/*
 * Screen that loads a list of text entries from a service and opens each entry's URL in a web
 * view. onCreate sets up the views and, if the network is up, calls UrlHit. UrlHit builds the
 * request URL and hands it to urlAccept, which runs VoterZone$1 on a worker thread. That worker
 * fills ArrayText and ArrayUrl and posts VoterZone$1$1 to update the ListView. Tapping an item
 * goes through VoterZone$2. These classes share the activity's fields directly.
 */
package com.elnovik.corporate.publicinfo;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoterZone extends Activity
{
	ImageView img;
	TextView header;
	ConnectionCheck check;
	/**
	 * Set to 1 before the first request; VoterZone$1$1 shows the "No Record" panel only while it
	 * is 1 or less.
	 */
	int pageno = 0;
	ListView spin;
	/**
	 * Parallel lists filled by VoterZone$1: display texts and the URL for each text.
	 */
	ArrayList ArrayUrl, ArrayText;
	CustomDialogClass progressDialog1;
	TextView VoterZoneHeader;
	String Text;
	LinearLayout NoRecord;
	LatLongAndLscCellId longAndLscCellId;
	Locale myLocale;

	AdapterView.OnItemClickListener SpineerPressed = new VoterZone$2(this);

	public void UrlHit()
	{
		progressDialog1 = new CustomDialogClass(VoterZone.this);
		// Must exist before the worker runs, because VoterZone$1$1 calls progressDialog1.show(0).
		progressDialog1.show(1);   //parameter 1 is provided for visibility of dailog and 0 is provided to hide the progress bar.

		try {
			// The AppID and UPID values are URL-encoded, and the location part comes from
			// longAndLscCellId, which is set in onCreate.
			String Url="http://service-host.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=29&AppID="+URLEncoder.encode(GlobalValue.AppId, "UTF-8")+"&UPID="+URLEncoder.encode(GlobalValue.User_Id, "UTF-8")+"&Mode=1";

			urlAccept(Url);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	public void urlAccept(final String url)
	{
		// A single-thread executor runs the one fetch; shutdown lets the submitted task finish and
		// then releases the thread.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.submit(new VoterZone$1(this, url));
		executorService.shutdown();
	}

	private void updateTexts() {
		VoterZoneHeader.setText(R.string.CitizenZone);
	}

	/**
	 * "English" leaves the current locale unchanged; any other value becomes the default Locale
	 * and the resource configuration, and the header is then re-set from the new strings.
	 */
	public void changeLang(String lang)
	{
		if (lang.equalsIgnoreCase("English"))
			return;
		myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

		updateTexts();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.voterzone);

		// Must be set before UrlHit, which reads it to build the request.
		longAndLscCellId= LocationAndTrackerService.getCurrentLocationValues();
		check = new ConnectionCheck(this);

		img = (ImageView) findViewById(R.id.img);
		header = (TextView) findViewById(R.id.TextHead);
		Resources res = getResources();
		header.setText(res.getString(R.string.electionzone));

		NoRecord=(LinearLayout) findViewById(R.id.NoRecord);
		NoRecord.setVisibility(View.GONE);

		VoterZoneHeader=(TextView)findViewById(R.id.TextHead);

		// Uses the background image from external storage only if that file exists.
		String Url=Environment.getExternalStorageDirectory()+"/"+GlobalValue.AppId+"/Images/voterszonefinal.jpg";
		File ImageExists=new File(Url);
		if(ImageExists.exists())
		{
			BitmapDrawable ob = new BitmapDrawable(getResources(),Url);
			img.setBackgroundDrawable(ob);
		}

		boolean connect=ConnectionCheck.isNetworkAvailable(VoterZone.this);
		if(connect)
		{
			pageno=1;
			// The worker posts its UI update to this thread, so it runs after onCreate returns,
			// and by then spin below has been assigned.
			UrlHit();
		}
		else
		{
			Toast.makeText(this, getResources().getString(R.string.youaredisconnectedtonetwork), Toast.LENGTH_SHORT).show();
		}
		spin =(ListView) findViewById(R.id.spin);
		spin.setOnItemClickListener(SpineerPressed);
	}
}
