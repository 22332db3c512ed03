/*
 * Activity with two panels, an add-new panel and an existing panel, that swap visibility when
 * their buttons are pressed. The add-new save button checks that the typed name is not empty and
 * shows a toast either way. On creation, if a contact image exists under the app's folder on
 * external storage, it becomes the send icon's background.
 */
package com.elnovik.corporate.utility;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;

public class AuthroizedAdmin extends Activity
{

	/**
	 * After any button press, exactly one of these two panels is visible; GONE also frees the
	 * hidden panel's layout space.
	 */
	LinearLayout linearadd,linearExisting;
	EditText edtNew;
	Button AddNew,AddNewShow,Existing;
	ImageView PushmyLocation;
	ListView existingList;
	
	 View.OnClickListener AddButtonPress=new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
			
				linearadd.setVisibility(v.VISIBLE);
				linearExisting.setVisibility(v.GONE);
				
				
			}
		};
		
	 View.OnClickListener ExistingButtonPress=new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
				
					linearadd.setVisibility(v.GONE);
					linearExisting.setVisibility(v.VISIBLE);
					
					
				}
			};
			
			
	 /**
	  * Only the empty string goes to the blank-field toast; text of a single space is not equal to
	  * "" and so takes the first branch.
	  */
	 View.OnClickListener AddnewPesonSaved=new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					
					String newMember = edtNew.getText().toString();
					
					if(newMember.length()>=0&&newMember.equalsIgnoreCase("")==false)
					{
						
						Toast.makeText(AuthroizedAdmin.this,"Url Hit Hona Hai", Toast.LENGTH_SHORT).show();
						
					}
					else
					{	
						Toast.makeText(AuthroizedAdmin.this, "Message Feild Not Be Blank", Toast.LENGTH_SHORT).show();
					}
					
					
						
					
				}
			};			
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or every lookup returns
		// null.
		setContentView(R.layout.addpersoncomment);
		
		linearadd=(LinearLayout)findViewById(R.id.linearadd);
		linearExisting=(LinearLayout)findViewById(R.id.linearExisting);
		
		edtNew=(EditText)findViewById(R.id.edtNewMember);
		
		AddNewShow=(Button)findViewById(R.id.btnAddNew);
		Existing=(Button)findViewById(R.id.btnExisting);
		
		PushmyLocation=(ImageView)findViewById(R.id.btnMsgSend);
		
		AddNew= (Button)findViewById(R.id.btnAddNewMember);
		
		existingList=(ListView)findViewById(R.id.listView1);
		
		
		
		// Listeners are attached only after all fields are assigned, because each handler
		// dereferences those fields when clicked.
		AddNewShow.setOnClickListener(AddButtonPress);
		Existing.setOnClickListener(ExistingButtonPress);
		AddNew.setOnClickListener(AddnewPesonSaved);
		
		
		

		
		// The path is built from the external storage root and GlobalValue.AppId. If the file is
		// absent, the image view keeps the background from its layout.
		String PightFolder=Environment.getExternalStorageDirectory() + "/"+GlobalValue.AppId+"/Images/contactfinal.jpg";
		
		File check=new File(PightFolder);
		
		if (check.exists())
		{
			
			BitmapDrawable d = new BitmapDrawable(getResources(), PightFolder);
			PushmyLocation.setBackgroundDrawable(d);
		
		}
		
	}
	
}
