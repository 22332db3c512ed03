/*
 * Toggles a row's sorted mark. It sends a request for the post id shown in the row, and when
 * adapter.optionListUrl reports success it flips Issorted between Yes and No. The new value is
 * mirrored in itemChecked and the holder's checkbox, then the list is redrawn. Without a network
 * connection, or when the request fails, it only shows a toast.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovik.corporate.admin.ConnectionCheck;

class Invitation$CustomListAdapter$4 implements View.OnClickListener {

    final Invitation$CustomListAdapter adapter;
    final TextView Id;
    final InvitationGetterSetter m;
    final int position;

    @Override
    public void onClick(View v) {
    	
    	// Both values are logged under the same tag.
    	Log.d("Post ID", Id.getText().toString());
        Log.d("Post ID", adapter.invite_id);
        
        if(ConnectionCheck.isNetworkAvailable(adapter.this$0))
        {
            // Flg is fixed at 1 whether the row is being marked or unmarked; only the row's post
            // id changes between requests.
            String chk_like = "http://service.example/Service.aspx?"+adapter.this$0.longAndLscCellId.getProtocolUrlData()+"&Requestfor=40&AppID="+GlobalValue.AppId+"&Mode=7&PostId="+Id.getText().toString()+"&Flg=1";
            if(adapter.optionListUrl(chk_like))
            {
     	    	// Example: "Yes" becomes "No" with itemChecked[position] false, and "No" becomes
     	    	// "Yes" with true, ignoring case. Any other value changes neither, though the list
     	    	// is still redrawn.
     	    	if(m.getIssorted().equalsIgnoreCase("Yes")){
     	    		m.setIssorted("No");
     	    		// Indexed by the position captured at construction, so that position must lie
     	    		// within itemChecked's length.
     	    		adapter.itemChecked[position] = false;
	              	adapter.holder.sorting.setChecked(false);
            		}else if(m.getIssorted().equalsIgnoreCase("No")){
            			m.setIssorted("Yes");
            			adapter.itemChecked[position] = true;
            			adapter.holder.sorting.setChecked(true);
            			}
            	// Redraws the list so the new checked state is shown.
            	adapter.notifyDataSetChanged();
            } else 
            	Toast.makeText(adapter.this$0.getApplicationContext(), adapter.this$0.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(adapter.activity, adapter.this$0.getResources().getString(R.string.connect_to_internet), Toast.LENGTH_SHORT).show();
    }

    Invitation$CustomListAdapter$4(final Invitation$CustomListAdapter adapter, TextView tv_postid, InvitationGetterSetter pInvitationGetterSetter, int pos) {
        this.adapter = adapter;
        Id = tv_postid;
        m = pInvitationGetterSetter;
        position = pos;
    }
}
