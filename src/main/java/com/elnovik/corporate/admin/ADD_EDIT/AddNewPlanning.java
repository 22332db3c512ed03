package com.elnovik.corporate.admin.ADD_EDIT;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCapture;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import com.elnovik.corporate.admin.POST_TO_ALL.MediaUploader;
import org.json.JSONArray;

import java.net.URLEncoder;

/**
 * Adds a plan (Requestfor=14 Mode=2): name, description, beneficiaries and a picture (a new plan
 * needs one: the plan lists load every plan's picture), which goes as the multipart part
 * "userfile". The plan then shows in the planning lists.
 */
public class AddNewPlanning extends Activity {

	protected EditText edt_name, edt_description, edt_beneficiary;
	protected String planningId = "";
	TextView txt_path;
	String picturePath;
	MediaCapture mediaCapture;
	CustomDialogClass progressDialog1;

	/** The Requestfor=14 mode this screen saves with. */
	protected String planMode() {
		return "2";
	}

	/** After a successful save the form is emptied for the next plan. */
	protected void onPlanSaved() {
		edt_name.setText("");
		edt_description.setText("");
		edt_beneficiary.setText("");
		picturePath = null;
		txt_path.setText(getString(R.string.nofileselected));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		edt_name = new EditText(this);
		edt_name.setHint("Plan name");
		form.addView(edt_name);
		edt_description = new EditText(this);
		edt_description.setHint("Description");
		edt_description.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		edt_description.setMinLines(3);
		form.addView(edt_description);
		edt_beneficiary = new EditText(this);
		edt_beneficiary.setHint("Beneficiaries");
		form.addView(edt_beneficiary);
		txt_path = new TextView(this);
		txt_path.setText(getString(R.string.nofileselected));
		form.addView(txt_path);
		Button picture = new Button(this);
		picture.setText("Select picture");
		form.addView(picture);
		Button submit = new Button(this);
		submit.setText(getString(R.string.submit));
		form.addView(submit);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(form);
		setContentView(scroll);

		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaCapture = new MediaCapture(AddNewPlanning.this);
				mediaCapture.openCamera(MediaCapture.IMAGE_CAPTURE_REQUEST_FROM_GALLERY);
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (edt_name.getText().toString().trim().equals("")
						|| edt_description.getText().toString().trim().equals("")) {
					Toast.makeText(AddNewPlanning.this, "Enter the plan name and description", Toast.LENGTH_SHORT).show();
				} else if (planningId.equals("") && picturePath == null) {
					Toast.makeText(AddNewPlanning.this, "Select a picture for the plan", Toast.LENGTH_SHORT).show();
				} else if (!new ConnectionCheck(AddNewPlanning.this).checkConnection()) {
					Toast.makeText(AddNewPlanning.this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
				} else {
					save();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && mediaCapture != null) {
			String path = MediaUploader.sizedFile(this, mediaCapture.getSelectedMediaFilePath(data, requestCode, this));
			if (path != null) {
				picturePath = path;
				txt_path.setText(path);
			}
		}
	}

	final void save() {
		final String name = edt_name.getText().toString().trim();
		final String description = edt_description.getText().toString().trim();
		final String beneficiary = edt_beneficiary.getText().toString().trim();
		final String path = picturePath;
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(AddNewPlanning.this);
				progressDialog1.show(1);
			}

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				try {
					String url = "http://server.example/Service.aspx?"
							+ LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
							+ "&Requestfor=14&AppID=" + GlobalValue.AppId
							+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
							+ "&Mode=" + planMode()
							+ "&PlanningId=" + URLEncoder.encode(planningId, "UTF-8")
							+ "&PlanningName=" + URLEncoder.encode(name, "UTF-8")
							+ "&PlanningDesc=" + URLEncoder.encode(description, "UTF-8")
							+ "&Beneficiaries=" + URLEncoder.encode(beneficiary, "UTF-8")
							+ "&Language=English&Source=App";
					String result;
					if (path == null) {
						result = new JSONParsing().getJSONStringFromUrl(url);
					} else {
						result = MediaUploader.postFile(url, path);
					}
					JSONArray array = new JSONArray(result);
					for (int i = 0; i < array.length(); i++) {
						status = array.getJSONObject(i).getString("Status");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return status;
			}

			@Override
			protected void onPostExecute(String status) {
				progressDialog1.show(0);
				if (status != null && status.equalsIgnoreCase("Success")) {
					Toast.makeText(AddNewPlanning.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
					onPlanSaved();
				} else {
					Toast.makeText(AddNewPlanning.this, getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}
