/*
 * Lists the organizations returned by a portal service, lets the admin tick any of them and pick
 * an action from a spinner, then carries out that action for the ticked rows. onCreate fetches the
 * list on a background executor in urlOrg, keeps the entry named "Blocked" aside and fills
 * CustomListAdapter with the rest. Checkbox clicks rebuild the static strings g (ticked names) and
 * total (ticked IDs), and the two spinner listeners set ValueSelect and Value2; the Interact
 * button reads all of these. Calls go through a permission dialog and openSpecificUrl, tracking
 * requests go through dialogCurrent, sentValue and invokeWS, and map features start
 * AdminMessageMap.
 */
package com.elnovik.corporate.admin;

import GlobalValue.GlobalValue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.AppUserDetail;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.parsingposturl.PostUrlConnection;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose selections live in public static fields, so they keep their values across
 * instances of the screen and are never reset in onCreate.
 */
@SuppressLint("InflateParams")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class AllAppCarrierList extends Activity {

    ListView listUser;
    JSONParsing jsonParsing;
    ProgressDialog progressbar;   
    // Rows built by urlOrg. CustomListAdapter is constructed with this same list, and getView
    // reads it directly.
    List movie;
    // internalID and OrgName are set only by the row named "Blocked". orgID is overwritten for
    // every row, so after the loop it holds the last row's ID.
    String internalID, orgID, flag, OrgName;
    String Id;
    String result;
    // Hyphen-joined names of the ticked rows. The Interact button treats an empty value as nothing
    // ticked and refuses to act.
    public static String g = "";
    LinearLayout Blocked;
    CustomListAdapter dataAdapter;
    // Set to "1" before opening the blocked list and to "0" before opening one organization's
    // detail, always just before AppUserDetail is started.
    public static String blockcode;
    private Button btnIntract;
    LinearLayout layoutHide;
    private Button btn_back;
    private CheckBox checkBox_Default;
    ProgressDialog progressUser;
    // Organization names in display order, parallel to idList; both are recreated on each urlOrg
    // run.
    public static ArrayList orgList;
    // Comma-joined IDs of the ticked rows; sent as UserUPID in call URLs, as GroupID in tracking
    // posts and as "id" to the group map.
    public static String total;
    ConnectionCheck check;
    EditText message;
   
    
    EditText dialogMessage;
    // Labels for the chooser built by Dialog(); the order here is the order shown.
    String[] option = { "Video", "Audio", "Image", "Cancel" };
    Context context = this;
    CheckBox checkValue;
    // True for video and false for audio; it selects which of the two flag sets
    // OpenDialogForPermission's open button uses.
    boolean audioVideo = false;
    RadioGroup r1;
    RadioButton b1, b2, b3;

    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.admin_all_group_list);
	// Read before the organization URL is built, because that URL takes its protocol data from
	// this object.
	longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
	edit = (Spinner) findViewById(R.id.spinnerCheckBox);

	check = new ConnectionCheck(this);
	// The back button is the view btn_Intract, while the Interact action is bound to btn_Intract1
	// two lines below.
	btn_back = (Button) findViewById(R.id.btn_Intract);
	listUser = (ListView) findViewById(R.id.list_member);
	btnIntract = (Button) findViewById(R.id.btn_Intract1);
	layoutHide = (LinearLayout) findViewById(R.id.layOrg);
	// Kept hidden until urlOrg has installed the adapter, so an empty or failed fetch never shows
	// the list area.
	layoutHide.setVisibility(View.GONE);
	Blocked = (LinearLayout) findViewById(R.id.btnBlock);

	// Interact Button Press
	btnIntract.setOnClickListener(btnInteractPressed);

	// selectmode is the action spinner; edit is the sub-option spinner whose choices
	// ChoiceListOpen replaces.
	selectmode = (Spinner) findViewById(R.id.Spinnerorderlist);
	// Button Back Press
	btn_back.setOnClickListener(BackPressed);

	// Spinner Value
	edit.setOnItemSelectedListener(SpinnerValue);

	// Opens the blocked list
	Blocked.setOnClickListener(new View.OnClickListener() {

	    public void onClick(View v) {
		blockcode = "1";

		Intent intent = new Intent(AllAppCarrierList.this, AppUserDetail.class);
		startActivity(intent);
	    }
	});

	// For Spinner
	ArrayList<String> list = new ArrayList<String>();

	// These labels must match the strings ChoiceListOpen compares (case is ignored, spelling is
	// not), or selecting one leaves ValueSelect at its previous code.
	list.add("Video Call");
	list.add("Audio Call");
	list.add("Instant Messaging");
	list.add("Share Location");
	list.add("Current Location");
	list.add("Countinous Track Location");
	list.add("Group Location");
	list.add("Notify Audio/Video Call Schedule");

	ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.inflate_admin_spinner_detail, list);
	selectmode.setAdapter(dataAdapter);
	// Installing the adapter makes the spinner select position 0, so ChoiceListOpen runs once at
	// start with "Video Call" and ValueSelect begins as "VC".
	selectmode.setOnItemSelectedListener(ChoiceListOpen);
	// List View
	listUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (ConnectionCheck.isNetworkAvailable(AllAppCarrierList.this)) {
		    try {
			blockcode = "0";
			// getItemIdAtPosition returns CustomListAdapter.getItemId, which is the position
			// itself, so pos always equals position.
			int pos = (int) listUser.getItemIdAtPosition(position);
			// idList was filled in the same order as the adapter's rows, so row n maps to the nth
			// non-Blocked ID.
			String idName = idList.get(pos).toString();

			Log.i("ID", "id------" + idName);
			Intent intent = new Intent(AllAppCarrierList.this, AppUserDetail.class);
			intent.putExtra("idvalue", idName);
			startActivity(intent);
		    } catch (Exception e) {
			e.printStackTrace();
		    }
		} else {
		    message("Network is not available. Please try again..............");
		}

	    }
	});

	// The fetch starts only when a connection is reported; otherwise no progress dialog appears
	// and the list stays hidden.
	if (check.checkConnection()) {
	    progressUser = ProgressDialog.show(AllAppCarrierList.this, "Please Wait", "Getting Organization List");
	    // Cancelable so the user can close it early; urlOrg still dismisses it when the fetch
	    // ends, on success or failure.
	    progressUser.setCancelable(true);
	    try {

		// Only the user ID is URL-encoded; the protocol data and AppID go into the query as they
		// are.
		String urlOrg = "http://portal.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=21" + "&AppID=" + GlobalValue.AppId + "&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "Utf-8") + "&Mode=1";
		Log.i("url", "url=>" + urlOrg);
		urlOrg(urlOrg);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}

    }

    public int SOCIALAPPID = 100038;

    // IDs of the non-Blocked organizations in display order, indexed by list position in the item
    // click handler.
    public static ArrayList idList;
    // Dispatches on ValueSelect once at least one row is ticked. Video and audio open the
    // permission dialog, the two tracking codes store the feature name and open the message
    // dialog, map codes start AdminMessageMap, and the last two codes only show a toast.
    View.OnClickListener btnInteractPressed = new View.OnClickListener() {

	public void onClick(View msg) {

	    try {
		// Permission Select
		if (g.equals(""))
		    Toast.makeText(getApplicationContext(), "Select atleast 1 checkbox", Toast.LENGTH_SHORT).show();
		// video
		else if (ValueSelect.equalsIgnoreCase("VC")) {

		    audioVideo = true;

		    OpenDialogForPermission();
		}
		// current Location
		else if (ValueSelect.equalsIgnoreCase("CL")) {
		    Toast.makeText(getApplicationContext(), "CurrentLocation", Toast.LENGTH_SHORT).show();
		    // The feature name is stored before the dialog opens, so it is saved even if the user
		    // then cancels.
		    setFeatureName("CL");
		    dialogCurrent();
		}
		// Continuous Location
		else if (ValueSelect.equalsIgnoreCase("KOT")) {
		    Toast.makeText(getApplicationContext(), "Countinous Track Location", Toast.LENGTH_SHORT).show();
		    setFeatureName("KOT");
		    dialogCurrent();
		}
		// Share Location
		else if (ValueSelect.equalsIgnoreCase("SL")) {
		    Toast.makeText(getApplicationContext(), "ShareLocation", Toast.LENGTH_SHORT).show();

		    // Share Location
		    if (Value2.length() > 0)

		    {

			try {
			    setFeatureName("SL");
			    Intent videoCall = new Intent(AllAppCarrierList.this, AdminMessageMap.class);
			    // Share Location passes only the feature code, unlike Group Location, which also
			    // passes the ticked names and IDs.
			    videoCall.putExtra("Feature", ValueSelect);
			    startActivity(videoCall);
			} catch (Exception e) {
			    e.printStackTrace();

			    Toast.makeText(AllAppCarrierList.this, "Please First Install Google play Service", Toast.LENGTH_SHORT).show();
			}
		    }

		    else {
			Toast.makeText(AllAppCarrierList.this, "Please Select Value From Spinner", Toast.LENGTH_LONG).show();
		    }
		}
		// Audio
		else if (ValueSelect.equalsIgnoreCase("AC")) {

		    audioVideo = false;
		    OpenDialogForPermission();
		}
		else if (ValueSelect.equalsIgnoreCase("GL")) {
		    try {

			setFeatureName("GL");
			Intent videoCall = new Intent(AllAppCarrierList.this, AdminMessageMap.class);
			// Name is the hyphen-joined names in g and id the comma-joined IDs in total, e.g.
			// "Sales-HR" and "3,9".
			videoCall.putExtra("Name", g);
			videoCall.putExtra("id", total);
			videoCall.putExtra("Feature", ValueSelect);

			startActivity(videoCall);
		    } catch (Exception e) {
			e.printStackTrace();

			Toast.makeText(AllAppCarrierList.this, "Please First Install Google play Service", Toast.LENGTH_SHORT).show();
		    }
		}
		// Schedule
		else if (ValueSelect.equalsIgnoreCase("SC")) {
		    // Schedule and instant messaging do nothing beyond the toast.
		    Toast.makeText(getApplicationContext(), "Schedule Tracking", Toast.LENGTH_SHORT).show();
		} else if (ValueSelect.equalsIgnoreCase("IM")) {
		    Toast.makeText(getApplicationContext(), "Instant Messaging", Toast.LENGTH_SHORT).show();
		}
	    } catch (Exception e) {
		Toast.makeText(AllAppCarrierList.this, "Please First Install Google play Service", Toast.LENGTH_SHORT).show();
	    }

	}
    };
    // Label of the option chosen on the sub-option spinner, e.g. "Full Permission" or "General".
    public static String Value2 = "";
    // Short action code set by ChoiceListOpen: VC, AC, IM, SL, CL, KOT, GL or SC.
    public static String ValueSelect = "";
    Spinner edit;
    public static String ValueOfItem;

    // Fetches a result array on a one-off background thread and reports it in toasts. It reads
    // element 0 "Result", element 1 "SuccessfullUsers", element 2 "Unsuccessfullusers" and element
    // 4 "ShowReason"; element 3 is not read. If the success field equals "Success", it launches
    // another app's login activity on the UI thread.
    private void hitUrlForVerification(final String url) {

	progressbar = new ProgressDialog(AllAppCarrierList.this);
	progressbar.setTitle("Contacting Server.............");
	progressbar.setCancelable(true);
	progressbar.show();
	jsonParsing = new JSONParsing();
	Log.i("url is  ", url);
	ExecutorService exec = Executors.newSingleThreadExecutor();
	exec.submit(new Runnable() {
	    public void run() {

		try {
		    urlResult = jsonParsing.getJSONStringFromUrl(url);

		    Log.i("result data ", "result is " + urlResult);
		    JSONObject object = null;
		    try {
			// Kept in its own try so that a response which is an array, not an object, does not
			// skip the array parsing below.
			object = new JSONObject(urlResult);
			String message = object.getString("result");
		    }

		    catch (JSONException e) {
			e.printStackTrace();
		    }

		    catch (Exception e) {

			e.printStackTrace();

		    }

		    try {
			JSONArray groupArray = new JSONArray(urlResult);
			JSONObject groupStore = new JSONObject();
			// The first element's "Result" decides the branch; any value other than "Success" or
			// "Fail" leaves the three strings null.
			String groupID = groupArray.getJSONObject(0).getString("Result");
			String userName = null, usercode = null, user = null;

			if (groupID.equals("Success")) {
			    String SuccessfullUsers = groupArray.getJSONObject(1).getString("SuccessfullUsers");
			    String Unsuccessfullusers = groupArray.getJSONObject(2).getString("Unsuccessfullusers");

			    String showReason = groupArray.getJSONObject(4).getString("ShowReason");

			    Log.i("SuccessfullUsers", "== " + SuccessfullUsers);
			    Log.i("Unsuccessfullusers", "== " + Unsuccessfullusers);
			    Log.i("showReason", "== " + showReason);
			    progressbar.dismiss();

			    user = Unsuccessfullusers;

			    userName = SuccessfullUsers;

			    usercode = showReason;

			} else if (groupID.equals("Fail")) {

			    runOnUiThread(new Runnable() {

				public void run() {
				    showToast("U do not have any friends in your group!!!!");
				}
			    });

			    progressbar.dismiss();

			}

			// urlResult is reused as the toast text. The UI runnable reads the field when it runs,
			// not a copy, so nothing may change it afterwards.
			urlResult = "";

			// Names and reasons are hyphen-separated and paired by index, so IDUser must have at
			// least as many parts as NameUser; e.g. "A-B" with "x-y" gives "A    x\nB    y".
			String[] NameUser = user.split("-");
			String[] IDUser = usercode.split("-");

			for (int i = 0; i < NameUser.length; i++) {

			    urlResult += NameUser[i] + "    " + IDUser[i] + "\n";

			}

			runOnUiThread(new Runnable() {

			    public void run() {
				showToast(urlResult);
			    }
			});

			// userName holds the "SuccessfullUsers" value, so the external app is launched only
			// when that field is the literal "Success".
			if (userName.equals("Success")) {
			    runOnUiThread(new Runnable() {

				public void run() {

				    try {
					Intent intent = new Intent(Intent.ACTION_MAIN);
					// An explicit component with the launcher category; if the app is not
					// installed, startActivity throws and the catch shows an install toast.
					intent.setComponent(new ComponentName("com.iamsafe", "registration.login.Login"));
					intent.putExtra("User_ID", GlobalValue.User_Id);
					intent.putExtra("SocialApp", "Social");
					intent.putExtra("PermissionType", flag);

					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(intent);
				    } catch (Exception e) {
					e.printStackTrace();

					Toast.makeText(AllAppCarrierList.this, "Please Install I amSafe For This Service...", Toast.LENGTH_SHORT).show();
				    }

				}
			    });
			}

		    } catch (JSONException e) {
			e.printStackTrace();

			progressbar.dismiss();
		    }

		    catch (Exception e) {

			e.printStackTrace();
			progressbar.dismiss();
		    }

		} catch (Exception e) {

		    progressbar.dismiss();

		    e.printStackTrace();

		}

	    }
	});
	// Lets the submitted task run to the end and then frees the thread; each call creates its own
	// executor.
	exec.shutdown();

    }

    // Long toast on the activity context; callers on background threads reach it through
    // runOnUiThread.
    final void message(String msg) {
	Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
	toast.show();

    }

    // Stores the feature code under "TrackerType" in the private "TRACKER" preferences; commit
    // writes synchronously, so the value is saved before the next step starts.
    final void setFeatureName(String featureName) {

	SharedPreferences sharpref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
	SharedPreferences.Editor editer = sharpref.edit();
	editer.putString("TrackerType", featureName);
	editer.commit();

    }

    AlertDialog dialog;
    int field;

    // Re-shows the toast on each 500 ms tick of a 2000 ms timer and cancels it at the end. Both
    // callers in this class invoke it inside runOnUiThread blocks.
    final void showToast(String msg) {
	final CharSequence cs;
	cs = msg;
	final Toast toast = Toast.makeText(getBaseContext(), cs, Toast.LENGTH_SHORT);
	toast.show();

	// Re-shows the toast so it stays visible for two seconds
	CountDownTimer countDownTimer = new CountDownTimer(2000, 500) {
	    @Override
	    public void onTick(long millisUntilFinished) {
		toast.show();
	    }

	    @Override
	    public void onFinish() {
		toast.cancel();
	    }
	}.start();
    }

    ArrayAdapter orgadapter;
    ArrayAdapter adapter1;
    Dialog dialod;
    StringBuffer responseText;
    String urlResult;
    LatLongAndLscCellId longAndLscCellId;

    // Fetches the organization array on a background thread and splits it. The row named "Blocked"
    // (case ignored) goes to internalID/OrgName, and every other row is appended to idList,
    // orgList and movie in the same order. E.g. [{Blocked,7},{Sales,3}] gives idList [3], orgList
    // [Sales], one row, and internalID "7".
    private void urlOrg(final String url) {

	ExecutorService exec = Executors.newSingleThreadExecutor();
	exec.submit(new Runnable() {
	    public void run() {

		try {

		    Log.i("url", "url=>" + url);
		    // Fresh lists on each run, so a repeat fetch replaces the previous entries instead of
		    // adding to them.
		    orgList = new ArrayList();
		    idList = new ArrayList();
		    JSONParsing prsObgjson = new JSONParsing();

		    String jsonData = prsObgjson.getJSONStringFromUrl(url);

		    JSONArray groupArray = new JSONArray(jsonData);
		    JSONObject groupStore = new JSONObject();

		    movie = new ArrayList();

		    // Each element must have both "OrganizationName" and "ID"; a missing key throws and
		    // the whole fetch ends in the failure message.
		    for (int i = 0; i < groupArray.length(); i++) {

			groupStore = groupArray.getJSONObject(i);
			String groupId = groupStore.getString("OrganizationName");

			Log.i("Name Orgnization", groupId);
			orgID = groupStore.getString("ID");
			Log.i("Mesg ID", "---------" + orgID);

			// Group List Filter by organization name
			if (groupId.equalsIgnoreCase("Blocked")) {
			    // Blocked

			    Log.i("if", "if case");
			    internalID = orgID;
			    OrgName = groupId;

			} else {
			    // else Condition Organization List

			    Log.i("eLSE", "if case");
			    Log.i("Else", "Else case");

			    idList.add(orgID);
			    orgList.add(groupId);

			    GetterSetter contactUser = new GetterSetter(orgID, groupId, "No");
			    movie.add(contactUser);

			}

		    }
		    try {
			// The adapter is built on the UI thread because it is attached to the ListView there;
			// progressUser is non-null here since it is created before the fetch starts.
			runOnUiThread(new Runnable() {

			    public void run() {
				progressUser.dismiss();
				dataAdapter = new CustomListAdapter(AllAppCarrierList.this, movie);
				listUser.setAdapter(dataAdapter);
				layoutHide.setVisibility(View.VISIBLE);

			    }
			});
		    } catch (Exception e) {
			progressUser.dismiss();
			e.printStackTrace();
		    }

		} catch (Exception e) {
		    progressUser.dismiss();
		    e.printStackTrace();
		    runOnUiThread(new Runnable() {

			public void run() {
			    message("Unable to get organization list. Please try again.");
			}
		    });

		}

	    }
	});
	exec.shutdown();

    }

    // Builds, but does not show, a chooser over option. Video sets field to 3, Audio to 2 and
    // Image to 4, while Cancel dismisses the chooser and leaves field unchanged.
    public void Dialog() {
	adapter1 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, option);
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle("Choose your Option");

	builder.setAdapter(adapter1, new DialogInterface.OnClickListener() {

	    public void onClick(DialogInterface dialog, int which) {
		String c = adapter1.getItem(which).toString();
		Log.d("Dialog", c.toString());
		if (c.equals("Video"))
		    field = 3;
		if (c.equals("Cancel"))
		    dialog.dismiss();
		if (c.equals("Audio"))
		    field = 2;
		if (c.equals("Image"))
		    field = 4;
	    }
	});
	// The built chooser is kept in dialog, which openSpecificUrl dismisses if it is non-null.
	dialog = builder.create();

    }

    // Shows a notice with a link, then builds the call URL when the open button is pressed. The
    // flag comes from audioVideo and Value2: video gives Z51/Z52/Z53 and audio Z61/Z62/Z63 for
    // Full/Partial/NO Permission, and any other Value2 leaves the flag empty.
    public void OpenDialogForPermission() {
	dialod = new Dialog(this);
	dialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialod.setContentView(R.layout.admin_alert_dialog_message);
	dialod.show();
	TextView t1 = (TextView) dialod.findViewById(R.id.textMessage);
	t1.setText(Html.fromHtml("You and Receiver of this call Require google Chorme Browser at your Handset/Pc to update /DownLoad Please" + "<a href=\"https://play.google.com/store/apps/details?id=com.android.chrome&hl=en\">ClickHere</a> created in the Java source code using HTML."));
	// Without LinkMovementMethod the anchor in the HTML text would render but not respond to taps.
	t1.setMovementMethod(LinkMovementMethod.getInstance());
	Button btnCancel = (Button) dialod.findViewById(R.id.btnMessageCancel);
	Button btnOpen = (Button) dialod.findViewById(R.id.btnOpenUrl);
	Log.d("Button", "Button0");
	btnCancel.setOnClickListener(new View.OnClickListener() {

	    public void onClick(View v) {
		dialod.dismiss();
	    }
	});
	btnOpen.setOnClickListener(new View.OnClickListener() {

	    public void onClick(View v) {
		String flag = "";
		// Value2 is compared with case ignored, so the labels set in ChoiceListOpen match here.
		if (audioVideo == true) {
		    if (Value2.equalsIgnoreCase("Full Permission")) {

			flag = "Z51";
		    } else if (Value2.equalsIgnoreCase("Partial Permission")) {
			flag = "Z52";

		    } else if (Value2.equalsIgnoreCase("NO Permission")) {

			flag = "Z53";
		    }

		} else {
		    if (Value2.equalsIgnoreCase("Full Permission")) {

			flag = "Z61";
		    } else if (Value2.equalsIgnoreCase("Partial Permission")) {
			flag = "Z62";

		    } else if (Value2.equalsIgnoreCase("NO Permission")) {

			flag = "Z63";
		    }
		}
		try {
		    try {
			// URL stays null unless ValueSelect is VC or AC; the Interact button opens this dialog
			// only for those two codes.
			String URL = null;
			if (ValueSelect.equalsIgnoreCase("VC")) {
			    // total is inserted without encoding, e.g. "3,9", while the user ID is UTF-8
			    // encoded.
			    URL = "http://portal.example/VideoCall.aspx?HeadId=VideoCallApp&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "utf-8") + "&UserUPID=" + total + "&code=" + flag;

			}

			else if (ValueSelect.equalsIgnoreCase("AC")) {
			    URL = "http://portal.example/AudioCall.aspx?HeadId=AudioCallApp&UPID=" + URLEncoder.encode(GlobalValue.User_Id, "utf-8") + "&UserUPID=" + total + "&code=" + flag;

			}

			openSpecificUrl(URL);
		    } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		    }

		    // The permission dialog closes after the URL has been handed on, whichever browser
		    // path openSpecificUrl took.
		    if (dialod.isShowing() || dialod != null) {
			dialod.dismiss();

		    }
		} catch (ActivityNotFoundException e) {
		    e.printStackTrace();
		}
	    }
	});

    }

    // Shows the message dialog for the two tracking codes. Its open button calls sentValue, and it
    // closes on cancel or when onStop dismisses it.
    public void dialogCurrent() {
	dialod = new Dialog(this);
	dialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialod.setContentView(R.layout.admin_alert_dialog);
	dialod.show();

	// Rebound on every call, so sentValue always reads the text field of the most recently opened
	// dialog.
	message = (EditText) dialod.findViewById(R.id.editText1);

	Button btnCancel = (Button) dialod.findViewById(R.id.btnCancel);
	Button btnOpen = (Button) dialod.findViewById(R.id.btnOpen);

	btnOpen.setOnClickListener(new View.OnClickListener() {

	    public void onClick(View v) {

		sentValue();

	    }
	});

	btnCancel.setOnClickListener(new View.OnClickListener() {

	    public void onClick(View v) {
		dialod.dismiss();

	    }
	});
    }

    // Posts the name-value pairs synchronously on the calling thread and parses the reply as an
    // array. Each element's "Status" and "TrackingID" overwrite the previous ones, so the last
    // element wins. On "Success", it stores the frequency code, starts the tracking service and
    // relaunches this screen.
    public void invokeWS(List data) {
	final CustomDialogClass cdc = new CustomDialogClass(AllAppCarrierList.this);
	cdc.show(1);
	try {
	    String Url = "http://tracking.example/WebServices/Tracking.asmx/SetTrackingRequest";

	    // A null reply skips all handling, so neither the tracking ID nor the preferences change.
	    String ResponseText = PostUrlConnection.makePostRequestForJSONARRAY(Url, data);
	    Log.e("Responce", "Responce===================>" + ResponseText);
	    // result starts as the raw reply, so an empty array compares "[]" against "Success" and
	    // nothing happens.
	    String result = ResponseText;
	    if (ResponseText != null) {

		cdc.show(0);

		JSONArray JArry = new JSONArray(ResponseText);

		for (int i = 0; i < JArry.length(); i++) {

		    JSONObject c = JArry.getJSONObject(i);
		    result = c.getString("Status");
		    Log.i("result", "result" + result);
		    GlobalValue.Tracking_id = c.getString("TrackingID");

		}

		if (result.equalsIgnoreCase("Success")) {

		    SharedPreferences sharpref = getApplicationContext().getSharedPreferences("TRACKER", Context.MODE_PRIVATE);
		    SharedPreferences.Editor editer = sharpref.edit();

		    // KOT stores N22 and every other code stores N20; this is the value the service can
		    // read from the "TRACKER" preferences.
		    if (ValueSelect.equals("KOT")) {

			editer.putString("TrackingFrequencyCode", "N22");
		    } else {
			editer.putString("TrackingFrequencyCode", "N20");
		    }

		    editer.commit();

		    // The preferences are committed first so the service finds the frequency code when it
		    // starts.
		    startService(new Intent(AllAppCarrierList.this, LocationAndTrackerService.class));

		    Intent intent = new Intent(AllAppCarrierList.this, AllAppCarrierList.class);
		    // CLEAR_TOP finishes any activities above an existing instance of this screen in the
		    // task before it is shown again.
		    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		    startActivity(intent);
		}

	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    // Scans every installed application for an exact package-name match, returning false when none
    // is found.
    public boolean isPackageExisted(String targetPackage) {
	List<ApplicationInfo> packages;
	PackageManager pm;
	pm = getPackageManager();
	packages = pm.getInstalledApplications(0);
	for (ApplicationInfo packageInfo : packages) {
	    if (packageInfo.packageName.equals(targetPackage)) {
		return true;
	    }

	}
	return false;
    }

    Spinner selectmode;

    // List adapter with a checkbox per organization
    class CustomListAdapter extends BaseAdapter {
	/**
	 * Used only to look up the layout inflater on the first getView call.
	 */
	private Activity activity;
	private LayoutInflater inflater;
	private List movieItems;
	/**
	 * One check flag per row, sized when the adapter is built; it holds the state because row
	 * views are recycled.
	 */
	boolean itemChecked[];

	public CustomListAdapter() {

	}

	/**
	 * IDs of the ticked rows in click order; listGroup holds their names. remove(Object) drops the
	 * first equal entry, so duplicate names each leave one entry behind.
	 */
	List list = new ArrayList();
	String group;
	List listGroup = new ArrayList();

	/**
	 * Caches the row's views on its tag so a recycled row skips the findViewById lookups.
	 */
	public class ViewHolder {
	    public TextView text;
	    public CheckBox checkbox;
	    public TextView content;

	}

	public CustomListAdapter(Activity activity, List movieItems) {
	    this.activity = activity;
	    this.movieItems = movieItems;
	    itemChecked = new boolean[movieItems.size()];
	}

	@Override
	public int getCount() {

	    return movieItems.size();
	}

	@Override
	public Object getItem(int location) {
	    return movieItems.get(location);
	}

	@Override
	public long getItemId(int position) {
	    // Returning the position makes getItemIdAtPosition in the click handler yield the row
	    // index.
	    return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

	    View view = convertView;
	    // The inflater is fetched lazily on the first bind and reused for later rows.
	    if (inflater == null)
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    final ViewHolder holder;
	    if (convertView == null) {
		view = inflater.inflate(R.layout.admin_all_app_carrier_individual, null);
		holder = new ViewHolder();
		holder.text = (TextView) view.findViewById(R.id.text);
		holder.checkbox = (CheckBox) view.findViewById(R.id.checkgroup);
		holder.content = (TextView) view.findViewById(R.id.textContent);

		view.setTag(holder);
	    } else {
		holder = (ViewHolder) view.getTag();
	    }
	    // Reads the activity's movie list, which is the same list passed in as movieItems when
	    // urlOrg built the adapter.
	    final GetterSetter user = (GetterSetter) movie.get(position);

	    // Always set explicitly, because a recycled view may still carry another row's check
	    // state.
	    if (itemChecked[position])
		holder.checkbox.setChecked(true);
	    else
		holder.checkbox.setChecked(false);

	    // The listener is replaced on each bind, so it captures the position of the row currently
	    // shown in this view.
	    holder.checkbox.setOnClickListener(new View.OnClickListener() {

		public void onClick(View v) {

		    // The tag is the row's GetterSetter set below at bind time, which is before any click
		    // can happen.
		    GetterSetter getterSetter = (GetterSetter) v.getTag();
		    String h = getterSetter.getid();
		    Log.d("uinquw", h);
		    if (((CheckBox) v).isChecked()) {
			itemChecked[position] = true;

			list.add(h);

			listGroup.add(getterSetter.getName());
		    } else {
			itemChecked[position] = false;

			list.remove(h);
			listGroup.remove(getterSetter.getName());
		    }
		    Log.d("LIst", list.toString());
		    Log.d("LIst1", listGroup.toString());

		    // E.g. names [Sales, HR] print as "[Sales, HR]"; removing brackets and spaces and
		    // turning commas into hyphens gives "Sales-HR". Spaces inside a name are removed too.
		    g = listGroup.toString();
		    g = g.replace("[", "");
		    g = g.replace("]", "");
		    g = g.replace(",", "-");
		    g = g.replace(" ", "");
		    // Only brackets and spaces are removed, because the comma replacement keeps commas, so
		    // IDs [3, 9] become "3,9".
		    total = list.toString();
		    total = total.replace("[", "");
		    total = total.replace("]", "");
		    total = total.replace(",", ",");
		    total = total.replace(" ", "");
		    Log.d("LIst1", g);
		    Log.d("list", total);
		}
	    });

	    holder.content.setText(user.getName());

	    // The row's data is attached to the checkbox so the shared click listener can recover the
	    // ID and name.
	    holder.checkbox.setTag(user);

	    return view;

	}

    }

    // Button Back Press
    View.OnClickListener BackPressed = new View.OnClickListener() {

	// Finishes the activity without touching the static selections.
	public void onClick(View msg) {
	    finish();
	}
    };
    // spinner select here

    AdapterView.OnItemSelectedListener ChoiceListOpen = new AdapterView.OnItemSelectedListener() {

	// Maps the chosen label to ValueSelect and, for most labels, swaps the sub-option adapter. The
	// new adapter selects its first entry, so Value2 becomes e.g. "Full Permission" or "N/A".
	// Instant Messaging and Schedule keep the old adapter, so Value2 keeps its earlier value.
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	    ValueOfItem = selectmode.getItemAtPosition(position).toString();
	    Log.i("ValueOfItem", "ValueOfItem" + ValueOfItem);

	    if (ValueOfItem.equalsIgnoreCase("Video Call")) {
		ValueSelect = "VC";
		ArrayList<String> list = new ArrayList<String>();
		list.add("Full Permission");
		list.add("Partial Permission");
		list.add("NO Permission");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.inflate_admin_spinner_detail, list);
		edit.setAdapter(dataAdapter);

	    } else if (ValueOfItem.equalsIgnoreCase("Audio Call")) {

		ValueSelect = "AC";
		ArrayList<String> list = new ArrayList<String>();
		list.add("Full Permission");
		list.add("Partial Permission");
		list.add("NO Permission");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.inflate_admin_spinner_detail, list);
		edit.setAdapter(dataAdapter);

	    } else if (ValueOfItem.equalsIgnoreCase("Instant Messaging")) {
		ValueSelect = "IM";

	    } else if (ValueOfItem.equalsIgnoreCase("Share Location")) {
		ValueSelect = "SL";
		ArrayList<String> list = new ArrayList<String>();
		list.add("General");
		list.add("Immidiate");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.inflate_admin_spinner_detail, list);
		edit.setAdapter(dataAdapter);

	    } else if (ValueOfItem.equalsIgnoreCase("Current Location")) {
		ValueSelect = "CL";

		ArrayList<String> list = new ArrayList<String>();
		list.add("N/A");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.inflate_admin_spinner_detail, list);
		edit.setAdapter(dataAdapter);

	    } else if (ValueOfItem.equalsIgnoreCase("Countinous Track Location")) {
		ValueSelect = "KOT";

		ArrayList<String> list = new ArrayList<String>();
		list.add("N/A");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.inflate_admin_spinner_detail, list);
		edit.setAdapter(dataAdapter);

	    } else if (ValueOfItem.equalsIgnoreCase("Group Location")) {
		ValueSelect = "GL";
		ArrayList<String> list = new ArrayList<String>();
		list.add("General");
		list.add("Immidiate");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AllAppCarrierList.this, R.layout.inflate_admin_spinner_detail, list);
		edit.setAdapter(dataAdapter);

	    } else if (ValueOfItem.equalsIgnoreCase("Notify Audio/Video Call Schedule")) {
		ValueSelect = "SC";

	    }

	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
    };
    // Stores the sub-option label; OpenDialogForPermission and sentValue read it later.
    AdapterView.OnItemSelectedListener SpinnerValue = new AdapterView.OnItemSelectedListener() {

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	    Value2 = edit.getItemAtPosition(position).toString();

	}

	public void onNothingSelected(AdapterView<?> parent) {

	}
    };

    // Dismisses both the progress dialog and the current dialog so neither window outlives the
    // visible activity.
    @Override
    protected void onStop() {

	super.onStop();
	if (progressUser != null) {
	    progressUser.dismiss();
	}
	if (dialod != null) {
	    dialod.dismiss();

	}
    }

    // Looks for activities that can view the URL as text/html. If one whose class name contains
    // either browser marker is found, it opens the URL in that browser's explicit component;
    // otherwise it opens the browser's store page. Any exception is only printed, and the chooser
    // dialog is dismissed either way.
    public void openSpecificUrl(String URL) {

	boolean chromeExistOrNot = false;
	Log.i("URL ", "URL0000=================>" + URL);
	try {
	    Intent inChrome = new Intent(android.content.Intent.ACTION_VIEW);
	    PackageManager pm = getPackageManager();
	    inChrome.setDataAndType(Uri.parse(URL), "text/html");
	    // Flag 0 applies no filter to the query, so every activity that resolves the intent is
	    // checked.
	    List<ResolveInfo> list1 = pm.queryIntentActivities(inChrome, 0);
	    for (int i = 0; i < list1.size(); i++) {
		ResolveInfo info = list1.get(i);
		String packageName = info.activityInfo.name;
		Log.d("AllAppCarrierList", "packageName " + info.activityInfo.packageName + "   Name " + packageName);
		// The match is on the activity class name, not the package name, so any activity whose
		// class contains either marker sets the flag.
		if (packageName.contains("chrome.Main") || packageName.contains("chrome.ChromeMobileApplication")) {
		    Log.i("Chrome Exit", "True=================>");
		    chromeExistOrNot = true;
		} else {
		    Log.i("Chrome Exit", "False++++++++++++++++++++");

		}
	    }

	    if (chromeExistOrNot == true) {
		Log.i("chromeExistOrNot", "True=================>");
		Log.i("URL ", "URL1111=================>" + URL);
		Uri uri = Uri.parse(URL);
		Intent i = new Intent(android.content.Intent.ACTION_VIEW);
		i.setComponent(new ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main"));
		i.setDataAndType(uri, "text/html");
		i.addCategory(Intent.CATEGORY_BROWSABLE);
		context.startActivity(i);
	    } else {
		Log.i("Chrome Exit", "Not Exit================AAAAAAAAAAAAAA111111=>");
		// Reached when no matching browser activity was found, including when the query returns an
		// empty list.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome&hl=en"));
		startActivity(intent);
	    }
	} catch (Exception exception) {
	    exception.printStackTrace();
	}
	// The chooser from Dialog() may never have been built, hence the null check.
	if (dialog != null)
	    dialog.dismiss();
    }

    // Sends a tracking request only when the message field is non-empty; an empty message does
    // nothing and shows no feedback. It builds 14 form pairs (the capacity of 2 is only a starting
    // size) and passes them to invokeWS.
    public void sentValue() {

	String Msg = message.getText().toString();

	if (Msg.length() > 0) {
	    try {
		List vp = new ArrayList(2);
		vp.add(new BasicNameValuePair("Mode", "1"));
		vp.add(new BasicNameValuePair("UPID", GlobalValue.User_Id));
		vp.add(new BasicNameValuePair("AppID", GlobalValue.AppId));
		vp.add(new BasicNameValuePair("Source", "App"));
		// Always sent as N20 here, whatever the action; invokeWS stores N22 for KOT only in the
		// local preferences.
		vp.add(new BasicNameValuePair("Traking_Frequency", "N20"));//N22/N20
		vp.add(new BasicNameValuePair("TypeofTracking", ValueSelect));
		vp.add(new BasicNameValuePair("TrackingID", ""));
		vp.add(new BasicNameValuePair("GroupID", total));
		vp.add(new BasicNameValuePair("FeatureName", Value2));
		vp.add(new BasicNameValuePair("AnySpclFeatureName", ""));
		vp.add(new BasicNameValuePair("Latitude", ""));
		vp.add(new BasicNameValuePair("Longitude", ""));
		// The message is URL-encoded before it is added, e.g. "hi there" becomes "hi+there".
		vp.add(new BasicNameValuePair("Content", URLEncoder.encode(Msg, "UTF-8")));
		vp.add(new BasicNameValuePair("IsLocked", ""));

		invokeWS(vp);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }

}
