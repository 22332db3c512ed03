/*
 * Drives the activity's shared progressDialog1 from WebView page events. A page start creates the
 * dialog and shows it with 1, but only when the field is null. A page finish calls show(0) and
 * clears the field. Every link is loaded in the same view.
 */
package com.elnovik.corporate.admin.INPUT_FROM_PUBLIC;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnovik.corporate.admin.OTHER.CustomDialogClass;

public class InputfromPublicInvitaionForAll$myWebClient extends WebViewClient
{
  final InputfromPublicInvitaionForAll activity;

  public InputfromPublicInvitaionForAll$myWebClient(InputfromPublicInvitaionForAll activity)
  {
    this.activity = activity;
  }

  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    try
    {
      activity.progressDialog1.show(0);
      // Clearing the field lets the next onPageStarted build a new dialog; when the field is
      // already null, the exception from show(0) is caught and printed.
      activity.progressDialog1 = null;
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    if (activity.progressDialog1 == null)
    {
      activity.progressDialog1 = new CustomDialogClass(activity);
      activity.progressDialog1.show(1);
    }
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}
