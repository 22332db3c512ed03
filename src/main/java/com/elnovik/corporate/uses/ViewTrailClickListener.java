/*
 * Opens ReplyList for a row's trail. On tap it reads the trail id from the row's hidden text view
 * and, unless the id is "0", starts the activity with that id, Mode "2" and via "USES" as extras.
 */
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
    public void onClick(View view) {
        String str = this.trailView.getText().toString();

        // This matches getView, which hides the trail link when the trail is "0".
        if (!str.equalsIgnoreCase("0")) {
            Intent intent = new Intent(this.adapter.activity, ReplyList.class);
            intent.putExtra("Id", str);
            intent.putExtra("Mode", "2");
            intent.putExtra("via", "USES");
            this.adapter.activity.startActivity(intent);
        }
    }
}
