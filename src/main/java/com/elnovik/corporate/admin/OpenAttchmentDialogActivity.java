/*
 * Shows a media-capture dialog as soon as it starts, then takes the file the user picked back
 * through onActivityResult. It checks the file size against the GlobalValue bounds and passes the
 * path and a media-type label to CalRespondUser or Respond_User, depending on the launching
 * intent's "from" extra. The MediaCaptureDialog built in onCreate is parcelled in
 * onSaveInstanceState and restored afterwards, so onActivityResult can still resolve the path
 * after the activity is recreated. Any RESULT_OK result ends with finish(); other results leave
 * the activity open.
 */
package com.elnovik.corporate.admin;

import GlobalValue.GlobalValue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.elnovik.coporate.CalendarEvent.CalRespondUser;
import com.elnovik.corporate.admin.INPUT_FROM_PUBLIC.Respond_User;
import com.elnovik.corporate.admin.OTHER.dialog.DialogGenerator;
import com.elnovik.corporate.admin.OTHER.mediahandler.FileDetails;
import com.elnovik.corporate.admin.OTHER.mediahandler.MediaCaptureDialog;
import com.elnovik.corporate.file.FileUtils;

import java.io.File;

public class OpenAttchmentDialogActivity extends  Activity 
{
	/**
	 * Always the activity itself, set in onCreate before the dialog helpers are built with it.
	 */
	private Context context;
	private DialogGenerator dialogGenerator;
	private MediaCaptureDialog mediaCaptureDialogObject;
	/**
	 * Local path of the chosen file, written by getVideoPath and overwritten in onActivityResult.
	 */
	private String picturePath=null;
	private File tempFile;
	private Uri uri;
	private String ReplyVaule;
	private Intent receivedIntent;
	
	/**
	 * Copies the content behind the URI into a temporary file and stores its absolute path in
	 * picturePath. If the URI or cursor is null, or the cursor has no rows, picturePath keeps its
	 * previous value.
	 */
	public void getVideoPath(Uri selectedImageUri)
	{
        if(selectedImageUri != null)
        {
            Cursor c = getContentResolver().query(selectedImageUri, null, null, null, null, null);
     
            if(c != null)
            {
                try {
                    if(c.moveToFirst()) 
                    {
                        // The display name taken from the first row becomes the name passed to
                        // FileUtils.saveTempFile.
                        String name = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        int sizeIndex = c.getColumnIndex(OpenableColumns.SIZE);
                        if(!c.isNull(sizeIndex)) {
                            c.getString(sizeIndex);
                        }
                        
                        // copy the picked content into a local temporary file
                        tempFile = FileUtils.saveTempFile(name, this, selectedImageUri);
                        picturePath  = tempFile.getAbsolutePath();
                    }
                } finally {
                    // Runs even if the copy throws, so the cursor is never left open.
                    c.close();
                }
            }
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK)
		{
			// Stays null for any request code not listed below, and null is then passed on as the
			// type.
			String mediaType = null;
			
			// Two request codes map to each label, for example 1500 and 2500 both give "Audio",
			// and only 3500 gives "Other".
			switch(requestCode)
			{
				case 500:
					 mediaType = "Image";
					break;
					
				case 1000:
					mediaType = "Image";
					break;
					
				case 1500:
					mediaType = "Audio";
					break;
					
				case 2000:
					mediaType = "Video";
					break;
					
				case 2500:
					mediaType = "Audio";
					break;
					
				case 3000:
					mediaType = "Video";
					break;
					
				case 3500:
					mediaType = "Other";
					break;
									
			}
			
			// Uses the dialog object from onCreate, or the one restored in onRestoreInstanceState
			// after recreation.
			picturePath=mediaCaptureDialogObject.getMediaCapture().getSelectedMediaFilePath(data, requestCode,context);
			
			if(picturePath!=null)
			{
				FileDetails file1=new FileDetails();
				double fsize= file1.getFileSize(picturePath);
				// A file is accepted only if its size is above MIN_FILE_SIZE and at most MAX_FILE_SIZE, in the unit
				// getFileSize returns. A zero-size file also shows the exceed message.
				if(fsize > GlobalValue.MIN_FILE_SIZE && fsize <= GlobalValue.MAX_FILE_SIZE) {
				receivedIntent = getIntent();
				if (receivedIntent != null) {
					// A "from" value of " calresponduser " matches after trim and case folding. A
					// missing extra sends the file to Respond_User, and any other value sends it
					// nowhere.
					String s= receivedIntent.getStringExtra("from");
					if(s!= null)
					{
						if (s.trim().equalsIgnoreCase("CalRespondUser"))
						{
							CalRespondUser.setAttchmentFilePathAndField(picturePath,mediaType);
						}
					}
					else
					Respond_User.setAttchmentFilePathAndField(picturePath,mediaType);

				}
				}
				else
				{
					Toast.makeText(context,getString(R.string.txt_file_exceed), Toast.LENGTH_SHORT).show();
				}
			}
				// Reached for every OK result, including when no path came back or the size check
				// failed.
				finish();
				
		}
		
		
	}
	
	
    @Override
    public void onBackPressed() 
    {
        super.onBackPressed();
        finish();
    }
    
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The context must be set before DialogGenerator and MediaCaptureDialog receive it.
		setContentView(R.layout.discussion_layout);
	context = this;
		
	
		dialogGenerator = new DialogGenerator(context,
				R.layout.attachment_capture_dialog);
		
		Dialog dialog = dialogGenerator
				.getDialog();
		
		mediaCaptureDialogObject = new MediaCaptureDialog(context,dialog);
		mediaCaptureDialogObject.showDialog();
		
	}
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
    	super.onRestoreInstanceState(savedInstanceState);
    	// Android calls this after onCreate, so the parcelled object replaces the freshly built
    	// one. The key must match the one used in onSaveInstanceState.
    	mediaCaptureDialogObject = (MediaCaptureDialog) savedInstanceState.getParcelable("mediaCaptureDialog");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	outState.putParcelable("mediaCaptureDialog", mediaCaptureDialogObject);
    }
}
