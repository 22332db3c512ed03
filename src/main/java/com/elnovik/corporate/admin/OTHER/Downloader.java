/*
 * Downloads one URL to external storage in the background and reports progress through the
 * CustomDialog that started it. The steps run in AsyncTask order. onPreExecute opens a progress
 * dialog on API 11 and below; otherwise it posts a 0% notification from the builder and manager
 * the CustomDialog prepared. doInBackground streams the file and publishes whole percentages,
 * which onProgressUpdate pushes into the notification. onPostExecute either reports failure or
 * reposts the notification as a tappable one that opens NotificationActivity with the folder path.
 */
package com.elnovik.corporate.admin.OTHER;

import com.elnovik.corporate.file.FileUtils;

import GlobalValue.GlobalValue;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the first URL into the external-storage folder named by GlobalValue.AppId. Progress
 * shows in the notification above API 11, or in a progress dialog at API 11 and below.
 */
class Downloader extends AsyncTask<String, String, String> {
    /**
     * Supplies context, builder, manager, id and Message, and receives downloadedFolderPath.
     */
    final CustomDialog dialog;
/**
 * Created only at API 11 and below and otherwise left null. onPostExecute relies on that null to
 * choose which display to clean up after a failure.
 */
ProgressDialog progressDialog;
    Downloader(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected String doInBackground(String... f_url) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        try {
            // Only the first argument is used.
            URL url = new URL(f_url[0]);
            URLConnection connection = url.openConnection();

            // This connection is opened only to read the content length. The bytes themselves are
            // read through the separate stream from url.openStream below.
            connection.connect();
            // this will be useful so that you can show a tipical 0-100% progress bar
            int lenghtOfFile = connection.getContentLength();

            // download the file
            input = new BufferedInputStream(url.openStream(), 8192);

            // guessFileName derives the name from the URL alone; for example, .../files/report.pdf
            // gives report.pdf. A file of the same name in the folder is overwritten. The folder
            // must already exist, or opening the output stream throws and the task returns null.
            String filename = URLUtil.guessFileName(f_url[0], null, null);
            Log.d("Filename",filename);

            // Output stream
            output = new FileOutputStream(Environment
                    .getExternalStorageDirectory()+"/"+ GlobalValue.AppId+"/"+filename);

            // 8 KB buffer. A read may return fewer bytes than that, so only count bytes are
            // written each pass.
            byte data[] = new byte[8192];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                if (lenghtOfFile > 0) {
                    // Progress is sent only when the server gave a length, since getContentLength
                    // returns -1 when the length is unknown. For example, 4096 of 16384 bytes
                    // gives 409600/16384 = 25. total is a long, so total*100 does not overflow on
                    // large files.
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                }
                // writing data to file
                output.write(data, 0, count);
            }
            // Written on the background thread and read by onPostExecute. The value names the
            // folder, not the file.
            dialog.downloadedFolderPath=Environment
                    .getExternalStorageDirectory()+"/"+ GlobalValue.AppId;
            if (lenghtOfFile > 0) {
                Log.d("Total ", ((total * 100) / lenghtOfFile)/1024 + " MB");
            }

            Log.d("Total length",total+"");

            // flushing output
            output.flush();

            // closing streams
            output.close();
            Log.d("Total length","Completed");
            input.close();
            // A non-null result tells onPostExecute the download succeeded.
            return dialog.downloadedFolderPath;

        } catch (Exception e) {
            // Failures are logged and a null result tells onPostExecute the download failed.
            Log.e("Error: ", String.valueOf(e.getMessage()));
        } finally {
            // Runs on every path, so both streams are released even when reading or writing
            // throws.
            FileUtils.closeQuietly(output);
            FileUtils.closeQuietly(input);
        }

        // The result is null on failure, and onPostExecute reports the failure.
        return null;
    }

	/*
     * After completing background task
	 * **/
    @Override
    protected void onPostExecute(String file_url) {
        Log.i("Total length", "Completed");
        if (file_url == null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            } else {
                // Without a progress dialog the notification was the progress display, so it is
                // removed by its id.
                dialog.mNotifyManager.cancel(dialog.id);
            }
            Toast.makeText(dialog.context, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the same API split as onPreExecute, so each branch cleans up the display that
        // onPreExecute created.
        if (Build.VERSION.SDK_INT > 11) {

            Intent intent = new Intent(dialog.context, NotificationActivity.class);
            intent.setAction(android.content.Intent.ACTION_VIEW);

            intent.putExtra("downloadedFilePath",dialog.downloadedFolderPath);
            Log.e("downloaded file path",""+dialog.downloadedFolderPath);
            PendingIntent pendingIntent;
                // Tapping the notification or its action opens NotificationActivity, with the
                // folder path in the downloadedFilePath extra.
                pendingIntent = PendingIntent.getActivity(dialog.context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);


            // Sets the finished text, the tap intent and an action on the shared builder.
            // setProgress(0, 0, false) then removes the bar, and the notify below replaces the
            // progress notification under the same id.
            dialog.mBuilder.setContentText(dialog.Message).setContentIntent(pendingIntent)
                    .addAction(android.R.drawable.ic_dialog_info, dialog.Message,
                            pendingIntent).build();
            // When done, update the notification one more time to remove the progress bar
            dialog.mBuilder.setProgress(0, 0, false);
            try {
                synchronized (dialog.mNotifyManager) {
                    dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            if(Build.VERSION.SDK_INT<=11){
                progressDialog.dismiss();
            }
        }

        Toast.makeText(dialog.context,dialog.Message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the UI thread before doInBackground. At API 11 and below it shows a cancelable,
     * indeterminate ProgressDialog; above that it shows a notification with a determinate bar at 0
     * of 100.
     */
    protected void onPreExecute() {
        super.onPreExecute();
        if(Build.VERSION.SDK_INT<=11){
            progressDialog= ProgressDialog
                    .show(dialog.context, "Downloading File",
                            "Please Wait..",true);
            progressDialog.setCancelable(true);
        }
        else{
            Toast.makeText(dialog.context,"Download  started",Toast.LENGTH_SHORT).show();
             /*Sets the progress indicator to a max value, the
             * current completion percentage and "determinate"
             * state
             */
            dialog.mBuilder.setProgress(100, 0, false);


            try {

                // Displays the progress bar for the first time.
                synchronized (dialog.mNotifyManager) {
                    // Adds auto-cancel to the CustomDialog's Notification object. The notify call
                    // below posts what the builder produces.
                    dialog.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onProgressUpdate(String... progress) {

        if (Build.VERSION.SDK_INT > 11) {
            // progress[0] is the whole-percent string from doInBackground. At API 11 and below no
            // update is made, because the indeterminate dialog shows no percentage.
            dialog.mBuilder.setProgress(100, Integer.parseInt(progress[0]), false);
            try {
                synchronized (dialog.mNotifyManager) {
                    dialog.mNotifyManager.notify(dialog.id, dialog.mBuilder.build());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
