/*
 * Lets an admin pick a date range, fetch the survey questions created in it from a web service one
 * page at a time, and pick one question to publish, edit, close or see results for. The submit and
 * load buttons build a request URL and run UpdateTask. The task's getdata parses the JSON array
 * into SurveyDatabaseHandler on a background thread, then call rebuilds the list from that
 * database on the UI thread. Tapping a row saves its number and text in the "com.admin"
 * preferences and opens the option dialog. Each option finishes this screen and starts the
 * matching one.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import GlobalValue.GlobalValue;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.CustomListAdapter;
import com.elnovik.corporate.admin.MAIN.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.Contact;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.SurveyDatabaseHandler;
import com.elnovik.corporate.admin.OTHER.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditDeleteSurveyQuestion extends ListActivity
{

	JSONParsing jParser;
	ConnectionCheck checkconnection;
	SurveyDatabaseHandler db;
	/**
	 * page is the PageNo sent with each request, c counts the rows in the latest response, and j
	 * is a running row index that keeps rising across pages until submit resets it.
	 */
	int page = 1, count = 0, c = 0;
	/**
	 * id holds the QuesNo of the last parsed row and stays null until a response has rows, while
	 * upid_value is read once from UserDatabase at creation.
	 */
	String id, url, appid, data, status, upid_value, content, response, date;
	Button from, to, submit, load;
	SimpleDateFormat sdf;
	String formatedDate;
	Calendar cal;
	int year1, month1, day1, checkId;
	CustomDialogClass progressDialog1;
	TextView from1, to1;
	UpdateTask updatetask;

	CustomListAdapter dataAdapter = null;
	ConnectionCheck check;
	AlertDialog dialog;
	static final int DATE_DIALOG_ID = 1;
	int j = 0;

	HashMap map;
	ArrayList mylist;

	SharedPreferences sharedpreferences;

	UserDatabase db_upid;

	LatLongAndLscCellId longAndLscCellId;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_surveyquestion);

		// Location values are read once here and reused in every request URL built by the submit
		// and load buttons.
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();

		map = new HashMap();
		db_upid = new UserDatabase(this);
		mylist = new ArrayList();


		db = new SurveyDatabaseHandler(this);

		checkconnection = new ConnectionCheck(EditDeleteSurveyQuestion.this);

		jParser = new JSONParsing();

		from = (Button) findViewById(R.id.from);
		to = (Button) findViewById(R.id.to);
		from1 = (TextView) findViewById(R.id.from1);
		to1 = (TextView) findViewById(R.id.to1);
		submit = (Button) findViewById(R.id.submit);
		load = (Button) findViewById(R.id.load);

		load.setVisibility(View.GONE);
		// Choices are matched by their text in the click handler, so a renamed label here needs
		// the same change in the equals checks below.
		final  String options[] = {"Publish", "Edit", "Close", "View Result"};
		adapter = new ArrayAdapter(EditDeleteSurveyQuestion.this,
				android.R.layout.select_dialog_item, options);
		AlertDialog.Builder builder = new AlertDialog.Builder(EditDeleteSurveyQuestion.this);
		builder.setTitle("Choose your Option");
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				String selectedOption = (String) adapter.getItem(which);
				if(selectedOption.equals("Edit"))
				{
					finish();
					startActivity(new Intent(getApplicationContext(),EditDeleteSurveyQuestionMid.class));
				}
				if(selectedOption.equals("Close"))
				{
					finish();
					startActivity(new Intent(getApplicationContext(),SurveyQuestionDelete.class));
				}
				if(selectedOption.equals("View Result"))

				{
					finish();
					startActivity(new Intent(getApplicationContext(),SurveyQuestionResult.class));
				}
				if(selectedOption.equals("Publish"))

				{
					finish();
					startActivity(new Intent(getApplicationContext(),PublishSurveyQuestion.class));
				}
			}
		});

		dialog = builder.create();

		// Uses the first column of the cursor's first row; if the cursor is empty or reading
		// fails, upid_value keeps "Not Present" and that text is sent as UPID.
		Cursor upid = db_upid.fetchid();
		upid_value = "Not Present";
		if (upid != null)
		{
			try
			{
				upid.moveToFirst();

				upid_value = upid.getString(0);

			} catch (Exception e)
			{
			}
			upid.close();
		}

		sdf = new SimpleDateFormat("dd/MM/yyyy");
		cal = Calendar.getInstance();
		year1 = cal.get(Calendar.YEAR);
		month1 = cal.get(Calendar.MONTH);
		day1 = cal.get(Calendar.DAY_OF_MONTH);

		formatedDate = sdf.format(new Date(day1, month1, year1));
		// Both ends of the range start as today's date in dd/MM/yyyy form.
		from1.setText(sdf.format(cal.getTime()));
		to1.setText(sdf.format(cal.getTime()));

		// The labels and the buttons share one date dialog; checkId tells the date listener which
		// field to fill, 1 for the start and 0 for the end.
		from1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				checkId = 1;
				showDialog(DATE_DIALOG_ID);
			}

		});

		to1.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				checkId = 0;
				showDialog(DATE_DIALOG_ID);
			}

		});

		from.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				checkId = 1;
				showDialog(DATE_DIALOG_ID);
			}

		});

		to.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				checkId = 0;
				showDialog(DATE_DIALOG_ID);
			}

		});

		// Submit starts a fresh search: it clears the stored questions, resets the page to 1 and
		// the row index to 0, and empties the list before the first page is requested.
		submit.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (checkconnection.checkConnection() == true)
				{
					db.recreate();
					page = 1;

					getListView().setAdapter(null);



					j = 0;

					try
					{
						// Dates are URL-encoded because they contain slashes; on the rare encoding
						// failure url keeps its previous value.
						url = "http://survey-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=8&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value
								+ "&Mode=7&fromdate=" + URLEncoder.encode(from1.getText().toString(), "UTF-8")
								+ "&todate=" + URLEncoder.encode(to1.getText().toString(), "UTF-8")
								+ "&PageNo=" + page;

					} catch (UnsupportedEncodingException e)
					{

						e.printStackTrace();
					}


					updatetask = new UpdateTask();
					updatetask.execute(url);
				} else
				{
					// Without a connection the screen closes and returns to the index screen.
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();
					finish();
					startActivity(new Intent(getApplicationContext(), AdminAllInputFromPublic_Index.class));
				}

			}
		});

		// Load asks for the next page without clearing the database, so call shows the earlier
		// rows together with the new ones; a failed connection check only shows a message.
		load.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if (checkconnection.checkConnection() == true)
				{


					page = page + 1;

					try
					{
						url = "http://survey-service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData() + "&Requestfor=8&AppID=" + GlobalValue.AppId + "&UPID=" + upid_value
								+ "&Mode=7&fromdate=" + URLEncoder.encode(from1.getText().toString(), "UTF-8")
								+ "&todate=" + URLEncoder.encode(to1.getText().toString(), "UTF-8")
								+ "&PageNo=" + page;

					} catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}


					updatetask = new UpdateTask();
					updatetask.execute(url);

				} else
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet), Toast.LENGTH_SHORT).show();

			}
		});

	}

	/**
	 * Writes the picked date as day/month/year without zero padding, adding 1 to the zero-based
	 * month, e.g. day 5 and monthOfYear 2 give text starting "5/3/".
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener()
			{
				public void onDateSet(DatePicker view, int year, int monthOfYear,
									  int dayOfMonth)
				{
					year1 = year;
					month1 = monthOfYear;
					day1 = dayOfMonth;

					if (checkId == 1)
					{
						from1.setText(new StringBuilder().append(day1).append("/").append(month1 + 1).append("/").append(year1));

					} else if (checkId == 0)
					{
						to1.setText(new StringBuilder().append(day1).append("/").append(month1 + 1).append("/").append(year1));
					}

				}
			};

	/**
	 * Activity-managed dialogs are built on the first showDialog call only, so the picker opens on
	 * the date held in year1, month1 and day1 at that moment.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		switch (id)
		{
			case DATE_DIALOG_ID:
				return new DatePickerDialog(this, mDateSetListener, year1, month1, day1);
		}
		return null;
	}

	ArrayAdapter adapter;
	/**
	 * Fetching and parsing run in doInBackground, off the UI thread; the list is rebuilt in
	 * onPostExecute on the UI thread, after the fetch finishes.
	 */
	class UpdateTask extends AsyncTask<String, Void, Integer>
	{
		private final Dialog dialog = new Dialog(EditDeleteSurveyQuestion.this);

		@Override
		protected Integer doInBackground(String... arg0)
		{
			getdata();
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			dialog.dismiss();
			// The custom dialog is shown with 1 before the request and with 0 after it, so the two
			// calls bracket the request.
			progressDialog1.show(0);
			call();
		}

		@Override
		protected void onPreExecute()
		{
			progressDialog1 = new CustomDialogClass(EditDeleteSurveyQuestion.this);
			progressDialog1.show(1);
		}
	}
	/**
	 * Call only after getdata has run, since it reads c, id and the rows that getdata stored.
	 */
	public void  call()
	{
		// A full page of 20 rows shows the load button, because more may exist; 7 rows, for
		// example, hide it.
		if (c > 19)
		{
			load.setVisibility(View.VISIBLE);
		}

		if (c < 20)
		{
			load.setVisibility(View.GONE);
		}
		// The list is built from everything stored since the last submit, not just the latest
		// page.
		ArrayList contacts = db.getAll();

		// id stays null when nothing could be loaded
		if (id != null && !id.contains("No Record"))
		{
			if (contacts.size() != 0)
			{
				final ListView listview = getListView();

				// The keys question, questiontext and setting are bound in order to the question
				// number, question text and status views of each row.
				final ListAdapter adapter = new Alternate(EditDeleteSurveyQuestion.this, contacts,R.layout.surveyquestionlist,
						new String[]
								{"question", "questiontext", "setting"},
						new int[]{R.id.questionid, R.id.question, R.id.headerDevice});

				setListAdapter(adapter);

				listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{
					@Override
					public void onItemClick(final AdapterView parent, View view,
											int position, long id)
					{
						// Values are read back from the tapped row's views rather than from the
						// contacts list.
						TextView textViewquestionid = (TextView) view.findViewById(R.id.questionid);
						String questionid = textViewquestionid.getText()
								.toString();

						TextView textViewquestiontext = (TextView) view.findViewById(R.id.question);
						String questiontext = textViewquestiontext.getText()
								.toString();

						TextView textViewquestionstatus = (TextView) view.findViewById(R.id.headerDevice);
						String questionstatus = textViewquestionstatus.getText()
								.toString();

						// The next screen can read the saved "unique" and "question1" values;
						// commit writes them at once, before the option dialog opens.
						SharedPreferences sharedPreferences = getSharedPreferences("com.admin", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("unique", questionid);
						editor.putString("question1", questiontext);

						editor.commit();
						dialog.show();
					}
				});
			}
		} else
		{
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.noquestion), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Any failure, whether network, malformed JSON or a missing key, is caught and printed; c then
	 * holds only the rows parsed before the failure.
	 */
	public void getdata()
	{
		try
		{
			// The count restarts for each response so that call sees the size of the latest page
			// only.
			c = 0;

			JSONParsing jParser = new JSONParsing();

			data = jParser.getJSONStringFromUrl(url);

			JSONArray myjsonarray = new JSONArray(data);

			JSONObject json = new JSONObject();
			for (int i = 0; i < myjsonarray.length(); i++)
			{
				json = myjsonarray.getJSONObject(i);

				c = c + 1;

				id = json.getString("QuesNo");

				String questiontext = json.getString("QuesText");
				String status = json.getString("Response_Status");
				String questioncount = json.getString("QuestionCount");
				String responecount = json.getString("ResponseCount");

				date = json.getString("CreateDatetime");
				String o1 = json.getString("Option1Text");
				String o2 = json.getString("Option2Text");
				String o3 = json.getString("Option3Text");
				String o4 = json.getString("Option4Text");
				String o5 = json.getString("Option5Text");
				String o6 = json.getString("Option6Text");
				String o7 = json.getString("Option7Text");
				String o8 = json.getString("Option8Text");
				String no = json.getString("NoOfOption");
				String language = json.getString("Language");
				String already = json.getString("AlreadyApplied");


				map.put("QuesNo", id);

				map.put("QuesText", questiontext);
				map.put("Response_Status", status);
				map.put("QuestionCount", questioncount);
				map.put("ResponseCount", responecount);
				map.put("CreateDatetime", date);

				// j numbers rows across pages, e.g. the first row of page 2 after a full page 1
				// gets 21; this index is stored with the question.
				j = j + 1;

				mylist.add(map);
				// A "No Record" row is counted in c but never stored, so it adds nothing to the
				// list.
				if (!id.equals("No Record"))
				{
					db.addContact(new Contact(id, "", date, String.valueOf(j), "", "", no, questiontext, o1, o2, o3, o4, o5, o6, o7, o8, language, "", status, responecount, questioncount));

				}
			}

		} catch (Exception e)
		{

			e.printStackTrace();

		}

	}

}
