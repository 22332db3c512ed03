package com.elnovik.corporate.admin.POST_TO_ALL;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;
import com.elnovik.corporate.impfunction.BrowserPageOpen;
import com.elnovik.corporate.impfunction.Constant;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Post to all (admin): a post with subject and topic as text, with a file (picture, audio, video,
 * document), or recorded in the browser; and the admin's own posts by date, with follow and
 * trail. The pieces live in this package's listener and runnable classes; this screen holds
 * their state and builds its few views itself.
 */
public class PublicPost extends Activity {

	static final String TAG = PublicPost.class.getSimpleName();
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
	CustomListAdapter adapter;
	CustomDialogClass progressDialog1;
	ConnectionCheck check;
	LatLongAndLscCellId longAndLscCellId;
	ArrayList<String> subjectId = new ArrayList<String>(), subjectName = new ArrayList<String>(),
			topicId = new ArrayList<String>(), topicName = new ArrayList<String>();
	String id_subject = "", id_topic = "", Message, Subject, Topic, UserStatus = "ADMIN", PostId = "",
			SubjectId, Result, status1, composeMessage;
	int pageNo = 1, current_page = 1, flag, feild, mYear, mMonth, mDay;
	boolean load = false, isScrollable = false;
	DialogGenerator dialogGenerator;
	MediaCaptureDialog mediaCaptureDialogObject;
	RadioButton radioText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the follow and record steps call the server from the UI thread, as the other admin
		// screens allow
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		check = new ConnectionCheck(this);
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		metrics = getResources().getDisplayMetrics();
		picturePath = null;
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		buildViews();

		subject.setOnItemSelectedListener(new SubjectSelectedListener(this));
		topic.setOnItemSelectedListener(new TopicSelectedListener(this));
		List<String> languages = new ArrayList<String>();
		languages.add("English");
		languages.add("Other");
		language.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, languages));
		language.setOnItemSelectedListener(new LanguageSelectedListener(this));
		Query_raise.setOnClickListener(new QueryRaiseClickListener(this));
		ViewQuery.setOnClickListener(new ViewQueryClickListener(this));
		fromdate.setOnClickListener(new FromDateClickListener(this));
		todate.setOnClickListener(new ToDateClickListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));

		// compose tab first
		Query_raise.performClick();
		if (check.checkConnection()) {
			progressDialog1 = new CustomDialogClass(this);
			progressDialog1.show(1);
			ExecutorService loader = Executors.newSingleThreadExecutor();
			loader.submit(new LoadSubjectTopicRunnable(this,
					"http://app-server.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
							+ "&Requestfor=1&AppID=" + GlobalValue.AppId));
			loader.shutdown();
		} else {
			showToast(getResources().getString(R.string.no_connection));
		}
	}

	private void buildViews() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabs = new LinearLayout(this);
		Query_raise = new Button(this);
		Query_raise.setText("Post");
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
		final RadioButton radioAudio = new RadioButton(this);
		radioAudio.setText(getString(R.string.audio));
		radioAudio.setId(View.generateViewId());
		radioGroup.addView(radioAudio);
		final RadioButton radioVideo = new RadioButton(this);
		radioVideo.setText(getString(R.string.video));
		radioVideo.setId(View.generateViewId());
		radioGroup.addView(radioVideo);
		radioText.setChecked(true);
		layoutRadioCheck.addView(radioGroup);
		root.addView(layoutRadioCheck);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == radioAudio.getId()) {
					record("Audio", "Audio Recording", 2);
				} else if (checkedId == radioVideo.getId()) {
					record("Video", "Video Recording", 3);
				}
			}
		});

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
		PublicPostNew.addView(messagePost);
		Path = new TextView(this);
		Path.setText(getString(R.string.nofileselected));
		PublicPostNew.addView(Path);
		Button media = new Button(this);
		media.setText(getString(R.string.image) + " / " + getString(R.string.audio) + " / " + getString(R.string.video));
		media.setOnClickListener(new MediaClickListener(this));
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
		search.setText("Search");
		search.setOnClickListener(new ViewQueryDateClickListener(this));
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

	final void hidePDialog() {
		if (progressDialog1 != null) {
			progressDialog1.show(0);
		}
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** The history tab opens on today's posts. */
	final void Setdate() {
		String today = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(new Date());
		fromdate.setText(today);
		todate.setText(today);
		ViewQueryDate();
	}

	/** Loads the first page of the admin's posts between the two dates. */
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
		JsonArrayRequest request = new JsonArrayRequest(url, new PostListResponseListener(this), new PostListErrorListener(this));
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
			ExecutorService recorder = Executors.newSingleThreadExecutor();
			recorder.submit(new AudioVideoDialogRunnable(this, url, msgType));
			recorder.shutdown();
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
			runOnUiThread(new InvokeWsRunnable(this, msgType));
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new ShowToastRunnable(this));
			hidePDialogOnUi();
		}
	}

	private void hidePDialogOnUi() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hidePDialog();
			}
		});
	}

	/** Exchanges the record request for a key and opens the Audio or Video record page. */
	public void invokeWS(List nameValuePairs, String msgType) {
		String key = PostUrlConnection.makePostRequest("http://webservices.example/WebServices/UrlEncoder.asmx/SetUrlReq", nameValuePairs);
		if (key != null) {
			new BrowserPageOpen(this).openSpecificUrl(Constant.userMessageAudioVideos + msgType + ".aspx?_FK=" + key);
		}
	}

	/** Sends the picked file with the post; runs off the UI thread. */
	public void uploadFile(String path, String subjectId, String topicId, String message, String type) {
		new MediaUploader(this).upload(path, subjectId, topicId, message, type);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			return new DatePickerDialog(this, new DateSetListener(this), mYear, mMonth, mDay);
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
