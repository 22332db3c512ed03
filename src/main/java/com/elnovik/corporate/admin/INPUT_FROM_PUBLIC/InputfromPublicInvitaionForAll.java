/*
 * Shows the forwarding screen for a posted item that is named by the Id and Mode extras. On
 * creation, a background task asks the service how many people the item was already forwarded to,
 * and the answer sets flag, the history button text and the language controls. The journalist,
 * police and administration buttons fetch names and phone numbers into two parallel lists and open
 * a multi-choice dialog; its OK button joins the chosen numbers into allJournalistSelectedID.
 * Forward sends those numbers, adding the typed message only when flag is not "Record", and
 * history fetches and lists past deliveries. Network work runs on one-shot single-thread executors
 * and returns results through runOnUiThread, while progressDialog1 is created before each task and
 * the task calls show(0) on it.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.elnovik.coporate.otherLanguage.OpenWebPageForForwardingMessages;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputfromPublicInvitaionForAll extends Activity {
	Context ctx;
	private LinearLayout layout_messageComposeLayout,
	 layout_pressConferenceLayout1,layout_conferenceReleaseSubmit;
	private Spinner spin_language;
	private Button btn_journalist, btn_police,btn_administration,btn_cancel,btn_forward;
	Button btn_history;
	/**
	 * Filled by detailsResponseUrl with one two-line entry per history record, then shown by
	 * showHistoryInListView.
	 */
	private ArrayList historyDetails;
	ArrayList langName;
	EditText edtValue;
	Dialog dialog;
	private LinearLayout layout_chooseJournalistList;
	LinearLayout linearEditTextLanguage,linear_lang;
	private ArrayAdapter adapter;
	CheckBox selectDeselectAll;
	/**
	 * Set only by historyStatus, to "NoRecord" or "Record". Until that answer arrives it is null,
	 * which sends forward down the typed-message branch and makes the history button show the
	 * no-data toast.
	 */
	String flag;
	
	
	/** IP from public Web Url */
	
	WebView webView;
	
	// Declare Object
	ArrayList journalistNameRemark,journalistNumber;
	/**
	 * Captured once in onCreate; its protocol URL data prefixes every person-list request.
	 */
	LatLongAndLscCellId longAndLscCellId;

	/**
	 * Hyphen-joined phone numbers picked in the selection dialog. journalistNumber is filled in
	 * step with journalistNameRemark, so dialog row i maps to number i. An empty value means
	 * nothing is chosen and blocks forwarding.
	 */
	String allJournalistSelectedID = "",Status;
	String Id, Mode, GETJOURNALISTLISTURL;
	int journaListListForBothConferenceRelease = 0;
	boolean listboolean;
	/**
	 * Shared with the page client and the background tasks. Each request creates a new dialog
	 * before starting its task, because the task calls show(0) on whatever the field holds when it
	 * ends.
	 */
	CustomDialogClass progressDialog1;
	String mode = "";

	/**
	 * Dismisses the person-selection dialog, if one was ever built, whenever the activity stops.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_layout);
		// Read only here, so the person-type requests use the location known when the screen was
		// created.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		ctx = this;
		Intent i = getIntent();
		// Both extras are read with no fallback; Id is sent as PostedUniqueFile and Mode as
		// PostType in the service requests.
		Id = i.getExtras().getString("Id");
		Mode = i.getExtras().getString("Mode");

		// Initialize View Object
		webView = (WebView) findViewById(R.id.web_view);

		edtValue = (EditText) findViewById(R.id.edit_text_journalist_forward);
		btn_history = (Button) findViewById(R.id.btn_historyStatus);
		btn_journalist = (Button) findViewById(R.id.btn_journalist);
		layout_pressConferenceLayout1 = (LinearLayout) findViewById(R.id.pressConferenceLayout1);
		layout_conferenceReleaseSubmit = (LinearLayout) findViewById(R.id.conferenceReleaseSubmit);

		btn_police = (Button) findViewById(R.id.btn_police);
		btn_administration = (Button) findViewById(R.id.btn_administration);

		layout_messageComposeLayout = (LinearLayout) findViewById(R.id.messageComposeLayout);

		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_forward = (Button) findViewById(R.id.btn_forward);
		spin_language = (Spinner) findViewById(R.id.lang_spinner_forwardMessage);
		linearEditTextLanguage = (LinearLayout)findViewById(R.id.linearEditTextLanguage);
		linear_lang = (LinearLayout)findViewById(R.id.linear_lang);

		layout_chooseJournalistList = (LinearLayout) findViewById(R.id.chooseJournalistList);

		// Set OnClickListener
		btn_history.setOnClickListener(btn_historyClickListener);
		btn_journalist.setOnClickListener(btn_journalistClickListener);
		btn_police.setOnClickListener(btn_policeClickListener);
		btn_administration.setOnClickListener(btn_administrationClickListener);
		btn_cancel.setOnClickListener(btn_cancelClickListener);
		btn_forward.setOnClickListener(btn_forwardClickListener);

		// The spinner holds just two entries, and only "Other" triggers an action. The initial
		// "English" selection made when the adapter is attached therefore does nothing.
		langName = new ArrayList<String>();
		langName.add("English");
		langName.add("Other");
		adapter = new ArrayAdapter<String>(ctx,
				android.R.layout.simple_spinner_item, langName);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_language.setAdapter(adapter);
		spin_language.setOnItemSelectedListener(itemSelectedListener);
		// historyStatus does a blocking network fetch, so it runs on a throwaway single-thread
		// executor; shutdown lets the queued task finish and then releases the thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {
			@Override
			public void run() {
				historyStatus();
			}
		});
		executor.shutdown();
		
	}
	AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Choosing "Other" hides the message editor and hands the item to
			// OpenWebPageForForwardingMessages. PostType mirrors Mode only for the values "1" to
			// "4"; any other Mode leaves that extra unset.
			if (((String) langName.get(arg2)).equalsIgnoreCase("other")) {
				linearEditTextLanguage.setVisibility(View.GONE);
				Intent intent=new Intent(InputfromPublicInvitaionForAll.this, OpenWebPageForForwardingMessages.class);
				intent.putExtra("Id", Id);
				intent.putExtra("Mode", "1");
				intent.putExtra("PressType", "3");
				if (Mode.equals("1")) {
					intent.putExtra("PostType", "1");
				} else if (Mode.equals("2")) {
					intent.putExtra("PostType", "2");
				} else if (Mode.equals("3")) {
					intent.putExtra("PostType", "3");
				}else if (Mode.equals("4")) {
					intent.putExtra("PostType", "4");
				}
				startActivity(intent);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	};
	
	/**
	 * Applies overview, wide-viewport, zoom and JavaScript settings to webView, then loads a fixed
	 * page through WebView(), which attaches the page client.
	 */
	public void OpenWebView() {

		// Enabling JavaScript and zoom control
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);

		try {
			
			
			WebView("https://www.google.co.in");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on a background thread: it fetches the send result, keeps the Status of the last array
	 * element and reports it on the UI thread. For [{"Status":"Fail"},{"Status":"Success"}] the
	 * outcome is success. For an empty array, Status keeps its previous value, which is null on
	 * the first send and gives the error toast.
	 */
	public void ResponceUrl(final String url) {
		try {
			JSONParsing jParser = new JSONParsing();
			String jString = jParser.getJSONStringFromUrl(url);
			JSONArray jArray = new JSONArray(jString);

			JSONObject json1 = new JSONObject();
			for (int i = 0; i < jArray.length(); i++) {
				json1 = jArray.getJSONObject(i);
				Status = json1.getString("Status");
			}
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ("Success".equals(Status)) {
							edtValue.setText("");
							displayMessage(getResources().getString(R.string.MESSAGEFORWARDEDSUCCESS));
						} else {
							displayMessage(getResources().getString(R.string.ERROR_MSG));
						}
					}
				});
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A successful send re-requests the forward count on this same background thread
			// before show(0) below runs.
			if ("Success".equals(Status)) {
				historyStatus();
			}
			progressDialog1.show(0);

		} catch (Exception e) {
			e.printStackTrace();
			progressDialog1.show(0);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					displayMessage(getResources().getString(R.string.ERROR_MSG));
				}
			});
		}
	}
	
	/** Web View Start Here */
	public void WebView(String Url) {

		// The client is attached after loadUrl is called; its onPageStarted creates
		// progressDialog1 only when the field is null.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(Url); // To load data from a URL

		webView.setWebViewClient(new InputfromPublicInvitaionForAll$myWebClient(this));
	}
	
	@Override
	public void onBackPressed() {
		// When the view has page history, back does not step back through it: it clears the
		// history and closes the activity. With no history, the default back behaviour applies.
		if (webView.canGoBack()) {
			webView.clearHistory();
			finish();
		} else{
			super.onBackPressed();
		}
	}

	/** History Response Method */

	final void historyStatus() {
		// Called only from the onCreate executor and from ResponceUrl, so it never runs on the UI
		// thread. Only the first element's TotalCount is read, and the two lists are created here
		// only if they are still null.
		try {
			JSONParsing jParser = new JSONParsing();

			String jString = jParser
					.getJSONStringFromUrl("http://service.example/Service.aspx?"
							+"Requestfor=104&AppID="+ GlobalValue.AppId+"&Mode=1"
							+ "&PostType="+Mode+"&PostedUniqueFile=" + Id);

			JSONArray jArray = new JSONArray(jString);
			if (journalistNameRemark == null) {
				journalistNameRemark = new ArrayList();
			}
			if (journalistNumber == null) {
				journalistNumber = new ArrayList();
			}

			JSONObject json1 = new JSONObject(jArray.getString(0));
			final String string = json1.getString("TotalCount");

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// TotalCount decides the state. "No record" (any case, spaces trimmed) sets
					// flag to "NoRecord" and shows the editor and language choice. A positive
					// integer such as "3" sets flag to "Record", hides both (INVISIBLE keeps their
					// space) and reads "...forwarded to 3 people View History". Anything else,
					// such as "0", shows the error toast and leaves flag unchanged.
					if (string.trim().equalsIgnoreCase("No record")) {
						flag="NoRecord";
						btn_history.setText("This message is not forwarded yet.");
						linearEditTextLanguage.setVisibility(View.VISIBLE);
						linear_lang.setVisibility(View.VISIBLE);
						
					} else if (isPositiveCount(string)) {
						flag="Record";
						btn_history.setText("It has been already forwarded to "
								+ string + " people View History");
						linearEditTextLanguage.setVisibility(View.INVISIBLE);
						linear_lang.setVisibility(View.INVISIBLE);
						
					} else {
						displayMessage(getResources().getString(R.string.ERROR_MSG));
					}
				}
			});

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** finish() Here */

	View.OnClickListener btn_cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/** forward Button Click Listener */

	View.OnClickListener btn_forwardClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			// A selection is required first. A "Record" item is resent with an empty MsgText;
			// otherwise the typed text must be non-empty and is URL-encoded as UTF-8 before it
			// goes into the request.
			if (allJournalistSelectedID.equals("")) {
				displayMessage(getResources().getString(R.string.SELECTJOURNALIST));
			} else if("Record".equals(flag)){
				
				// The dialog must exist before the task is submitted, because ResponceUrl calls
				// show(0) on this field when it ends.
				progressDialog1 = new CustomDialogClass(InputfromPublicInvitaionForAll.this);
				final String getKeyValueUrl = "http://service.example/Service.aspx?"
						+ "Requestfor=106&AppID="+ GlobalValue.AppId+"&MODE=1&PressType=3"
						+ "&PhoneNoList=" +allJournalistSelectedID	+ "&MsgText="  +
						"&Lang=English&MsgType=&MsgUrl=&ConferenceDate=&ConferenceTime=&PostType="+Mode+"&PostedUniqueFile="+Id; 
				
				final Runnable backgroundActivityForKeyValue = new Runnable() {
					@Override
					public void run() {
						ResponceUrl(getKeyValueUrl);
					}
				};
				ExecutorService executor = Executors.newSingleThreadExecutor();
				executor.submit(
						backgroundActivityForKeyValue);
				executor.shutdown();
				progressDialog1.show(1);
				
			} 
			else {
				String edtMessageText = edtValue.getText().toString();
				// equalsIgnoreCase("") matches only the empty string, so a message made only of
				// spaces passes this check.
				if (edtMessageText.equalsIgnoreCase("")) {
					displayMessage(getResources().getString(R.string.NOTTEXT));
				} else {
					progressDialog1 = new CustomDialogClass(InputfromPublicInvitaionForAll.this);
					try {
						final String getKeyValueUrl = "http://service.example/Service.aspx?"
								+ "Requestfor=101&AppID="+ GlobalValue.AppId+"&MODE=1&PressType=3"
								+ "&PhoneNoList=" +allJournalistSelectedID	+ "&MsgText=" + URLEncoder.encode(edtMessageText, "UTF-8") 
								+"&Lang=English&MsgType=&MsgUrl=&ConferenceDate=&ConferenceTime=&PostType="+Mode+"&PostedUniqueFile="+Id; 
						
						final Runnable backgroundActivityForKeyValue = new Runnable() {

							@Override
							public void run() {
								ResponceUrl(getKeyValueUrl);
							}
						};
						ExecutorService executor = Executors.newSingleThreadExecutor();
						executor.submit(
								backgroundActivityForKeyValue);
						executor.shutdown();
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					progressDialog1.show(1);
				}
			}
			
			
		}
	};

	/** Journalist Button Click Listener */

	View.OnClickListener btn_journalistClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The three person-type buttons build the same request and differ only in PersonType:
			// 1 here, 2 for police and 3 for administration.
			GETJOURNALISTLISTURL = "http://service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=36&MODE=1&AppID=";

			getJournalistListForUse(GETJOURNALISTLISTURL+GlobalValue.AppId+"&PersonType=1");
		}
	};

	/** police Button Click Listener */

	View.OnClickListener btn_policeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			GETJOURNALISTLISTURL = "http://service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=36&MODE=1&AppID=";

			getJournalistListForUse(GETJOURNALISTLISTURL+GlobalValue.AppId+"&PersonType=2");
		}
	};

	/** Administration Button Click Listener */

	View.OnClickListener btn_administrationClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			GETJOURNALISTLISTURL = "http://service.example/Service.aspx?"
					+ longAndLscCellId.getProtocolUrlData()
					+ "&Requestfor=36&MODE=1&AppID=";

			getJournalistListForUse(GETJOURNALISTLISTURL+GlobalValue.AppId+"&PersonType=3");
		}
	};

	/** All Journalist For Use getJournalistListForUse */

	final void getJournalistListForUse(final String url) {

		// Each call starts a new dialog and a background fetch. Both parallel lists are replaced,
		// not appended, so row positions in the next selection dialog line up with
		// journalistNumber. Every element needs Name and PhoneNo; otherwise the error path calls
		// show(0) and shows the error toast.
		progressDialog1 = new CustomDialogClass(InputfromPublicInvitaionForAll.this);
		progressDialog1.show(1);
		final Runnable backGroundActivity = new Runnable() {
			public void run() {
				try {
					JSONParsing jParser = new JSONParsing();
					String jString = jParser.getJSONStringFromUrl(url);
					JSONArray jArray = new JSONArray(jString);
					journalistNameRemark = new ArrayList();
					journalistNumber = new ArrayList();
					if (jArray != null) {
						for (int i = 0; i < jArray.length(); i++) {
							JSONObject json = new JSONObject(jArray.getString(i));
							String id = json.getString("Name");
							String count = json.getString("PhoneNo");
							journalistNameRemark.add(id);
							journalistNumber.add(count);
						}
						progressDialog1.show(0);
						// The selection dialog is built on the UI thread only after both lists are
						// complete.
						runOnUiThread(new Runnable() {
							public void run() {
								showJournalistListDialoge(journalistNameRemark);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					progressDialog1.show(0);
					runOnUiThread(new Runnable() {
						public void run() {
							displayMessage(getResources().getString(R.string.ERROR_MSG));
						}
					});
				}
			}
		};
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(backGroundActivity);
		executor.shutdown();
		progressDialog1.show(1);
	}

	/** show Journalist List For Selection Here */

	final void showJournalistListDialoge(ArrayList getJournalistnameRemarkList) {
		// The passed list backs a multiple-choice ListView inside a full-screen dialog. OK turns
		// the checked rows into allJournalistSelectedID, and the checkbox toggles every row.
		final ArrayList getJournalistAllList = getJournalistnameRemarkList;
		dialog = new Dialog(InputfromPublicInvitaionForAll.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.journalist_list);
		dialog.setTitle("Add Edit Journalist List");
		final ListView listView = (ListView) dialog
				.findViewById(R.id.journalist_list_JournalistList);
		listView.setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_list_item_multiple_choice,
				getJournalistnameRemarkList));
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		listView.setChoiceMode(listView.CHOICE_MODE_MULTIPLE);

		Button btn_OK = (Button) dialog.findViewById(R.id.btn_ok);
		btn_OK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The selection is rebuilt from scratch on each OK. Checked rows are mapped by
				// position to journalistNumber and joined with "-", so rows 0 and 2 with numbers
				// "111" and "333" give "111-333". With nothing checked the string stays empty, and
				// forward then asks for a selection.
				SparseBooleanArray checked = listView.getCheckedItemPositions();
				int size = getJournalistAllList.size();
				allJournalistSelectedID = "";
				for (int i = 0; i < size; i++) {

					if (checked.get(i)) {
						if (allJournalistSelectedID.equals("")) {
							allJournalistSelectedID = journalistNumber.get(i)
									.toString();
						} else {
							allJournalistSelectedID = allJournalistSelectedID
									+ "-";
							allJournalistSelectedID = allJournalistSelectedID
									+ journalistNumber.get(i).toString();
						}

					}

				}
				dialog.dismiss();
			}
		});

		selectDeselectAll = (CheckBox) dialog.findViewById(R.id.select_all);
		selectDeselectAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checking the box marks every row and relabels it to deselect; unchecking it
				// clears every row.
				if (((CheckBox) v).isChecked()) {
					selectDeselectAll.setText("DeSelect All");

					listboolean = false;
					for (int i = 0; i < getJournalistAllList.size(); i++) {
						listView.setItemChecked(i, true);
					}

				} else {
					selectDeselectAll.setText("Select All");
					for (int i = 0; i < getJournalistAllList.size(); i++) {
						listView.setItemChecked(i, false);
					}
				}
			}
		});
		dialog.show();
	}

	/** Show History of Message */

	View.OnClickListener btn_historyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// History details are fetched only after historyStatus has reported a positive count.
			// Before that answer arrives, or when there is no record, a toast is shown instead.
			if ("Record".equalsIgnoreCase(flag)) {
				getDetails();
			}else{
				Toast.makeText(InputfromPublicInvitaionForAll.this,
						getResources().getString(R.string.NODATAFOUND), Toast.LENGTH_SHORT).show();
			}
		}
	};

	/** get All the history of Detail */
	final void getDetails() {
		// Sends the same request as historyStatus but with Mode=2, handled by detailsResponseUrl
		// on a one-shot executor. The dialog is created first because that method calls show(0) on
		// it.
		progressDialog1 = new CustomDialogClass(InputfromPublicInvitaionForAll.this);
		try {
			final String getKeyValueUrl = "http://service.example/Service.aspx?"
					+ "Requestfor=104&AppID="+GlobalValue.AppId+"&Mode=2&PostType="+Mode
					+ "&PostedUniqueFile="+ Id;
			final Runnable backgroundActivityForKeyValue = new Runnable() {
				@Override
				public void run() {
					detailsResponseUrl(getKeyValueUrl);
				}
			};
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(backgroundActivityForKeyValue);
			executor.shutdown();

		} catch (Exception e) {
			e.printStackTrace();
		}
		progressDialog1.show(1);
	}

	/** Response of history details */
	final void detailsResponseUrl(String url) {
		// Builds one entry per record, "Name - Remark" on the first line and "PersonType -
		// Datetime" on the second. For example,
		// {"Name":"A","Remark":"ok","PersonType":"1","Datetime":"t"} gives "A - ok\n1 - t".
		JSONParsing jParser = new JSONParsing();
		String jString = jParser.getJSONStringFromUrl(url);
		try {
			// historyDetails is replaced before parsing, so a failed parse leaves it holding only
			// the entries read before the error.
			historyDetails = new ArrayList();
			JSONArray jArray = new JSONArray(jString);

			JSONObject json1 = new JSONObject();
			String Name, Remark, PersonType, Datetime, smsStatus;
			for (int i = 0; i < jArray.length(); i++) {
				json1 = jArray.getJSONObject(i);
				Name = json1.getString("Name");
				Remark = json1.getString("Remark");
				smsStatus=Name+" - "+Remark+"\n";
				PersonType = json1.getString("PersonType");
				Datetime = json1.getString("Datetime");
				smsStatus = smsStatus+PersonType + " - " + Datetime;
				historyDetails.add(smsStatus);

			}

			progressDialog1.show(0);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressDialog1.show(0);
					showHistoryInListView();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog1.show(0);
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					displayMessage(getResources().getString(R.string.ERROR_MSG));
				}
			});
		}
	}

	/** Disply History List */

	final void showHistoryInListView() {

		// Lists historyDetails in an alert dialog. Tapping an entry opens a second dialog with
		// that entry's full text, and each dialog closes with its own button.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle("All Details:-");
		final ArrayAdapter adapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, historyDetails);
		builder.setNegativeButton("cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String strName = (String) adapter.getItem(which);

				AlertDialog.Builder builder_inner = new AlertDialog.Builder(
						InputfromPublicInvitaionForAll.this);
				builder_inner.setMessage(strName);
				builder_inner.setTitle("Your Selected Item is");
				builder_inner.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder_inner.show();
			}
		});
		builder.show();
	}

	/**
	 * Accepts only a decimal integer above zero. "5" gives true, while "0", "-2", " 5" (parseInt
	 * does not trim) and "abc" give false.
	 */
	private static boolean isPositiveCount(String value) {
		try {
			return Integer.parseInt(value) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Shows a long toast on the application context. Every caller here reaches it on the UI
	 * thread, either directly from a listener or through runOnUiThread.
	 */
	final void displayMessage(String toastString) {

		Toast.makeText(getApplicationContext(), toastString, Toast.LENGTH_LONG)
				.show();

	}
}
