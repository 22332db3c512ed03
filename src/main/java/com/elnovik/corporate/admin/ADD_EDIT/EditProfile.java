/*
 * Hosts a profile editor whose three text fields, biography, achievement and vision, are shown one
 * at a time, chosen by the tab listeners through the shared Flag field. Each tab switch, and
 * onCreate for biography, sets urlget and runs an UpdateTask, which calls getdata in the
 * background and then puts datavalue into the selected field. Submits go through UrlHitting to a
 * PostRequestRunnable, and ResultRunnable handles its reply on the UI thread.
 */
package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.DataStore;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditProfile extends Activity {

	private Button cancel_Btn;
	EditText editBiography,editAchievment,editVision;
	Button btn_biography,btn_achivement,btn_Vision;
	private Button submit;
	StringBuffer result;
	String ResponceCode, datavalue;
	UpdateTask updatetask;
	LatLongAndLscCellId longAndLscCellId;
	ConnectionCheck check;
	String urlget, Value, RowId;
	/**
	 * Flag is 0 for biography, 1 for achievement and 2 for vision, and FlagSubmit is set by
	 * SubmitClickListener.
	 */
	int Flag=0, FlagSubmit;
	DataStore db;
	/**
	 * Holds the form fields of the latest submit, read by PostRequestRunnable on its worker
	 * thread.
	 */
	List params;
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.edit_profile);

		// This must be set before any URL is built, because every request URL embeds its
		// getProtocolUrlData() text.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		db = new DataStore(this);

		editBiography = (EditText)findViewById(R.id.editBiography);
		editAchievment = (EditText)findViewById(R.id.editAchivement);
		editVision = (EditText)findViewById(R.id.editVision);

		submit = (Button)findViewById(R.id.btn_newDone);
		btn_biography = (Button)findViewById(R.id.btn_biography);
		btn_achivement = (Button)findViewById(R.id.btn_achivement);
		btn_Vision = (Button)findViewById(R.id.btn_vision);

		cancel_Btn  = (Button) findViewById(R.id.btn_addMemberCancel);

		check = new ConnectionCheck(EditProfile.this);

		btn_biography.setBackgroundResource(R.drawable.bagroundchng);
		btn_achivement.setBackgroundResource(R.drawable.bagroundchng_other);
		btn_Vision.setBackgroundResource(R.drawable.bagroundchng_other);
		btn_biography.setTextColor(Color.parseColor("#08088A"));			
		btn_achivement.setTextColor(Color.parseColor("#ffffff"));
		btn_Vision.setTextColor(Color.parseColor("#ffffff"));

		cancel_Btn.setOnClickListener(new CancelClickListener(this));
		btn_biography.setOnClickListener(new BiographyClickListener(this));
		btn_achivement.setOnClickListener(new AchievementClickListener(this));
		btn_Vision.setOnClickListener(new VisionClickListener(this));
		submit.setOnClickListener(new SubmitClickListener(this));

		urlget = "http://corporate-admin.example/Service.aspx?"+longAndLscCellId.getProtocolUrlData()+"&Requestfor=9"
				+ "&AppID=" + GlobalValue.AppId+"&Mode=1&RowID=1003";

		updatetask = new UpdateTask(EditProfile.this);
		updatetask.execute(urlget);
	}

	private void ResponceValue(String url) {				
		ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
		fetchExecutor.submit(new FetchResponseRunnable(this, url));
		fetchExecutor.shutdown();
	}

	/**
	 * Posts the text as Mode 2 with the row id and the user id; for example, a biography submit
	 * sends RowID 1003 with that field's text.
	 */
	final void UrlHitting(String url, String RowId, String data) {
		params = new ArrayList(2);
		params.add(new BasicNameValuePair("APPID", GlobalValue.AppId));
		params.add(new BasicNameValuePair("Mode", "2"));
		params.add(new BasicNameValuePair("RowID", RowId));
		params.add(new BasicNameValuePair("Data", data));
		params.add(new BasicNameValuePair("UPID", GlobalValue.User_Id));
		// The dialog is created here because ResultRunnable later calls show(0) on this same
		// instance.
		progressDialog1 = new CustomDialogClass(EditProfile.this);
		progressDialog1.show(1);
		ExecutorService postExecutor = Executors.newSingleThreadExecutor();
		postExecutor.submit(new PostRequestRunnable(this, url));
		postExecutor.shutdown();
	}

	/**
	 * Runs on UpdateTask's background thread, since it does blocking network I/O. If the array
	 * holds several objects only the last Data value remains, and on any exception datavalue keeps
	 * its earlier value.
	 */
	public void getdata()
	{
		JSONArray jArr = null;
		try {

			JSONParsing jParser = new JSONParsing();

			String json = jParser.getJSONStringFromUrl(urlget);
			jArr = new JSONArray(json);
			JSONObject jObject = new JSONObject();

			for (int i = 0; i < jArr.length(); i++) {
				jObject = jArr.getJSONObject(i);
				datavalue = jObject.getString("Data");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}


	}

}
