/*
 * Checkbox listener that keeps two lists of the enclosing screen in step. addCheckBoxSelection
 * holds the ids of checked invitations and allSenderUPID holds their senders at the same index.
 * Checking a box appends to both lists and shows resCallLayout. Unchecking removes the matching
 * entry from both and hides the layout once nothing is left.
 */
package com.elnovik.coporate.CalendarEvent;

import android.view.View;
import android.widget.CompoundButton;

class CalendarPublicInvitation$CustomListAdapter$2 implements CompoundButton.OnCheckedChangeListener
{
    final CalendarPublicInvitation$CustomListAdapter adapter;
    final CalendarPublicInvitationModel model;

    // Tracks the selected invitations and their senders; shows the call bar while any is selected
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.adapter.this$0.addCheckBoxSelection.add(this.model.getId());
            this.adapter.this$0.allSenderUPID.add(this.model.getRequestedBy());
            // The list holds at least one id right after the add, so the layout is always made
            // visible here.
            if (this.adapter.this$0.addCheckBoxSelection.size() != 0) {
                this.adapter.this$0.resCallLayout.setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < this.adapter.this$0.addCheckBoxSelection.size(); i++) {
                String addCheckRemove = this.adapter.this$0.addCheckBoxSelection.get(i);
                if (this.adapter.this$0.addCheckBoxSelection.get(i).equals(this.model.getId())) {
                    this.adapter.this$0.addCheckBoxSelection.remove(i);
                    // Removing by the same index i keeps each sender paired with its id.
                    this.adapter.this$0.allSenderUPID.remove(i);
                    if (this.adapter.this$0.addCheckBoxSelection.size() == 0) {
                        this.adapter.this$0.resCallLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    CalendarPublicInvitation$CustomListAdapter$2(CalendarPublicInvitation$CustomListAdapter adapter, CalendarPublicInvitationModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
