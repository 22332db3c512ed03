package com.elnovik.corporate.utility.other;

import android.view.View;
import android.widget.Toast;

import com.elnovik.corporate.R;

class Utilities_RequestAuthorization$8$1 implements Runnable {
    final Utilities_RequestAuthorization$8 parent;

    Utilities_RequestAuthorization$8$1(Utilities_RequestAuthorization$8 task) {
        this.parent = task;
    }

    @Override
    public void run() {
        this.parent.authorization.progressDialog1.show(0);
        try {
            if (this.parent.authorization.ReceiverUpId.equalsIgnoreCase("No Record")) {
                if (this.parent.authorization.pageNo > 1) {
                    this.parent.authorization.NoRecord.setVisibility(View.GONE);
                } else {
                    this.parent.authorization.NoRecord.setVisibility(View.VISIBLE);
                    this.parent.authorization.frndSendList.setVisibility(View.GONE);
                }
                return;
            }
            int currentPosition = this.parent.authorization.frndSendList.getFirstVisiblePosition();
            this.parent.authorization.NoRecord.setVisibility(View.GONE);
            this.parent.authorization.frndSendList.setVisibility(View.VISIBLE);
            if (this.parent.authorization.load1) {
                this.parent.authorization.frndSendList.setVerticalFadingEdgeEnabled(false);
                this.parent.authorization.adapter = new Utilities_RequestAuthorization$CustomAdapterFrndRequest(this.parent.authorization, this.parent.authorization, this.parent.authorization.SendList, this.parent.authorization.metrics);
                this.parent.authorization.frndSendList.setAdapter(this.parent.authorization.adapter);
           } else {
                this.parent.authorization.adapter = new Utilities_RequestAuthorization$CustomAdapterFrndRequest(this.parent.authorization, this.parent.authorization, this.parent.authorization.SendList, this.parent.authorization.metrics);
                this.parent.authorization.frndSendList.setAdapter(this.parent.authorization.adapter);
            }
            if (this.parent.authorization.loadedItemCount % 20 == 0) {
                this.parent.authorization.scrollable = true;
            } else {
                this.parent.authorization.scrollable = true;
            }
        } catch (Exception e) {
            Toast.makeText(this.parent.authorization, this.parent.authorization.getResources().getString(R.string.internetisslow), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
