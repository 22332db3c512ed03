/*
 * Holds the row widgets that getView finds once for each inflated row, plus that row's spinner
 * options. A recycled row takes the holder from its tag instead of looking these views up again.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

class ListofLocalProblems$ViewHolder {

    ArrayList arraylist;
    TextView blockStatus;
    TextView MessageContent;
    Spinner OptionList;
    Button Respond;
    ImageView img_source;
    ImageView mobExeBoth;
    TextView noofcount;
    CheckBox sorting;
    ImageView like;
    ImageView userblock;
    ImageButton userhide;

    ListofLocalProblems$ViewHolder() {
    }
}
