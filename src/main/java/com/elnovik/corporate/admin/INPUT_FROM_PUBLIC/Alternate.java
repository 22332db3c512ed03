/*
 * Extends SimpleAdapter so that each row the parent builds gets a background colour picked from a
 * two-entry table by the row's position, while the parent still does the data binding.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

public class Alternate extends SimpleAdapter {
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"),
			Color.parseColor("#FFFFFF") };
	Context ct;

	public Alternate(Context context, ArrayList items, int main, String from[],
			int to[]) {
		super(context, items, main, from, to);
		ct = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The position modulo the table length alternates between 0 and 1; for example, row 5
		// takes index 1. Both entries are the same white, so every row ends up white.
		int colorPos = position % colors.length;
		view.setBackgroundColor(colors[colorPos]);
		return view;
	}

}
