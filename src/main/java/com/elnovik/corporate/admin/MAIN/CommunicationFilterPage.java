/*
 * Collects filter choices for a communications list and opens CommunicationRecord with them. The
 * option listeners, the radio group listener and the date picker each update plain int or TextView
 * state on the activity. The submit listener then reads that state at click time and sends every
 * value as a string extra. onCreate must look up all views before Setdate and defaultSet run,
 * because both write to those views.
 */
package com.elnovik.corporate.admin.MAIN;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommunicationFilterPage extends Activity{
	LinearLayout allCommunicationLayout, listingOrderLayoutLayout, FromDate,
			Todate;
	EditText enterID;
	Button submit;
	TextView fromuserdate, touserdate;
	RadioButton allCommNumber, particularNumberID, commNumberFromUser,
			newToOld, oldToNew;
	RadioGroup radioGroup;

	int mYear;
	int mMonth;
	int mDay;

	/**
	 * Option codes: 1 = all communications, 2 = number from user, 3 = particular ID. Note that the
	 * codes do not follow the order in which the listeners are declared.
	 */
	int chooseType = 1;
	/**
	 * 1 = newest first, 2 = oldest first. The default of 1 matches defaultSet checking newToOld.
	 */
	int oldNew = 1;
	/**
	 * Stays 1 until the group reports a change, because OnCheckedChangeListener fires only on
	 * changes and not for the initial state from the layout.
	 */
	int groupChoice = 1;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Records which date row opened the shared picker, so dateListener knows which TextView to
	 * fill. It is 0 until a row is tapped.
	 */
	int flag;

	/**
	 * Only checked states are set here, so the option listeners' visibility changes do not run.
	 * Both layouts keep their visibility from the layout file, and only enterID is hidden.
	 */
	private void defaultSet() {
		allCommNumber.setChecked(true);

		newToOld.setChecked(true);

		enterID.setVisibility(View.GONE);
	}

	private void showMessage(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The int fields are turned into text with + "", so chooseType 2 is sent as "2". The text in
	 * enterID is sent even when the field is hidden.
	 */
	View.OnClickListener submitClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (ConnectionCheck.isNetworkAvailable(CommunicationFilterPage.this)) {
				Intent in = new Intent(CommunicationFilterPage.this,
						CommunicationRecord.class);
				in.putExtra("chooseType", chooseType + "");
				in.putExtra("oldNew", oldNew + "");
				in.putExtra("groupChoice", groupChoice + "");
				in.putExtra("fromuserdate", fromuserdate.getText().toString());
				in.putExtra("touserdate", touserdate.getText().toString());
				in.putExtra("enterID", enterID.getText().toString());
				startActivity(in);
			} else {
				Toast.makeText(
						CommunicationFilterPage.this,
						CommunicationFilterPage.this.getResources().getString(
								R.string.noDataConnection), Toast.LENGTH_SHORT)
						.show();
			}

		}
	};

	View.OnClickListener allCommNumberListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			allCommunicationLayout.setVisibility(View.VISIBLE);
			listingOrderLayoutLayout.setVisibility(View.VISIBLE);
			enterID.setVisibility(View.GONE);
			enterID.setHint("");
			// The other two options are unchecked by hand, so only one of the three stays checked.
			particularNumberID.setChecked(false);
			commNumberFromUser.setChecked(false);

			chooseType = 1;

		}
	};
	View.OnClickListener particularNumberIDListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A single ID needs neither section, so both are hidden. oldNew is still sent with its
			// last value.
			allCommunicationLayout.setVisibility(View.GONE);
			listingOrderLayoutLayout.setVisibility(View.GONE);
			enterID.setVisibility(View.VISIBLE);
			enterID.setHint(getResources().getString(R.string.enter_comm_id));
			allCommNumber.setChecked(false);
			commNumberFromUser.setChecked(false);

			chooseType = 3;

		}
	};
	View.OnClickListener commNumberFromUserListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Unlike the ID option, this keeps the listing order row visible, so the sort choice
			// still applies.
			allCommunicationLayout.setVisibility(View.GONE);
			listingOrderLayoutLayout.setVisibility(View.VISIBLE);
			enterID.setVisibility(View.VISIBLE);
			enterID.setHint(getResources().getString(
					R.string.enter_comm_number_from_user));
			allCommNumber.setChecked(false);
			particularNumberID.setChecked(false);

			chooseType = 2;

		}
	};

	View.OnClickListener newToOldListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Both buttons are set explicitly, so only one ordering stays checked.
			newToOld.setChecked(true);
			oldToNew.setChecked(false);
			oldNew = 1;

		}
	};
	View.OnClickListener oldToNewListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			newToOld.setChecked(false);
			oldToNew.setChecked(true);
			oldNew = 2;

		}
	};

	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// A checked id that matches none of these leaves groupChoice unchanged.
			if (checkedId == R.id.rbtnTechnology) {
				groupChoice = 1;

			} else if (checkedId == R.id.rbtnServices) {
				groupChoice = 2;

			} else if (checkedId == R.id.rbtnWSE) {
				groupChoice = 3;

			} else if (checkedId == R.id.rbtnCleared) {
				groupChoice = 4;

			} else if (checkedId == R.id.rbtnAge) {
				groupChoice = 5;

			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communication_filter);

		allCommunicationLayout = (LinearLayout) findViewById(R.id.allCommunicationLayout);
		listingOrderLayoutLayout = (LinearLayout) findViewById(R.id.listingOrderLayoutLayout);
		FromDate = (LinearLayout) findViewById(R.id.FromDate);
		Todate = (LinearLayout) findViewById(R.id.Todate);
		fromuserdate = (TextView) findViewById(R.id.fromuserdate);
		touserdate = (TextView) findViewById(R.id.touserdate);
		enterID = (EditText) findViewById(R.id.enterID);
		submit = (Button) findViewById(R.id.submit);
		newToOld = (RadioButton) findViewById(R.id.newToOld);
		oldToNew = (RadioButton) findViewById(R.id.oldToNew);
		allCommNumber = (RadioButton) findViewById(R.id.allCommNumber);
		particularNumberID = (RadioButton) findViewById(R.id.particularNumberID);
		commNumberFromUser = (RadioButton) findViewById(R.id.commNumberFromUser);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

		allCommNumber.setOnClickListener(allCommNumberListener);
		particularNumberID.setOnClickListener(particularNumberIDListener);
		commNumberFromUser.setOnClickListener(commNumberFromUserListener);

		newToOld.setOnClickListener(newToOldListener);
		oldToNew.setOnClickListener(oldToNewListener);

		radioGroup.setOnCheckedChangeListener(checkedChangeListener);

		submit.setOnClickListener(submitClickListener);

		// Dates are seeded before defaults; neither depends on the other, but both need the views
		// found above.
		Setdate();
		defaultSet();
	}

	public void Setdate() {
		// The picker state is seeded with today, so the first dialog opens on the current date.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Both fields start zero-padded, for example day 5 of month 3 shows as 05/03 followed by
		// the year.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		fromuserdate.setText(sdf.format(c.getTime()));
		touserdate.setText(sdf.format(c.getTime()));

		FromDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 1;
				// Both rows share one dialog id; only flag tells them apart.
				showDialog(DATE_DIALOG_ID);
			}
		});

		Todate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 2;
				showDialog(DATE_DIALOG_ID);
			}
		});

	}

	private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int Year, int monthOfYear,
				int dayOfMonth) {
			// The chosen date is stored back into mYear, mMonth and mDay.
			mYear = Year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			// flag tells which field opened the picker: 1 = from date, 2 = to date
			if (flag == 1) {
				// The month arrives zero-based, so 1 is added. Values are not padded: day 5 with
				// monthOfYear 2 gives "5/3/" followed by the year.
				fromuserdate.setText(new StringBuilder().append(mDay)
						.append('/').append(mMonth + 1).append('/')
						.append(mYear));
			} else if (flag == 2) {
				touserdate.setText(new StringBuilder().append(mDay).append('/')
						.append(mMonth + 1).append('/').append(mYear));
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity.showDialog calls this only the first time an id is shown and reuses the dialog
		// afterwards. The picker's starting date therefore comes from the fields as they were at
		// first use.
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, dateListener, mYear, mMonth, mDay);
		}
		// Any other id yields no dialog.
		return null;
	}

}
