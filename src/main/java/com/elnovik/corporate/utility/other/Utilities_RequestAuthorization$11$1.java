package com.elnovik.corporate.utility.other;

import android.widget.ArrayAdapter;
import android.widget.ListView;

class Utilities_RequestAuthorization$11$1 implements Runnable {
    final Utilities_RequestAuthorization$11 parent;

    Utilities_RequestAuthorization$11$1(Utilities_RequestAuthorization$11 task) {
        this.parent = task;
    }

    @Override
    public void run() {
        this.parent.authorization.progressDialog1.show(0);
        int currentPosition = this.parent.authorization.grupList.getFirstVisiblePosition();
        ArrayAdapter<String> adapter = new ArrayAdapter(this.parent.authorization, android.R.layout.simple_list_item_multiple_choice, this.parent.authorization.GroupName);
        this.parent.authorization.grupList.setAdapter(adapter);
        this.parent.authorization.grupList.setSelectionFromTop(currentPosition, 0);
        this.parent.authorization.grupList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        this.parent.authorization.sparseArray = this.parent.authorization.grupList.getCheckedItemPositions();
    }
}
