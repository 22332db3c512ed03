/*
 * Activity with two panels: a form for submitting a recommended person (name, mobile, address) and
 * a list of recommendations fetched from a web service. Each action builds a GET URL from location
 * protocol data and the global app and user IDs. It runs the request on a one-off single-thread
 * executor, parses a JSON array, then posts back to the UI thread to dismiss a progress dialog and
 * update the views. The fields recommList, Name and gupdate are written on the background thread
 * and read on the UI thread. The form panel is shown first, and the list loads only when the view
 * button is tapped.
 */
package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.GetSetRecommendList;
import com.elnovik.corporate.admin.ADAPTER.RecommendListByYouAdapter;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendationByYou  extends Activity {

	EditText edit_person_name , edit_mobileNo , edit_Address;

	Button Newquery ,Viewquery , b_Submit , b_Cancel ;
	ListView list_recom;
	LatLongAndLscCellId longAndLscCellId;
	LinearLayout  linearView ,linearNew ,NoRecord;
	ConnectionCheck connectionCheck;
	TextView recommend;
	/**
	 * gupdate holds the last "Status" read from a submission response; Name holds the Name of the
	 * last row parsed from a list response.
	 */
	String gupdate , Name;
	ImageView img;
	ProgressDialog progressUpdate , progressRecom;
	/**
	 * Raw list of GetSetRecommendList rows, rebuilt on each list request and then handed to a new
	 * adapter.
	 */
	ArrayList recommList;
	RecommendListByYouAdapter recomAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.recommendation_by_you);
		//Find The View By ID for Layout
		Newquery		= (Button) findViewById(R.id.b_Newquery);
		linearView		= (LinearLayout) findViewById(R.id.linearRecomView);
		linearNew		= (LinearLayout) findViewById(R.id.linearRecomAdd);
		Viewquery 		= (Button) findViewById(R.id.b_Viewquery);
		edit_person_name= (EditText) findViewById(R.id.edit_person_name);
		edit_mobileNo 	= (EditText) findViewById(R.id.edit_mobileNo);
		edit_Address 	= (EditText) findViewById(R.id.edit_Address);
		b_Cancel 		= (Button)   findViewById(R.id.b_Cancel);
		b_Submit 		= (Button)   findViewById(R.id.b_Submit);
		list_recom 		= (ListView) findViewById(R.id.listrecom);





		//  Connection
		connectionCheck	 = new ConnectionCheck(RecommendationByYou.this);

		// Location snapshot taken once at creation; both request URLs reuse its getProtocolUrlData
		// for the life of the screen.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		recommend = (TextView) findViewById(R.id.recommend);
		NoRecord 		= (LinearLayout) findViewById(R.id.no_record);
		NoRecord.setVisibility(View.GONE);
		img  = (ImageView) findViewById(R.id.imageView1);
		// Optional background image under the app-id folder on external storage; if the file is
		// absent the layout's own background stays.
		String img1 = Environment.getExternalStorageDirectory() +"/"+GlobalValue.AppId+"/Images/"+"actiontakenfinal.jpg";
		File imgFile3 = new  File(img1);
		if(imgFile3.exists()){ 						
			Drawable d = new BitmapDrawable(getResources(),img1);
			img.setBackgroundDrawable(d);
		}





		linearNew.setVisibility(View.VISIBLE);
		// Only attaches the submit and cancel listeners, so calling it again from Newquery just
		// replaces them with identical ones.
		EnterRecommendedUserDetail();





		Viewquery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				linearView.setVisibility(View.VISIBLE);
				linearNew.setVisibility(View.GONE);
				ShowUserList();
			}
		});

		Newquery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				linearView.setVisibility(View.GONE);
				linearNew.setVisibility(View.VISIBLE);
				EnterRecommendedUserDetail();
			}
		});






	}

	/**
	 * Refreshes the stored user id, shows a cancelable dialog and requests Mode=1; Requestfor=13
	 * is shared with submission, and Mode tells the two apart.
	 */
	public void ShowUserList() {

		final String urlRecommend;

		if(connectionCheck.checkConnection()){
			try {
				GlobalValue.User_Id = GlobalValue.getID(RecommendationByYou.this);

				progressRecom = ProgressDialog.show(RecommendationByYou.this, "Please Wait", "Getting the List");
				progressRecom.setCancelable(true);
				urlRecommend ="http://service.example/Service.aspx?"
						+ longAndLscCellId.getProtocolUrlData()
						+ "&Requestfor=13"
						+ "&AppID=" + GlobalValue.AppId
						+ "&UPID=" + GlobalValue.User_Id
						+ "&Mode=1"
						+ "&WhoJoined=O"
						;
				urlRecom(urlRecommend);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(RecommendationByYou.this, "Check Your internet connection", Toast.LENGTH_SHORT).show();
		}

	}

	private void urlRecom(final String url){

		ExecutorService exService = Executors.newSingleThreadExecutor();

		exService.submit(new Runnable() {
			public void run() {
				try {
					// A fresh list per call, so repeated taps on the view button show only the
					// latest response instead of appending to earlier rows.
					recommList = new ArrayList();
					JSONParsing parsing = new JSONParsing();
					String jsonResponse = parsing.getJSONStringFromUrl(url);
					JSONArray jsonArray = new JSONArray(jsonResponse);

					JSONObject jsonObject = new JSONObject();

					for (int i = 0; i <jsonArray.length(); i++){
						jsonObject = jsonArray.getJSONObject(i);
						GetSetRecommendList recommendList  = new GetSetRecommendList();
						recommendList.setUserName(jsonObject.getString("Name"));
						recommendList.setMobileno(jsonObject.getString("MobileNo"));
						recommendList.setAddress(jsonObject.getString("Address"));
						recommendList.setRecommendby(jsonObject.getString("RecommendBy"));
						// Only the last row's name survives; a response whose last row is named
						// "No Record" is treated as empty below.
						Name = jsonObject.getString("Name");
						recommList.add(recommendList);


					}

					try {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								progressRecom.dismiss();
								// isEmpty is tested first, so an empty response on the first load
								// never dereferences Name while it is still null.
								if(recommList.isEmpty() || Name.equalsIgnoreCase("No Record")){
									NoRecord.setVisibility(View.VISIBLE);
									list_recom.setVisibility(View.GONE);

								}else{


									// A new adapter is built for every load rather than refreshing
									// the old one.
									recomAdapter = new RecommendListByYouAdapter(RecommendationByYou.this, recommList);
									list_recom.setAdapter(recomAdapter);
									recomAdapter.notifyDataSetChanged();


									NoRecord.setVisibility(View.GONE);
									list_recom.setVisibility(View.VISIBLE);
								}
							}
						});


					} catch (Exception e) {

						progressRecom.dismiss();
						e.printStackTrace();
					}


				}catch(Exception e){

					progressRecom.dismiss();
					e.printStackTrace();
				}
			}
		});
		// shutdown lets the already submitted task finish and then ends the thread; nothing else
		// is queued on it.
		exService.shutdown();

	}

	public void EnterRecommendedUserDetail() {


		b_Submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				String 	personName = edit_person_name.getText().toString();
				String 	mobile	   = edit_mobileNo.getText().toString();
				String 	Address    = edit_Address.getText().toString();

				// matches("") is true only for an empty string, so a field containing just spaces
				// still passes.
				if(personName.matches("")||mobile.matches("")||Address.matches("")){

					Toast.makeText(RecommendationByYou.this, "Field Is Empty", Toast.LENGTH_SHORT).show();

				}else{
					if(connectionCheck.checkConnection()){
						progressUpdate = ProgressDialog.show(RecommendationByYou.this, "Please Wait", "Updating", false);
						progressUpdate.setCancelable(true);

						final String urlManage;
						try {
							// Mode=2 submission with a fixed Id of "01". User input is UTF-8
							// URL-encoded so that spaces or '&' don't split the query.
							// GlobalValue.User_Id is used as it currently stands; in this class
							// only ShowUserList refreshes it.
							urlManage = "http://service.example/Service.aspx?"
									+ longAndLscCellId.getProtocolUrlData()
									+ "&Requestfor=13"
									+ "&AppID=" + GlobalValue.AppId
									+ "&UPID=" + GlobalValue.User_Id
									+ "&Mode=2"
									+ "&Id=01"
									+ "&WhoJoined=O"
									+ "&Name=" + URLEncoder.encode(personName,"UTF-8")
									+ "&Mobile=" + URLEncoder.encode(mobile,"UTF-8")
									+ "&address=" + URLEncoder.encode(Address,"UTF-8")
									;
							urlUpdate(urlManage);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}else{
						Toast.makeText(RecommendationByYou.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
					}
				}

			}
		});

		b_Cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});




	}

	private void urlUpdate(final String url){

		ExecutorService exService = Executors.newSingleThreadExecutor();

		exService.submit(new Runnable() {
			public void run() {
				try {
					// Reset first so a stale status from an earlier submission can't be reused;
					// with an empty response array it stays null and the UI reports "unsuccess".
					gupdate = null;
					JSONParsing parsing = new JSONParsing();
					String jsonResponse = parsing.getJSONStringFromUrl(url);
					JSONArray jsonArray = new JSONArray(jsonResponse);

					JSONObject jsonObject = new JSONObject();

					for (int i = 0; i <jsonArray.length(); i++){
						jsonObject = jsonArray.getJSONObject(i);

						// If several rows come back, the last row's Status decides the outcome.
						gupdate = jsonObject.getString("Status");
					
					}

					try {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								progressUpdate.dismiss();
								// The constant is on the left, so a null status simply compares
								// false.
								if("Success".equalsIgnoreCase(gupdate)){

									Toast.makeText(RecommendationByYou.this,"success" , Toast.LENGTH_SHORT).show();

								}else{

									Toast.makeText(RecommendationByYou.this,"unsuccess" , Toast.LENGTH_SHORT).show();

								}

								// The form is cleared whatever the outcome, so a failed entry has
								// to be typed again.
								edit_person_name.setText("");
								edit_mobileNo.setText("");
								edit_Address.setText("");

							}
						});


					} catch (Exception e) {

						progressUpdate.dismiss();
						e.printStackTrace();
					}


				}catch(Exception e){

					progressUpdate.dismiss();
					e.printStackTrace();
				}
			}
		});
		exService.shutdown();

	}


	private void updateTexts() {
		recommend.setText(R.string.recommendeduserdetail);
	}

	/**
	 * An empty code is ignored. Otherwise it sets the JVM default locale and the base context's
	 * resource configuration, then reloads only the recommend label; other views keep their old
	 * text until they are recreated.
	 */
	public void changeLang(String lang) {
		if (lang.equalsIgnoreCase(""))
			return;
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		updateTexts();
	}
}
