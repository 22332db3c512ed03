/*
 * Click handler for a row's hide control. It saves the row's post id into the activity's shared Id
 * field and builds a title-less confirmation dialog from R.layout.mydialog, stored in the
 * adapter's dialod field. It wires the cancel button to $6$1 and the delete button to $6$2, and
 * sets the prompt text by whether the post is currently hidden. The confirm path later reads Id
 * and dialod from those shared fields rather than from this row.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovik.corporate.R;

class AdminViewPublicPost$CustomForAllTheLocalProblemList$6
        implements View.OnClickListener {
    final AdminViewPublicPost$CustomForAllTheLocalProblemList list;
    final ViewGroup parent;
    final TextView postid;
    final TextView HidePost;
    final AdminViewPublicPost$ViewHolder holder;
    final ViewInputGetSetAdmin m;

    AdminViewPublicPost$CustomForAllTheLocalProblemList$6(AdminViewPublicPost$CustomForAllTheLocalProblemList list, ViewGroup parent, TextView postid, TextView HidePost, AdminViewPublicPost$ViewHolder holder, ViewInputGetSetAdmin m) {
        this.list = list;
        this.parent = parent;
        this.postid = postid;
        this.HidePost = HidePost;
        this.holder = holder;
        this.m = m;
    }

    public void onClick(View view) {
        LinearLayout parentLayout = (LinearLayout)this.parent.getParent();
        // Id must be set here, before the dialog appears, because $6$2 builds its URL from this
        // field when the user confirms.
        this.list.adminViewPublicPost.Id = this.postid.getText().toString();
        ((TextView)parentLayout.findViewById(R.id.hidePosthidden)).getText().toString();
        // The HidePost view's text, not the model m, decides which prompt is shown; "Yes" in any
        // letter case counts as hidden.
        String hidePost = this.HidePost.getText().toString();
        this.list.dialod = new Dialog(this.list.adminViewPublicPost);
        this.list.dialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.list.dialod.setContentView(R.layout.mydialog);
        this.list.dialod.show();
        TextView textView =(TextView) this.list.dialod.findViewById(R.id.Txtsure);
        Button button1 = (Button) this.list.dialod.findViewById(R.id.cancel);
        Button button = (Button) this.list.dialod.findViewById(R.id.delete);
        button1.setOnClickListener(new AdminViewPublicPost$CustomForAllTheLocalProblemList$6$1(this));
        button.setOnClickListener(new AdminViewPublicPost$CustomForAllTheLocalProblemList$6$2(this));
          // An already hidden post is offered for restoring, otherwise for hiding
          if (hidePost.equalsIgnoreCase("Yes"))
              textView.setText(this.list.adminViewPublicPost.getResources().getString(R.string.sureRestore));
          else
              textView.setText(this.list.adminViewPublicPost.getResources().getString(R.string.sureHide));

    }
}
