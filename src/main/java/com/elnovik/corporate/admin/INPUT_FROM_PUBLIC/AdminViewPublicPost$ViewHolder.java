/*
 * Groups package-private references to one list row's text, image, checkbox, spinner and button
 * views, plus a raw list, with no behaviour of its own.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

	/*
	 * Custom List For Adapter View
	 */

class AdminViewPublicPost$ViewHolder {
		TextView noOfcount;
		ImageView img_source,GiveSupport,mobSysBoth;
		ArrayList arraylist;
		CheckBox Sorting;
		Spinner OptionList;

		ImageButton user_hide;

		ImageView userblock;
}
