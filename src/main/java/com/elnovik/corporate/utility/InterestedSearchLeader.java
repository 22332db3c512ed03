/*
 * Shows two lists of app entries for the current user and lets the user toggle interest on each
 * row: one list holds entries the user is interested in, the other holds search results. The
 * activity opens on the interested tab and loads that list at once. The tab buttons switch which
 * panels are visible and set loadValue, which the shared Volley callback in ResponceUrl reads to
 * decide how to parse each reply. A typed search of at least three characters and a letter picked
 * in the alphabet dialog both send a Mode 6 request, while the interested tab sends Mode 5. Parsed
 * rows go into listadd or listSearch, and CustomAdapterInterested renders that same list object,
 * so removing a row in the adapter also removes it from the activity's list.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;
import GlobalValue.ThumnailImageZoomDialouge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elnovik.corporate.R;
import com.elnovik.corporate.actiontaken.ViewHolder;
import com.elnovik.corporate.admin.ConnectionCheck;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.AppController;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.ImageViewRounded;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class InterestedSearchLeader extends Activity
{
	/**
	 * Shared by ResponceUrl and the row toggle task: each request start replaces it with a new
	 * instance and calls show with 1, and hidePDialog or onPostExecute later call show with 0 on
	 * it.
	 */
	CustomDialogClass progressDialog1;
	Button btn_srch,alphabet;
	LinearLayout linearalphabet, linearinterested, linearsrch,layout_no_record;
	EditText edt_character;
	/********** Interested List **************/
	Button InterestBtn,SearchedBtn;
	ConnectionCheck connection;
	CustomAdapterInterested adapter;
	private TextView header;
	private String searchUrl;
	DisplayMetrics metrics;
	
	ListView srchlist, interestList;
	/**
	 * listSearch backs the search results and listadd the interested list; ResponceUrl clears
	 * whichever one it is given before filling it, and the adapter keeps a reference to that same
	 * list.
	 */
	List listSearch, listadd;
	/**
	 * Either "I" or "S", set by onCreate and the tab handlers and checked when a reply arrives, so
	 * a reply meant for the other tab parses to no rows.
	 */
	volatile String loadValue;
	Dialog srchdialog;
	volatile  String Value;
	private volatile String Message;
	private volatile int loadState;
	private String Result;
	ImageView img;
	int current_page = 0;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears progressDialog1 if a request is still in flight when the activity is destroyed.
		hidePDialog();
	}

	 final void hidePDialog()
	{
	   // The null check makes repeated calls harmless: after the first call the field is null, so
	   // the Volley callbacks and onDestroy can all call this without calling show(0) twice.
	   if (progressDialog1 != null)
	   {
	       progressDialog1.show(0);
	       progressDialog1=null;
	   }
	}
	  
	/**
	 * Styles Interested as the selected button and Searched as unselected; searchPressed swaps the
	 * two drawables and colors.
	 */
	final void interestedPressed() {

		InterestBtn.setBackgroundResource(R.drawable.roundbuttonlist2);
		InterestBtn.setTextColor(Color.parseColor("#08088A"));
		SearchedBtn.setBackgroundResource(R.drawable.curvedbuttonmoreapps);
		SearchedBtn.setTextColor(Color.parseColor("#ffffff"));

	}

	final void searchPressed() {

		InterestBtn.setBackgroundResource(R.drawable.curvedbuttonmoreapps);
		InterestBtn.setTextColor(Color.parseColor("#ffffff"));
		SearchedBtn.setBackgroundResource(R.drawable.roundbuttonlist2);
		SearchedBtn.setTextColor(Color.parseColor("#08088A"));
	}
	final void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Form-encodes a query value as UTF-8, so a search such as "A B" is sent as "A+B"; UTF-8 is
	 * always supported, so the catch only turns the checked exception into an unchecked one.
	 */
	private static String encodeQueryValue(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	/**
	 * Letter search from the alphabet dialog. It builds the same Mode 6 URL as GetList with the
	 * chosen letter, skips the three-character minimum and always parses under the App_Id key.
	 * With no connection it only shows a toast, and the current results stay on screen.
	 */
	public synchronized void FillDatainUrl(String Val) {
		if (connection.checkConnection())
		{
			
			searchUrl = "http://app.example/Service.aspx?Requestfor=" + 62 + "&Mode=" + 6 + "&AppID="
					+ GlobalValue.AppId + "&UPID=" + GlobalValue.User_Id
					+ "&Source=App&Search=" + encodeQueryValue(Val);

			// The old adapter is detached and the no-record layout hidden before the request,
			// because ResponceUrl only ever shows that layout and never hides it.
			srchlist.setAdapter(null);
			layout_no_record.setVisibility(View.GONE);
			ResponceUrl(searchUrl, srchlist, "App_Id",listSearch);
		}
		else
		{
			showToast(getResources().getString(R.string.networkfailure));
		}	
		
	}

	public void GetList(String value, ListView list, List lst) {

		if (value.equalsIgnoreCase("I")) {

			String serviceUrl = "http://app.example/Service.aspx?Requestfor=" + 62 + "&Mode=" + 5
					+ "&AppID=" + GlobalValue.AppId +
					"&UPID=" + GlobalValue.User_Id +
					"&Source=App";

			ResponceUrl(serviceUrl, list, "AppId", lst);
		} else {

			String serviceUrl = "http://app.example/Service.aspx?Requestfor=" + 62 + "&Mode=" + 6
					+ "&AppID=" + GlobalValue.AppId +
					"&UPID=" + GlobalValue.User_Id +
					"&Source=App&Search=" + encodeQueryValue(value);

			ResponceUrl(serviceUrl, list, "App_Id", lst);
		}

	}

	/**
	 * Empties lst, detaches the list's adapter, starts the progress display and queues a Volley
	 * JSON array request. appId names the key each row must carry and pairs with loadValue: AppId
	 * with "I" reads AppId, Name, AppType, AppName, IsFollowing and ProfilePic, while App_Id with
	 * "S" reads App_Id, name, Following and Personal_Image and leaves type and app name empty.
	 * Volley delivers the callbacks on the main thread, so they can touch views directly.
	 */
	public void ResponceUrl(String serviceUrl, final ListView list,
			final String appId, final List lst) {
		lst.clear();
		list.setAdapter(null);
		
		progressDialog1 = new CustomDialogClass(this);
		progressDialog1.show(1);
		JsonArrayRequest movieReq = new JsonArrayRequest(serviceUrl,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						InterestedSearchLeader.this.hidePDialog();
						for (int i = 0; i < response.length(); i++) {
							try {

								JSONObject obj = response.getJSONObject(i);

								// Both the key and the current tab must match. If the user
								// switched tabs while the request was in flight, neither branch
								// runs, lst stays empty and the no-record layout is shown below.
								if (appId.equalsIgnoreCase("AppId") && loadValue.equalsIgnoreCase("I")) {

									String appId = obj.getString("AppId");
									// A row whose id is "No Record" or blank means there is no
									// data: the no-record layout is shown and parsing stops, so
									// any later rows are ignored.
									if(appId.trim().equalsIgnoreCase("No Record") || appId.trim().equalsIgnoreCase("No record") || appId.trim().equals("")){
										layout_no_record.setVisibility(View.VISIBLE);
										break;
									}
									String Name = obj.getString("Name");
									String AppType = obj.getString("AppType");
									String AppName = obj.getString("AppName");
									String IsFollowing = obj
											.getString("IsFollowing");
									String Picture = obj.getString("ProfilePic");
									
									InterestedGetterSetter tt = new InterestedGetterSetter(
											appId, Name, AppType, AppName,
											IsFollowing, Picture);

									lst.add(tt);

								} else if (appId.equalsIgnoreCase("App_Id") && loadValue.equalsIgnoreCase("S")) {

									String appIdValue = obj.getString("App_Id");
									if(appIdValue.trim().equalsIgnoreCase("No Record") || appIdValue.trim().equalsIgnoreCase("NoRecord") || appIdValue.trim().equals("")){
										layout_no_record.setVisibility(View.VISIBLE);
										break;
									}
									
									else{
									// appId here is the parameter, App_Id, so this reads the same
									// value as appIdValue.
									String AppId = obj.getString(appId);
									String Picture = obj.getString("Personal_Image");
									String Name = obj.getString("name");
									String Following = obj.getString("Following");

									InterestedGetterSetter tt = new InterestedGetterSetter(
											AppId, Name, "", "", Following,
											Picture);

									lst.add(tt);
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}

						try {
							// An adapter is created only when at least one row parsed; with an
							// empty reply or only bad rows, the list stays detached and the
							// no-record layout appears.
							if (lst.size() > 0) {

								adapter = new CustomAdapterInterested(
										InterestedSearchLeader.this,
										lst,metrics);
								list.setAdapter(adapter);
							}
							else
							{
								layout_no_record.setVisibility(View.VISIBLE);
							}

						} catch (Exception e) {

							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						InterestedSearchLeader.this.hidePDialog();
						showToast(getResources().getString(R.string.errorSomethingwentWrong));
					}
				});

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(movieReq);
	}

	/**
	 * Opens the letter picker, where each letter runs FillDatainUrl.
	 */
	View.OnClickListener AlphabteListinerPressed = new OnClickListener() {

		@Override
		public void onClick(View v) {
			SerchLeaderByAlphabate();

		}
	};
	/**
	 * Switches to the search tab without sending a request: styles the buttons, clears old search
	 * rows, sets loadValue to "S" and shows the search and alphabet panels.
	 */
	View.OnClickListener SearchedListinerPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {
			searchPressed();
			layout_no_record.setVisibility(View.GONE);
			 listSearch.clear();
			loadValue = "S";
			linearinterested.setVisibility(View.GONE);
			linearsrch.setVisibility(View.VISIBLE);
			linearalphabet.setVisibility(View.VISIBLE);
			
			}
		};
	/**
	 * Reloads the interested tab only when online; offline, the tab, the panels and loadValue stay
	 * as they were and only a toast appears.
	 */
	View.OnClickListener InterestListinerPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(connection.checkConnection())
			{
			layout_no_record.setVisibility(View.GONE);
			interestedPressed();
			loadValue = "I";
			linearsrch.setVisibility(View.GONE);
			linearinterested.setVisibility(View.VISIBLE);
			linearalphabet.setVisibility(View.GONE);
			listadd.clear();
			srchlist.setAdapter(null);
			interestList.setAdapter(null);
			GetList("I", interestList, listadd);
			}
			else
			{
				showToast(getResources().getString(R.string.networkfailure));
			}
			}
		};
		/**
		 * Typed search. Text with fewer than three characters after trimming is refused with a
		 * toast; for example, "ab " trims to length 2. Otherwise the untrimmed text goes to
		 * GetList and the results fill listSearch.
		 */
		View.OnClickListener BtnSearchPressed = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if(connection.checkConnection())
			{
				layout_no_record.setVisibility(View.GONE);
				Value = edt_character.getText().toString();
				if (Value.trim().length() < 3) {
					showToast(getResources().getString(R.string.three_charcters_atleast));
				} else {
	
					listadd.clear();
					srchlist.setAdapter(null);
					GetList(Value, srchlist, listSearch);

				}
			}
			else
			{
				showToast(getResources().getString(R.string.networkfailure));
			}
		}
	};
	

	/**
	 * Builds a new dialog from srchbyalphabet on each call and wires buttons a to z to
	 * FillDatainUrl with the matching capital letter; each handler dismisses the dialog after
	 * starting the request.
	 */
	public void SerchLeaderByAlphabate() {

		srchdialog = new Dialog(this);
		srchdialog.setContentView(R.layout.srchbyalphabet);
		srchdialog.show();
		Button a = (Button) srchdialog.findViewById(R.id.a);
		Button b = (Button) srchdialog.findViewById(R.id.b);
		Button c = (Button) srchdialog.findViewById(R.id.c);
		Button d = (Button) srchdialog.findViewById(R.id.d);
		Button e = (Button) srchdialog.findViewById(R.id.e);
		Button f = (Button) srchdialog.findViewById(R.id.f);
		Button g = (Button) srchdialog.findViewById(R.id.g);
		Button h = (Button) srchdialog.findViewById(R.id.h);
		Button i = (Button) srchdialog.findViewById(R.id.i);
		Button j = (Button) srchdialog.findViewById(R.id.j);
		Button k = (Button) srchdialog.findViewById(R.id.k);
		Button l = (Button) srchdialog.findViewById(R.id.l);
		Button m = (Button) srchdialog.findViewById(R.id.m);
		Button n = (Button) srchdialog.findViewById(R.id.n);
		Button o = (Button) srchdialog.findViewById(R.id.o);
		Button p = (Button) srchdialog.findViewById(R.id.p);
		Button q = (Button) srchdialog.findViewById(R.id.q);
		Button r = (Button) srchdialog.findViewById(R.id.r);
		Button s = (Button) srchdialog.findViewById(R.id.s);
		Button t = (Button) srchdialog.findViewById(R.id.t);
		Button u = (Button) srchdialog.findViewById(R.id.u);
		Button v = (Button) srchdialog.findViewById(R.id.v);
		Button w = (Button) srchdialog.findViewById(R.id.w);
		Button x = (Button) srchdialog.findViewById(R.id.x);
		Button y = (Button) srchdialog.findViewById(R.id.y);
		Button z = (Button) srchdialog.findViewById(R.id.z);

		a.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("A");
				srchdialog.dismiss();
			}
		});
		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("B");
				srchdialog.dismiss();
			}
		});
		c.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("C");
				srchdialog.dismiss();
			}
		});
		d.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("D");
				srchdialog.dismiss();
			}
		});
		e.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("E");
				srchdialog.dismiss();
			}
		});
		f.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("F");
				srchdialog.dismiss();
			}
		});
		g.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("G");
				srchdialog.dismiss();
			}
		});
		h.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("H");
				srchdialog.dismiss();
			}
		});
		i.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("I");
				srchdialog.dismiss();
			}
		});
		j.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("J");
				srchdialog.dismiss();
			}
		});
		k.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("K");
				srchdialog.dismiss();
			}
		});
		l.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("L");
				srchdialog.dismiss();
			}
		});
		m.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("M");
				srchdialog.dismiss();
			}
		});
		n.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("N");
				srchdialog.dismiss();
			}
		});
		o.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("O");
				srchdialog.dismiss();
			}
		});
		p.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("P");
				srchdialog.dismiss();
			}
		});
		q.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("Q");
				srchdialog.dismiss();
			}
		});
		r.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("R");
				srchdialog.dismiss();
			}
		});
		s.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("S");
				srchdialog.dismiss();
			}
		});
		t.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("T");
				srchdialog.dismiss();
			}
		});
		u.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("U");
				srchdialog.dismiss();
			}
		});
		v.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("V");
				srchdialog.dismiss();
			}
		});
		w.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("W");
				srchdialog.dismiss();
			}
		});
		x.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("X");
				srchdialog.dismiss();
			}
		});
		y.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("Y");
				srchdialog.dismiss();
			}
		});
		z.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				FillDatainUrl("Z");
				srchdialog.dismiss();
			}
		});

	}


	/**
	 * Builds the screen in the interested state. It finds the views, creates both backing lists
	 * and wires the four buttons, then loads the interested list if online and finally shows only
	 * the interested panel.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		/********* Remove Title Bar **********/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/********** Set Contentview **************/
		setContentView(R.layout.interest_search_leader);
		connection=new ConnectionCheck(InterestedSearchLeader.this);
		img = (ImageView) findViewById(R.id.imageload);

		// Use the stored background image if it exists
		String imageInSD = Environment.getExternalStorageDirectory() + "/"+ GlobalValue.AppId+"/Images/actiontakenfinal.jpg";

		// The background image is read from external storage under the folder named by the app id;
		// if the file is missing, the default background stays.
		File f = new File(imageInSD);

		if (f.exists()) {
			BitmapDrawable background = new BitmapDrawable(getResources(),
					imageInSD);
			img.setBackgroundDrawable(background);
		}
		// Screen metrics are measured once here and passed to every adapter built in ResponceUrl.
		metrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		linearalphabet = (LinearLayout) findViewById(R.id.linearalphabet);
		srchlist = (ListView) findViewById(R.id.srchlist);
		btn_srch = (Button) findViewById(R.id.btn_srch);
		alphabet = (Button) findViewById(R.id.btn_alphbet);
		
		header = (TextView) findViewById(R.id.header);
		header.setText(getResources().getString(R.string.Interestedleader));
		header = (TextView) findViewById(R.id.header);
		interestList = (ListView) findViewById(R.id.interestedList);
		InterestBtn = (Button) findViewById(R.id.interested);
		InterestBtn.setText(getResources().getString(R.string.interested));
		layout_no_record=(LinearLayout) findViewById(R.id.layout_no_record);
		edt_character = (EditText) findViewById(R.id.edt_search_character);
		linearinterested = (LinearLayout) findViewById(R.id.linearinterested);
		linearsrch = (LinearLayout) findViewById(R.id.linearsrch);
		// Both lists must exist before GetList below, since ResponceUrl clears the list it is
		// given.
		listadd = new ArrayList();
		listSearch = new ArrayList();
		SearchedBtn = (Button) findViewById(R.id.searched);
		SearchedBtn.setText(getResources().getString(R.string.searched));
		/**************** Button Pressed*****************/
		interestedPressed();
		/**************** Set Click Listiners *****************/
		InterestBtn.setOnClickListener(InterestListinerPressed);
		SearchedBtn.setOnClickListener(SearchedListinerPressed);
		btn_srch.setOnClickListener(BtnSearchPressed);
		alphabet.setOnClickListener(AlphabteListinerPressed);
		// loadValue is set before the request so the reply is parsed by the interested branch;
		// offline, loadValue stays null and nothing loads.
		if(connection.checkConnection())
		{
			loadValue = "I";
			GetList("I", interestList, listadd);
		}
		else
		{
			showToast(getResources().getString(R.string.networkfailure));
		}
		linearinterested.setVisibility(View.VISIBLE);
		linearsrch.setVisibility(View.GONE);
		linearalphabet.setVisibility(View.GONE);

	}

	/**
	 * Renders rows from a list of InterestedGetterSetter shared with the activity; each row shows
	 * a picture, a name and an app id, and a check box shows and toggles interest. It uses the
	 * outer activity's connection, progressDialog1 and showToast.
	 */
	public class CustomAdapterInterested extends BaseAdapter {
		Activity activity;
		DisplayMetrics metrics;
		private LayoutInflater inflater;
		List movieItems;
		Context ctx;
		private  volatile String status;
		ImageLoader imageLoader = AppController.getInstance().getImageLoader();

		public CustomAdapterInterested(Activity activity, List movieItems, DisplayMetrics metrics) {
			super();
			this.activity = activity;
			this.movieItems = movieItems;
			this.metrics = metrics;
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
		public int getItemViewType(int Position) {

			// Rows at positions 0 to 499 each get their own view type, so a row view is only
			// reused for the same position; from position 500 on, IGNORE_ITEM_VIEW_TYPE tells the
			// ListView not to recycle those views.
			return Position < getViewTypeCount() ? Position : IGNORE_ITEM_VIEW_TYPE;
		}

		@Override
		public int getViewTypeCount() {

			return 500;
		}

		@Override
		public synchronized View getView(final int position, View convertView, ViewGroup parent) {

			/*********************************** Load Row Animation */
			Animation animations = AnimationUtils.loadAnimation(activity,R.anim.blink_animation);

			/********************************* Class View Holder **************************/
			final ViewHolder listViewHolder;
			
			// The inflater is fetched on the first row and reused for all later rows.
			if (inflater == null) {
				inflater = (LayoutInflater) activity
						.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			}
			
			// A new row gets a ViewHolder as its tag and a reused row reads the same holder back;
			// the child views are still looked up by id on every call below.
			if (convertView == null) {
			
				listViewHolder = new ViewHolder();
				
				convertView = inflater.inflate(R.layout.customeleventcalender, null);
				convertView.setTag(listViewHolder);
				
			} else {
				
				listViewHolder = (ViewHolder) convertView.getTag();
				
			}
			
			// The field initializer already sets imageLoader; this only fetches it again if that
			// returned null.
			if (imageLoader == null) {

				imageLoader = AppController.getInstance().getImageLoader();
			}
			
			/*********************************** Set ImageView */
			
			final ImageViewRounded iconview = (ImageViewRounded) convertView
					.findViewById(R.id.icon);
			
			/*********************************** Set Textview */
			
			 TextView txtleader = (TextView) convertView
					.findViewById(R.id.name);
			
			 TextView txtdate = (TextView) convertView
					.findViewById(R.id.date);
			 
			 CheckBox toolsTick=(CheckBox)convertView.findViewById(R.id.toolsimage);
			 
			/*********************************** Set Click Listiner */

			toolsTick.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The check box sends a Mode 4 request for this row's app id, checking the
					// connection at click time rather than at bind time.
					if(connection.checkConnection())
					{
						// The app id is encoded because it goes into the query string; the URL is
						// built before the task starts and captured by it.
						final String url="http://app.example/Service.aspx?Requestfor="+62+"&Mode="+4+"&AppID="+encodeQueryValue(( (InterestedGetterSetter) movieItems.get(position)).getAppId())+"&UPID="+GlobalValue.User_Id+"&Source=App";
					
						new AsyncTask<Void, Void, String>() {
					
							// Runs off the main thread and returns the Message of the first array
							// element; a null response gives "", and an empty or malformed array
							// throws JSONException, which also gives "".
							protected String doInBackground(Void... arg) {
								String message="";
								try {
									String response=new JSONParsing().getJSONStringFromUrl(url);
									if(response!=null)
									{
										JSONArray jsonResp=new JSONArray(response);
										if(jsonResp!=null)
										{
											message=jsonResp.getJSONObject(0).getString("Message");
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
									message="";
								}
								return message;
							}

						// Back on the main thread: "Successfully Removed" drops the row from the
						// shared list and redraws; the interest reply only shows a toast and
						// leaves the check box as the user set it; any other text, including "",
						// shows the error toast.
						protected void onPostExecute(String result) {
								if(result.trim().equalsIgnoreCase("Successfully Removed"))
								{
									movieItems.remove(position);
									notifyDataSetChanged();
								}
								else if(result.trim().equalsIgnoreCase("Successfully shown an Intrest"))
								{
									showToast(getResources().getString(R.string.SuccessShownintrest));
								}
								else
								{
									showToast(getResources().getString(R.string.errorSomethingwentWrong));
								}
							progressDialog1.show(0);
							}
							
							@Override
							protected void onPreExecute() {
								// Runs before doInBackground, so the progress display started here
								// is the one onPostExecute ends.
								progressDialog1 = new CustomDialogClass(activity);
								progressDialog1.show(1);
							}

						}.execute();
				}	
				else
				{
					showToast(getResources().getString(R.string.networkfailure));
				}
				}
			});
			
			// setter is final so the image click below opens this row's picture, not that of
			// whichever row the view shows later.
			final InterestedGetterSetter setter =  (InterestedGetterSetter) movieItems.get(position);
			
			/*********************** Use ImageLoader To Load Images*************************/
			
			String url=setter.getProfilePic();
			
			// An empty picture URL skips loading; otherwise the background is cleared and the view
			// loads the URL through the shared ImageLoader.
			if(!url.equalsIgnoreCase(""))
			{
			iconview.setBackgroundResource(0);
			
			iconview.setImageUrl(url, imageLoader);
			}
			
			/******************************* Click on Image to Show Big Image **********************/
			
			iconview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Opens the zoom dialog with the same URL, even when that URL is empty.
					ThumnailImageZoomDialouge.showDialouge(InterestedSearchLeader.this,setter.getProfilePic());
				
				}
			});
			
			/***************** Set Name and App Id **************************/
			
			txtleader.setText(setter.getName());
			// The view with id date shows the app id.
			txtdate.setText(setter.getAppId());
			
			// Only the text Yes, in any case, checks the box; it is set both ways on every bind so
			// a reused view never keeps an old state.
			if(setter.getIsFollowing().equalsIgnoreCase("Yes"))
				toolsTick.setChecked(true);
			else
				toolsTick.setChecked(false);
			
			/************ Start The Animation Here ***************************/
			
			convertView.startAnimation(animations);
			
			
			return convertView;
		}

	}

}
