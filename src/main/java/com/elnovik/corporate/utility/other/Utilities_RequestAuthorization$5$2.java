package com.elnovik.corporate.utility.other;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elnovik.corporate.R;

class Utilities_RequestAuthorization$5$2 implements View.OnClickListener {
    final Button val$options;
    final ListView val$listView;
    final Utilities_RequestAuthorization$5 parent;

    Utilities_RequestAuthorization$5$2(Utilities_RequestAuthorization$5 task, Button button, ListView listView) {
        this.parent = task;
        this.val$options = button;
        this.val$listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (this.parent.authorization.listboolean) {
            this.val$options.setText(this.parent.authorization.getResources().getString(R.string.deselectall));
            this.parent.authorization.listboolean = false;
            for (int i = 0; i < this.parent.val$number1.size(); i++) {
                this.val$listView.setItemChecked(i, true);
            }
            return;
        }
        this.val$options.setText(this.parent.authorization.getResources().getString(R.string.selectall));
        this.parent.authorization.listboolean = true;
        for (int i = 0; i < this.parent.val$number1.size(); i++) {
            this.val$listView.setItemChecked(i, false);
        }
    }
}
