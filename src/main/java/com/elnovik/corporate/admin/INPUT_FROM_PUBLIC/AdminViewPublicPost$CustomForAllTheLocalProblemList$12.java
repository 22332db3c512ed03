/*
 * Checked-state listener for a list row: whenever the row's toggle changes, it installs a fresh
 * click listener on the holder's Sorting view. It hands that listener this object, so the listener
 * can reach the captured row holder, post-id view, row model and position.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.widget.CompoundButton;
import android.widget.TextView;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$12
        implements CompoundButton.OnCheckedChangeListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;
    final AdminViewPublicPost$ViewHolder holder;
    final TextView postid;
    final ViewInputGetSetAdmin m;
    final int position;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$12(AdminViewPublicPost$CustomForAllTheLocalProblemList list, AdminViewPublicPost$ViewHolder holder, TextView postid, ViewInputGetSetAdmin m, int position) {
        this.list = list;
        this.holder = holder;
        this.postid = postid;
        this.m = m;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The new checked state is not read; each toggle simply replaces whatever click listener
        // Sorting had before.
        holder.Sorting.setOnClickListener(new AdminViewPublicPost$CustomForAllTheLocalProblemList$12$1(this));
    }
}
