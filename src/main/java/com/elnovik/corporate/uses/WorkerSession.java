/*
 * Presents a worker's session screen with buttons to go on or off duty and tiles for activity and
 * talk. The on and off buttons record the chosen state in flag and open a shared confirmation
 * dialog through WorkerStatus. Only confirming that dialog swaps which duty panel is visible. The
 * activity tile jumps to WorkerActivity, and the talk tile opens the same dialog layout with no
 * confirm action.
 */
package com.elnovik.corporate.uses;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnovik.workerpanel.WorkerActivity;

public class WorkerSession extends  Activity{
	RelativeLayout workerActivity,workerTalk,workerDuty,workerOffDuty;
	ImageView workerOffWork;
	/**
	 * flag is 1 after the off-duty button and 2 after the in-work button; the confirm handler in
	 * WorkerStatus reads it.
	 */
	int flag=0;
	TextView workerOffWorkText;
	Button Inwork,offwork;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super .onCreate(savedInstanceState);
		setContentView(R.layout.worker_session_main);
		workerActivity=(RelativeLayout) findViewById(R.id.worker_activity);
		workerTalk=(RelativeLayout) findViewById(R.id.worker_talk);
		workerDuty=(RelativeLayout) findViewById(R.id.worker_duty);
		workerOffDuty=(RelativeLayout) findViewById(R.id.worker_off_duty);
		workerOffWork=(ImageView) findViewById(R.id.work_off_duty);
		workerOffWorkText=(TextView) findViewById(R.id.work_off_duty_text);
		offwork=(Button) findViewById(R.id.button_off);
		Inwork= (Button) findViewById(R.id.button_on);
		Inwork.setOnClickListener(InWorkListiner);
		workerActivity.setOnClickListener(WorkActivityPressed);
		offwork.setOnClickListener(OffListinerPressed);
		workerTalk.setOnClickListener(WorkTalkListiner);
		// The screen starts with the off-duty panel hidden and the duty panel as laid out.
		workerOffDuty.setVisibility(View.GONE);
	
	}
	/**
	 * Holds the dialog currently open; each tile or button press replaces it with a new one, and
	 * the close handlers dismiss whichever is stored here.
	 */
	Dialog dialog;
	View.OnClickListener WorkActivityPressed=new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			Intent intent= new Intent(WorkerSession.this,WorkerActivity.class);
			// CLEAR_TOP reuses an existing WorkerActivity in the back stack and drops the
			// activities above it, instead of stacking a new copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};
	
	View.OnClickListener OffListinerPressed =new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			flag=1;
			WorkerStatus();
		}
	};
	View.OnClickListener InWorkListiner =new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			flag=2;
			WorkerStatus();
		}
	};
	View.OnClickListener WorkTalkListiner =new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			// Uses the same confirmation layout as WorkerStatus, but only the close button has an
			// effect here.
			dialog= new Dialog(WorkerSession.this);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialog.setContentView(R.layout.dialog_send_message);
			 dialog.show();
			 final TextView text =(TextView) dialog.findViewById(R.id.topic);
			final Button close =(Button) dialog.findViewById(R.id.close_);
			final Button reject =(Button) dialog.findViewById(R.id.public_forum_reject);
			close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					 dialog.dismiss();	
				}
			});
			reject.setOnClickListener(new View.OnClickListener() {
				
				// Confirming has no action in this dialog
				@Override
				public void onClick(View arg0) {
				}
			});
			 text.setText(getResources().getString(R.string.do_you_sure));
		}
	};
	
	
	/**
	 * flag must be set before this is called, because the confirm handler reads it at click time
	 * and not when the dialog opens.
	 */
	public void WorkerStatus(){
		
		dialog= new Dialog(WorkerSession.this);
		 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 dialog.setContentView(R.layout.dialog_send_message);
		 dialog.show();
		 final TextView text =(TextView) dialog.findViewById(R.id.topic);
		final Button close =(Button) dialog.findViewById(R.id.close_);
		final Button reject =(Button) dialog.findViewById(R.id.public_forum_reject);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 dialog.dismiss();	
			}
		});
		reject.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// flag 1 shows the off-duty panel and hides the duty panel; any other value,
				// including 2, does the reverse. Closing the dialog without confirming leaves both
				// panels as they were.
				if(flag==1){
					workerOffDuty.setVisibility(View.VISIBLE);
					workerDuty.setVisibility(View.GONE);
				}else{
					workerOffDuty.setVisibility(View.GONE);
					workerDuty.setVisibility(View.VISIBLE);
				}
				 dialog.dismiss();
			}
		});
		 text.setText(getResources().getString(R.string.do_you_sure));
	}
}
