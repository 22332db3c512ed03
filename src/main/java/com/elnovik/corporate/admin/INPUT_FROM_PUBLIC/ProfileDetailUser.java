/*
 * A dialog that loads one public user's profile from a service URL, shows it in a layout, and lets
 * the admin block or unblock that user. init must run first: it stores the context, user id,
 * screen type, current block state and request type, sets flag to "FromLocal" and starts AychTask.
 * The shared flag field decides which JSON fields AychTask reads in the background and which
 * branch onPostExecute takes. The Block button sets flag to "BlockUser" and runs a second task.
 * When that task succeeds, call() closes the dialog and relaunches the screen picked by type.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import GlobalValue.GlobalValue;

import com.elnovik.coporate.CalendarEvent.CalendarPublicInvitation;
import com.elnovik.corporate.admin.R;
import com.elnovik.corporate.admin.MAIN.CommunicationToJounalrist;
import com.elnovik.corporate.admin.MAIN.JSONParsing;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.tracking.LatLongAndLscCellId;
import com.elnovik.corporate.tracking.LocationAndTrackerService;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileDetailUser extends Dialog {
	/**
	 * These views are bound only in onPostExecute after setContentView, so they stay null until
	 * the first profile load finishes.
	 */
	TextView Name, Age, Sex, DistrictName, StateName, AssemblyName,
			panchayat, policestation;
	Button cancel, Block;
	String name,Id,requestType;
	private int type;
	/**
	 * Holds either "FromLocal" or "BlockUser" and must be set before each task is started, because
	 * both task phases branch on it.
	 */
	String flag;
	/**
	 * Written by doInBackground from the JSON response and read later in onPostExecute, so the
	 * task result is carried in these fields rather than returned.
	 */
	String DOB, PanchayatName, assemblyName, districtName, PoliceSt, sex,
			stateName,Status,isBlocked,Url;
	Context ctx;
	CustomDialogClass progressDialog1;

	public ProfileDetailUser(Context context) {
		super(context);
	}

	/**
	 * Only dismisses the dialog; unlike a block request it does not navigate anywhere.
	 */
	View.OnClickListener CancelListiner = new View.OnClickListener() {
		public void onClick(View arg0) {
			ProfileDetailUser.this.cancel();
		}
	};

	View.OnClickListener BlockListiner = new View.OnClickListener() {
		public void onClick(View v) {

			LatLongAndLscCellId latlng = LocationAndTrackerService.getCurrentLocationValues();
			String blockUrl = null;
			// The mode is picked from the current state after trimming and a case-insensitive
			// compare, e.g. " yes " gives Mode=3 and "No" or the text "null" gives Mode=2; any
			// other value leaves blockUrl null.
			if(isBlocked.trim().equalsIgnoreCase("Yes")){
				blockUrl = "http://portal.example/Service.aspx?" + latlng.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId+"&Mode=3&Upid=" + Id;
			}else if(isBlocked.trim().equalsIgnoreCase("No") || isBlocked.trim().equalsIgnoreCase("null") || isBlocked.trim() == null){
				blockUrl = "http://portal.example/Service.aspx?" + latlng.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId+"&Mode=2&Upid=" + Id;
			}
			// Must be set before execute so doInBackground reads Status and onPostExecute takes
			// the block branch instead of rebuilding the profile view.
			flag="BlockUser";
			
			new AychTask().execute(blockUrl);		        
		}
	};

	// Closes the dialog and reopens the screen it was shown from
	public void call() {
		ProfileDetailUser.this.cancel();
		// Each case passes RequestType with FLAG_ACTIVITY_CLEAR_TOP, which removes activities
		// above an existing instance of the target. Types 6 and 7 open the same screen with Mode
		// "6" or "5". Types without a case, such as 8, launch nothing.
		switch (type) {
		case 1:
			Intent i1 = new Intent(ctx, ListofLocalProblems.class);
			i1.putExtra("RequestType", requestType);
			i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i1);
			break;
		case 2:
			Intent i2 = new Intent(ctx, AdminViewPublicPost.class);
			i2.putExtra("RequestType", requestType);
			i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i2);
			break;
		case 3:
			Intent i3 = new Intent(ctx, Invitation.class);
			i3.putExtra("RequestType", requestType);
			i3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i3);
			break;
		case 4:
			Intent i4 = new Intent(ctx, AdminViewPersonalProblem.class);
			i4.putExtra("RequestType", requestType);
			i4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i4);
			break;
		case 5:
			Intent i5 = new Intent(ctx, MessageAdmin.class);
			i5.putExtra("RequestType", requestType);
			i5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i5);
			break;
		case 6:
			Intent i6 = new Intent(ctx, AdminViewAppoiment.class);
			i6.putExtra("RequestType", requestType);
			i6.putExtra("Mode", "6");
			i6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i6);
			break;
		case 7:
			Intent i7 = new Intent(ctx, AdminViewAppoiment.class);
			i7.putExtra("RequestType", requestType);
			i7.putExtra("Mode", "5");
			i7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i7);
			break;
		case 10:
			Intent i10 = new Intent(ctx, CalendarPublicInvitation.class);
			i10.putExtra("RequestType", requestType);
			// Maps requestType to RequestMode, e.g. "6" gives "12" and "5" gives "13"; any other
			// requestType adds no RequestMode extra.
			if (requestType.trim().equals("10")) {
				i10.putExtra("RequestMode", "");
			} else if (requestType.trim().equals("6")) {
				i10.putExtra("RequestMode", "12");
			} else if (requestType.trim().equals("7")) {
				i10.putExtra("RequestMode", "10");
			} else if (requestType.trim().equals("5")) {
				i10.putExtra("RequestMode", "13");
			}
			i10.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i10);
			break;
		case 11:
			Intent i11 = new Intent(ctx, CommunicationToJounalrist.class);
			i11.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ctx.startActivity(i11);
			break;
		default:
			break;
		}
	}

	/**
	 * A single task class serves both the profile load and the block request; flag selects the
	 * behaviour.
	 */
	class AychTask extends AsyncTask<String, String, String> {

		public AychTask() {
		}

		protected void onPreExecute() {
			super.onPreExecute();
			// A new progress dialog is created on each run and kept in the shared field so
			// onPostExecute can call show(0) on the same instance.
			progressDialog1 = new CustomDialogClass(ctx);
			progressDialog1.show(1);
		}

		protected String doInBackground(String... params) {
			try {
				String result;
				JSONParsing jParser = new JSONParsing();
				// The response must parse as a JSON array. With several elements the last one's
				// values win. Any exception is only printed, so the fields keep their earlier
				// values, which are null on the first load. The method always returns null.
				result = jParser.getJSONStringFromUrl(params[0]);
				JSONArray Jarray = new JSONArray(result);
				JSONObject jsonArrayObjMain = new JSONObject();
				for (int ii = 0; ii < Jarray.length(); ii++) {
					JSONObject ob = Jarray.getJSONObject(ii);
					if (flag.equals("FromLocal")) {
						stateName = ob.getString("StateName");
						DOB = ob.getString("DOB");
						PanchayatName = ob.getString("PanchayatName");
						assemblyName = ob.getString("AssemblyName");
						districtName = ob.getString("DistrictName");
						PoliceSt = ob.getString("PoliceSt");
						sex = ob.getString("Sex");
					}else if(flag.equals("BlockUser")){
						Status = ob.getString("Status");
					} 
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog1.show(0);
			if (flag.equals("FromLocal")) {
				try {

					// The layout is set only once the data has arrived, so the dialog has no
					// content view before the first fetch, and findViewById works only after this
					// call.
					ProfileDetailUser.this.setContentView(R.layout.activity_profile_detail_user);
					ProfileDetailUser.this.setTitle(Html.fromHtml(
									"<font color='#FF7F27'>User Details</font>"));

					Name = (TextView) findViewById(R.id.NameUser);
					Age = (TextView) findViewById(R.id.AgeUser);
					Sex = (TextView) findViewById(R.id.SexUser);
					panchayat = (TextView) findViewById(R.id.PanchayatUser);
					policestation = (TextView) findViewById(R.id.PoliceUser);
					DistrictName = (TextView) findViewById(R.id.DistrictNameUser);
					StateName = (TextView) findViewById(R.id.StateNameUser);

					cancel = (Button) findViewById(R.id.CancelProper1);
					Block = (Button) findViewById(R.id.BlockProper1);

					// The button label follows the current state: "Yes" shows the unblock text,
					// matching the Mode=3 request the listener will send.
					if (isBlocked.trim().equalsIgnoreCase("Yes")) {
						Block.setText(ctx.getResources().getString(
								R.string.UNBlock));
					} else if (isBlocked.trim().equalsIgnoreCase("No")
							|| isBlocked.trim().equalsIgnoreCase("null")
							|| isBlocked.trim() == null) {
						Block.setText(ctx.getResources().getString(
								R.string.Block));
					}

					cancel.setOnClickListener(CancelListiner);
					Block.setOnClickListener(BlockListiner);

					Name.setText(name);
					Age.setText(DOB);
					Sex.setText(sex);
					panchayat.setText(PanchayatName);
					policestation.setText(PoliceSt);
					DistrictName.setText(districtName);
					StateName.setText(stateName);
				} catch (Exception e) {

					e.printStackTrace();
				}

			} else {
				
				// The status is trimmed and compared case-insensitively with the server's refusal
				// for an admin blocking themselves. In that case a toast appears and the dialog
				// stays open. Any other status, including null, goes to call().
				if(Status != null && Status.trim().equalsIgnoreCase("Fail self Admin not blocked")){
					Toast.makeText(ctx,
							ctx.getResources().getString(
									R.string.not_blocked_own),
									Toast.LENGTH_SHORT).show();
				}else{
				call();
				}
			}

		}
	}

	/**
	 * All fields are assigned before execute because onPreExecute needs ctx and doInBackground
	 * reads flag, which is set to "FromLocal" here so the profile branch runs.
	 */
	public void init(final Context ctx, String url, final int type,
			String isBlocked, final String requestType, String name,
			String Id) {
		this.Id=Id;
		this.name = name;
		this.ctx = ctx;
		flag = "FromLocal";
		this.type = type;
		this.isBlocked = isBlocked;
		this.requestType = requestType;
		new AychTask().execute(url);

	}

}
