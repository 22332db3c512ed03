/*
 * A dialog that shows a group name and a name in the date_time_dialog_custom layout and closes
 * when its cancel button is tapped.
 */
package com.elnovik.corporate.admin.MAIN;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

public class DetailSchedule extends Dialog implements View.OnClickListener
{	    
	ListView DetailList;
	Activity activity;
	private CustomDialogClass progressDialog1;
	Context ctx;
	String Group, Name;
	TextView txtName;
	Button Btn_cancel;
	TextView Group1;
	
	//------------------------------Constructor with context, group name and name -------------------------------//      
	public DetailSchedule(Context context,String groupName,String name)
	{
		super(context);
		setContentView(R.layout.date_time_dialog_custom);
		this.ctx=context;
		// Name stores groupName and Group stores name. The TextViews below take the constructor
		// arguments directly, so what is shown does not depend on these fields.
		this.Name = groupName;
		this.Group = name;
		txtName=(TextView)findViewById(R.id.textlist);
		Btn_cancel=(Button)findViewById(R.id.cancel);
		Group1=(TextView)findViewById(R.id.Group);
        Group1.setText(groupName); 
        txtName.setText(name); 
        
		//------------------------------------------- SET CLICK LISTENER ON CANCEL BUTTON--------------------------//
		
		Btn_cancel.setOnClickListener(this);
	}
	
	//--------------------------------------- ACTIONS AT THE TIME WHEN ANY BUTTON IS CLICKED------------------------//
	
	@Override
	public void onClick(View v)
	{
		// Only the cancel button is registered with this listener. cancel() closes the dialog and
		// calls any cancel listener set on it.
		if(v.getId() == R.id.cancel)
		{
			Log.i("Button", "Button Cancel Click");	
			cancel();
		}
			
	}	  
}
