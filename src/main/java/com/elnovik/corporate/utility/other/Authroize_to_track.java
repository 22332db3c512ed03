package com.elnovik.corporate.utility.other;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.R;
import com.elnovik.corporate.admin.ADAPTER.GetterSetter;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Authroize_to_track extends Activity
{
	Context context = this;
	CustomListAdapter dataAdapter;
	Button options;
	TextView header, throughPhoneBook, throughCallList;
	ListView listView;
	boolean listboolean = false;
	ImageView TrackingView;
	SparseBooleanArray sparseArray;
	ListView trackingList;
	Button btn_Proceed, Back;
	ArrayList UserGroup;
	ArrayList UserId;
	String selectedNumber = "";
	List GroupValue;
	public static String g = "";
	UserDatabase database;
	LatLongAndLscCellId longAndLscCellId;
	String GroupId;
	public static String Value2 = "";
	public static String total;
	EditText edt_Up_id;
	String status;
	SendListAsync list;
	Dialog dialog;
	boolean numberExiste = false;
	String urlnew = "";
	CustomDialogClass progressDialog1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_layout_background);
		TrackingView = (ImageView) findViewById(R.id.imageView_tracking);
		// Background image in external storage
		String str = Environment.getExternalStorageDirectory() + "/" + GlobalValue.AppId + "/Images/"
				+ "contactfinal.jpg";
		File bdcs = new File(str);
		if (bdcs.exists())
		{
			// setting Decoded image to a drawable
			BitmapDrawable bd = new BitmapDrawable(getResources(), str);
			TrackingView.setBackgroundDrawable(bd);
		}

		header = (TextView) findViewById(R.id.header_label);
		header.setText(getResources().getString(R.string.tracking));
		longAndLscCellId = LocationAndTrackerService.getCurrentLocationValues();
		database = new UserDatabase(context);
		trackingList = (ListView) findViewById(R.id.listView_tracking);
		throughPhoneBook = (TextView) findViewById(R.id.through_phone_book);
		throughCallList = (TextView) findViewById(R.id.through_call_list);
		throughPhoneBook.setOnClickListener(ThroughPhoneBook);
		throughCallList.setOnClickListener(ThroughCallList);
		btn_Proceed = (Button) findViewById(R.id.btn_User_Next);
		btn_Proceed.setOnClickListener(ProceedClick);
		Back = (Button) findViewById(R.id.btn_User_Back);
		edt_Up_id = (EditText) findViewById(R.id.edt_User_Name);
		edt_Up_id.setOnTouchListener(UserEditSinglePressed);
		trackingList.setOnItemClickListener(ListItemClickedPressed);
		listUrlHit(trackingList);
		Back.setOnClickListener(BackPressed);

	}

	// Closes the screen
	OnClickListener BackPressed = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			finish();
		}

	};

	// Sends the entered user id
	OnClickListener ProceedClick = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			String str = edt_Up_id.getText().toString();
			if ((!str.equalsIgnoreCase("")) && (str != null))
			{
				if (ConnectionCheck.isNetworkAvailable(Authroize_to_track.this))
				{
					urlnew = "http://service.example/Service.aspx?" + "Requestfor=35&Mode=22&UPID="
							+ GlobalValue.User_Id + "&RecUPID=" + encodeQueryValue(str);
					list = new SendListAsync(Authroize_to_track.this);
					list.execute("");
				}
				else
				{
					Toast.makeText(Authroize_to_track.this, getResources().getString(R.string.pleasecheckinternet),
							Toast.LENGTH_SHORT).show();
				}
			}
			else
			{
				Toast.makeText(Authroize_to_track.this,
						getResources().getString(R.string.errorinprovidingid), Toast.LENGTH_SHORT).show();
			}

		}
	};

	private static String encodeQueryValue(String value)
	{
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}

	final boolean checkNumberForBlock(String number)
	{
		try
		{
			Cursor cr = database.getBlockNumberList();
			if (cr.getCount() != 0 && cr != null)
			{
				if (cr.moveToFirst())
				{
					do
					{
						if (number.equals(cr.getString(1)))
						{
							numberExiste = true;
							break;
						}
					}
					while (cr.moveToNext());
				}
			}
			cr.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return numberExiste;
	}

	final void showContactList()
	{
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable()
		{

			@Override
			public void run()
			{
				final Cursor cur = context.getContentResolver().query(Phone.CONTENT_URI, null, null, null,
						Phone.DISPLAY_NAME + " ASC");
				final ArrayList info = new ArrayList();
				final ArrayList phone = new ArrayList();
				while (cur.moveToNext())
				{
					String name = cur.getString(cur.getColumnIndex(Phone.DISPLAY_NAME));
					String number = cur.getString(cur.getColumnIndex(Phone.NUMBER));
					info.add(name + "\n\t" + number);
					String numb = number.replaceAll("\\D", "");
					if (numb.length() > 10)
						numb = numb.substring(numb.length() - 10, numb.length());
					phone.add(numb);

				}
				cur.close();
				runOnUiThread(new Runnable()
				{

					public void run()
					{
						dialog = new Dialog(context);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.custom_dialog);
						dialog.setTitle(getResources().getString(R.string.who));
						listView = (ListView) dialog.findViewById(R.id.lstCallLogList);
						Button ok = (Button) dialog.findViewById(R.id.btn_Ok);
						final Button options = (Button) dialog.findViewById(R.id.btn_Options);
						ArrayAdapter adapter = new ArrayAdapter<String>(Authroize_to_track.this,
								android.R.layout.simple_list_item_multiple_choice, info);
						listView.setAdapter(adapter);
						listView.setBackgroundColor(Color.parseColor("#e6e6fa"));
						listView.setChoiceMode(listView.CHOICE_MODE_MULTIPLE);
						final SparseBooleanArray checked = listView.getCheckedItemPositions();

						ok.setText(getResources().getString(R.string.ok));
						options.setText(getResources().getString(R.string.btn_UnSelect));

						ok.setOnClickListener(new android.view.View.OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								// Selected numbers are joined with commas, newest first
								String num = "";
								for (int i = 0, l = phone.size(); i < l; i++)
								{
									if (checked.get(i))
									{
										String selected = (String) phone.get(i);
										if (num != null && num != "")
										{
											selected += "," + num;
										}

										selectedNumber = (String) phone.get(i);
										if (!checkNumberForBlock(selectedNumber))
											database.insertNumberInBlockList(selectedNumber, "block");
										numberExiste = false;
										num = selected;
									}
								}
								dialog.dismiss();
								if (ConnectionCheck.isNetworkAvailable(Authroize_to_track.this))
								{
									urlnew = "http://service.example/Service.aspx?" + "Requestfor=35&Mode=22&UPID="
											+ GlobalValue.User_Id + "&RecUPID=" + encodeQueryValue(num);
									list = new SendListAsync(Authroize_to_track.this);
									list.execute("");
								}
								else
								{
									Toast.makeText(Authroize_to_track.this,
											getResources().getString(R.string.pleasecheckinternet),
											Toast.LENGTH_SHORT).show();
								}
							}
						});
						options.setOnClickListener(new android.view.View.OnClickListener()
						{

							@Override
							public void onClick(View v)
							{
								if (listboolean)
								{
									options.setText(getResources().getString(R.string.btn_Slct_all));
									listboolean = false;
									for (int i = 0, l = phone.size(); i < l; i++)
									{

										listView.setItemChecked(i, true);

									}
								}
								else
								{
									options.setText(getResources().getString(R.string.btn_UnSelect));
									listboolean = true;
									for (int i = 0, l = phone.size(); i < l; i++)
									{

										listView.setItemChecked(i, false);

									}

								}
							}
						});

						dialog.show();
					};
				});
			};
		});
		executor.shutdown();

	}

	public void GettingTheGroupList(final String url_str)

	{

		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable()
		{

			public void run()
			{
				try
				{
					final JSONParsing jParser = new JSONParsing();
					UserGroup = new ArrayList();
					UserId = new ArrayList();
					final List groups = new ArrayList();
					String jsonStrFromUrl = jParser.getJSONStringFromUrl(url_str);
					JSONArray jsonGroupListArray = new JSONArray(jsonStrFromUrl);
					JSONObject jsonResponseObject = new JSONObject();
					for (int i = 0; i < jsonGroupListArray.length(); i++)
					{
						jsonResponseObject = jsonGroupListArray.getJSONObject(i);
						String GroupName = jsonResponseObject.getString("GroupName");
						GroupId = jsonResponseObject.getString("GroupId");

						UserGroup.add(GroupName);
						UserId.add(GroupId);
						GetterSetter GS = new GetterSetter(GroupId, GroupName, "");
						groups.add(GS);

					}

					try
					{
						runOnUiThread(new Runnable()
						{

							public void run()
							{
								progressDialog1.show(0);
								// the list is handed to the screen only once it is whole
								GroupValue = groups;
								if (GroupId == null || GroupId.equalsIgnoreCase("NoRecord"))
								{
									Toast.makeText(Authroize_to_track.this,
											getResources().getString(R.string.norecord), Toast.LENGTH_SHORT).show();
								}
								else
								{
									dataAdapter = new CustomListAdapter(Authroize_to_track.this, GroupValue);
									trackingList.setAdapter(dataAdapter);
									sparseArray = trackingList.getCheckedItemPositions();
								}
							}
						});
					}
					catch (Exception e)
					{
						progressDialog1.show(0);
						e.printStackTrace();
					}
				}
				catch (Exception e)
				{
					progressDialog1.show(0);
					e.printStackTrace();
				}
			}
		});
		executor.shutdown();

	}

	OnTouchListener UserEditSinglePressed = new OnTouchListener()
	{

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent)
		{

			ArrayAdapter adapter = new ArrayAdapter<String>(Authroize_to_track.this,
					android.R.layout.simple_list_item_multiple_choice, UserGroup);

			if (GroupValue != null)
			{
				dataAdapter = new CustomListAdapter(Authroize_to_track.this, GroupValue);
				trackingList.setAdapter(dataAdapter);
			}
			btn_Proceed.setVisibility(View.VISIBLE);
			return false;
		}
	};

	public class CustomListAdapter extends BaseAdapter
	{
		List list = new ArrayList();
		List extraList = new ArrayList();
		String group;
		boolean itemChecked[];

		private List<GetterSetter> movieItems;
		private LayoutInflater inflater;

		@Override
		public int getCount()
		{
			return movieItems.size();
		}

		@Override
		public Object getItem(int location)
		{
			return movieItems.get(location);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{

			if (inflater == null)
				inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder holder;

			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.activity_group_custom_adapter_showlist, null);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.txt_Group_CustomId);
				holder.content = (TextView) convertView.findViewById(R.id.txt_Group_CustomGroupName);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			GetterSetter m = movieItems.get(position);
			holder.content.setText(m.getName());
			return convertView;
		}

		private Activity activity;

		public CustomListAdapter()
		{
		}

		public CustomListAdapter(Activity activity, List<GetterSetter> movieItems)
		{
			this.activity = activity;
			this.movieItems = movieItems;
			itemChecked = new boolean[movieItems.size()];
		}

		public class ViewHolder
		{
			public TextView text;
			public TextView content;
			public CheckBox checkbox;
		}

	}

	public void getAllCallLogs(ContentResolver cr)
	{
		// Names and numbers from the call log
		final ArrayList info = new ArrayList();
		final ArrayList phone = new ArrayList();

		Cursor cur = cr.query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
		while (cur.moveToNext())
		{
			String number = cur.getString(cur.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
			String name = cur.getString(cur.getColumnIndex(android.provider.CallLog.Calls.CACHED_NAME));
			if (name == null)
			{
				name = "UnKnown";
			}
			info.add(name + "\n\t" + number);
			phone.add(number);

		}
		cur.close();

		runOnUiThread(new Runnable()
		{

			public void run()
			{
				dialog = new Dialog(context);
				dialog.setTitle(getResources().getString(R.string.who));
				dialog.setContentView(R.layout.custom_dialog);

				final ListView lstDeviceStorage = (ListView) dialog.findViewById(R.id.lstCallLogList);
				Button ok = (Button) dialog.findViewById(R.id.btn_Ok);
				options = (Button) dialog.findViewById(R.id.btn_Options);

				ArrayAdapter adapter = new ArrayAdapter<String>(Authroize_to_track.this,
						android.R.layout.simple_list_item_multiple_choice, info);
				lstDeviceStorage.setAdapter(adapter);
				lstDeviceStorage.setBackgroundColor(Color.parseColor("#e6e6fa"));
				lstDeviceStorage.setChoiceMode(lstDeviceStorage.CHOICE_MODE_MULTIPLE);
				final SparseBooleanArray checked = lstDeviceStorage.getCheckedItemPositions();
				ok.setText(getResources().getString(R.string.ok));
				options.setText(getResources().getString(R.string.btn_UnSelect));
				options.setOnClickListener(new android.view.View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						if (listboolean)
						{
							options.setText(getResources().getString(R.string.btn_Slct_all));
							listboolean = false;
							for (int i = 0, l = info.size(); i < l; i++)
							{
								lstDeviceStorage.setItemChecked(i, true);
							}
						}
						else
						{
							options.setText(getResources().getString(R.string.btn_UnSelect));
							listboolean = true;
							for (int i = 0, l = info.size(); i < l; i++)
							{
								lstDeviceStorage.setItemChecked(i, false);
							}

						}
					}
				});

				ok.setOnClickListener(new android.view.View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// Selected numbers are joined with commas, newest first
						String num = "";
						for (int i = 0, l = info.size(); i < l; i++)
						{
							if (checked.get(i))
							{
								String selected = (String) phone.get(i);
								if (num != null && !num.trim().equals(""))
								{
									selected += "," + num;
								}
								num = selected;
							}
						}
						if (ConnectionCheck.isNetworkAvailable(Authroize_to_track.this))
						{
							// Send the selected numbers to the server
							urlnew = "http://service.example/Service.aspx?" + "Requestfor=35&Mode=22&UPID="
									+ GlobalValue.User_Id + "&RecUPID=" + encodeQueryValue(num);
							list = new SendListAsync(Authroize_to_track.this);
							list.execute("");
						}
						else
						{
							Toast.makeText(Authroize_to_track.this,
									getResources().getString(R.string.pleasecheckinternet), Toast.LENGTH_SHORT).show();
						}

						dialog.dismiss();
					}
				});

				dialog.show();
			};
		});

	}

	OnClickListener ThroughCallList = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			getAllCallLogs(getContentResolver());
		}
	};
	OnClickListener ThroughPhoneBook = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			showContactList();
		}
	};

	public void listUrlHit(ListView listView)
	{
		progressDialog1 = new CustomDialogClass(Authroize_to_track.this);
		progressDialog1.show(1);
		String url = "http://service.example/Service.aspx?" + longAndLscCellId.getProtocolUrlData()
				+ "&Requestfor=34&Mode=1&UPID" + "=" + GlobalValue.User_Id;
		GettingTheGroupList(url);

	}

	OnItemClickListener ListItemClickedPressed = new OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			Intent authorizeTotrack = new Intent(Authroize_to_track.this, utlityAuthroizeToTrackUserList.class);
			Long pid = trackingList.getItemIdAtPosition(position);
			int p = Integer.valueOf(pid.intValue());
			authorizeTotrack.putExtra("Groupid", UserId.get(p).toString());

			startActivity(authorizeTotrack);
		}

	};

	public void sendinglist()
	{
		status = null;
		try
		{
			JSONParsing jp = new JSONParsing();
			String Result = jp.getJSONStringFromUrl(urlnew);
			JSONArray jArr = new JSONArray(Result);
			JSONObject chapterObj = new JSONObject();
			for (int i = 0; i < jArr.length(); i++)
			{
				chapterObj = jArr.getJSONObject(i);
				status = chapterObj.getString("Status");
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	static class SendListAsync extends AsyncTask<String, String, Integer>
	{
		final Authroize_to_track owner;

		SendListAsync(Authroize_to_track authroize_to_track)
		{
			owner = authroize_to_track;
		}

		@Override
		protected Integer doInBackground(String... params)
		{
			owner.sendinglist();
			return 1;
		}

		protected void onPostExecute(Integer result)
		{
			owner.progressDialog1.show(0);
			try
			{
				if (owner.status == null)
				{
					Toast.makeText(owner.getApplicationContext(),
							owner.getResources().getString(R.string.pleasetryagain), Toast.LENGTH_SHORT).show();
				}
				else if (owner.status.contains("Success"))
				{
					Toast.makeText(owner.getApplicationContext(), owner.getResources().getString(R.string.sended),
							Toast.LENGTH_SHORT).show();
					owner.edt_Up_id.setText("");
				}

				else if (owner.status.contains("Fail"))
				{
					Toast.makeText(owner.getApplicationContext(),
							owner.getResources().getString(R.string.provideovalidupid), Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception e)
			{

				e.printStackTrace();
			}
		}

		protected void onPreExecute()
		{
			owner.progressDialog1 = new CustomDialogClass(owner);
			owner.progressDialog1.show(1);

		}
	}

}
