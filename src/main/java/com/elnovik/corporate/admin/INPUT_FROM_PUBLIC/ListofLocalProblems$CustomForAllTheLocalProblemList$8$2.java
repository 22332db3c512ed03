/*
 * Handles a press of a button in the dialog opened by the hide listener. If a network is
 * available, it builds a Requestfor=40, Mode=3 request for the post id held on the activity and
 * starts the AsyncTask that sends it.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import GlobalValue.GlobalValue;

import android.view.View;

import com.elnovik.corporate.admin.ConnectionCheck;

class ListofLocalProblems$CustomForAllTheLocalProblemList$8$2 implements View.OnClickListener{

	final ListofLocalProblems$CustomForAllTheLocalProblemList$8 hideListener;
	
	ListofLocalProblems$CustomForAllTheLocalProblemList$8$2(ListofLocalProblems$CustomForAllTheLocalProblemList$8 h)
	{
		hideListener=h;
	}
	
	
	
	@Override
	public void onClick(View view) {
		// Offline, the click does nothing and shows no message.
		if (ConnectionCheck.isNetworkAvailable(hideListener.adapter.activity)) {
			
			String url = "http://service.example/Service.aspx?"
					+ hideListener.adapter.localProblems.longAndLscCellId
							.getProtocolUrlData()
					+ "&Requestfor=40&AppID="
					+ GlobalValue.AppId
					+ "&Mode=3&PostId=" + hideListener.adapter.localProblems.Id+ "&Flg=2";

			

     	  new ListofLocalProblems$CustomForAllTheLocalProblemList$8$2$1(this,url).execute();
			
		
		}

	}


}
