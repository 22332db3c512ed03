/*
 * Loads the person list and the worker-group list for KaryaKartaWorkerFilter from one web request
 * and fills that screen's two category spinners. onPreExecute creates the screen's progress dialog
 * and calls show(1). doInBackground fetches the response text off the UI thread. onPostExecute
 * calls show(0), rebuilds the four shared lists on the activity and binds them to
 * spinPersonCategory and spinAllGroupCategory. Any parse or key failure is caught and reported
 * with a toast.
 */
package com.elnovik.corporate.karyartaworkerfilter;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class KaryaKartaWorkerFilter$PersonAsyncTask extends AsyncTask<String, Void, String>
	{
		final KaryaKartaWorkerFilter filter;

		KaryaKartaWorkerFilter$PersonAsyncTask(KaryaKartaWorkerFilter filter)
		{
			this.filter = filter;
		}

		@Override
		protected String doInBackground(String... urls)
		{
			// Stays null if the fetch throws; onPostExecute then fails when it parses the
			// response, and that lands in its catch and toast.
			String response = null;
			try
			{
				response = new JSONParsing().getJSONStringFromUrl(urls[0]);
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			return response;
		}

		@Override
		protected void onPostExecute(String result)
		{
			filter.progressDialog1.show(0);
			try
			{
				// New lists on each run, so running the task again does not append to entries from
				// an earlier run.
				filter.personName = new ArrayList<String>();
				filter.personID = new ArrayList<String>();

				// The placeholder at index 0 keeps personName and personID aligned with spinner
				// positions. The person spinner's listener never searches on position 0.
				filter.personName.add("Select");
				filter.personID.add("000000000");

				filter.allGroupName = new ArrayList<String>();
				filter.allGroupID = new ArrayList<String>();

				JSONArray jsonArr = new JSONArray(result);
				for (int i = 0; i < jsonArr.length(); i++)
				{
					String personString = jsonArr.getJSONObject(0).getString("Person");
					JSONArray personJsonArr = new JSONArray(personString);
					for (int j = 0; j < personJsonArr.length(); j++)
					{
						JSONObject personObj = personJsonArr.getJSONObject(j);
						filter.personID.add(personObj.getString("id"));
						filter.personName.add(personObj.getString("name"));
					}

					String allGrouOPString = jsonArr.getJSONObject(0).getString("WorkerGroup");
					JSONArray allGroupJsonArr = new JSONArray(allGrouOPString);
					for (int j = 0; j < allGroupJsonArr.length(); j++)
					{
						JSONObject allGroupObj = allGroupJsonArr.getJSONObject(j);
						filter.allGroupID.add(allGroupObj.getString("id"));
						filter.allGroupName.add(allGroupObj.getString("name"));
					}

					ArrayAdapter<String> data = new ArrayAdapter<String>(filter, android.R.layout.simple_list_item_1,
							filter.personName);

					filter.spinPersonCategory.setAdapter(data);

					data = new ArrayAdapter<String>(filter, android.R.layout.simple_list_item_1,
							filter.allGroupName);

					filter.spinAllGroupCategory.setAdapter(data);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(filter, "Could not load the lists. Please try again.", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute()
		{
			filter.progressDialog1 = new CustomDialogClass(filter);

			filter.progressDialog1.show(1);
		}
	}
