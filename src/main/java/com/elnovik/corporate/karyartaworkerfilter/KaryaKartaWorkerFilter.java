/*
 * Lets a user choose filters for a worker history search and then opens InOffWorkHistory with the
 * request URL built from those choices. onCreate wires up the spinners and radio buttons and
 * starts the task that loads persons and groups. It fills the state and parliament spinners from
 * the local UserDatabase. When no states are stored, it first downloads them on a background
 * thread, writes them to the database and reads them back on the UI thread. Spinner listeners
 * store the chosen parliament id and group id in fields that the area radio buttons and the search
 * actions read later. Picking a person or pressing the seek button launches the history screen.
 */
package com.elnovik.corporate.karyartaworkerfilter;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.State;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;
import com.elnovik.workerpanel.InOffWorkHistory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaryaKartaWorkerFilter extends Activity implements OnCheckedChangeListener
{
	String Parilamentvalue;
	Activity activity;
	RadioButton PoliceStation;
	RadioButton blockWise, panchayat, subdivision, vidhansabha, chck_Distict;
	LatLongAndLscCellId longAndLscCellId;
	UserDatabase db;

	Spinner State, Parliament;
	int flag;

	ArrayList<String> StateId;
	ArrayList<String> StateName;

	ArrayList<String> PraliamentId;
	ArrayList<String> PraliamentName;
	String value, StateId1;

	String workerTypeMode = "";

	String urlFilter = "";
	String data = "";

	String areaType = "";
	String areaCode = "";
	String apply = "Applyarea";

	/**
	 * Persons-and-groups request; onCreate appends GlobalValue.AppId when it executes the task.
	 */
	private final String GETALLPERSONANDCATEGORYURL = "http://api.example/Service.aspx?&Requestfor=65&Mode=6&AppID=";

	CustomDialogClass progressDialog1;

	/**
	 * Filled by the person task with parallel id and name entries at matching indexes. They are
	 * raw lists, so reads cast to String.
	 */
	ArrayList personID, allGroupID;
	ArrayList personName, allGroupName;
	Spinner spinPersonCategory, spinAllGroupCategory;
	boolean SpinnerCheck;
	boolean booPersonCategory = false;
	/**
	 * Sent as orgid in both search URLs and passed to the area dialog. It stays empty until the
	 * group spinner reports a selection.
	 */
	String groupID = "";
	boolean booAllGroupCategory = false;
	Button seek_btn;

	OnClickListener seek_btnListener = new OnClickListener()
	{
		public void onClick(View v)
		{
			// Plain search: FilterType=0 with both filter parameters empty and the selected group
			// as orgid. The URL ends with an empty PageNo and travels to the history screen with
			// the Mode extra.
			String URL = ("http://api.example/service.aspx?Requestfor=66&Mode=" + workerTypeMode + "&AppID="
					+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
					+ "&fromdate=01/01/2001&todate=01/01/2001&FilterType=0&filterparameter1=&filterparameter2=&orgid="
					+ groupID + "&PageNo=");

			Intent intent = new Intent(activity, InOffWorkHistory.class);

			// If an InOffWorkHistory is already in the task, the activities above it are closed
			// before it receives this search.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("URL", URL);
			intent.putExtra("Mode", workerTypeMode);
			startActivity(intent);

		}
	};

	OnItemSelectedListener StateValueSelect = new OnItemSelectedListener()
	{
		/** Called when a new item is selected (in the Spinner) */
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
		{
			int position = State.getSelectedItemPosition();
			String abc = null;
			// Takes the position from the spinner rather than from pos and indexes StateId, which
			// setStateID filled in the same order as the adapter's names.
			abc = StateId.get(position);
			value = abc;
			// The first event comes from the setAdapter/setSelection calls in setStateID, which
			// has already loaded parliaments, so that event only sets the flag. Later user picks
			// reload the parliament list for the new state.
			if (SpinnerCheck == true)
			{
				if (StateId.size() != 0)
					setParliamentryID(value);

			}
			else
			{
				SpinnerCheck = true;
			}
		}

		public void onNothingSelected(AdapterView<?> parent)
		{
			// Do nothing.
		}
	};

	OnItemSelectedListener PaliamentSelect = new OnItemSelectedListener()
	{
		/** Called when a new item is selected (in the Spinner) */
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
		{
			int position = Parliament.getSelectedItemPosition();
			String abc = null;
			// This id becomes PaID in every area-list URL built in onCheckedChanged.
			abc = PraliamentId.get(position);
			Parilamentvalue = abc;
		}

		public void onNothingSelected(AdapterView<?> parent)
		{
			// Do nothing.
		}
	};

	public KaryaKartaWorkerFilter()
	{
		// Required empty public constructor
	}

	/**
	 * Rebuilds both parliament lists from the local database on every call. If no row matches
	 * GlobalValue.PaliamentId, the first item stays selected.
	 */
	final void setParliamentryID(String statetemp)
	{
		PraliamentId = new ArrayList<String>();
		PraliamentName = new ArrayList<String>();
		int pos = 0;
		// Reassigns the shared db field; this connection is closed before the method returns.
		db = new UserDatabase(this);
		Cursor c = db.GetParliament(statetemp);
		if (c != null)
			if (c.moveToFirst())
			{
				do
				{
					PraliamentId.add(c.getString(0));
					PraliamentName.add(c.getString(1));

					// Example: rows with ids 5, 7 and 9 and GlobalValue.PaliamentId 7 give pos 1.
					// Each id must parse as an int, or NumberFormatException leaves the method.
					if (GlobalValue.PaliamentId == Integer.parseInt(c.getString(0)))
					{
						pos = c.getPosition();
					}

				} while (c.moveToNext());
			}
		if (c != null)
			c.close();
		db.close();

		ArrayAdapter<String> data = new ArrayAdapter<String>(KaryaKartaWorkerFilter.this, android.R.layout.simple_spinner_item,
				PraliamentName);
		Parliament.setAdapter(data);
		Parliament.setSelection(pos);
	}

	/**
	 * Appends to StateId and StateName, so both lists must already be allocated. Preselects the
	 * state matching GlobalValue.StateId and then loads its parliaments.
	 */
	final void setStateID()
	{
		// Spinner Drop down elements

		int pos = 0;

		// A local connection, separate from the db field.
		UserDatabase db = new UserDatabase(this);
		Cursor c = db.Distinct();

		if (c != null)
		{
			if (c.moveToFirst())
			{
				do
				{
					StateId.add(c.getString(0));
					StateName.add(c.getString(1));

					// Same preselection rule as for parliaments: with no matching row, pos stays
					// 0.
					if (GlobalValue.StateId == Integer.parseInt(c.getString(0)))
					{
						pos = c.getPosition();
					}

				} while (c.moveToNext());
			}

			// flag is set to 2 whenever a cursor was returned, even an empty one.
			flag = 2;
			c.close();
		}
		db.close();

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(KaryaKartaWorkerFilter.this,
				android.R.layout.simple_spinner_item, StateName);

		State.setAdapter(dataAdapter);
		State.setSelection(pos);
		// Reads back the selected index. This needs at least one state, because StateId.get throws
		// on an empty list.
		int a = State.getSelectedItemPosition();
		value = StateId.get(a);

		setParliamentryID(value);
	}

	private void showMessage(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	public void GetStatePaliamentList()
	{
		// Rows from this request are read in ResponceUrl as StateID, StateName, PID and PName.
		final String url = "http://api.example/Service.aspx?Requestfor=38&Mode=10&AppID=" + GlobalValue.AppId + "&PageNo=1&PaID=";

		// The download runs on its own single-thread executor. shutdown lets the submitted task
		// finish but accepts no further work.
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable()
		{
			public void run()
			{
				try
				{
					// Only JSONException is caught, which covers both a malformed response and
					// missing keys.
					ResponceUrl(url);
				} catch (JSONException e)
				{
					e.printStackTrace();
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							showMessage("Sorry There is No Record");
						}
					});
				}
			}
		});
		executor.shutdown();

	}

	/**
	 * Runs on a worker thread. It parses the response, stores each row as a State through the db
	 * field opened in onCreate, and then switches to the UI thread to fill the spinners from the
	 * database.
	 */
	public void ResponceUrl(String url) throws JSONException
	{
		JSONParsing jsonParser = new JSONParsing();
		String json = jsonParser.getJSONStringFromUrl(url);
		JSONArray jsonarray = new JSONArray(json);
		JSONObject jsonObj = new JSONObject();

		StateName = new ArrayList<String>();
		PraliamentName = new ArrayList<String>();

		for (int i = 0; i < jsonarray.length(); i++)
		{
			JSONObject jsonobj = jsonarray.getJSONObject(i);

			// StateId1 ends up holding the last row's value, and the check below uses it to decide
			// whether any record arrived.
			StateId1 = jsonobj.getString("StateID");
			String StateName = jsonobj.getString("StateName");
			String PName = jsonobj.getString("PName");
			String PID = jsonobj.getString("PID");

			db.addState(new State(StateName, StateId1, PID, PName));
		}

		runOnUiThread(new Runnable()
		{
			public void run()
			{
				flag = 1;
				// An empty array leaves StateId1 unchanged (null on a first load). The literal "No
				// Record" is handled the same way: both show the toast instead of reading the
				// database.
				if (StateId1 == null || StateId1.equalsIgnoreCase("")
						|| StateId1.equalsIgnoreCase("No Record"))
				{
					Toast.makeText(getApplicationContext(), "Sorry There is No Record", Toast.LENGTH_SHORT).show();
				}
				else
				{
					setStateID();
				}
			}
		});
	}

	/**
	 * Each area radio button opens the group-list dialog for its kind of area. The Requestfor=38
	 * URL uses a Mode that picks the list: vidhansabha 1, panchayat 2, district 3, block 4, police
	 * 5, subdivision 6. PaID always comes from the selected parliament. Unchecking does nothing
	 * further, and with no network only a toast is shown.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{

		if (buttonView == panchayat)
		{
			if (isChecked)
			{
				if (ConnectionCheck.isNetworkAvailable(KaryaKartaWorkerFilter.this))
				{
					areaType = "panchayat";

					KaryakaratFilterUserData_GroupList_Dialog cdd = new KaryakaratFilterUserData_GroupList_Dialog(
							KaryaKartaWorkerFilter.this, activity, "panchayat");
					String urlstatus = "";

					try
					{
						// If UTF-8 encoding throws, urlstatus stays empty and init is still called
						// with it.
						urlstatus = ("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=2&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}
					// Along with the URL, init receives the apply marker, the current groupID,
					// areaType and this screen's Mode.
					cdd.init(KaryaKartaWorkerFilter.this, urlstatus, apply, groupID, true, areaType, workerTypeMode);
				}
				else
				{
					showMessage("Network is not available.");
				}
			}
			else
			{
				return;
			}
		}
		else if (buttonView == vidhansabha)
		{

			if (isChecked)
			{
				if (ConnectionCheck.isNetworkAvailable(KaryaKartaWorkerFilter.this))
				{
					areaType = "assembly";

					KaryakaratFilterUserData_GroupList_Dialog cdd = new KaryakaratFilterUserData_GroupList_Dialog(
							KaryaKartaWorkerFilter.this, activity, "Vidhansabha");
					String urlstatus = "";

					try
					{
						urlstatus = ("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=1&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}

					cdd.init(KaryaKartaWorkerFilter.this, urlstatus, apply, groupID, true, areaType, workerTypeMode);
				}
				else
				{
					showMessage("Network is not available.");
				}
			}
			else
			{
				return;
			}
		}
		else if (buttonView == PoliceStation)
		{
			if (isChecked)
			{
				// Here areaType is set before the network check, so it changes even when no dialog
				// opens.
				areaType = "police";
				if (ConnectionCheck.isNetworkAvailable(KaryaKartaWorkerFilter.this))
				{
					KaryakaratFilterUserData_GroupList_Dialog cdd = new KaryakaratFilterUserData_GroupList_Dialog(
							KaryaKartaWorkerFilter.this, activity, "Police");
					String urlstatus = "";

					try
					{
						urlstatus = ("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=5&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}

					cdd.init(KaryaKartaWorkerFilter.this, urlstatus, apply, groupID, true, areaType, workerTypeMode);
				}
				else
				{
					showMessage("Network is not available.");
				}
			}
			else
			{
				return;
			}
		}
		else if (buttonView == blockWise)
		{
			// areaType becomes block before isChecked is tested, so unchecking this button also
			// sets it.
			areaType = "block";
			if (isChecked)
			{
				if (ConnectionCheck.isNetworkAvailable(KaryaKartaWorkerFilter.this))
				{
					KaryakaratFilterUserData_GroupList_Dialog cdd = new KaryakaratFilterUserData_GroupList_Dialog(
							KaryaKartaWorkerFilter.this, activity, "Block");

					String urlstatus = "";

					try
					{
						urlstatus = ("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=4&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}

					cdd.init(KaryaKartaWorkerFilter.this, urlstatus, apply, groupID, true, areaType, workerTypeMode);
				}
				else
				{
					showMessage("Network is not available.");
				}
			}
			else
			{
				return;
			}
		}
		else if (buttonView == subdivision)
		{

			if (isChecked)
			{
				areaType = "subdivision";
				if (ConnectionCheck.isNetworkAvailable(KaryaKartaWorkerFilter.this))
				{
					KaryakaratFilterUserData_GroupList_Dialog cdd = new KaryakaratFilterUserData_GroupList_Dialog(
							KaryaKartaWorkerFilter.this, activity, "Subdivision");

					String urlstatus = "";

					try
					{
						urlstatus = ("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=6&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}

					cdd.init(KaryaKartaWorkerFilter.this, urlstatus, apply, groupID, true, areaType, workerTypeMode);
				}
				else
				{
					showMessage("Network is not available.");
				}
			}
			else
			{
				return;
			}
		}
		else if (buttonView == chck_Distict)
		{
			if (isChecked)
			{

				areaType = "district";
				if (ConnectionCheck.isNetworkAvailable(KaryaKartaWorkerFilter.this))
				{
					KaryakaratFilterUserData_GroupList_Dialog cdd = new KaryakaratFilterUserData_GroupList_Dialog(
							KaryaKartaWorkerFilter.this, activity, "district");
					String urlstatus = "";

					try
					{
						urlstatus = ("http://api.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
								+ "&Requestfor=38&Mode=3&AppID=" + URLEncoder.encode(GlobalValue.AppId, "UTF-8")
								+ "&PageNo=1&PaID=" + Parilamentvalue);
					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}

					cdd.init(KaryaKartaWorkerFilter.this, urlstatus, apply, groupID, true, areaType, workerTypeMode);
				}
				else
				{
					showMessage("Network is not available.");
				}

			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kartyakart);

		// The launching intent must carry extras containing Mode, since getExtras() returns null
		// when there are none. Mode is reused in every URL and passed on to the history screen.
		workerTypeMode = getIntent().getExtras().getString("Mode");

		activity = this;

		// Supplies the query prefix that every area-list URL starts with.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		seek_btn = (Button) findViewById(R.id.seek_btn);
		seek_btn.setOnClickListener(seek_btnListener);

		spinAllGroupCategory = (Spinner) findViewById(R.id.spinAllGroupCategory);
		spinAllGroupCategory.setOnItemSelectedListener(spinAllGroupCategoryListener);

		spinPersonCategory = (Spinner) findViewById(R.id.spinPersonCategory);
		spinPersonCategory.setOnItemSelectedListener(spinPersonCategoryListener);

		State = (Spinner) findViewById(R.id.spinner_state);
		Parliament = (Spinner) findViewById(R.id.spinner_paliament);

		State.setOnItemSelectedListener(StateValueSelect);
		Parliament.setOnItemSelectedListener(PaliamentSelect);

		vidhansabha = (RadioButton) findViewById(R.id.checkBox1);
		panchayat = (RadioButton) findViewById(R.id.checkBox2);
		PoliceStation = (RadioButton) findViewById(R.id.checkBox3);
		blockWise = (RadioButton) findViewById(R.id.checkBox4);
		subdivision = (RadioButton) findViewById(R.id.checkBox5);
		chck_Distict=(RadioButton)findViewById(R.id.checkBox6);

		vidhansabha.setOnCheckedChangeListener(this);
		panchayat.setOnCheckedChangeListener(this);
		PoliceStation.setOnCheckedChangeListener(this);
		blockWise.setOnCheckedChangeListener(this);
		subdivision.setOnCheckedChangeListener(this);
		chck_Distict.setOnCheckedChangeListener(this);
		
		// Runs alongside the state loading below; the person and group lists arrive later through
		// onPostExecute.
		KaryaKartaWorkerFilter$PersonAsyncTask personAsyncTask = new KaryaKartaWorkerFilter$PersonAsyncTask(this);
		personAsyncTask.execute(GETALLPERSONANDCATEGORYURL + GlobalValue.AppId);

		// code for Automatically state id & paliament get start
		StateId = new ArrayList<String>();
		StateName = new ArrayList<String>();
		db = new UserDatabase(this);

		// With stored states the spinners fill at once on the UI thread. Otherwise the state table
		// is cleared and refilled from the service off the UI thread.
		if (db.checkStateExistence() == true)
		{
			setStateID();
		}
		else
		{

			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.submit(new Runnable()
			{
				public void run()
				{
					// Deletion runs on this executor's thread. GetStatePaliamentList then hands
					// the download to yet another executor.
					db.deleteStateTable();
					GetStatePaliamentList();
				}
			});
			executor.shutdown();
		}
		// code for Automatically state id & paliament get end
	}

	OnItemSelectedListener spinPersonCategoryListener = new OnItemSelectedListener()
	{
		/** Called when a new item is selected (in the Spinner) */
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
		{

			// The first selection event, which follows setting the adapter, only sets the flag and
			// launches nothing.
			if (booPersonCategory)
			{
				// Position 0 is the "Select" placeholder. Example: position 2 reads
				// personID.get(2), the second person in the response, and sends it as
				// filterparameter1.
				if (pos != 0)
				{
					int tempPos = spinPersonCategory.getSelectedItemPosition();
					String fliterParam1 = (String) personID.get(tempPos);

					// Person search uses the screen's Mode (12 in work, 13 off work) with FilterType=4
					// and the chosen person id as filterparameter1.
					String URL = ("http://api.example/service.aspx?Requestfor=66&Mode=" + workerTypeMode + "&AppID="
							+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
							+ "&fromdate=01/01/2001&todate=01/01/2001&FilterType=4&filterparameter1=" + fliterParam1
							+ "&filterparameter2=&orgid=" + groupID + "&PageNo=");

					Intent intent = new Intent(activity, InOffWorkHistory.class);

					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", URL);
					intent.putExtra("Mode", workerTypeMode);
					startActivity(intent);

				}
			}
			else
			{
				booPersonCategory = true;
			}

		}

		public void onNothingSelected(AdapterView<?> parent)
		{
			// Do nothing.
		}
	};

	OnItemSelectedListener spinAllGroupCategoryListener = new OnItemSelectedListener()
	{
		/** Called when a new item is selected (in the Spinner) */
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
		{
			int position = spinAllGroupCategory.getSelectedItemPosition();
			// allGroupID has no placeholder, so position 0 is a real group and selecting it sets
			// groupID.
			groupID = (String) allGroupID.get(position);
		}

		public void onNothingSelected(AdapterView<?> parent)
		{
			// Do nothing.
		}
	};

}
