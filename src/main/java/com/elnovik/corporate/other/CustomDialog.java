/*
 * Offers three choices for one remote file in an AlertDialog: open it according to its type,
 * download it, or cancel. Before playing audio or video, and before downloading, a HEAD request
 * checks the URL's HTTP status and only 200 goes on; 400 and 404 show a toast and other codes do
 * nothing. A download fills the notification fields and then hands this object to Downloader.
 * Downloader reads mNotifyManager, mBuilder, notification, id, context1 and Message and writes
 * downloadedFolderPath back, so those fields must be set before execute is called.
 */
package com.elnovik.corporate.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.elnovik.coporate.otherLanguage.AudioClass;
import com.elnovik.corporate.admin.OTHER.ImageShow;
import com.elnovik.corporate.admin.OTHER.VideoPlayClass;
import com.elnovik.corporate.publicinfo.Web;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomDialog {

    /**
     * Set anew on each showAlertDialog call; the button listeners dismiss whatever this field
     * holds.
     */
    AlertDialog alertDialog;
    /**
     * The context of the latest showAlertDialog call; Downloader uses it for toasts, the progress
     * dialog and its PendingIntent.
     */
    Context context1;
    /**
     * Text that Downloader shows in the success toast and the finished notification.
     */
    String Message = "Download Complete";
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    Notification notification;
    /**
     * The same notification id serves every download, so a later download replaces the earlier
     * notification instead of adding a new one.
     */
    int id = 1;
    String downloadedFolderPath;
    Activity activity;
    /**
     * Sends a HEAD request, so only the status line and headers come back, not the body; an
     * unreachable host or a malformed URL throws instead of returning a code.
     */
    final int doesUrlExist(String url) throws IOException {
        URL u = new URL(url);
        HttpURLConnection huc = (HttpURLConnection)u.openConnection();
        huc.setRequestMethod("HEAD");
        return huc.getResponseCode();

    }

    public static boolean exists(String URLName){
        try {
            // setFollowRedirects is static, so this turns off redirect following for every
            // HttpURLConnection made afterwards in the process; a redirect then shows up here as a
            // 3xx and counts as missing.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                    (HttpURLConnection) new URL(URLName).openConnection();
            con.setRequestMethod("HEAD");
            // True only for exactly 200; any exception, including one from a malformed URL, gives
            // false.
            return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * check selects what Play does: "Audio", "Video" and "Image" must match case exactly, while
     * "Other" matches in any case; any other value makes Play do nothing.
     */
    public void showAlertDialog(final Context context, final String url, final String check){
        alertDialog = new AlertDialog.Builder(context).create();
        context1 = context;
        alertDialog.setTitle("Choose Your Option");
        alertDialog.setMessage("Select your Choice");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Play", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                if(check.equals("Audio")){

                    try {
                    // The HEAD check runs inside the click handler, on the thread that delivers
                    // the click; any exception it throws ends in the "problem occurred" toast.
                    int httpResponseCode = doesUrlExist(url);
                    if (httpResponseCode==200) // Http status 200 exists
                    {
                        alertDialog.dismiss();
                        AudioClass cdd = new AudioClass(context,url);
                        cdd.show();
                    }

                    else if (httpResponseCode == 400) // Http status bad request
                    {
                        alertDialog.dismiss();
                        Toast.makeText(context, "Bad url request", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    } else if (httpResponseCode == 404) // Http status page not found
                    {
                        alertDialog.dismiss();
                        Toast.makeText(context, "File doesn't Exist", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "problem occurred", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
                }
                else if(check.equals("Video")){
                    try {
                        int httpResponseCode = doesUrlExist(url);
                        if (httpResponseCode==200) // Http status 200 exists
                        {
                            alertDialog.dismiss();
                            // The video player receives the URL under the extra key "URL".
                            Intent intent = new Intent(context1, VideoPlayClass.class);
                            intent.putExtra("URL", url);
                            context1.startActivity(intent);
                        }

                        else if (httpResponseCode == 400) // Http status bad request
                        {
                            alertDialog.dismiss();
                            Toast.makeText(context, "Bad url request", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        } else if (httpResponseCode == 404) // Http status page not found
                        {
                            alertDialog.dismiss();
                            Toast.makeText(context, "File doesn't Exist", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(context, "problem occurred", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }

                }
                else if(check.equals("Image"))
                {
                    alertDialog.dismiss();
                    ImageShow ds = new ImageShow( context,url);
                    ds.show();
                }
                else if(check.equalsIgnoreCase("Other")){

                    // Documents open through a web viewer page with the raw URL appended as its
                    // url parameter, passed to the Web activity under the extra key "document
                    // url".
                    String powerPointPath = "https://drive.google.com/viewerng/viewer?embedded=true&url="+url;
                    Intent intent = new Intent(context, Web.class);
                    intent.putExtra("document url",powerPointPath);
                    context.startActivity(intent);
                    alertDialog.dismiss();
                }

            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Download", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                try {
                    int httpResponseCode = doesUrlExist(url);
                    if (httpResponseCode==200) // Http status 200 exists
                    {

                        // The notification and builder must exist before Downloader starts,
                        // because its onPreExecute posts mBuilder through mNotifyManager right
                        // away.
                        notification = new Notification(android.R.drawable.ic_dialog_info, "Dowloading File", System.currentTimeMillis());
                        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
                        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mBuilder = new NotificationCompat.Builder(context);
                        mBuilder.setContentTitle("")
                                .setContentText("Download in progress")
                                .setSmallIcon(android.R.drawable.ic_dialog_info);
                        // Passing this object shares its fields with the task, and the AsyncTask
                        // runs the transfer off the UI thread.
                        new Downloader(CustomDialog.this).execute(url);
                    }

                    else if (httpResponseCode == 400) // Http status bad request
                    {
                        Toast.makeText(context, "Bad url request", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    } else if (httpResponseCode == 404) // Http status page not found
                    {
                        Toast.makeText(context, "File doesn't Exist", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    } }
                catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(context, "problem occurred", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });

        // An empty listener still closes the dialog, since AlertDialog dismisses itself after any
        // of its buttons is clicked.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog.show();
    }


}
