/*
 * Turns the Uri returned in a picker or capture result Intent into a filesystem path.
 * getSelectedFilePath picks a route by the Uri scheme and by the mediaType given to the
 * constructor. File Uris, or Uris with no scheme, use the Uri path directly. Images go through a
 * CursorLoader lookup of "_data". Videos on SDK levels above 19 go through a document-id lookup in
 * the external video store. Audio, and video on older levels, query the Uri itself for
 * MediaColumns.DATA. getSelectedOtherMediaTypeFilePath handles content and file Uris for other
 * kinds of media.
 */
package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

public class SelectedFilePath 
{
	private Intent data;
	private String mediaType;
	private Context context;
	/**
	 * Set by getSelectedFilePath just before its query; it holds the one-column projection whose
	 * first entry names the column read back.
	 */
	private String filePath[];
	
	public SelectedFilePath(Intent data, String mediaType, Context context) 
	{
		this.data = data;
		this.mediaType = mediaType;
		this.context = context;
	}
	
	private String getPath(Uri intentUri) 
	{
	    String[] column = { "_data" };
	    // loadInBackground runs the query on the calling thread, so the caller waits until the
	    // cursor is returned.
	    Cursor cursor = new CursorLoader(context, intentUri, column, null, null, null).loadInBackground();
	    
	    try
	    {
	        int columnIndex = cursor.getColumnIndexOrThrow("_data");
	        // Only the first row is read, and the result is that row's "_data" value.
	        cursor.moveToFirst();
	        return cursor.getString(columnIndex);
	    }
	    finally
	    {
	        cursor.close();
	    }
	}
	
	private String getPathInMarshmelllow()
	{
		String path = null;
		if(data!=null)
		{
			// Only column 0 of the first row from the picked document is used, as the document id.
			Cursor cursor = context.getContentResolver().query(data.getData(), null, null, null, null);
			cursor.moveToFirst();
			String document_id = cursor.getString(0);
			// Keep only the part after the last colon of the document id
			document_id = document_id.substring(document_id.lastIndexOf(":")+1);
			cursor.close();
			// The trimmed id, for example "42" from "video:42", is matched against _ID in the
			// external video table; when no row matches, path stays null.
			cursor = context.getContentResolver().query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, android.provider.MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
		
			if(cursor!=null)
			{
				if(cursor.moveToFirst())
				{
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
				}
				cursor.close();
			}	
			
		}
		return path;
	}
	
	public String getCapturedFilePath(Uri intentUri) 
	{
		String path = null;
		Log.e("captured uri", ""+intentUri);
	    path = intentUri.getPath();
		return path;
	}

	public String getSelectedFilePath()
	{
		String path = null;
		if(data!=null)
		{
			// The flag is true only for SDK levels above 19, so level 19 itself takes the older
			// video route.
			boolean isKitkat = Build.VERSION.SDK_INT > 19 ? true : false;
			Log.e("is kit kat", ""+isKitkat);
			Uri selectedUri = data.getData();
			
			String scheme = selectedUri.getScheme();
			//CHECK WHETHER THE FILE IS UNDER FILE SCHEME OR IT IS A CONTENT TYPE (GALLERY OR IMAGE LIB)
			if (scheme == null || scheme.equalsIgnoreCase("file")) 
			{
				path = selectedUri.getPath();
			} 
			else 
			{
					// mediaType is compared without regard to case, so "Audio" and "AUDIO" both
					// take this branch.
					if(mediaType.equalsIgnoreCase("audio"))
					{
						filePath = new String[]{MediaStore.MediaColumns.DATA};
					}
					else if(mediaType.equalsIgnoreCase("video"))
					{
						if(isKitkat)
						{
							return getPathInMarshmelllow();
						}
						else
						{
							filePath = new String[]{MediaStore.MediaColumns.DATA};
						}
					}
					else if(mediaType.equalsIgnoreCase("image"))
					{
						return getPath(selectedUri);
					}

					Cursor cursor = context.getContentResolver().query(selectedUri, filePath, null, null, null);
					if(cursor!=null)
					{
						cursor.moveToFirst();
						// Only the first row's value in the column named by filePath[0] is
						// returned.
						path = cursor.getString(cursor.getColumnIndex(filePath[0]));
						cursor.close();
					}
			}
		}
		return path;
	}
	
	public String getSelectedOtherMediaTypeFilePath()
	{
		String path = null;
		if(data!=null)
		{
			Uri uri = data.getData();
			// Scheme matching ignores case. Any other scheme, a query that throws, or a query that
			// returns no rows all give null.
			if("content".equalsIgnoreCase(uri.getScheme()))
			{
				String[] projection = {"_data"};
				Cursor cursor = null;
			    try 
			    {
			        cursor = context.getContentResolver().query(uri, projection, null, null, null);
			        int column_index = cursor.getColumnIndexOrThrow("_data");
			        if (cursor.moveToFirst()) 
			        {
			        	return cursor.getString(column_index);
			        }
			    } 
			    catch (Exception e) 
			    {
			    	e.printStackTrace();
			    }
			    finally
			    {
			    	if (cursor != null)
			    	{
			    		cursor.close();
			    	}
			    }
			}
			else if("file".equalsIgnoreCase(uri.getScheme()))
			{
			    return uri.getPath();
			}	
		}
		return path;
	}
}
