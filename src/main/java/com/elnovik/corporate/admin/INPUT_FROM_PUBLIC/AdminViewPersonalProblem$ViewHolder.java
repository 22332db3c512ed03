/*
 * Caches a row's widgets and option list, stored on the row view with setTag, so getView can skip
 * lookups on reused views.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.ArrayList;

class AdminViewPersonalProblem$ViewHolder {
   ArrayList arraylist;
   ImageView img_source;
   ImageView like;
   ImageView mobSysBoth;
   Spinner OptionList;
   CheckBox sorting;
   ImageView userblock;
}
