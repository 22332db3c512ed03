package com.elnovik.corporate.utility.other;

import android.app.Dialog;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.elnovik.corporate.R;

import java.util.ArrayList;

class Utilities_RequestAuthorization$6$1 implements Runnable {
    final ArrayList usrNameAndNumber;
    final Utilities_RequestAuthorization$6 parent;
    final ArrayList number;

    Utilities_RequestAuthorization$6$1(Utilities_RequestAuthorization$6 task, ArrayList namesAndNumbers, ArrayList numbers) {
        this.parent = task;
        this.usrNameAndNumber = namesAndNumbers;
        this.number = numbers;
    }

    @Override
    public void run() {
        this.parent.authorization.dialog5 = new Dialog(this.parent.authorization.context);
        this.parent.authorization.dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.parent.authorization.dialog5.setContentView(R.layout.contactlist);
        ListView listView = (ListView) this.parent.authorization.dialog5.findViewById(R.id.list);
        Button btn_selectall = (Button) this.parent.authorization.dialog5.findViewById(R.id.btn_selectall);
        Button ac = (Button) this.parent.authorization.dialog5.findViewById(R.id.ac);
        listView.setAdapter(new ArrayAdapter(this.parent.authorization, android.R.layout.simple_list_item_multiple_choice, this.usrNameAndNumber));
        listView.setBackgroundColor(Color.parseColor("#e6e6fa"));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
        ac.setText(this.parent.authorization.getResources().getString(R.string.ac));
        btn_selectall.setText(this.parent.authorization.getResources().getString(R.string.selectall));
        ac.setOnClickListener(new Utilities_RequestAuthorization$6$1$1(this, checkedItems));
        btn_selectall.setOnClickListener(new Utilities_RequestAuthorization$6$1$2(this, btn_selectall, listView));
        this.parent.authorization.dialog5.show();
    }
}
