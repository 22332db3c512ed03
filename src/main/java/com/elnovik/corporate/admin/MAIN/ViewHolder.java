/*
 * Caches one row's option spinner, source and block icons, shortlist checkbox and option labels so
 * recycled rows reuse them.
 */
package com.elnovik.corporate.admin.MAIN;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

class ViewHolder
{ 
	ImageView img_source;
	ImageView userblock;
	CheckBox sorting;
	TextView blockStatus;
	ArrayList arraylist;
	Spinner OptionList;
}
