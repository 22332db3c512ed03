package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCapture;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;

import java.net.URLEncoder;

/**
 * The admin posts a local problem to all (Requestfor=10 Mode=3): a text and, if picked, a photo
 * sent as the multipart part "userfile". It then appears in the public list of local problems.
 */
public class LocalProblem extends Activity {

	EditText edt_content;
	TextView txt_path;
	String picturePath;
	MediaCapture mediaCapture;
	ConnectionCheck check;
	CustomDialogClass progressDialog1;
	/** Who posts: ADMIN here, USES for the citizen's uses.LocalProblem. */
	protected String via = "ADMIN";

	/** The Requestfor=10 query after the location part, for this text and content type. */
	String request(String text, String contentType) throws Exception {
		return "&Requestfor=10&AppID=" + GlobalValue.AppId
				+ "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "UTF-8")
				+ "&Mode=3&ContentType=" + contentType
				+ "&Content=" + URLEncoder.encode(text, "UTF-8")
				+ "&Language=English&Source=App&RecieverUPID=" + GlobalValue.AppId + "&via=" + via;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		check = new ConnectionCheck(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		edt_content = new EditText(this);
		edt_content.setMinLines(4);
		root.addView(edt_content);
		txt_path = new TextView(this);
		txt_path.setText(getString(R.string.nofileselected));
		root.addView(txt_path);
		Button photo = new Button(this);
		photo.setText("Attach photo");
		root.addView(photo);
		Button send = new Button(this);
		send.setText(getString(R.string.submit));
		root.addView(send);
		setContentView(root);

		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mediaCapture = new MediaCapture(LocalProblem.this);
				mediaCapture.openCamera(MediaCapture.IMAGE_CAPTURE_REQUEST_FROM_GALLERY);
			}
		});
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = edt_content.getText().toString().trim();
				if (text.equals("")) {
					Toast.makeText(LocalProblem.this, getResources().getString(R.string.subject_empty), Toast.LENGTH_SHORT).show();
				} else if (!check.checkConnection()) {
					Toast.makeText(LocalProblem.this, getResources().getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
				} else {
					post(text);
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

	final void post(final String text) {
		final String path = picturePath;
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				progressDialog1 = new CustomDialogClass(LocalProblem.this);
				progressDialog1.show(1);
			}

			@Override
			protected String doInBackground(Void... params) {
				String status = null;
				try {
					String url = "http://backend.example/Service.aspx?"
							+ LocationAndTrackerService.getCurrentLocationValues().getProtocolUrlData()
							+ request(text, path == null ? "1" : "4");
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
					Toast.makeText(LocalProblem.this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
					edt_content.setText("");
					picturePath = null;
					txt_path.setText(getString(R.string.nofileselected));
				} else {
					Toast.makeText(LocalProblem.this, getResources().getString(R.string.failed), Toast.LENGTH_SHORT).show();
				}
			}
		}.execute();
	}
}
