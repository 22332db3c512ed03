package com.elnovik.coporate.CalendarEvent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid for CalendarView: whole weeks from the Sunday before the 1st to the Saturday after
 * the last day. dayString holds every cell's date as "yyyy-MM-dd"; a day found in items shows its
 * event count (Utility.nameOfEvent) under the day number.
 */
public class CalendarAdapter extends BaseAdapter {
	private Context context;
	private GregorianCalendar month;
	public static List dayString = new ArrayList();
	private ArrayList items = new ArrayList();
	private View previousView;
	private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	public CalendarAdapter(Context context, GregorianCalendar monthCalendar) {
		this.context = context;
		this.month = monthCalendar;
		refreshDays();
	}

	public void setItems(ArrayList items) {
		this.items = items == null ? new ArrayList() : items;
	}

	public void refreshDays() {
		items = new ArrayList();
		dayString = new ArrayList();
		previousView = null;
		GregorianCalendar cell = (GregorianCalendar) month.clone();
		cell.set(Calendar.DAY_OF_MONTH, 1);
		int leadingDays = cell.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int daysInMonth = cell.getActualMaximum(Calendar.DAY_OF_MONTH);
		int cells = ((leadingDays + daysInMonth + 6) / 7) * 7;
		cell.add(Calendar.DAY_OF_MONTH, -leadingDays);
		for (int n = 0; n < cells; n++) {
			dayString.add(df.format(cell.getTime()));
			cell.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	public void setSelected(View view) {
		if (previousView != null) {
			previousView.setBackgroundColor(Color.TRANSPARENT);
		}
		view.setBackgroundColor(Color.LTGRAY);
		previousView = view;
	}

	@Override
	public int getCount() {
		return dayString.size();
	}

	@Override
	public Object getItem(int position) {
		return dayString.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cellView;
		TextView dayView, countView;
		if (convertView == null) {
			cellView = new LinearLayout(context);
			cellView.setOrientation(LinearLayout.VERTICAL);
			cellView.setGravity(Gravity.CENTER);
			cellView.setPadding(0, 8, 0, 8);
			dayView = new TextView(context);
			dayView.setGravity(Gravity.CENTER);
			countView = new TextView(context);
			countView.setGravity(Gravity.CENTER);
			countView.setTextColor(Color.rgb(0xcc, 0x00, 0x29));
			cellView.addView(dayView);
			cellView.addView(countView);
		} else {
			cellView = (LinearLayout) convertView;
			dayView = (TextView) cellView.getChildAt(0);
			countView = (TextView) cellView.getChildAt(1);
		}
		if (cellView != previousView) {
			cellView.setBackgroundColor(Color.TRANSPARENT);
		}

		String date = (String) dayString.get(position);
		String[] parts = date.split("-");
		dayView.setText(parts[2].replaceFirst("^0*", ""));

		// Days of the neighbouring months are greyed.
		boolean inMonth = Integer.parseInt(parts[1]) == month.get(Calendar.MONTH) + 1;
		dayView.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
		dayView.setTypeface(null, date.equals(df.format(new GregorianCalendar().getTime()))
				? Typeface.BOLD : Typeface.NORMAL);

		String count = "";
		if (items.contains(date)) {
			int index = Utility.startDates.indexOf(date);
			count = index >= 0 && index < Utility.nameOfEvent.size()
					? "(" + Utility.nameOfEvent.get(index) + ")" : "*";
		}
		countView.setText(count);
		return cellView;
	}
}
