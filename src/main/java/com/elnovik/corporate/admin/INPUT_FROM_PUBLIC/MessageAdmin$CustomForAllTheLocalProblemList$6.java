/*
 * Click handler that changes a user's block status from a list row. It sets the list's flag to 1.
 * When a network is available, it sends a Requestfor=41, Mode=3 request through optionListUrl for
 * the UPID shown in the post view. The boolean result decides how it rewrites the item's option
 * list and IsBlocked value, refreshes the adapter, sets the userblock icon and picks a toast.
 * Offline, only the connection toast appears.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.MAIN.ConnectionCheck;

class MessageAdmin$CustomForAllTheLocalProblemList$6 implements View.OnClickListener {
    final MessageAdmin$CustomForAllTheLocalProblemList outer;
    final TextView post;
    final ViewInputGetSetAdmin item;

    MessageAdmin$CustomForAllTheLocalProblemList$6(MessageAdmin$CustomForAllTheLocalProblemList outerList,
                                                   TextView postView, ViewInputGetSetAdmin inputItem)
    {
        this.outer = outerList;
        this.post = postView;
        this.item = inputItem;
    }

    public void onClick(View view)
    {
        this.outer.flag = 1;
        String upid = this.post.getText().toString();
        // The network is checked first, so no URL is built and no request is sent while offline.
        if (ConnectionCheck.isNetworkAvailable(this.outer.activity))
        {
            String url = "http://service-host.example/Service.aspx?" + this.outer.admin.longAndLscCellId.getProtocolUrlData() + "&Requestfor=41&AppID=" + GlobalValue.AppId + "&Mode=3&Upid=" + upid;
            if (this.outer.optionListUrl(url))
            {
                // remove(1) followed by add(1, ...) replaces the second option in place. The
                // option list must hold at least two entries, or remove throws
                // IndexOutOfBoundsException. On success that slot gets the blockedUser label and
                // the item is marked "No".
                this.item.getOptionlist().remove(1);
                if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
                    this.item.getOptionlist().add(1, this.outer.admin.getResources().getString(R.string.blockedUser));
                else
                {
                    this.item.getOptionlist().add(1, this.outer.admin.getResources().getString(R.string.blockedUser));
                }
                this.item.setIsBlocked("No");
                new ArrayAdapter(this.outer.admin, android.R.layout.simple_spinner_item, this.outer.holder.arraylist).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Rebinds the rows so the changed option list and block state are shown. The
                // userblock icon is then hidden on this path.
                this.outer.notifyDataSetChanged();
                this.outer.holder.userblock.setVisibility(View.GONE);
                this.outer.holder.userblock.setImageResource(0);
                this.outer.holder.userblock.setImageResource(R.drawable.user_unblocked_icon);
                Toast.makeText(this.outer.activity, this.outer.admin.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
            }
            else
            {
                // On a false result, slot 1 gets the Unblock label and the item is marked "Yes".
                // The userblock icon is made visible instead of hidden.
                this.item.getOptionlist().remove(1);
                if (GlobalValue.GlobalLang.equalsIgnoreCase("hi"))
                    this.item.getOptionlist().add(1, this.outer.admin.getResources().getString(R.string.Unblock));
                else
                {
                    this.item.getOptionlist().add(1, this.outer.admin.getResources().getString(R.string.Unblock));
                }
                this.item.setIsBlocked("Yes");
                new ArrayAdapter(this.outer.admin, android.R.layout.simple_spinner_item, this.outer.holder.arraylist).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                this.outer.notifyDataSetChanged();
                this.outer.holder.userblock.setVisibility(View.VISIBLE);
                this.outer.holder.userblock.setImageResource(0);
                this.outer.holder.userblock.setImageResource(R.drawable.user_unblocked_icon);
                Toast.makeText(this.outer.activity, "Unable to change block status. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this.outer.activity, this.outer.admin.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
