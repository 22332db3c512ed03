package com.elnovik.corporate.utility.other;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elnovik.corporate.R;

class Utilities_RequestAuthorization$6$1$2 implements View.OnClickListener {
    final Button options;
    final ListView listView;
    final Utilities_RequestAuthorization$6$1 parent;

    Utilities_RequestAuthorization$6$1$2(Utilities_RequestAuthorization$6$1 task, Button button, ListView listView) {
        this.parent = task;
        this.options = button;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (this.parent.parent.authorization.listboolean) {
            this.options.setText(this.parent.parent.authorization.getResources().getString(R.string.deselectall1));
            this.parent.parent.authorization.listboolean = false;
            for (int i = 0; i < this.parent.number.size(); i++) {
                this.listView.setItemChecked(i, true);
            }
            return;
        }
        this.options.setText(this.parent.parent.authorization.getResources().getString(R.string.selectall));
        this.parent.parent.authorization.listboolean = true;
        for (int i = 0; i < this.parent.number.size(); i++) {
            this.listView.setItemChecked(i, false);
        }
    }
}
