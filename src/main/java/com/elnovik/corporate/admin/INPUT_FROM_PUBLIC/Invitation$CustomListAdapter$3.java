/*
 * Opens Invitation_Mid for the invitation at the captured list position, but only when
 * appInstalledOrNot reports Google Play services as installed; otherwise it shows a toast. The
 * invitation id is passed through the com.data shared preferences under inviteid, and RequestType
 * is passed as an Intent extra.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class Invitation$CustomListAdapter$3 implements View.OnClickListener {

    final Invitation$CustomListAdapter adapter;
    final int position;

    @Override
    public void onClick(View v) {
    	try {
            boolean flag1 = adapter.this$0.appInstalledOrNot("com.google.android.gms");
    		if(flag1)
    		{

            // Looks up the row in movie by the position fixed when the listener was built. Any
            // exception here or below is caught and only logged.
            InvitationGetterSetter m = (InvitationGetterSetter)adapter.this$0.movie.get(position);
            String id = m.getId();

            SharedPreferences userdata1 = adapter.this$0.getSharedPreferences("com.data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = userdata1.edit();
			
			// Stored before the activity starts so Invitation_Mid can read it from the same
			// preferences file.
			editor.putString("inviteid", id);
			// commit writes synchronously, so the id is saved before startActivity is called.
			editor.commit(); // commit changes
            Intent myintent = new Intent(adapter.this$0, Invitation_Mid.class);
            myintent.putExtra("RequestType", adapter.this$0.RequestType);       
            adapter.this$0.startActivity(myintent);

    		} else{
    			Toast.makeText(adapter.this$0.getApplicationContext(), adapter.this$0.getResources().getString(R.string.googlePlayService), Toast.LENGTH_SHORT).show();
    		
    	}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    Invitation$CustomListAdapter$3(final Invitation$CustomListAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }
}
