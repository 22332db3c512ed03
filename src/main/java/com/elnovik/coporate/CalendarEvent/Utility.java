package com.elnovik.coporate.CalendarEvent;

import android.content.Context;

import java.util.ArrayList;

/**
 * Event days of the month shown by CalendarView. startDates ("yyyy-MM-dd") and nameOfEvent (the
 * day's event count) keep the order of CalendarView.items, so index i also reads the day's four
 * activity counts in CalendarView.
 */
public class Utility {
	public static ArrayList startDates = new ArrayList();
	public static ArrayList nameOfEvent = new ArrayList();

	/**
	 * Rebuilds both lists from the last month loaded by CalendarView and returns nameOfEvent.
	 */
	public static ArrayList readCalendarEvent(Context context) {
		startDates = new ArrayList();
		nameOfEvent = new ArrayList();
		if (CalendarView.items != null) {
			for (int i = 0; i < CalendarView.items.size(); i++) {
				startDates.add(CalendarView.items.get(i));
				if (CalendarView.totalEvents != null && i < CalendarView.totalEvents.size()) {
					nameOfEvent.add(CalendarView.totalEvents.get(i));
				} else {
					nameOfEvent.add("");
				}
			}
		}
		return nameOfEvent;
	}
}
