/*
 * Caches a list row's widgets so a recycled row can be rebound without repeated findViewById
 * lookups. It also keeps the bound record's option list for the row's spinner adapter.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

class Invitation$ViewHolder
{
	Spinner OptionList;
	/**
	 * On each bind this is set to the record's option list and passed to the spinner's
	 * ArrayAdapter.
	 */
	ArrayList arraylist;
	TextView blockStatus;
	ImageView img_source;
	CheckBox sorting;
	ImageView like;
	ImageView userblock;
	ImageView userhide;
	TextView totalcount;
	Button btn_respond;
	Button btn_viewtrail;
	ImageView mobSysBoth;
	RelativeLayout relativelayout1;
	
	
}
