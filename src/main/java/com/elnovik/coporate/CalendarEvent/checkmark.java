package com.elnovik.coporate.CalendarEvent;

/**
 * Shortlist marker values logged by the invitation list when a row's shortlist box changes.
 */
public class checkmark {
	public static String mtoa = "";
	public static int count = 0;
}
