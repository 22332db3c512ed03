/*
 * Shows a dialog with a checkable list of entries fetched as a JSON array from a URL, and saves
 * the ticked IDs and names as filter values. The constructor shows the dialog and picks its header
 * from a list type; init must then be called to check the connection, show a progress dialog and
 * start urlOrg. urlOrg parses the response on a background thread into GetterSetter items and
 * binds them to CustomListAdapter on the UI thread. Each checkbox click rebuilds the dialog's
 * total (IDs) and name (display names) strings. Submit writes them to the "FilterData" preferences
 * under a key chosen by filterCheckValue, and may also open AppUserDetail.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.GetterSetter;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.AppUserDetail;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterUserData_GroupList_Dialog extends Dialog {

	List movie;
	CustomListAdapter dataAdapter;
	Context ctx;
	Activity activity;
	Button submit,cancel;
	ListView userGroupList;
	ConnectionCheck check;
	boolean organizationInteract=false;
	String group;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	public static ArrayList orgList;
	public static ArrayList idList;
	String internalID,Name,Id,orgID,OrgName,UserName,filterCheckValue,areaType;
	CustomDialogClass progressDialog1;
	ImageView HeaderImage;
	TextView Header;
	String name = "",total;

	/**
	 * The dialog is shown before its views are looked up, and its list stays empty until init is
	 * called. The list type is matched case-insensitively, and a value matching no branch leaves
	 * the layout's default header image and text.
	 */
	public FilterUserData_GroupList_Dialog(Context context,Activity activity,String listtype) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.filter_userdata_encare_grouplist);
		show();
		check= new ConnectionCheck(context);
		ctx=context;
		this.activity=activity;



	    HeaderImage = (ImageView) findViewById(R.id.bfudataencdr_grouplist_image);
		Header = (TextView) findViewById(R.id.blueheader_filterdata);
		userGroupList = (ListView) findViewById(R.id.bfudataencdr_group_list);
		submit = (Button) findViewById(R.id.bfudata_group_list_submit);
		submit.setOnClickListener(GroupListListenerPressed);
		cancel = (Button) findViewById(R.id.bfudata_grouplistcancel);
		cancel.setOnClickListener(CancelPressed);

		if (listtype.equalsIgnoreCase("Group")) {
			HeaderImage.setImageResource(R.drawable.encargroups);
			Header.setText("Group/Organization List");
		} else if(listtype.equalsIgnoreCase("PersonType")) {
			HeaderImage.setImageResource(R.drawable.encargroups);
			Header.setText("Person's List");
		}
		else if(listtype.equalsIgnoreCase("Vidhansabha")) {
			HeaderImage.setImageResource(R.drawable.assembly);
			Header.setText("Vidhansabha List");
		}
		else if(listtype.equalsIgnoreCase("panchayat")) {
			HeaderImage.setImageResource(R.drawable.panchayat);
			Header.setText("Panchayat List");
		}
		else if(listtype.equalsIgnoreCase("Police")) {
			HeaderImage.setImageResource(R.drawable.policestation);
			Header.setText("Policestation List");
		}
		else if(listtype.equalsIgnoreCase("Block")) {
			HeaderImage.setImageResource(R.drawable.blockwise);
			Header.setText("Blockwise List");
		}
		else if(listtype.equalsIgnoreCase("Subdivision")) {
			HeaderImage.setImageResource(R.drawable.subdivisionwise);
			Header.setText(" Subdivision wise List");
		}
		else if(listtype.equalsIgnoreCase("district")) {
			HeaderImage.setImageResource(R.drawable.districtwise);
			Header.setText("District wise List");
		}
		else if(listtype.equalsIgnoreCase("language")) {
			HeaderImage.setImageResource(R.drawable.districtwise);
			Header.setText("All Input Language");
		}
	}

	/**
	 * Used for plain filters: it leaves organizationInteract and areaType unchanged, so on a new
	 * dialog submit only saves preferences. With no connection nothing is fetched, no progress
	 * dialog appears and the list stays empty.
	 */
	public void init(Context encar, String url,final String flag,String filterCheckValue)
	{
		this.filterCheckValue = filterCheckValue;
		if(check.checkConnection())
		{
			progressDialog1 = new CustomDialogClass(encar);
			progressDialog1.show(1);
			try {
				 urlOrg(url,flag);
				 } catch (Exception e) {
				 e.printStackTrace();
				 }

		}
	}

	/**
	 * Same flow as the shorter init. It also stores areacode, which submit sends as param1 of the
	 * user-detail request when organizationInteract is true.
	 */
	public void init(Context encar, String url,final String flag,String filterCheckValue,boolean organizationInteract,String areacode)
	{

		this.areaType=areacode;
		this.organizationInteract = organizationInteract;
		this.filterCheckValue = filterCheckValue;
	if(check.checkConnection())
	{
		progressDialog1 = new CustomDialogClass(encar);
		progressDialog1.show(1);
		try {
		urlOrg(url,flag);
		} catch (Exception e) {
		e.printStackTrace();
		}

	}
	}




	/**
	 * Creates a new single-thread executor on each call; shutdown after submit still lets the
	 * queued task run and then ends the thread. orgList and idList are static, so each fetch
	 * replaces them for every instance.
	 */
	private void urlOrg(final String userUrl, final String flag) {

		ExecutorService exec = Executors.newSingleThreadExecutor();
		exec.submit(new Runnable() {
			@Override
			public void run() {
				try {
					orgList = new ArrayList();
					idList = new ArrayList();
					JSONParsing jParser = new JSONParsing();
					// The response must be a top-level JSON array. Otherwise the JSONException
					// reaches the outer catch, which closes the progress dialog, and no adapter is
					// set.
					String roomResponse = jParser.getJSONStringFromUrl(userUrl);
					JSONArray orgJsonArray = new JSONArray(roomResponse);
					JSONObject orgJsonObj = new JSONObject();
					movie= new ArrayList();
					for (int i = 0; i < orgJsonArray.length(); i++) {
						JSONObject orgObject = orgJsonArray.getJSONObject(i);
						// Group and PersonType keep every element. Applyarea skips placeholder
						// names, and any other flag adds nothing, giving an empty list. Every item
						// starts as "No".
						if (flag.equalsIgnoreCase("Group")) {
							String orgName = orgObject.getString("Name");
							orgID = orgObject.getString("ID");

							idList.add(orgID);
							orgList.add(orgName);

							GetterSetter item = new GetterSetter(orgID,orgName,"No");
							movie.add(item);
						}
						else if (flag.equalsIgnoreCase("PersonType")) {
							String personValue = orgObject.getString("Name");
							orgID = orgObject.getString("ID");


							idList.add(orgID);
							orgList.add(personValue);

							GetterSetter item = new GetterSetter(orgID,personValue,"No");
							movie.add(item);

						}
						else if (flag.equalsIgnoreCase("Applyarea")) {
							String orgName = orgObject.getString("Name");

							// placeholder entries such as "Select ..." are skipped
							if(!orgName.contains("Select")) {
								orgID = orgObject.getString("ID");

								idList.add(orgID);
								orgList.add(orgName);
								GetterSetter item = new GetterSetter(orgID, orgName, "No");
								movie.add(item);

							}

						}
					}


					try {
					// The adapter is created on the UI thread because the ListView may only be
					// changed there. Its checked-state array is sized from movie at this moment.
					activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						progressDialog1.show(0);

						dataAdapter = new CustomListAdapter(
								FilterUserData_GroupList_Dialog.this, ctx,
								movie);
						userGroupList.setAdapter(dataAdapter);
						}
					});

					} catch (Exception e) {
						progressDialog1.show(0);
						e.printStackTrace();
					}

				} catch (Exception e) {
					progressDialog1.show(0);
					e.printStackTrace();
				}

			}
		});
		exec.shutdown();

	}
	/**
	 * name is empty until a box is ticked, and becomes empty again after every box is unticked,
	 * because an empty list prints as "[]" and the brackets are stripped.
	 */
	View.OnClickListener GroupListListenerPressed = new View.OnClickListener() {
		@Override public void onClick(View view) {
			if (name.equalsIgnoreCase("")) {
				Toast.makeText(ctx, "Select Atleast 1 Checkbox",Toast.LENGTH_SHORT).show();
		} else {

				// The "FilterData" preferences file is where the chosen filters are stored for
				// other screens to read.
				pref = ctx.getSharedPreferences("FilterData", Context.MODE_PRIVATE);
				editor = pref.edit();

				if(filterCheckValue.equalsIgnoreCase("VidhanSabha")) {
					editor.putString("VidhanSabha", total);
					editor.commit();
				}


				// PersonType keeps the IDs under "PersonType" and the display names under
				// "applyPersonType".
				if(filterCheckValue.equalsIgnoreCase("PersonType")) {
					editor.putString("PersonType", total);
					editor.putString("applyPersonType", name);
					editor.commit();
					editor.commit();
				}

				// filterCheckValue is compared case-insensitively. For example, "district" with
				// total "4,9" stores "4,9" under "District".
				if(filterCheckValue.equalsIgnoreCase("VidhanSabha")) {
					editor.putString("VidhanSabha", total);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("Panchayat")) {
					editor.putString("Panchayat", total);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("PoliceStation")) {
					editor.putString("PoliceStation", total);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("Block")) {
					editor.putString("Block", total);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("SubDivision")) {
					editor.putString("SubDivision", total);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("District")) {
					editor.putString("District", total);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("ApplyGroup")) {
					editor.putString("ApplyGroup", total);
					editor.putString("ApplyGroupName", name);
					editor.commit();
				}
				else if (filterCheckValue.equalsIgnoreCase("AreaCode")) {
                    editor.putString("AreaCode", total);
                    editor.putString("AreaCodeName", name);
                    editor.commit();
                }

				// Language selection key
				if (filterCheckValue.equalsIgnoreCase("Language")) {
                    // Language stores only the display names; the IDs in total are not saved.
                    editor.putString("Language", name);
					editor.commit();
				}

				// Needs the hosting activity's intent to carry an "idvalue" extra. The request
				// uses areaType as param1 and the ticked IDs as param2, always starting at page 1.
				if(organizationInteract) {
					Toast.makeText(activity,"hello alex\n"+total, Toast.LENGTH_SHORT).show();

					String organizationId = activity.getIntent().getExtras().getString("idvalue");
					String org_url = "http://portal.example/service.aspx?Requestfor=70&Mode=1&AppID=" + GlobalValue.AppId + "&orgid=" + organizationId + "&Type=10&param1=" + areaType + "&param2=" + total + "&PageNumber=" + 1;
					Intent appUserDetail = new Intent(activity, AppUserDetail.class);
					appUserDetail.putExtra("URL", org_url);
					appUserDetail.putExtra("idvalue", organizationId);
					appUserDetail.putExtra("BlockedValue", "False");
					appUserDetail.putExtra("Name", "All");
					activity.startActivity(appUserDetail);
					// The dialog closes after a submit whether or not another screen is started.
					cancel();
				}
				else {
					cancel();
				}
			}
		}
	};

	View.OnClickListener CancelPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			cancel();
		}
	};

	/**
	 * itemChecked keeps each row's state by position, so recycled row views show the right tick.
	 * list and list1 hold IDs and names in the order they were ticked.
	 */
	class CustomListAdapter extends BaseAdapter {

		Context ctx;
		private Activity activity;
		private LayoutInflater inflater;
		private List movieItems;
		boolean[] itemChecked;
		List list = new ArrayList<String>();
		List list1 = new ArrayList<String>();
		String group;
		SharedPreferences.Editor editor;
		public static final String Name = "nameKey";
		public static final String Phone = "phoneKey";
		final FilterUserData_GroupList_Dialog dialog;

		/**
		 * itemChecked has a fixed length equal to the item count at construction.
		 */
		public CustomListAdapter(FilterUserData_GroupList_Dialog context,Context c, List people) {
			super();
			dialog=context;
			this.activity = activity;
			this.ctx = c;
			this.movieItems = people;
			itemChecked = new boolean[people.size()];
		}

		public CustomListAdapter(FilterUserData_GroupList_Dialog context) {
			super();
			dialog=context;
		}

		@Override public int getCount() {

			return movieItems.size();
		}

		@Override public Object getItem(int position) {

			return movieItems.get(position);
		}

		@Override public long getItemId(int position) {

			// The row position is used as the item ID.
			return position;
		}

		/**
		 * Rows follow the view-holder pattern. Inflation and view lookups happen only when no
		 * recycled view is passed in, and the checkbox is reset from itemChecked on every bind.
		 */
		@Override public View getView(final int position, View convertView, ViewGroup parent) {
			if (inflater == null) {
				inflater =
						(LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			ViewHolder holder = null;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.filter_userdata_org_list_view, null);
				holder = new ViewHolder();

				holder.text = (TextView) convertView.findViewById(R.id.groupname_checkbox2);

				holder.checkbox = (CheckBox) convertView.findViewById(R.id.cb_list_header16);
				holder.content = (TextView) convertView.findViewById(R.id.groupname_checkbox);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The item is read from the dialog's movie list, which is the same list passed in as
			// people when the adapter is built in urlOrg.
			GetterSetter item = (GetterSetter) dialog.movie.get(position);
			if (itemChecked[position]) {
				holder.checkbox.setChecked(true);
			} else {
				holder.checkbox.setChecked(false);
			}
			// A new listener is set on each bind and captures the current position. It reads its
			// item from the checkbox tag, which is set below before the row is returned.
			holder.checkbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					CheckBox cb = (CheckBox) v;
					GetterSetter item = (GetterSetter) cb.getTag();
					String txt1 = item.getName();
					String id = item.getid();
					if (cb.isChecked()) {
						itemChecked[position] = true;
						list.add(id);
						list1.add(item.getName());
					}

					else {
						itemChecked[position] = false;
						// List.remove(Object) removes only the first equal entry, so with
						// duplicate IDs one copy stays in the list.
						list.remove(id);
						list1.remove(item.getName());
					}
					// selected ids and names as comma separated strings without brackets or spaces
					dialog.total = list.toString();
					// Example: IDs [12, 7] print as "[12, 7]", and stripping the brackets and
					// spaces gives "12,7".
					dialog.total = dialog.total.replace("[", "");
					dialog.total = dialog.total.replace("]", "");
					dialog.total = dialog.total.replace(",", ",");
					dialog.total=dialog.total.replace(" ","");


					dialog.name = list1.toString();
					dialog.name = dialog.name.replace("[", "");
					dialog.name = dialog.name.replace("]", "");
					dialog.name = dialog.name.replace(",", ",");
					// This also removes spaces inside names, so "Ram Nagar" is stored as
					// "RamNagar".
					dialog.name = dialog.name.replace(" ", "");

				}
			});

			holder.content.setText(item.getName());
			holder.checkbox.setTag(item);


			return convertView;
		}

		/**
		 * Holds a row's views in the row's tag so findViewById runs only when the row is first
		 * inflated.
		 */
		public class ViewHolder {

			public TextView content;
			public TextView text;
			public CheckBox checkbox;
		}

	}

}
