/*
 * Caches one row's view references, set as the row view's tag by the adapter, plus arraylist,
 * which holds that row's spinner options and is refreshed on every bind.
 */
package com.elnovik.coporate.CalendarEvent;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

 class CalendarPublicInvitation$ViewHolder {
	Spinner OptionList;
    ArrayList arraylist;
    
    ImageView img_source;
    CheckBox sorting;
    ImageView like, userblock,userhide;
    TextView blockStatus;
    Button btn_respond, btn_viewtrail;
    CheckBox singleCheckBox;
    ImageView mobExeBoth;
    TextView totalcount;
}
