package com.elnovik.corporate.uses;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class ViewTrailClickListener implements View.OnClickListener {
    final PublicPost$CustomListAdapter adapter;
    final TextView trailView;

    ViewTrailClickListener(PublicPost$CustomListAdapter adapter, TextView trailView) {
        this.adapter = adapter;
        this.trailView = trailView;
    }

    @Override
    public void onClick(View paramView) {
        String str = this.trailView.getText().toString();

        if (!str.equalsIgnoreCase("0")) {
            Intent localIntent = new Intent(this.adapter.activity, ReplyList.class);
            localIntent.putExtra("Id", str);
            localIntent.putExtra("Mode", "2");
            localIntent.putExtra("via", "USES");
            this.adapter.activity.startActivity(localIntent);
        }
    }
}
