/*
 * Offers Open, Download and Cancel choices for a remote file URL and acts on the chosen one by
 * media type. For audio and video Open, and for every Download, the click handler first sends a
 * HEAD request: status 200 proceeds, while 400 and 404 show a toast. Image and Other are opened
 * without that check. Download creates the notification builder and manager on this object and
 * then starts a Downloader. The Downloader reads those objects along with context, id and Message,
 * and writes downloadedFolderPath back, so the fields must be set before execute, as the Download
 * handler does.
 */
package com.elnovik.corporate.admin.OTHER;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.elnovik.coporate.otherLanguage.AudioClass;
import com.elnovik.corporate.publicinfo.Web;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomDialog {

    /**
     * Set by Downloader on its background thread to the storage folder it writes into. It is read
     * again in Downloader's completion step for the notification intent.
     */
    String downloadedFolderPath;
    /**
     * Taken from showAlertDialog's argument. Downloader uses it for its toasts, its progress
     * dialog and its intents.
     */
    Context context;
    AlertDialog alertDialog;
    Activity activity;
    /**
     * Built by the Download handler before each Downloader starts. Downloader sets progress on it
     * and posts it under id.
     */
    NotificationCompat.Builder mBuilder;
    NotificationManager mNotifyManager;
    /**
     * Notification id used by every post and cancel in Downloader, so a later download's
     * notification replaces an earlier one.
     */
    int id = 1;
    /**
     * Text for the finished notification, its action button and the closing toast.
     */
    String Message = "Download Complete";
    Notification notification;

    /**
     * Sends a HEAD request, so only the status line and headers come back, and returns the HTTP
     * status code. A malformed URL or a network error propagates as an IOException to the caller's
     * catch block.
     */
    final int doesUrlExist(String link) throws IOException
    {
        URL url = new URL(link);
        HttpURLConnection huc =  (HttpURLConnection)  url.openConnection();
        huc.setRequestMethod("HEAD");
        Log.e("response code",huc.getResponseCode()+"");
        return huc.getResponseCode();
    }

    /**
     * Returns true only for a 200 reply to a HEAD request, and false for any exception.
     * setFollowRedirects is static, so turning it off here affects every later HttpURLConnection
     * in the process, and a redirect reply such as 301 yields false.
     */
    public static boolean exists(String URLName){
        boolean result = false;
        try {
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                    (HttpURLConnection) new URL(URLName).openConnection();
            con.setRequestMethod("HEAD");
            Log.e("if url is valid",(con.getResponseCode() == HttpURLConnection.HTTP_OK)+"");
            result = (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        }
        catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Builds and shows the three-button dialog. The listeners capture url, type and context, so
     * each click acts on the values given here. type is matched case-sensitively for Audio, Video
     * and Image and case-insensitively for Other. Any other type makes Open do nothing.
     */
    public void showAlertDialog(final Context context, final String url, final String type) {

        // Whitespace is stripped only in the logged copy; every request below uses url unchanged.
        Log.e("attached file url",""+url.replaceAll("\\s+",""));

        alertDialog = new AlertDialog.Builder(context).create();
        // Stored before any click, because Downloader reads this field rather than the parameter.
        this.context = context;
        alertDialog.setTitle("Choose Your Option");
        alertDialog.setMessage("Select your Choice");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Open", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (type.equals("Audio")) {
                    try {
                        // A status other than 200, 400 or 404 matches no branch, so neither the
                        // player nor a toast appears.
                        int code=doesUrlExist(url);
                        if(code==200){
                            alertDialog.dismiss();
                            new AudioClass(context, url).show();

                        }
                        else if(code==400){
                            alertDialog.dismiss();
                            Toast.makeText(context,"Bad url request",Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                        else if(code==404){
                            alertDialog.dismiss();
                            Toast.makeText(context,"File doesn't Exist",Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(context,"problem occurred",Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }

                } else if (type.equals("Video")) {
                    try {
                        int code=doesUrlExist(url);
                        if(code==200){
                            alertDialog.dismiss();
                            Intent intent = new Intent(CustomDialog.this.context, VideoPlayClass.class);
                            intent.putExtra("URL", url);
                            CustomDialog.this.context.startActivity(intent);

                        }
                        else if(code==400){
                            alertDialog.dismiss();
                            Toast.makeText(context,"Bad url request",Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                        else if(code==404){
                            alertDialog.dismiss();
                            Toast.makeText(context,"File doesn't Exist",Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(context,"problem occurred",Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }
                }
                else if (type.equals("Image")) {
                    // Images open directly, with no status check first.
                    Log.d("Play", "Play");
                    alertDialog.dismiss();
                    new ImageShow(context, url).show();
                }
                //for opening other type of documents..
                else if(type.equalsIgnoreCase("Other"))
                {
                    // Hands the file to the Google Docs viewer by appending url as given to the
                    // viewer address. The Web activity receives the result under the "document
                    // url" extra.
                    String openDocument="https://drive.google.com/viewerng/viewer?embedded=true&url="+url;
                    Intent open_document=new Intent(context, Web.class);
                    open_document.putExtra("document url",openDocument);
                    context.startActivity(open_document);
                    alertDialog.dismiss();
                }



            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Download", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Download", "Download");
                try {
                    int code=doesUrlExist(url);
                    if(code==200){
                        // Downloader reads the notification, the manager and the builder, so all
                        // three are created here before execute starts it.
                        notification=new Notification(android.R.drawable.ic_dialog_info, "Dowloading File", System.currentTimeMillis());
                        notification.flags |= Notification.FLAG_ONGOING_EVENT;
                        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mBuilder = new NotificationCompat.Builder(context);
                        mBuilder.setContentTitle("")
                                .setContentText("Download in progress").setSmallIcon(android.R.drawable.ic_dialog_info);
                        // execute runs the download off the UI thread with url as its only
                        // argument. The saved folder comes back through downloadedFolderPath.
                        new Downloader(CustomDialog.this).execute(url);
                    }
                    else if(code==400){
                        Toast.makeText(context,"Bad url request",Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }
                    else if(code==404){
                        Toast.makeText(context,"File doesn't Exist",Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context,"problem occurred",Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });
        // Cancel only logs; the dialog closes through the standard AlertDialog button handling.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Cancel", "Cancel");
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /** Shows a user's profile picture. */
    public void showInfo(Activity activity, String pictureUrl) {
        new ImageShow(activity, pictureUrl).show();
    }

    /** The Open/Download/Cancel choice for a video file. */
    public void showAlertDialogForVideo(Activity activity, String url) {
        showAlertDialog(activity, url, "Video");
    }
}
