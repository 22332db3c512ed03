package com.elnovik.corporate.admin.OTHER;

import android.webkit.URLUtil;

public class UrlValidator implements Validator 
{
	@Override
	public boolean validate(String url)
	{
		boolean valid = false;
		if(URLUtil.isValidUrl(url))
		{
			if(url.startsWith("http://www.") || url.startsWith("https://www."))
			{
				valid = true;
			}
		}
		return valid;
	}
}
