/*
 * Builds an admin home screen whose section panels and feature rows appear only when a per-user
 * rights list allows them, and opens a feature screen when a row is tapped. onCreate binds the
 * views, wires every row to a listener, applies the saved language and then runs
 * getDataFromDatabse on a single background thread. That method downloads the rights list,
 * rewrites the local UserDatabase table from it and, back on the UI thread, calls showMainPanel to
 * reveal the top-level headers. Tapping a header expands its container, collapses the other four
 * and calls a matching show method, which reads the same local table to reveal the rows of that
 * section. Most row listeners first run ConnectionCheck.isNetworkAvailable and show a toast
 * instead of navigating when it returns false.
 */
package com.elnovik.corporate.admin.MAIN;

import GlobalValue.GlobalValue;
import GlobalValue.VariableDeclaration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ACCOUNT.AccountOption;
import com.elnovik.corporate.admin.ADD_EDIT.AdminAddEdit_Index;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.AdminAllInputFromPublic_Index;
import com.elnovik.corporate.admin.OTHER.CustomDialogClass;
import com.elnovik.corporate.admin.POST_TO_ALL.PostToAllBlock_Index;
import com.elnovik.corporate.admin.POST_TO_ALL_HISTORY.ViewPostToAllHistory;
import com.elnovik.corporate.admin.SHORTLISTED_INPUT_FROM_PUBLIC.AdminShortlistedFromPublic;
import com.elnovik.corporate.change.UserBlock;
import com.elnovik.corporate.change.UserDatabase;
import com.elnovik.corporate.karyartaworkerfilter.KaryaKartaWorkerFilter;
import com.elnovik.coporate.CalendarEvent.CalendarView;
import com.elnovik.workerpanel.InOffWorkHistory;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class Admin_Main_Index extends Activity {

	/**
	 * Row and header labels; onCreate gives them the Vani typeface, and updateTexts resets the row
	 * labels from string resources after a language change.
	 */
	TextView txt_AdminPublic, txtPressMedia, txt_WorkerKarykata, AdminFeature,
			groupInteraction, Calendra, LiveChat, PublicChatHistory,
			AllAppCarriersList, AllIntractionHistory, PostToAll,
			PostToAllHistory, AllInputFromPublic, ShortInputFromPublic,
			CommunicationNumber, CommunictionToJournilist, PressConference,
			BoothManagement, AddEdit, Account, Outgoing, Userdata,
			AuthorizeAdminrights, inworkKaryakarta_txt, offworkKaryakarta_txt,
			inOffkaryakarta_txt, inOffworkHistory_txt, generalReportHistory_txt;
	/**
	 * Count badges on the all-input and shortlisted-input rows, filled only by
	 * showPublicInnerElement when rows 7 and 8 are permitted.
	 */
	TextView allInputFromPublicCount, shortListedInputFromPublicCount;
	/**
	 * Tappable rows; the show methods only make these visible, and the one place a row is set GONE
	 * is the admin-rights row in otherAdminInnerElement.
	 */
	RelativeLayout innerAdminPublic, innerCalendra, innerPublicLiveChat, innerPressMedia,
			innerWorkerKarykata, innerOtherAdminFeature, innerPublicChatHistory,
			innerAllAppCarriersList, innerAllIntractionHistory, innerPostToAll,
			innerPostToAllHistory, innerAllInputFromPublic,
			innerShortInputFromPublic, innerCommunicationNumber, innerAddEdit,
			innerAccount, innerUserdata, innerOutgoing, innerAuthorizeAdminrights,
			innerPressConference, innerCommunictionToJournilist,
			innerBoothManagement, innerworkerOffWork, innerworkerWork,
			innerGeneralRequest, innerGeneralRequestHistory, innerPleaseTalkHistory,
			innerGroupIntract;
	/**
	 * The five expandable section containers; the five header listeners keep exactly one of them
	 * VISIBLE at a time.
	 */
	LinearLayout firstPublicInner, firstMediaInner, firstWorkerInner,
			firstAdminOtherInner, fiveWorkerInner;
	/**
	 * Id holds the ID of the last record parsed by getDataFromDatabse and decides whether the
	 * no-permission toast or the main panel follows the download.
	 */
	String Id, UserStatus;

	ConnectionCheck check;
	/**
	 * Local table of page rights, created in onCreate before the background load that clears and
	 * refills it.
	 */
	UserDatabase database;
	/**
	 * Created in onCreate and shown with 1 before the load; getDataFromDatabse calls show(0) on
	 * the UI thread whether the load succeeds or fails.
	 */
	CustomDialogClass progressDialog1;
	UserBlock block;

	/**
	 * Locale most recently applied by changeLang; left null when the language string is empty.
	 */
	Locale myLocale;

	/**
	 * Bound to innerGeneralRequest (row code 85 under Karyakarta/Worker); opens
	 * AdminReportActivity only when the connectivity check returns true, otherwise shows the
	 * connect_to_internet toast.
	 */
	View.OnClickListener GeneralReportActivity = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AdminReportActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	/**
	 * Bound to innerOutgoing (row code 14 under Other Admin Features); same connectivity gate
	 * before opening OutgoingCallControl.
	 */
	View.OnClickListener OutgoingListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						OutgoingCallControl.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};
	/**
	 * Bound to innerUserdata, the row matched by the literal text All UserData rather than a
	 * numeric code; same connectivity gate before opening AllUserData.
	 */
	View.OnClickListener UserdataListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AllUserData.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};
	/**
	 * Bound to innerCommunictionToJournilist (row code 9 under Press / Media); same connectivity
	 * gate.
	 */
	View.OnClickListener CommunicationToJournlist = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						CommunicationToJounalrist.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerAllIntractionHistory (row code 4 under Groups-Org/Intract); same connectivity
	 * gate before opening InteractionHistory.
	 */
	View.OnClickListener InteractionHistroyPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						InteractionHistory.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}
		}
	};
	/**
	 * Bound to innerCalendra (row code 81 under Public); unlike most rows it opens CalendarView
	 * without a connectivity check.
	 */
	View.OnClickListener innercalendralistiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(Admin_Main_Index.this, CalendarView.class);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing CalendarView in this task forward and
			// clears the activities above it instead of stacking another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	};
	/**
	 * Bound to innerAccount (row code 13 under Other Admin Features); same connectivity gate
	 * before opening AccountOption.
	 */
	View.OnClickListener AccountListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AccountOption.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerPressConference (row code 10 under Press / Media); same connectivity gate.
	 */
	View.OnClickListener PressConferenceListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						PressConference_PressRelease.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerBoothManagement (row code 11 under Karyakarta/Worker); same connectivity gate
	 * before opening Admin_Booth_Management.
	 */
	View.OnClickListener BoothManagementListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {

			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						Admin_Booth_Management.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerShortInputFromPublic (row code 8 under Public); same connectivity gate.
	 */
	View.OnClickListener ShortInputFromPublicListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AdminShortlistedFromPublic.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerCommunicationNumber (row code 93 under Public); same connectivity gate before
	 * opening CommunicationFilterPage.
	 */
	View.OnClickListener innerCommunicationNumberListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						CommunicationFilterPage.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerPostToAllHistory (row code 6 under Public); same connectivity gate.
	 */
	View.OnClickListener PostToAllHistoryListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						ViewPostToAllHistory.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerPostToAll (row code 5 under Public); same connectivity gate before opening
	 * PostToAllBlock_Index.
	 */
	View.OnClickListener PostToAllistiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						PostToAllBlock_Index.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerAllInputFromPublic (row code 7 under Public); same connectivity gate.
	 */
	View.OnClickListener AllInputFromPublicListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AdminAllInputFromPublic_Index.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	/**
	 * Bound to innerPublicLiveChat (row code 1 under Public); same connectivity gate.
	 */
	View.OnClickListener LivechatListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this, LiveChat.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	/**
	 * Bound to innerAuthorizeAdminrights, which is visible only for row code 16 and a user type of
	 * 1; same connectivity gate before opening AuthorizeAdminRights.
	 */
	View.OnClickListener innerAuthorizeAdminrightsListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AuthorizeAdminRights.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerPublicChatHistory (row code 2 under Public); same connectivity gate.
	 */
	View.OnClickListener liveChatHistory = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						PublicChatHistory.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	/**
	 * Bound to innerAddEdit (row code 12 under Other Admin Features); same connectivity gate.
	 */
	View.OnClickListener AdminAddEditListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AdminAddEdit_Index.class);
				startActivity(intent);
			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	/**
	 * Bound to innerAllAppCarriersList (row code 3 under Groups-Org/Intract); same connectivity
	 * gate.
	 */
	View.OnClickListener AllAppCarrierListListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			boolean isNet = ConnectionCheck.isNetworkAvailable(Admin_Main_Index.this);
			if (isNet == true) {
				Intent intent = new Intent(Admin_Main_Index.this,
						AllAppCarrierList.class);
				startActivity(intent);

			} else {
				Toast.makeText(
						Admin_Main_Index.this,
						Admin_Main_Index.this.getResources().getString(
								R.string.connect_to_internet), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};
	/**
	 * Bound to innerGeneralRequestHistory (row code 84); opens InOffWorkHistory with Mode 11 and
	 * no connectivity check, while HistoryTalkListiner opens the same screen with Mode 10.
	 */
	View.OnClickListener OnOFFHistory = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent intent = new Intent(Admin_Main_Index.this,
					InOffWorkHistory.class);
			// setFlags replaces any flags on this fresh intent, so CLEAR_TOP is the only flag set.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("BannerName", "Inwork/Offwork History");
			intent.putExtra("Mode", "11");
			startActivity(intent);

		}
	};
	/**
	 * Bound to innerworkerOffWork (row code 82); opens KaryaKartaWorkerFilter with Mode 12 and no
	 * connectivity check.
	 */
	View.OnClickListener OffWorkListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Admin_Main_Index.this,
					KaryaKartaWorkerFilter.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("BannerName",
					getResources().getString(R.string.Offworkworker));
			intent.putExtra("Mode", "12");
			startActivity(intent);

		}
	};
	/**
	 * Bound to innerworkerWork (row code 83); opens the same filter screen with the same banner
	 * string as OffWorkListiner, and only the Mode value 13 tells the two apart.
	 */
	View.OnClickListener InWorkListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Admin_Main_Index.this,
					KaryaKartaWorkerFilter.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("BannerName",
					getResources().getString(R.string.Offworkworker));
			intent.putExtra("Mode", "13");
			startActivity(intent);

		}
	};
	/**
	 * Bound to innerPleaseTalkHistory (row code 86); same target screen and banner as
	 * OnOFFHistory, distinguished by Mode 10.
	 */
	View.OnClickListener HistoryTalkListiner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Admin_Main_Index.this,
					InOffWorkHistory.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("BannerName", "Inwork/Offwork History");
			intent.putExtra("Mode", "10");
			startActivity(intent);

		}
	};
	/**
	 * Bound to innerAdminPublic (header code 76); expands the Public container, collapses the
	 * other four, then reveals its permitted rows.
	 */
	View.OnClickListener PublicAdminPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Any exception from the visibility changes or the database lookups is printed and
			// swallowed, so the container can stay expanded with some rows not yet shown.
			try {

				firstPublicInner.setVisibility(View.VISIBLE);
				firstMediaInner.setVisibility(View.GONE);
				firstWorkerInner.setVisibility(View.GONE);
				firstAdminOtherInner.setVisibility(View.GONE);
				fiveWorkerInner.setVisibility(View.GONE);

				showPublicInnerElement();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};
	/**
	 * Bound to innerPressMedia (header code 77); same accordion step without a try block, so a
	 * failing lookup propagates out of onClick.
	 */
	View.OnClickListener PressMediaPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			firstPublicInner.setVisibility(View.GONE);
			firstMediaInner.setVisibility(View.VISIBLE);
			firstWorkerInner.setVisibility(View.GONE);
			firstAdminOtherInner.setVisibility(View.GONE);
			fiveWorkerInner.setVisibility(View.GONE);

			showPressMediaInnerElement();

		}
	};
	/**
	 * Bound to innerWorkerKarykata (header code 78); expands the worker container and reveals its
	 * permitted rows.
	 */
	View.OnClickListener WorkerKarykataPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			firstPublicInner.setVisibility(View.GONE);
			firstMediaInner.setVisibility(View.GONE);
			firstWorkerInner.setVisibility(View.VISIBLE);
			firstAdminOtherInner.setVisibility(View.GONE);
			fiveWorkerInner.setVisibility(View.GONE);

			showKaryakartaWorkerInnerElement();

		}
	};
	/**
	 * Bound to innerOtherAdminFeature (header code 79); expands the other-admin container.
	 */
	View.OnClickListener OtherAdminFeaturePressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			firstPublicInner.setVisibility(View.GONE);
			firstMediaInner.setVisibility(View.GONE);
			firstWorkerInner.setVisibility(View.GONE);
			firstAdminOtherInner.setVisibility(View.VISIBLE);
			fiveWorkerInner.setVisibility(View.GONE);

			otherAdminInnerElement();
		}
	};
	/**
	 * Bound to innerGroupIntract (header code 95); expands fiveWorkerInner, which holds the group
	 * interaction rows.
	 */
	View.OnClickListener GroupOrganizationPressed = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			firstPublicInner.setVisibility(View.GONE);
			firstMediaInner.setVisibility(View.GONE);
			firstWorkerInner.setVisibility(View.GONE);
			firstAdminOtherInner.setVisibility(View.GONE);
			fiveWorkerInner.setVisibility(View.VISIBLE);

			groupInteractionOrganization();
		}
	};

	// Fetches the page rights of the user and stores them in the local database
	final void getDataFromDatabse() {

		// Runs on the executor thread from onCreate, so the blocking HTTP call stays off the UI
		// thread; GlobalValue.User_Id must already be set, and onCreate assigns it before
		// submitting this task.
		try {

			JSONParsing gg = new JSONParsing();
			String responce = gg.getJSONStringFromUrl("http://service.example/Service.aspx?Requestfor=23&Mode=10&AppID="
					+ GlobalValue.AppId + "&UPID="
					+ GlobalValue.User_Id);
			// The table is cleared only after the response parses as a JSON array, so a response
			// that fails to parse leaves the earlier rows in place and goes straight to the catch
			// block.
			JSONArray jsonarray = new JSONArray(responce);
			database.deleteTable();
			// One VariableDeclaration is reused for every record, with its fields overwritten on
			// each pass before the insert.
			VariableDeclaration variableDeclaration = new VariableDeclaration();

			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject obj = new JSONObject(jsonarray.getJSONObject(i)
						.toString());

				// Id is overwritten on each pass, so only the last record's ID is checked
				// afterwards; for records with IDs 76 then NoRecord the toast is shown even though
				// row 76 was stored.
				Id = obj.getString("ID");
				variableDeclaration.PAGEID = obj.getString("ID");
				variableDeclaration.Name = obj.getString("Name");
				variableDeclaration.Image = obj.getString("Image");
				variableDeclaration.Checked = obj.getString("Checked");
				variableDeclaration.HasChild = obj.getString("HasChild");
				// getString throws when a key is missing, which ends the loop with the rows
				// inserted so far kept and skips showMainPanel.
				variableDeclaration.TotalCount = obj.getString("Counts");

				// The argument order is id, name, checked, has-child, image, count, not the order
				// the fields were read.
				database.insertPageDetails(variableDeclaration.PAGEID,
						variableDeclaration.Name, variableDeclaration.Checked,
						variableDeclaration.HasChild, variableDeclaration.Image,
						variableDeclaration.TotalCount);

			}
			// View changes must happen on the UI thread, so the result handling is posted there
			// after all inserts finish.
			Admin_Main_Index.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressDialog1.show(0);

					// An empty array leaves Id at its earlier value, null on a first run, which
					// also leads to the no-permission toast.
					if (Id == null || "null".equals(Id) || Id.equalsIgnoreCase("NoRecord")) {
						Toast.makeText(
								Admin_Main_Index.this,
								Admin_Main_Index.this.getResources().getString(R.string.NoPermission),
								Toast.LENGTH_SHORT).show();
					} else {
						showMainPanel();
					}

				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
			// On any failure the dialog call still runs so the screen is not left in its loading
			// state, but no panel is revealed.
			Admin_Main_Index.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					progressDialog1.show(0);
				}
			});
		}
	}

	final void groupInteractionOrganization() {
		// Looks up the section's page id by its stored name, gets its child ids and maps each to
		// the code string compared below; code 3 reveals the app-carriers row and code 4 the
		// interaction-history row.
		String pageID = database.getPageID("Groups-Org/Intract");
		ArrayList<String> alsoutput = database.getFirstPanelLayerID(pageID);
		for (int i = 0; i < alsoutput.size(); i++) {
			String layerId = database.getPageNameFirstLayer(alsoutput.get(i));
			if (layerId.equalsIgnoreCase("3")) {
				innerAllAppCarriersList.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("4")) {
				innerAllIntractionHistory.setVisibility(View.VISIBLE);
			}
		}
	}

	final void otherAdminInnerElement() {
		// Codes 12, 13 and 14 reveal add/edit, account and outgoing rows; the user-data row is
		// matched by the text All UserData rather than a number.
		String pageID = database.getPageID("Other Admin Features");
		ArrayList<String> alsout = database.getFirstPanelLayerID(pageID);

		for (int i = 0; i < alsout.size(); i++) {
			String layerId = database.getPageNameFirstLayer(alsout.get(i));

			if (layerId.equalsIgnoreCase("12")) {
				innerAddEdit.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("13")) {

				innerAccount.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("14"))
				innerOutgoing.setVisibility(View.VISIBLE);
			else if (layerId.equalsIgnoreCase("All UserData")) {
				innerUserdata.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("16")) {
				// Row 16 also needs the user type from GlobalValue.userStatusRecord to equal 1;
				// any other value hides the rights row again.
				String UserType = GlobalValue.userStatusRecord(Admin_Main_Index.this);
				if (UserType.equals("1")) {
					innerAuthorizeAdminrights.setVisibility(View.VISIBLE);

				} else {
					innerAuthorizeAdminrights.setVisibility(View.GONE);
				}

			}
		}
	}

	final void showKaryakartaWorkerInnerElement() {
		// Maps codes 82 to 86 and 11 onto the worker rows; the label fields for these rows are
		// named one way and bound to view ids another, so check the onCreate bindings before
		// renaming.
		String pageID = database.getPageID("Karyakarta/Worker");
		ArrayList<String> als = database.getFirstPanelLayerID(pageID);

		for (int i = 0; i < als.size(); i++) {

			String layerId = database.getPageNameFirstLayer(als.get(i));
			if (layerId.equalsIgnoreCase("11")) {

				innerBoothManagement.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("82")) {

				innerworkerOffWork.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("83")) {

				innerworkerWork.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("84")) {

				innerGeneralRequestHistory.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("85")) {

				innerGeneralRequest.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("86")) {

				innerPleaseTalkHistory.setVisibility(View.VISIBLE);
			}
		}
	}

	// Shows the top-level panels the user has rights to
	final void showMainPanel() {

		// Uses the fixed parent id 17 instead of a name lookup; each child's code, 76 to 79 and
		// 95, reveals one of the five section headers, and unknown codes are ignored.
		ArrayList<String> outputList = database.getFirstPanelLayerID("17");

		for (int i = 0; i < outputList.size(); i++) {

			String layerId = database.getPageNameFirstLayer(outputList.get(i));

			if (layerId.equalsIgnoreCase("76")) {
				innerAdminPublic.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("77")) {
				innerPressMedia.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("78")) {
				innerWorkerKarykata.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("79")) {
				innerOtherAdminFeature.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("95")) {
				innerGroupIntract.setVisibility(View.VISIBLE);
			}
		}
	}

	final void showPressMediaInnerElement() {
		// Code 9 reveals the journalist-communication row and code 10 the press-conference row.
		String pageId = database.getPageID("Press / Media");
		ArrayList<String> outputList = database.getFirstPanelLayerID(pageId);
		for (int i = 0; i < outputList.size(); i++) {

			String layerId = database.getPageNameFirstLayer(outputList.get(i));
			if (layerId.equalsIgnoreCase("9")) {

				innerCommunictionToJournilist.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("10")) {

				innerPressConference.setVisibility(View.VISIBLE);
			}
		}
	}

	final void showPublicInnerElement() {
		// Reveals Public rows by code; codes 7 and 8 also write that child's count from the local
		// table into the matching badge, so the badges change only when this section is opened.
		String pageId = database.getPageID("Public");
		ArrayList<String> outputList = database.getFirstPanelLayerID(pageId);
		for (int i = 0; i < outputList.size(); i++) {

			String layerId = database.getPageNameFirstLayer(outputList.get(i));
			if (layerId.equalsIgnoreCase("1")) {
				innerPublicLiveChat.setVisibility(View.VISIBLE);

			} else if (layerId.equalsIgnoreCase("2")) {
				innerPublicChatHistory.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("5")) {
				innerPostToAll.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("6")) {
				innerPostToAllHistory.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("7")) {
				innerAllInputFromPublic.setVisibility(View.VISIBLE);
				allInputFromPublicCount.setText(database
						.getPageNameFirstLayerCount(outputList.get(i)));
			} else if (layerId.equalsIgnoreCase("8")) {
				innerShortInputFromPublic.setVisibility(View.VISIBLE);
				shortListedInputFromPublicCount.setText(database
						.getPageNameFirstLayerCount(outputList.get(i)));
			} else if (layerId.equalsIgnoreCase("81")) {
				innerCalendra.setVisibility(View.VISIBLE);
			} else if (layerId.equalsIgnoreCase("93")) {
				innerCommunicationNumber.setVisibility(View.VISIBLE);
			}

		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The layout must be set before any findViewById call below, and the database before the
		// background load that uses it.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.admin_main_index);

		database = new UserDatabase(this);

		innerAdminPublic = (RelativeLayout) findViewById(R.id.innerAdminPublic);
		innerPressMedia = (RelativeLayout) findViewById(R.id.innerPressMedia);
		innerWorkerKarykata = (RelativeLayout) findViewById(R.id.innerWorkerKarykata);
		innerOtherAdminFeature = (RelativeLayout) findViewById(R.id.innerOtherAdminFeature);
		firstPublicInner = (LinearLayout) findViewById(R.id.firstPublicInner);
		firstMediaInner = (LinearLayout) findViewById(R.id.firstMediaInner);
		firstWorkerInner = (LinearLayout) findViewById(R.id.firstWorkerInner);
		firstAdminOtherInner = (LinearLayout) findViewById(R.id.firstAdminOtherInner);
		fiveWorkerInner = (LinearLayout) findViewById(R.id.fiveWorkerInner);
		innerGroupIntract = (RelativeLayout) findViewById(R.id.innerOtherGroupIntact);
		allInputFromPublicCount = (TextView) findViewById(R.id.allInputFromPublicCount);
		shortListedInputFromPublicCount = (TextView) findViewById(R.id.shortListedInputFromPublicCount);

		txt_AdminPublic = (TextView) findViewById(R.id.txt_AdminPublic);
		txtPressMedia = (TextView) findViewById(R.id.txtPressMedia);
		txt_WorkerKarykata = (TextView) findViewById(R.id.txt_WorkerKarykata);
		AdminFeature = (TextView) findViewById(R.id.AdminFeature);
		groupInteraction = (TextView) findViewById(R.id.iconGroupInteractionIcon);

		Calendra = (TextView) findViewById(R.id.name1);
		LiveChat = (TextView) findViewById(R.id.name);
		PublicChatHistory = (TextView) findViewById(R.id.invite3);
		AllAppCarriersList = (TextView) findViewById(R.id.inviteAllAppCarries);
		AllIntractionHistory = (TextView) findViewById(R.id.inviteAllIntraction);
		PostToAll = (TextView) findViewById(R.id.AllInputFrompublic);

		PostToAllHistory = (TextView) findViewById(R.id.AllInputFrompublichistory);
		AllInputFromPublic = (TextView) findViewById(R.id.AllInputFromPublic);
		ShortInputFromPublic = (TextView) findViewById(R.id.ShortInputFromPublic);
		CommunicationNumber = (TextView) findViewById(R.id.Communication);
		CommunictionToJournilist = (TextView) findViewById(R.id.txtCommunicationToJournilist);
		PressConference = (TextView) findViewById(R.id.txt_innerPressConference);

		BoothManagement = (TextView) findViewById(R.id.txt_innerBoothManagement);
		AddEdit = (TextView) findViewById(R.id.AddEdit);
		Account = (TextView) findViewById(R.id.Account);
		Outgoing = (TextView) findViewById(R.id.outgoing);
		Userdata = (TextView) findViewById(R.id.userdata);
		AuthorizeAdminrights = (TextView) findViewById(R.id.innerrocmmndedJoined);
		inworkKaryakarta_txt = (TextView) findViewById(R.id.workerOffWorkText);
		offworkKaryakarta_txt = (TextView) findViewById(R.id.workerWorkText);
		inOffkaryakarta_txt = (TextView) findViewById(R.id.GeneralRequestTextHistory);

		inOffworkHistory_txt = (TextView) findViewById(R.id.GeneralRequestText);
		generalReportHistory_txt = (TextView) findViewById(R.id.GeneralPleaseTalkHistory);

		// A missing font asset makes createFromAsset throw here, before the listeners are wired.
		Typeface font = Typeface.createFromAsset(this.getAssets(),
				"fonts/Vani.ttf");
		txt_AdminPublic.setTypeface(font);
		txtPressMedia.setTypeface(font);
		txt_WorkerKarykata.setTypeface(font);
		AdminFeature.setTypeface(font);
		groupInteraction.setTypeface(font);

		Calendra.setTypeface(font);
		LiveChat.setTypeface(font);
		PublicChatHistory.setTypeface(font);
		AllAppCarriersList.setTypeface(font);
		AllIntractionHistory.setTypeface(font);
		PostToAll.setTypeface(font);

		PostToAllHistory.setTypeface(font);
		AllInputFromPublic.setTypeface(font);
		ShortInputFromPublic.setTypeface(font);
		CommunicationNumber.setTypeface(font);
		CommunictionToJournilist.setTypeface(font);
		PressConference.setTypeface(font);

		BoothManagement.setTypeface(font);
		AddEdit.setTypeface(font);
		Account.setTypeface(font);
		Outgoing.setTypeface(font);
		Userdata.setTypeface(font);
		AuthorizeAdminrights.setTypeface(font);
		inworkKaryakarta_txt.setTypeface(font);
		offworkKaryakarta_txt.setTypeface(font);

		inOffkaryakarta_txt.setTypeface(font);

		inOffworkHistory_txt.setTypeface(font);
		generalReportHistory_txt.setTypeface(font);

		// Plays a short sound on entry and releases the player once playback completes so it does
		// not keep holding its resources.
		MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.beep_07);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();

		innerCalendra = (RelativeLayout) findViewById(R.id.innerCalendra);
		innerPublicLiveChat = (RelativeLayout) findViewById(R.id.innerLiveChat);
		innerPublicChatHistory = (RelativeLayout) findViewById(R.id.innerPublicChatHistory);
		innerAllAppCarriersList = (RelativeLayout) findViewById(R.id.innerAllAppCarriersList);
		innerAllIntractionHistory = (RelativeLayout) findViewById(R.id.innerAllIntractionHistory);

		innerPostToAll = (RelativeLayout) findViewById(R.id.innerPostToAll);
		innerPostToAllHistory = (RelativeLayout) findViewById(R.id.innerPostToAllHistory);
		innerAllInputFromPublic = (RelativeLayout) findViewById(R.id.innerAllInputFromPublic);
		innerShortInputFromPublic = (RelativeLayout) findViewById(R.id.innerShortInputFromPublic);
		innerCommunicationNumber = (RelativeLayout) findViewById(R.id.communicationLayout);

		innerAddEdit = (RelativeLayout) findViewById(R.id.innerAddEdit);
		innerAccount = (RelativeLayout) findViewById(R.id.innerAccount);
		innerUserdata = (RelativeLayout) findViewById(R.id.inneruserdata);
		innerOutgoing = (RelativeLayout) findViewById(R.id.inneroutgoing);
		innerAuthorizeAdminrights = (RelativeLayout) findViewById(R.id.innerAuthorizeAdminrights);
		innerPressConference = (RelativeLayout) findViewById(R.id.innerPressConference);
		innerCommunictionToJournilist = (RelativeLayout) findViewById(R.id.innerCommunicationToJournilist);
		innerBoothManagement = (RelativeLayout) findViewById(R.id.innerBoothManagement);

		innerworkerOffWork = (RelativeLayout) findViewById(R.id.innerworkerOffWork);
		innerworkerWork = (RelativeLayout) findViewById(R.id.innerworkerWork);
		innerPleaseTalkHistory = (RelativeLayout) findViewById(R.id.innerPleaseTalkHistory);
		innerGeneralRequest = (RelativeLayout) findViewById(R.id.innerGeneralRequest);
		innerGeneralRequestHistory = (RelativeLayout) findViewById(R.id.innerGeneralRequestHistory);

		// Each row gets its listener here; the four header listeners are assigned again further
		// down with the same values, which leaves the result unchanged.
		innerAdminPublic.setOnClickListener(PublicAdminPressed);
		innerPressMedia.setOnClickListener(PressMediaPressed);
		innerWorkerKarykata.setOnClickListener(WorkerKarykataPressed);
		innerOtherAdminFeature.setOnClickListener(OtherAdminFeaturePressed);
		innerPleaseTalkHistory.setOnClickListener(HistoryTalkListiner);
		innerGeneralRequestHistory.setOnClickListener(OnOFFHistory);
		innerworkerOffWork.setOnClickListener(OffWorkListiner);
		innerworkerWork.setOnClickListener(InWorkListiner);
		innerCalendra.setOnClickListener(innercalendralistiner);
		innerPostToAll.setOnClickListener(PostToAllistiner);
		innerAuthorizeAdminrights
				.setOnClickListener(innerAuthorizeAdminrightsListiner);
		innerPublicLiveChat.setOnClickListener(LivechatListiner);
		innerPublicChatHistory.setOnClickListener(liveChatHistory);
		innerAllInputFromPublic
				.setOnClickListener(AllInputFromPublicListiner);
		innerAddEdit.setOnClickListener(AdminAddEditListiner);
		innerAllAppCarriersList
				.setOnClickListener(AllAppCarrierListListiner);
		innerGroupIntract.setOnClickListener(GroupOrganizationPressed);
		innerPostToAllHistory
				.setOnClickListener(PostToAllHistoryListiner);
		innerShortInputFromPublic
				.setOnClickListener(ShortInputFromPublicListiner);
		innerCommunicationNumber
				.setOnClickListener(innerCommunicationNumberListiner);
		innerCommunictionToJournilist
				.setOnClickListener(CommunicationToJournlist);
		innerPressConference.setOnClickListener(PressConferenceListener);
		innerBoothManagement.setOnClickListener(BoothManagementListener);
		innerAccount.setOnClickListener(AccountListener);
		innerUserdata.setOnClickListener(UserdataListener);
		innerOutgoing.setOnClickListener(OutgoingListener);
		innerAllIntractionHistory
				.setOnClickListener(InteractionHistroyPressed);
		innerAdminPublic.setOnClickListener(PublicAdminPressed);
		innerPressMedia.setOnClickListener(PressMediaPressed);
		innerWorkerKarykata.setOnClickListener(WorkerKarykataPressed);
		innerOtherAdminFeature.setOnClickListener(OtherAdminFeaturePressed);

		innerGeneralRequest.setOnClickListener(GeneralReportActivity);

		// Must run before the executor task starts, because the rights URL is built from User_Id.
		GlobalValue.User_Id = GlobalValue.getID(Admin_Main_Index.this);

		block = new UserBlock(this);

		// changeLang calls updateTexts, so it must come after the label TextViews are bound above.
		changeLang(GlobalValue.GlobalLang);
		// The dialog must exist before the task is submitted, since the background code calls
		// show(0) on it.
		progressDialog1 = new CustomDialogClass(Admin_Main_Index.this);
		progressDialog1.show(1);
		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(new Runnable() {

			@Override
			public void run() {
				getDataFromDatabse();
			}
		});
		// shutdown lets the submitted load finish and then ends the thread; no further tasks can
		// be submitted.
		executor.shutdown();

	}

	/**
	 * Resets only the row labels from string resources in the current configuration; the section
	 * headers and the worker row labels keep the text they already have.
	 */
	private void updateTexts() {
		LiveChat.setText(R.string.LiveChaupal);
		PublicChatHistory.setText(R.string.LiveChaupalHistory);
		AllAppCarriersList.setText(R.string.GroupOrganization);
		AllIntractionHistory.setText(R.string.InteractionHistory);
		PostToAll.setText(R.string.PostToAll);
		PostToAllHistory.setText(R.string.ViewPosttoAllHistory);
		AllInputFromPublic.setText(R.string.AllInputpublic);
		Calendra.setText(R.string.Event);
		ShortInputFromPublic.setText(R.string.shortlistedinput);
		CommunicationNumber.setText(R.string.complaint_number);
		CommunictionToJournilist.setText(R.string.CommunicationJournalist);
		PressConference.setText(R.string.PressRelease);
		BoothManagement.setText(R.string.KaryaKarta);
		AddEdit.setText(R.string.AddEdit);
		Account.setText(R.string.Account);
		Outgoing.setText(R.string.OutGoingCall);
		Userdata.setText(R.string.AllData);
		AuthorizeAdminrights.setText(R.string.AdminRight);

	}

	@SuppressWarnings("deprecation")
	public void changeLang(String lang) {
		// An empty language leaves the current configuration and the layout's texts as they are.
		if (lang.equalsIgnoreCase(""))
			return;
		myLocale = new Locale(lang);
		// Locale.setDefault changes the process-wide default, not only this screen.
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;

		// Applies the new locale to the base context's resources so that the string lookups in
		// updateTexts resolve in that language.
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		updateTexts();

	}
}
