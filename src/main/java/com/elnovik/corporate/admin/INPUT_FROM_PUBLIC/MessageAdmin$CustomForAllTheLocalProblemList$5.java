/*
 * Opens the UserAction activity for the clicked entry. It sends the text of the ActionTakenId view
 * found in the clicked view's parent, which must be a RelativeLayout, together with Type "L".
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.corporate.actiontaken.UserAction;

class MessageAdmin$CustomForAllTheLocalProblemList$5 implements View.OnClickListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;

    MessageAdmin$CustomForAllTheLocalProblemList$5(MessageAdmin$CustomForAllTheLocalProblemList outerList)
    {
        this.outer = outerList;
    }

    public void onClick(View view)
    {
        String id = ((TextView)((RelativeLayout)view.getParent()).findViewById(R.id.ActionTakenId)).getText().toString();
        Intent intent = new Intent(this.outer.activity, UserAction.class);
        intent.putExtra("Id", id);
        intent.putExtra("Type", "L");
        this.outer.activity.startActivity(intent);
    }
}
