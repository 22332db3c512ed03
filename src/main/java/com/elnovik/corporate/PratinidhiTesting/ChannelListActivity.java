/*
 * Shows a paged list of channels with a spinner for choosing the channel type. onCreate requests
 * page 1 of type "1"; getRecords fetches a URL on a background task, parses it with
 * ChannelListParser, appends the result to allChannelList and sets a new adapter over the whole
 * list. When parsing page 1, the parser also stores the channel types in the static
 * channelTypeList, which fills the spinner after the first load. Picking a type resets the page
 * and list, and scrolling to the bottom of a full page asks for the next one.
 */
package com.elnovik.corporate.PratinidhiTesting;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.elnovik.corporate.admin.ADAPTER.ChannelListAdapter;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.OTHER.HttpConnection;
import com.cyrazo.network.CheckNetworkState;

import java.util.ArrayList;
import java.util.List;

public class ChannelListActivity extends Activity {

	ChannelListParser channelListParser;
	/**
	 * One-based page index that goes into the request URL; it is raised before a request and
	 * lowered again when that request fails.
	 */
	int pageNumber = 1;
	HttpConnection httpConnection;
	/**
	 * Ensures the spinner adapter is set only once, after the first response that brought channel
	 * types.
	 */
	boolean isFirstTimeLoaded;

	// Selected typeofChannel
	String typeOfChannel = "1";// "1" is the default type
	/**
	 * Accumulates channels from every page loaded for the current type; its size also decides
	 * whether another page may exist.
	 */
	List allChannelList;
	ChannelType channelType;
	/**
	 * Static, so it is shared by every instance and is written by the parser through
	 * setChannelTypes.
	 */
	static List channelTypeList;
	Context context;
	private LinearLayout layout_pratinidhi_channel;
	ListView list_channel;
	Spinner channelNameSpinner;
	CustomDialogClass progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.channel_list_layout);

		context = ChannelListActivity.this;
		isFirstTimeLoaded = true;
		allChannelList = new ArrayList<Object>();
		list_channel = (ListView) findViewById(R.id.list_channel);
		channelNameSpinner = (Spinner) findViewById(R.id.channelNameSpinner);
		httpConnection = new HttpConnection();
		channelListParser = new ChannelListParser();

		getRecords(Urls.PRIMARY_CHANNEL_LIST_URL + typeOfChannel
				+ Urls.SECONDRY_CHANNEL_LIST_URL + pageNumber);

		list_channel.setOnScrollListener(channelListScrollListener);
		channelNameSpinner.setOnItemSelectedListener(channelTypeSelectionListener);
	}

	AdapterView.OnItemSelectedListener channelTypeSelectionListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View view,
				int position, long id) {

			channelNameSpinner.setSelection(position);
			if (CheckNetworkState.isNetworkAvailable(context)) {

				// The selected type's id becomes the type segment of the URL; the cast assumes the
				// list holds ChannelType objects.
				typeOfChannel = ((ChannelType) channelTypeList.get(position))
						.getId();
				// Resetting the page and clearing the list makes the new type start from page 1
				// instead of being appended to the previous type's channels.
				pageNumber = 1;
				allChannelList.clear();
				getRecords(Urls.PRIMARY_CHANNEL_LIST_URL + typeOfChannel
						+ Urls.SECONDRY_CHANNEL_LIST_URL + pageNumber);

			} else {
				Toast.makeText(context, getString(R.string.no_internet),
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	};

	final void getRecords(final String urlString) {

		AsyncTask<Void, Void, List> task = new AsyncTask<Void, Void, List>() {

			// Set in doInBackground and read in onPostExecute, which runs after it.
			boolean parseFailed;

			@Override
			protected void onPreExecute() {

				super.onPreExecute();

				// show the progress dialog.
				
				progressDialog = new CustomDialogClass(context);
				progressDialog.show(1);
			}

			@Override
			protected List doInBackground(Void... params) {

				List pratinidhiChannelList = null;
				// A null response marks the load as failed; the parser returns null for it without
				// throwing, so the list stays null.
				String response = httpConnection.getJsonResponse(urlString);
				if (response == null)
					parseFailed = true;
				try {
					// Parse errors leave the list null and are reported in onPostExecute.
					// Nothing is appended, but the progress dialog is still dismissed.
					pratinidhiChannelList = channelListParser.parse(response,
							pageNumber);
				} catch (Exception e) {
					e.printStackTrace();
					parseFailed = true;
				}

				return pratinidhiChannelList;
			}

			@Override
			protected void onPostExecute(List list) {

				super.onPostExecute(list);

				/* Set the ChannelType Spinner */
				if (channelTypeList != null) {
					if (isFirstTimeLoaded) {
						// The activity is passed twice, as the owning activity and as the context
						// for inflating rows.
						ChannelTypeListAdapter adapter = new ChannelTypeListAdapter(
								ChannelListActivity.this,
								ChannelListActivity.this, R.layout.simple_list,
								channelTypeList);
						channelNameSpinner.setAdapter(adapter);
						isFirstTimeLoaded = false;
					}
				}

				if (list != null) {
					// New pages are appended, and the adapter is rebuilt over the full accumulated
					// list each time.
					allChannelList.addAll(list);
					ChannelListAdapter channelListAdapter = new ChannelListAdapter(
							context, R.layout.channel_item_layout,
							allChannelList);
					list_channel.setAdapter(channelListAdapter);

				}
				if (parseFailed) {
					// Step back so the next scroll requests the same page again.
					if (pageNumber > 1)
						pageNumber--;
					Toast.makeText(context, "Unable to load channels",
							Toast.LENGTH_SHORT).show();
				}
				// dismiss the progress dialog.
				progressDialog.show(0);
			}
		};
		task.execute();
	}

	AbsListView.OnScrollListener channelListScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Zero is the idle scroll state. Example: with 40 items and the last visible position
			// at 39, the size is a multiple of 20, so page 3 is requested. With 35 items, the last
			// page was short, so no more pages are requested.
			if (scrollState == 0)
				if (list_channel.getLastVisiblePosition() >= allChannelList
						.size() - 1 && allChannelList.size() % 20 == 0) {
					if (CheckNetworkState.isNetworkAvailable(context)) {

						// The page is raised before the request; the failure path in onPostExecute
						// lowers it again so the same page can be retried.
						pageNumber++;
						getRecords(Urls.PRIMARY_CHANNEL_LIST_URL
								+ typeOfChannel + Urls.SECONDRY_CHANNEL_LIST_URL
								+ pageNumber);

					} else {
						Toast.makeText(context, getString(R.string.no_internet),
								Toast.LENGTH_SHORT).show();
					}

				}

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	/**
	 * Called by ChannelListParser while parsing page 1, which runs inside doInBackground; it
	 * replaces the shared list as a whole.
	 */
	public static void setChannelTypes(List types) {

		channelTypeList = types;
	}

}
