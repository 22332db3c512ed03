package com.elnovik.corporate.uses;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.dialog.AlertDialogBuilder;
import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;
import com.elnovik.corporate.admin.POST_TO_ALL.MediaUploader;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A citizen's public post (query) with subject and topic: as text, with a file (picture, audio,
 * video, document), or recorded in the browser; and the citizen's own posts by date, with like and
 * trail. The listeners and runnables are this package's PublicPost$N classes; this screen holds
 * their state and builds its few views itself, as its admin twin admin.POST_TO_ALL.PublicPost does.
 * It has no anonymous classes of its own: their compiled names would be the PublicPost$N above.
 */
public class PublicPost extends Activity implements RadioGroup.OnCheckedChangeListener, Handler.Callback {

	static String TAG = PublicPost.class.getSimpleName();
	static String picturePath = null;

	LinearLayout PublicPostNew, ViewPrevious_query, layoutRadioCheck, NoRecord;
	ScrollView scroll;
	Button Query_raise, ViewQuery;
	Spinner subject, topic, language;
	EditText messagePost;
	TextView fromdate, todate, Path;
	ListView listView;
	DisplayMetrics metrics;
	List movieList = new ArrayList();
	PublicPost$CustomListAdapter adapter;
	CustomDialogClass progressDialog1;
	ConnectionCheck check;
	LatLongAndLscCellId longAndLscCellId;
	ArrayList<String> subjectId = new ArrayList<String>(), subjectName = new ArrayList<String>(),
			topicId = new ArrayList<String>(), topicName = new ArrayList<String>();
	String id_subject = "", id_topic = "", Message, Subject, Topic, UserStatus, PostId = "", SubjectId, Result,
			status1, composeMessage;
	boolean[] status = {true};
	int pageNo = 1, current_page = 1, flag, feild, mYear, mMonth, mDay;
	boolean load = false, isScrollable = false;
	DialogGenerator dialogGenerator;
	MediaCaptureDialog mediaCaptureDialogObject;
	RadioButton radioText, radioAudio, radioVideo;
	Handler toasts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the like step calls the server from the UI thread, as Uses allows
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		String userStatus = GlobalValue.userStatusRecord(this);
		UserStatus = userStatus.equals("1") || userStatus.equals("2") ? "ADMIN" : "USES";
		check = new ConnectionCheck(this);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		metrics = getResources().getDisplayMetrics();
		toasts = new Handler(Looper.getMainLooper(), this);
		picturePath = null;
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		buildViews();

		subject.setOnItemSelectedListener(new PublicPost$6(this));
		topic.setOnItemSelectedListener(new PublicPost$7(this));
		List<String> languages = new ArrayList<String>();
		languages.add("English");
		languages.add("Other");
		language.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, languages));
		language.setOnItemSelectedListener(new PublicPost$4(this));
		Query_raise.setOnClickListener(new PublicPost$2(this));
		ViewQuery.setOnClickListener(new PublicPost$3(this));
		fromdate.setOnClickListener(new PublicPost$17(this));
		todate.setOnClickListener(new PublicPost$18(this));
		listView.setOnScrollListener(new PublicPost$20(this));

		// compose tab first
		Query_raise.performClick();
		if (check.checkConnection()) {
			progressDialog1 = new CustomDialogClass(this);
			progressDialog1.show(1);
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new PublicPost$8(this,
					"http://app-server.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=1&AppID=" + GlobalValue.AppId));
			executor.shutdown();
		} else {
			showToast(getResources().getString(R.string.no_connection));
		}
	}

	private void buildViews() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabs = new LinearLayout(this);
		Query_raise = new Button(this);
		Query_raise.setText(getString(R.string.publicpost));
		tabs.addView(Query_raise, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		ViewQuery = new Button(this);
		ViewQuery.setText("My posts");
		tabs.addView(ViewQuery, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(tabs);

		layoutRadioCheck = new LinearLayout(this);
		RadioGroup radioGroup = new RadioGroup(this);
		radioGroup.setOrientation(RadioGroup.HORIZONTAL);
		radioText = new RadioButton(this);
		radioText.setText("Text");
		radioText.setId(View.generateViewId());
		radioGroup.addView(radioText);
		radioAudio = new RadioButton(this);
		radioAudio.setText(getString(R.string.audio));
		radioAudio.setId(View.generateViewId());
		radioGroup.addView(radioAudio);
		radioVideo = new RadioButton(this);
		radioVideo.setText(getString(R.string.video));
		radioVideo.setId(View.generateViewId());
		radioGroup.addView(radioVideo);
		radioText.setChecked(true);
		layoutRadioCheck.addView(radioGroup);
		root.addView(layoutRadioCheck);
		radioGroup.setOnCheckedChangeListener(this);

		scroll = new ScrollView(this);
		PublicPostNew = new LinearLayout(this);
		PublicPostNew.setOrientation(LinearLayout.VERTICAL);
		subject = new Spinner(this);
		PublicPostNew.addView(subject);
		topic = new Spinner(this);
		PublicPostNew.addView(topic);
		language = new Spinner(this);
		PublicPostNew.addView(language);
		messagePost = new EditText(this);
		messagePost.setMinLines(4);
		messagePost.setHint(getString(R.string.EnterMessage));
		PublicPostNew.addView(messagePost);
		Path = new TextView(this);
		Path.setText(getString(R.string.nofileselected));
		PublicPostNew.addView(Path);
		Button media = new Button(this);
		media.setText(getString(R.string.image) + " / " + getString(R.string.audio) + " / " + getString(R.string.video));
		media.setOnClickListener(new PublicPost$5(this));
		PublicPostNew.addView(media);
		Button send = new Button(this);
		send.setText(getString(R.string.submit));
		send.setOnClickListener(new SendClickListener(this));
		PublicPostNew.addView(send);
		scroll.addView(PublicPostNew);
		root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

		ViewPrevious_query = new LinearLayout(this);
		ViewPrevious_query.setOrientation(LinearLayout.VERTICAL);
		LinearLayout dates = new LinearLayout(this);
		fromdate = new TextView(this);
		dates.addView(fromdate, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		todate = new TextView(this);
		dates.addView(todate, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button search = new Button(this);
		search.setText(getString(R.string.submit));
		search.setOnClickListener(new PublicPost$1(this));
		dates.addView(search);
		ViewPrevious_query.addView(dates);
		NoRecord = new LinearLayout(this);
		TextView noRecordText = new TextView(this);
		noRecordText.setText(getString(R.string.norecord));
		NoRecord.addView(noRecordText);
		NoRecord.setVisibility(View.GONE);
		ViewPrevious_query.addView(NoRecord);
		listView = new ListView(this);
		ViewPrevious_query.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(ViewPrevious_query, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	final void setSubjectNameAndTopic(ArrayList<String> subjects, ArrayList<String> topics) {
		if (topics.isEmpty()) {
			topicId.add("");
			topics.add("N/A");
		}
		subject.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subjects));
		topic.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, topics));
	}

	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
		}
	}

	/** Audio or video is recorded in the browser. */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == radioAudio.getId()) {
			record("Audio", "Audio Recording", 2);
		} else if (checkedId == radioVideo.getId()) {
			record("Video", "Video Recording", 3);
		}
	}

	/** Shows a message; callable from the sending threads too. */
	final void showToast(String message) {
		toasts.obtainMessage(0, message).sendToTarget();
	}

	@Override
	public boolean handleMessage(android.os.Message message) {
		Toast.makeText(this, (String) message.obj, Toast.LENGTH_SHORT).show();
		return true;
	}

	/** Offers to send the post by SMS when it could not go over the network. */
	final void sendSms(int mode) {
		String body = "7~~~" + id_subject + "~" + id_topic + "~~~~" + GlobalValue.AppId + "~" + GlobalValue.User_Id
				+ "~" + messagePost.getText().toString();
		new AlertDialogBuilder().showAlertDialog(this, mode, body);
	}

	/** The history tab opens on today's posts. */
	final void Setdate() {
		String today = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(new Date());
		fromdate.setText(today);
		todate.setText(today);
		ViewQueryDate();
	}

	/** Loads the first page of the citizen's posts between the two dates. */
	final void ViewQueryDate() {
		movieList.clear();
		listView.setAdapter(null);
		NoRecord.setVisibility(View.GONE);
		PostId = "";
		pageNo = 1;
		if (check.checkConnection()) {
			getUrl("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=7&AppID="
					+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id + "&Mode=0&Type=0&Behave=&fromdate="
					+ fromdate.getText().toString() + "&todate=" + todate.getText().toString() + "&PageNo=" + pageNo);
		} else {
			showToast(getResources().getString(R.string.no_connection));
		}
	}

	final void getUrl(String url) {
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		JsonArrayRequest request = new JsonArrayRequest(url, new PublicPost$13(this), new PublicPost$14(this));
		AppController.getInstance().addToRequestQueue(request);
	}

	/** Audio or video is recorded on a web page: the post is opened first and its id sent along. */
	final void record(String msgType, String content, int contentType) {
		if (id_subject.equals("") || id_topic.equals("")) {
			showToast(getResources().getString(R.string.ChoseTopic));
			radioText.setChecked(true);
			return;
		}
		try {
			String url = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
					+ "&Mode=33&ContentType=" + contentType + "&Content=" + URLEncoder.encode(content, "UTF-8")
					+ "&Language=English&Source=App&SubjectID=" + id_subject + "&TopicId=" + id_topic
					+ "&RecieverUPID=" + GlobalValue.AppId + "&via=" + UserStatus;
			progressDialog1 = new CustomDialogClass(this);
			progressDialog1.show(1);
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new PublicPost$15(this, url, msgType));
			executor.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Gets the id of the post to record into, then hands over to the record page. */
	public void audioVideoDialoge(String url, String msgType) {
		try {
			JSONArray jsonarray = new JSONArray(new JSONParsing().getJSONStringFromUrl(url));
			for (int i = 0; i < jsonarray.length(); i++) {
				composeMessage = jsonarray.getJSONObject(i).getString("Status");
			}
			runOnUiThread(new PublicPost$16(this, msgType));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new PublicPost$10(this));
		}
	}

	/** Exchanges the record request for a key and opens the Audio or Video record page. */
	public void invokeWS(List nameValuePairs, String msgType) {
		String key = PostUrlConnection.makePostRequest("http://webservices.example/WebServices/UrlEncoder.asmx/SetUrlReq", nameValuePairs);
		if (key != null) {
			new BrowserPageOpen(this).openSpecificUrl(Constant.userMessageAudioVideos + msgType + ".aspx?_FK=" + key);
		}
	}

	/**
	 * Sends the picked file with the post (multipart part "userfile", ContentType 2 audio, 4
	 * picture, 5 document) and blocks until the server answers {"Result":[{"Status":...}]}; on
	 * "Success" the screen closes. Runs off the UI thread.
	 */
	public void uploadFile(String path, String subjectId, String topicId, String message, String type) {
		try {
			String url = "http://app-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=7&AppID=" + GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
					+ "&Mode=3&ContentType=" + type + "&Content=" + URLEncoder.encode(message, "UTF-8")
					+ "&Language=English&Source=App&SubjectID=" + subjectId + "&TopicId=" + topicId
					+ "&RecieverUPID=" + GlobalValue.AppId + "&via=" + UserStatus;
			JSONArray result = new JSONObject(MediaUploader.postFile(url, path)).getJSONArray("Result");
			for (int i = 0; i < result.length(); i++) {
				Result = result.getJSONObject(i).getString("Status");
			}
			if ("Success".equalsIgnoreCase(Result)) {
				PublicPost_Tab.Reload = "reloadInbox";
				PublicPost_Tab.fromSent = "fromSent";
				picturePath = null;
				showToast(getResources().getString(R.string.read_more_post_submitted_successfully));
				finish();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		showToast(getResources().getString(R.string.try_again_later));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			return new DatePickerDialog(this, new PublicPost$19(this), mYear, mMonth, mDay);
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || mediaCaptureDialogObject == null) {
			return;
		}
		feild = MediaUploader.contentType(requestCode, feild);
		String path = MediaUploader.acceptedFile(this, mediaCaptureDialogObject, data, requestCode, feild);
		picturePath = path;
		Path.setText(path == null ? getString(R.string.nofileselected) : path);
	}
}
