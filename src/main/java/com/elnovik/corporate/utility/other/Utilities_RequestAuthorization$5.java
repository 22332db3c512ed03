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

class Utilities_RequestAuthorization$5 implements Runnable {
    final ArrayList usrNameAndNumber;
    final ArrayList number1;
    final Utilities_RequestAuthorization authorization;

    Utilities_RequestAuthorization$5(Utilities_RequestAuthorization requestAuthorization, ArrayList namesAndNumbers, ArrayList numbers) {
        this.authorization = requestAuthorization;
        this.usrNameAndNumber = namesAndNumbers;
        this.number1 = numbers;
    }

    @Override
    public void run() {
        this.authorization.dialog5 = new Dialog(this.authorization.context);
        this.authorization.dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.authorization.dialog5.setContentView(R.layout.contactlist);
        ListView listView = (ListView) this.authorization.dialog5.findViewById(R.id.list);
        Button ac = (Button) this.authorization.dialog5.findViewById(R.id.ac);
        Button btn_selectall = (Button) this.authorization.dialog5.findViewById(R.id.btn_selectall);
        listView.setAdapter(new ArrayAdapter(this.authorization, android.R.layout.simple_list_item_multiple_choice, this.usrNameAndNumber));
        listView.setBackgroundColor(Color.parseColor("#e6e6fa"));
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        SparseBooleanArray checkedItems = listView.getCheckedItemPositions();
        ac.setText(this.authorization.getResources().getString(R.string.ac));
        ac.setOnClickListener(new Utilities_RequestAuthorization$5$1(this, checkedItems));
        btn_selectall.setText(this.authorization.getResources().getString(R.string.selectall));
        btn_selectall.setOnClickListener(new Utilities_RequestAuthorization$5$2(this, btn_selectall, listView));
        this.authorization.dialog5.show();
    }
}
