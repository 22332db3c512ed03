/*
 * Holds one list row's cached spinner, check box, icon views and option list, so a reused row can
 * get them back from its view tag.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

class MessageAdmin$ViewHolder {
    Spinner OptionList;
    ImageView  img_source;
    CheckBox sorting;
    ImageView userblock;
    ImageView mobExeBoth;
    TextView blockStatus;
    ArrayList  arraylist;
}
