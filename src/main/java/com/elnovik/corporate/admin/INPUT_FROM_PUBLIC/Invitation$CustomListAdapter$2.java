/*
 * Click handler that sends a block-status request for the sender id shown in a row. When
 * adapter.optionListUrl accepts the request, it rewrites that row's option list and block status
 * and redraws the list. Without a network connection it only shows a toast, and a rejected request
 * shows a different toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class Invitation$CustomListAdapter$2 implements View.OnClickListener {

    final Invitation$CustomListAdapter adapter;
    final TextView senderid_textView;
    final InvitationGetterSetter m;

    @Override
    public void onClick(View v) {
    	
    	// Set on every click, before the network check, so flag is 1 even when no request is sent.
    	adapter.this$0.flag = 1;

        // Taken from the row's TextView at click time rather than from m, so the request uses
        // whatever sender id that view shows.
        final String upid_msgg = senderid_textView.getText().toString();

        if(ConnectionCheck.isNetworkAvailable(adapter.activity)) {
            String unblock_url = "http://service.example/Service.aspx?"+adapter.this$0.longAndLscCellId.getProtocolUrlData()+"&Requestfor=41&AppID="+GlobalValue.AppId+"&Mode=3&Upid="+upid_msgg;

        		 // Only a true result changes the row; false leaves the option list and block
        		 // status untouched.
        		 if(adapter.optionListUrl(unblock_url)){
        		     // Replaces the entry at index 1 by removing it and inserting the blocked-user
        		     // string at the same place. The option list must already hold at least two
        		     // entries for this to succeed.
        		     m.getOptionlist().remove(1);
	     			if(GlobalValue.GlobalLang.equalsIgnoreCase("hi")){
	     				m.getOptionlist().add(1,adapter.this$0.getResources().getString(R.string.blockedUser));
	               } else {
	     				m.getOptionlist().add(1,adapter.this$0.getResources().getString(R.string.blockedUser));
	     				}
	     				// Marks the row's data as "No" so its stored block status matches the new
	     				// option text.
	     				m.setBlockstatus("No");
	     					 
	     					ArrayAdapter<String> idArrayAdapter = new ArrayAdapter<String>(adapter.this$0, 
	    			                android.R.layout.simple_spinner_item, adapter.holder.arraylist);
	    					 idArrayAdapter .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    					 // Redraws the list so the changed option list and block status become
	    					 // visible.
	    					 adapter.notifyDataSetChanged();

             		adapter.holder.userblock.setVisibility(View.GONE);
             		adapter.holder.userblock.setImageResource(0);
             		// Reset to 0 first, then set to the unblocked icon, so the new image is
             		// applied even if a resource was already set.
             		adapter.holder.userblock.setImageResource(R.drawable.user_unblocked_icon);

	    					 Toast.makeText(adapter.activity, adapter.this$0.getResources().getString(R.string.YourRequestProceeded), Toast.LENGTH_SHORT).show();
         	        	
	     					}else {
	     						Toast.makeText(adapter.activity, "Unable to change block status. Please try again.", Toast.LENGTH_SHORT).show();
			     					}
        } else {
            Toast.makeText(adapter.activity, adapter.this$0.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
        }
    }


    Invitation$CustomListAdapter$2(final Invitation$CustomListAdapter adapter, TextView pSenderid_textView, InvitationGetterSetter pInvitationGetterSetter) {
        this.adapter = adapter;
        senderid_textView = pSenderid_textView;
        m = pInvitationGetterSetter;
    }
}
