/*
 * Click listener for a row's sort control. It builds a Requestfor 40 URL from the post id read
 * from the row's id TextView, the screen's RequestType as Mode and Flg=1, then sends it through
 * the adapter's optionListUrl. Only when that call returns true does it flip the model's Issorted
 * value, record the result in itemChecked at the row's position and set the holder's sorting
 * checkbox. Otherwise a try-again toast appears and nothing changes.
 */
package com.elnovik.coporate.CalendarEvent;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class CalendarPublicInvitation$CustomListAdapter$3 implements View.OnClickListener
{
    final CalendarPublicInvitation$CustomListAdapter adapter;
    final TextView idView;
    final CalendarPublicInvitationModel model;
    final int position;

    // Toggles the sorted flag of the post on the server, then mirrors it locally
    @Override
    public void onClick(final View view) {
        final StringBuilder append = new StringBuilder().append("http://api.example/Service.aspx?");
        // Flg is always 1 whatever the current state, so the same request is sent for both
        // directions of the toggle.
        final String string = append.append(this.adapter.this$0.longAndLscCellId.getProtocolUrlData()).append("&Requestfor=").append(40).append("&AppID=").append(GlobalValue.AppId).append("&Mode=").append(this.adapter.this$0.RequestType).append("&PostId=").append(this.idView.getText().toString()).append("&Flg=").append(1).toString();
        if (this.adapter.optionListUrl(string)) {
            // The comparison ignores case. A value other than yes or no matches neither branch, so
            // the model and the checkbox stay as they were while the list is still refreshed.
            if (this.model.getIssorted().equalsIgnoreCase("Yes")) {
                this.model.setIssorted("No");
                this.adapter.itemChecked[this.position] = false;
                this.adapter.holder.sorting.setChecked(false);
            } else if (this.model.getIssorted().equalsIgnoreCase("No")) {
                this.model.setIssorted("Yes");
                this.adapter.itemChecked[this.position] = true;
                this.adapter.holder.sorting.setChecked(true);
            }
            // notifyDataSetChanged makes the list rebind its rows against the updated model.
            this.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.adapter.this$0.getApplicationContext(), this.adapter.this$0.getResources().getString(R.string.try_again),
                    Toast.LENGTH_SHORT).show();
        }
    }

    CalendarPublicInvitation$CustomListAdapter$3(CalendarPublicInvitation$CustomListAdapter adapter, TextView idView, CalendarPublicInvitationModel model, int position) {
        this.adapter = adapter;
        this.idView = idView;
        this.model = model;
        this.position = position;
    }
}
