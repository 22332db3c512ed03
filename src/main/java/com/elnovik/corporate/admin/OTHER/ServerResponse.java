/*
 * Reads an HTTP response and returns the "Status" string of the first JSON object in its last
 * line. Any read or parse failure is printed and returns null.
 */
package com.elnovik.corporate.admin.OTHER;

import com.elnovik.corporate.file.FileUtils;

import java.io.DataInputStream;
import java.net.HttpURLConnection;

import org.json.JSONArray;

public class ServerResponse 
{
	public String getResponse(HttpURLConnection conn)
	{
		
		String status = null;
		DataInputStream input = null;
		try 
		{
			input = new DataInputStream(conn.getInputStream());
			String str;
			String result = null;
			// Only the last line of the response is kept
			while ((str = input.readLine()) != null) 
			{
				result = str;
			}
			input.close();
			if(result!=null)
			{
				// For example, a last line of [{"Status":"1"}] returns "1".
				JSONArray jArray = new JSONArray(result);
				if(jArray!=null)
				{
					status = jArray.getJSONObject(0).getString("Status");
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		finally
		{
			FileUtils.closeQuietly(input);
		}
		return status;
	}
}
