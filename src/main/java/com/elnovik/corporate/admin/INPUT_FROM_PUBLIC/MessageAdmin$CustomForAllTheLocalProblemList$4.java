/*
 * Click listener for a row's call action. It reads the UPID from the post view and creates a new
 * progress dialog on the admin object, showing it with argument 1. It then stores a Requestfor=42
 * request URL in admin.Url and hands the fetch to a background task. That task writes its results
 * into shared fields, which the dialog it later opens reads.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class MessageAdmin$CustomForAllTheLocalProblemList$4 implements View.OnClickListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;
    final ViewInputGetSetAdmin item;
    final TextView post;
    final TextView name;

    MessageAdmin$CustomForAllTheLocalProblemList$4(MessageAdmin$CustomForAllTheLocalProblemList outerList,
                                                   ViewInputGetSetAdmin inputItem, TextView postView, TextView nameView)
    {
        this.outer = outerList;
        this.item = inputItem;
        this.post = postView;
        this.name = nameView;
    }

    public void onClick(View view)
    {
        // Captured now and passed to the task. This is the item's sender UPID, separate from the
        // post-view upid that goes into the URL.
        final String callerUpId = this.item.getSenderUPID();
        String upid = this.post.getText().toString();
        Log.i("VCalue", "==========Id=========>" + upid);
        this.name.getText().toString();
        Log.i("VCalue", "==========Name=========>" + upid);
        // A fresh dialog replaces admin.progressDialog1 on every click. The background task and
        // its UI Runnable later reach it through that same field.
        this.outer.admin.progressDialog1 = new CustomDialogClass(this.outer.activity);
        this.outer.admin.progressDialog1.show(1);
        this.outer.admin.Url = ("http://service-host.example/Service.aspx?" + this.outer.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=42&AppID=" + GlobalValue.AppId + "&Upid=" + upid + "&Mode=2");
        try
        {
            Log.i("url", "btn_usercall url=> " + this.outer.admin.Url);
            // A new single-thread executor is made per click. shutdown right after submit still
            // lets the queued task finish, then releases the thread.
            ExecutorService es = Executors.newSingleThreadExecutor();
            es.submit(new MessageAdmin$CustomForAllTheLocalProblemList$4$1(this, callerUpId));
            es.shutdown();
        }
        catch (Exception e)
        {
        }
    }
}
