/*
 * Shows a pop-up that loads a JSON array from a URL into a checkbox list and collects the IDs and
 * names of the checked rows. The constructor shows the dialog and sets its header from a filter
 * keyword. One of the two init overloads then checks connectivity, shows a progress dialog and
 * calls urlOrg, which parses the array on a background thread and attaches a CustomListAdapter to
 * the ListView on the UI thread. Each checkbox click rebuilds the comma-joined IDs in total and
 * names in name. The Submit listener rejects an empty selection and, in organization mode, builds
 * a request URL from these values and opens InOffWorkHistory with it.
 */
package com.elnovik.corporate.karyartaworkerfilter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import GlobalValue.GlobalValue;

import com.elnovik.corporate.admin.GetterSetter;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.ConnectionCheck;
import com.elnovik.workerpanel.InOffWorkHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class KaryakaratFilterUserData_GroupList_Dialog extends Dialog {

	ProgressDialog progressUser;
	List movie;
	Button Submit_button, Cancel_button;
	/**
	 * Static, so every instance shares them; urlOrg replaces both lists at the start of each load.
	 */
	public static ArrayList orgList = null, idList = null;
	ListView userlist;
	Context ctx;

	CustomListAdapter dataAdapter;
	ProgressDialog pDialog;
	String Name, Id, total, orgID, filterCheckValue,
			areaType, UserName, internalID, OrgName, g;
	SharedPreferences pref;
	SharedPreferences.Editor editor;
	ConnectionCheck check;
	Activity activity;
	TextView Header;
	ImageView HeaderImage;
	/**
	 * allGroupID, organizationInteract and workerTypeMode are set only by the seven-argument init;
	 * the four-argument init leaves organization mode off.
	 */
	String allGroupID = "";
	boolean organizationInteract = false;
	String workerTypeMode = "";
	/**
	 * Stays empty until a box is checked; Submit uses an empty value to mean nothing is selected.
	 */
	String name = "";

	public KaryakaratFilterUserData_GroupList_Dialog(Context context,
			Activity activity, String filter) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content view must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.karyaratfilterdata_pop_up);
		show();
		check = new ConnectionCheck(context);
		this.ctx = context;
		this.activity = activity;
		HeaderImage = (ImageView) findViewById(R.id.popup_Header_Image);
		Header = (TextView) findViewById(R.id.popup_Header);
		userlist = (ListView) findViewById(R.id.userlist);
		Submit_button = (Button) findViewById(R.id.Submit_button);
		Submit_button.setOnClickListener(GroupListListenerPressed);
		Cancel_button = (Button) findViewById(R.id.Cancel_button);
		Cancel_button.setOnClickListener(CancelPressed);
		// Matching ignores case, and a keyword matching none of the branches keeps the layout's
		// own header text and image.
		if (filter.equalsIgnoreCase("Group")) {
			HeaderImage.setImageResource(R.drawable.index);
			Header.setText("Group/Organization List");
		}

		else if (filter.equalsIgnoreCase("PersonType")) {
			HeaderImage.setImageResource(R.drawable.index);
			Header.setText("Person's List");
		}

		else if (filter.equalsIgnoreCase("Vidhansabha")) {
			HeaderImage.setImageResource(R.drawable.footer_post_whitedark);
			Header.setText("Vidhansabha List");
		}

		else if (filter.equalsIgnoreCase("panchayat")) {
			HeaderImage.setImageResource(R.drawable.footer_post_facebook);
			Header.setText("Panchayat List");
		}

		else if (filter.equalsIgnoreCase("Police")) {
			HeaderImage.setImageResource(R.drawable.like);
			Header.setText("Policestation List");
		}

		else if (filter.equalsIgnoreCase("Block")) {
			HeaderImage.setImageResource(R.drawable.commntfrm_barbg);
			Header.setText("Blockwise List");
		}

		else if (filter.equalsIgnoreCase("Subdivision")) {
			HeaderImage
					.setImageResource(R.drawable.individual_background_noshadow);
			Header.setText(" Subdivision wise List");
		}

		else if (filter.equalsIgnoreCase("district")) {
			HeaderImage.setImageResource(R.drawable.garycolor00);
			Header.setText("District wise List");
		}
		else if (filter.equalsIgnoreCase("language")) {
			HeaderImage.setImageResource(R.drawable.garycolor00);
			Header.setText("All Input Language");
		}

	}

	private void urlOrg(final String surl, final String type) {
		// A new single-thread executor is made per load; shutdown right after submit still lets
		// the queued task finish and then frees the thread.
		ExecutorService executor = Executors.newSingleThreadExecutor();

		executor.submit(new Runnable() {
			public void run() {

				// code to run in background
				try {

					// The lists are replaced before the fetch, so a failed request leaves them
					// empty rather than holding the previous load.
					orgList = new ArrayList();
					idList = new ArrayList();
					JSONParsing jParser = new JSONParsing();

					String json = jParser.getJSONStringFromUrl(surl);

					JSONArray jObject = new JSONArray(json);
					JSONObject Obj = new JSONObject();
					movie = new ArrayList();

					for (int i = 0; i < jObject.length(); i++) {
						Obj = jObject.getJSONObject(i);

						// Group and PersonType are handled the same way, and any other type adds
						// no rows, giving an empty list.
						if (type.equalsIgnoreCase("Group")) {

							String Name = Obj.getString("Name");
							orgID = Obj.getString("ID");

							idList.add(orgID);
							orgList.add(Name);
							GetterSetter item = new GetterSetter(orgID, Name,
									"No");
							movie.add(item);

						}

						else if (type.equalsIgnoreCase("PersonType")) {

							String Name = Obj.getString("Name");
							orgID = Obj.getString("ID");

							idList.add(orgID);
							orgList.add(Name);
							GetterSetter item = new GetterSetter(orgID, Name,
									"No");
							movie.add(item);

						}

						else if (type.equalsIgnoreCase("Applyarea")) {

							String Name = Obj.getString("Name");

							// For example, [{"ID":"3","Name":"Select
							// Area"},{"ID":"7","Name":"North"}] with type Applyarea yields only
							// the row with ID 7.
							if (!Name.contains("Select")) {
								orgID = Obj.getString("ID");

								idList.add(orgID);
								orgList.add(Name);
								GetterSetter item = new GetterSetter(orgID,
										Name, "No");
								movie.add(item);
							}

						}

					}
					try {

						// The adapter is created and attached on the UI thread because the
						// ListView may only be touched from there.
						activity.runOnUiThread(new Runnable() {
							public void run() {
								progressUser.dismiss();
								dataAdapter = new CustomListAdapter(ctx, movie);
								userlist.setAdapter(dataAdapter);
							}
						});
					} catch (Exception e) {
						progressUser.dismiss();
						e.printStackTrace();
					}
				} catch (Exception e) {
					progressUser.dismiss();
					e.printStackTrace();
				}

			}
		});
		executor.shutdown();

	}

	/**
	 * Without a connection nothing is loaded and no message is shown; the dialog stays open with
	 * an empty list.
	 */
	public void init(Context ctx, String budgetUrl, String type,
			String filterCheckValue) {
		this.filterCheckValue = filterCheckValue;
		if (check.checkConnection() == true) {
			progressUser = ProgressDialog.show(ctx, "Please Wait",
					"Getting  List");
			progressUser.setCancelable(true);
			try {
				urlOrg(budgetUrl, type);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	class CustomListAdapter extends BaseAdapter {

		private Activity activity;
		private LayoutInflater inflater;
		private List movieItems;

		public static final String MyPREFERENCES = "MyPrefs";
		public static final String Name = "nameKey";
		public static final String Phone = "phoneKey";

		SharedPreferences.Editor editor;
		List list = new ArrayList<String>();
		List list1 = new ArrayList<String>();
		Context ctx;
		String group;
		/**
		 * One flag per row, indexed by position and sized once in the constructor, so the item
		 * count must not change while this adapter is in use.
		 */
		boolean[] itemChecked;

		public class ViewHolder {

			public TextView text;
			public CheckBox checkbox;
			public TextView content;
		}

		public CustomListAdapter() {
		}

		public CustomListAdapter(Context ctx, List movieItems) {

			this.activity = activity;
			this.ctx = ctx;
			this.movieItems = movieItems;
			itemChecked = new boolean[getCount()];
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The inflater is fetched lazily on the first bind and then reused for every row.
			if (inflater == null)
				inflater = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			ViewHolder holder;

			// A fresh row is inflated only when there is no recycled view; a recycled row reuses
			// the ViewHolder stored in its tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.checkbox_group, null);

				holder = new ViewHolder();
				holder.text = (TextView) convertView
						.findViewById(R.id.GroupTxt);
				holder.checkbox = (CheckBox) convertView
						.findViewById(R.id.checkbox);
				holder.content = (TextView) convertView
						.findViewById(R.id.content);

				convertView.setTag(holder);
			}

			else {

				holder = (ViewHolder) convertView.getTag();
			}
			// The row's item is read from the dialog's movie list, which is the list this adapter
			// was built with.
			final GetterSetter m = (GetterSetter) movie.get(position);

			// Recycled rows keep the previous checkbox state, so it is restored from itemChecked
			// on every bind.
			if (itemChecked[position])
				holder.checkbox.setChecked(true);
			else
				holder.checkbox.setChecked(false);

			// The listener is replaced on each bind so that it captures this row's position.
			holder.checkbox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The clicked item comes from the checkbox tag, which is set at the end of
					// getView.
					GetterSetter m = (GetterSetter) v.getTag();

					String name = m.getName();
					String Id = m.getid();

					if (((CheckBox) v).isChecked()) {
						itemChecked[position] = true;
						list.add(Id);
						list1.add(m.getName());
					}

					else {
						itemChecked[position] = false;
						// remove drops only the first equal entry, so the ID and name lists stay
						// in step as long as each value was added once.
						list.remove(Id);
						list1.remove(m.getName());
					}

					// For example, IDs 12 and 45 give "[12, 45]", and stripping the brackets and
					// spaces leaves "12,45".
					total = list.toString();

					total = total.replace("[", "");
					total = total.replace("]", "");
					total = total.replace(",", ",");
					total = total.replace(" ", "");

					// Names are joined the same way; removing spaces also joins words inside
					// names, so "North Zone" becomes "NorthZone".
					KaryakaratFilterUserData_GroupList_Dialog.this.name = list1
							.toString();

					KaryakaratFilterUserData_GroupList_Dialog.this.name = KaryakaratFilterUserData_GroupList_Dialog.this.name
							.replace("[", "");
					KaryakaratFilterUserData_GroupList_Dialog.this.name = KaryakaratFilterUserData_GroupList_Dialog.this.name
							.replace("]", "");
					KaryakaratFilterUserData_GroupList_Dialog.this.name = KaryakaratFilterUserData_GroupList_Dialog.this.name
							.replace(",", ",");
					KaryakaratFilterUserData_GroupList_Dialog.this.name = KaryakaratFilterUserData_GroupList_Dialog.this.name
							.replace(" ", "");

				}
			});

			holder.content
					.setText(m.getName());

			holder.checkbox.setTag(m);
			return convertView;
		}
	}

	View.OnClickListener CancelPressed = new View.OnClickListener() {
		public void onClick(View v) {

			cancel();

		}
	};

	View.OnClickListener GroupListListenerPressed = new View.OnClickListener() {
		public void onClick(View v) {

			// After every box is unchecked, list1 prints as "[]", which reduces to "", so this
			// check also catches a selection that was cleared.
			if (name.equalsIgnoreCase(""))

			{
				Toast.makeText(ctx, "Select Atleast 1 Checkbox",
						Toast.LENGTH_SHORT).show();
			} else {
				if (organizationInteract == true) {

					// The request carries the mode, the global app and user IDs, the area type,
					// the checked IDs from total and the group IDs from init, and it ends with an
					// empty PageNo value.
					String action = "http://webservice.example/service.aspx?Requestfor=66"
							+ "&Mode=" + workerTypeMode
							+ "&AppID="
							+ GlobalValue.AppId
							+ "&UPID="
							+ GlobalValue.User_Id
							+ "&fromdate=01/01/2001&todate=01/01/2001&FilterType=10"
							+ "&filterparameter1=" + areaType
							+ "&filterparameter2=" + total + "&orgid="
							+ allGroupID + "&PageNo=";
					Intent intent = new Intent(activity,
							InOffWorkHistory.class);
					// CLEAR_TOP reuses an InOffWorkHistory already on the back stack, clearing the
					// activities above it, instead of stacking a second copy.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("URL", action);
					intent.putExtra("Mode", workerTypeMode);
					activity.startActivity(intent);
					cancel();
				} else {

					// Outside organization mode, Submit only closes the dialog; the selection
					// remains in total and name.
					cancel();
				}
			}
		}
	};

	/**
	 * Stores the organization-mode settings before loading, so Submit can build its request from
	 * them.
	 */
	public void init(Context ctx, String budgetUrl, String type,
			String groupList, boolean OrganizationActivity, String areaType,
			String workerTypeMode) {
		allGroupID = groupList;
		this.areaType = areaType;
		organizationInteract = OrganizationActivity;
		this.workerTypeMode = workerTypeMode;

		if (check.checkConnection() == true) {
			progressUser = ProgressDialog.show(ctx, "Please Wait",
					"Getting  List");
			progressUser.setCancelable(true);
			try {
				urlOrg(budgetUrl, type);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
